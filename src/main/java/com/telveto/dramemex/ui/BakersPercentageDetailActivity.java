/*
 * Shows one saved baker's percentage recipe. The id comes from the bundle that resolveExtras
 * returns for the launch or saved state. A load task then runs on a worker thread with this
 * activity and a main-thread Handler, so it can reach the database and bakersPercentage fields and
 * post back to the UI. onSaveInstanceState writes the id back under the same key so a recreated
 * screen reads it again.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;
import android.os.Handler;

import app.dramemex.ui.BaseActivity;
import app.dramemex.ui.BakersPercentageDetailLoadTask;
import app.recipe.dao.BakersPercent;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BakersPercentageDetailActivity extends BaseActivity {

    public BakersDatabase database;
    public BakersPercent bakersPercentage;

    public int recipeId;
    public final static int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bakers_percentage_detail);
        setupToolbar(getString(R.string.bakers_math));

        Bundle extras = resolveExtras(savedInstanceState);
        // Bundle.getInt yields 0, the same value as DEFAULT_ID, when the key is absent.
        recipeId = extras.getInt("extra.id");

        database = BakersDatabase.getInstance(this);

        // Created on the main thread inside onCreate, so it is bound to that thread's looper.
        final Handler handler = new Handler();
        // The pool allows four threads, but only one task is submitted to it.
        final ExecutorService executor = Executors.newFixedThreadPool(4);

        executor.execute(new BakersPercentageDetailLoadTask(this, handler));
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
        outState.putInt("extra.id", recipeId);
        super.onSaveInstanceState(outState);
    }
}
