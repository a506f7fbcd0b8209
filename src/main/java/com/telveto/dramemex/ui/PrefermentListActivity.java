/*
 * Lists saved preferments in a vertical RecyclerView. A PrefermentListReloadTask runs on a worker
 * thread with this activity. showContent builds a fresh adapter from items and registers this
 * activity as the adapter's static click and long-click listener, and onDestroy releases them.
 * Each call to this class's showLoading shows the loading state and starts another reload.
 */
package com.telveto.dramemex.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.PrefermentAdapter;
import app.dramemex.ui.PrefermentListReloadTask;
import app.dramemex.ui.RecyclerListActivity;
import app.recipe.dao.Preferment;

import com.telveto.dramemex.R;
import com.telveto.dramemex.data.BakersDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrefermentListActivity extends RecyclerListActivity implements PrefermentAdapter.PrefermentClickListener, PrefermentAdapter.PrefermentLongClickListener {

    /**
     * Not assigned in this class; showContent hands whatever it holds to a new adapter.
     */
    public ArrayList<Preferment> items;
    public BakersDatabase database;
    public final static int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fetched before the layout is set and before the reload task is started.
        database = BakersDatabase.getInstance(PrefermentListActivity.this);
        setContentView(R.layout.activity_baker_pct_list);
        setupToolbar(getString(R.string.saved_recipe));

        initViews();

        layoutType = 1;
        // Vertical, not reversed.
        layoutManager = new LinearLayoutManager(PrefermentListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Calls the base version directly, skipping this class's override, so the single task
        // below is the only reload started here.
        super.showLoading();

        final ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new PrefermentListReloadTask(this));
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
        PrefermentAdapter adapter = new PrefermentAdapter(items);
        // These are static, so one listener is shared by every PrefermentAdapter and is replaced
        // each time showContent runs.
        PrefermentAdapter.clickListener = this;
        PrefermentAdapter.longClickListener = this;

        recyclerView.setHasFixedSize(true);
        // A new adapter is built from items on each call.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading () {

        // Shows the base loading state first; each call then makes its own pool and reload task.
        super.showLoading();

        final ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new PrefermentListReloadTask(this));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
    }

    @Override
    public void onDestroy() {
        // The adapter's listeners are static; letting go of them here lets this screen be collected.
        if (PrefermentAdapter.clickListener == this) {
            PrefermentAdapter.clickListener = null;
        }
        // A listener is cleared only while it still points at this instance, so a newer list
        // screen that has already registered itself keeps its listeners.
        if (PrefermentAdapter.longClickListener == this) {
            PrefermentAdapter.longClickListener = null;
        }
        super.onDestroy();
    }
}
