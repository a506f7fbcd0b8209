package com.telveto.dramemex.ui;

import android.os.Bundle;
import android.os.Handler;

import app.dramemex.ui.BaseActivity;
import app.dramemex.ui.SourdoughDetailLoadTask;
import app.recipe.dao.Sourdough;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows one saved sourdough, chosen by the int stored under "extra.id".
 */
public class SourdoughDetailActivity extends BaseActivity {

    public BakersDatabase database;
    public Sourdough sourdough;

    public int itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sourdough_detail);
        setupToolbar(getString(R.string.sourdough));

        Bundle extras = resolveExtras(savedInstanceState);
        itemId = extras.getInt("extra.id");

        database = BakersDatabase.getInstance(this);

        // The Handler made here on the main thread takes the fill back from the pool thread.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new SourdoughDetailLoadTask(this, new Handler()));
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
        outState.putInt("extra.id", itemId);
        super.onSaveInstanceState(outState);
    }
}
