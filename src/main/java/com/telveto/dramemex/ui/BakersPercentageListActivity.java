package com.telveto.dramemex.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.BakersPercentageAdapter;
import app.dramemex.ui.RecyclerListActivity;
import app.recipe.dao.BakersPercent;
import app.dramemex.ui.BakersPercentageListLoadTask;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists saved baker's-percentage recipes and acts as both click and long-click listener for its
 * adapter.
 */
public class BakersPercentageListActivity extends RecyclerListActivity implements BakersPercentageAdapter.BakersPercentageClickListener, BakersPercentageAdapter.BakersPercentageLongClickListener {

    public ArrayList<BakersPercent> items;
    public BakersDatabase database;
    public final static int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        database = BakersDatabase.getInstance(BakersPercentageListActivity.this);
        setContentView(R.layout.activity_baker_pct_list);
        setupToolbar(getString(R.string.saved_recipe));

        initViews();

        layoutType = 1;
        // Vertical, and the last argument keeps the items in normal
        // order.
        layoutManager = new LinearLayoutManager(BakersPercentageListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Calls super directly, because this class's showLoading override queues its own load task
        // and the task is queued explicitly just below.
        super.showLoading();

        final ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new BakersPercentageListLoadTask(this));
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
    public void showContent () {

        super.showContent();
        BakersPercentageAdapter adapter = new BakersPercentageAdapter(items);
        // The listeners are static fields of the adapter class, so they point at whichever list
        // activity ran showContent last.
        BakersPercentageAdapter.clickListener = this;
        BakersPercentageAdapter.longClickListener = this;

        // A fresh adapter is built from items on every call, replacing the previous one.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading () {
        super.showLoading();

        // Each reload creates a new four-thread pool for its single task.
        final ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new BakersPercentageListLoadTask(this));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
    }

    @Override
    public void onDestroy() {
        // The adapter's listeners are static; letting go of them here lets this screen be collected.
        if (BakersPercentageAdapter.clickListener == this) {
            BakersPercentageAdapter.clickListener = null;
        }
        if (BakersPercentageAdapter.longClickListener == this) {
            BakersPercentageAdapter.longClickListener = null;
        }
        super.onDestroy();
    }
}
