/*
 * Shows the saved sourdoughs in a vertical list. showLoading starts SourdoughListLoadTask on a
 * pool thread, which fills sourdoughs from the database and posts either showContent or the
 * no-data state back through recyclerView. showContent wraps the current list in a new adapter and
 * registers this screen as the adapter's static click and long-click listener, which onDestroy
 * clears again.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.SourdoughAdapter;
import app.dramemex.ui.RecyclerListActivity;
import app.dramemex.ui.SourdoughListLoadTask;
import app.recipe.dao.Sourdough;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists saved sourdoughs and acts as both click and long-click listener for its adapter.
 */
public class SourdoughListActivity extends RecyclerListActivity implements SourdoughAdapter.SourdoughClickListener, SourdoughAdapter.SourdoughLongClickListener {

    /**
     * The load and delete tasks replace this list on a worker thread rather than editing it;
     * showContent reads it on the main thread after their post.
     */
    public ArrayList<Sourdough> sourdoughs;
    public BakersDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before showLoading, because the load task reads it.
        database = BakersDatabase.getInstance(SourdoughListActivity.this);
        setContentView(R.layout.activity_baker_pct_list);
        setupToolbar(getString(R.string.saved_recipe));

        initViews();

        layoutType = 1;
        layoutManager = new LinearLayoutManager(SourdoughListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // showLoading of this class queues the load itself.
        showLoading();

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
        // Each call builds a new adapter, so a reloaded list replaces the old one entirely.
        SourdoughAdapter adapter = new SourdoughAdapter(sourdoughs);
        SourdoughAdapter.clickListener = this;
        SourdoughAdapter.longClickListener = this;

        // Tells the RecyclerView that item changes do not change the size of the list view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading () {
        super.showLoading();
        // Each call makes its own pool, so repeated loads run on separate threads.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new SourdoughListLoadTask(this));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
    }

    @Override
    public void onDestroy() {
        // The adapter's listeners are static; letting go of them here lets this screen be collected.
        if (SourdoughAdapter.clickListener == this) {
            SourdoughAdapter.clickListener = null;
        }
        if (SourdoughAdapter.longClickListener == this) {
            SourdoughAdapter.longClickListener = null;
        }
        super.onDestroy();
    }
}
