/*
 * Shows one saved preferment. The recipe id is read from the bundle that resolveExtras returns for
 * the saved state. A LoadPrefermentRunnable then runs on a worker thread with this activity and a
 * Handler made on the main thread, so it can reach the database, recipeId and preferment fields
 * and post back to the UI. onSaveInstanceState writes the id back under "extra.id" so recreation
 * reads it again.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;
import android.os.Handler;

import app.dramemex.ui.BaseActivity;
import app.dramemex.ui.LoadPrefermentRunnable;
import app.recipe.dao.Preferment;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrefermentDetailActivity extends BaseActivity {

    public BakersDatabase database;
    public Preferment preferment;

    public int recipeId;
    public final static int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferment_detail);
        setupToolbar(getString(R.string.pre_ferment));

        Bundle extras = resolveExtras(savedInstanceState);
        // A missing key gives 0 from getInt, the same value as DEFAULT_ID.
        recipeId = extras.getInt("extra.id");

        database = BakersDatabase.getInstance(this);

        // Created on the main thread in onCreate, so it is bound to that thread's looper.
        final Handler loader = new Handler();
        final ExecutorService executor = Executors.newFixedThreadPool(4);

        executor.execute(new LoadPrefermentRunnable(this, loader));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();

        MobileAds.initialize(this);
        AdView mAdView = findViewById(R.id.adView);

        if(mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super, under the same key onCreate reads.
        outState.putInt("extra.id", recipeId);
        super.onSaveInstanceState(outState);
    }

}
