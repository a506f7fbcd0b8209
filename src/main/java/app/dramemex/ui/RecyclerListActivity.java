/*
 * A base screen for lists that switches one layout between three states: loading, an empty
 * message, and the list itself inside a SwipeRefreshLayout. onCreate sets layout_recycler as
 * content, binds the views through initViews, then stores a vertical LinearLayoutManager in
 * layoutManager, which the scroll listener reads. The loading flag is shared: showLoading and the
 * scroll listener set it, while showEmptyState, showContent and onPause clear it.
 */
package app.dramemex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telveto.dramemex.R;

/**
 * Recycler List Activity
 * */
public class RecyclerListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * 1 selects the LinearLayoutManager branch of the scroll listener and 2 the GridLayoutManager
     * branch; any other value leaves the counters unchanged, and the value must match the type
     * held in layoutManager or the cast throws ClassCastException.
     */
    public int layoutType = 1;

    public RecyclerView recyclerView;

    public RecyclerView.LayoutManager layoutManager;
    public int totalItemCount;
    public int lastVisibleItem;
    /**
     * Despite its name, firstVisibleItem holds getChildCount, the number of child views currently
     * laid out, not an adapter position.
     */
    public int firstVisibleItem;

    public ProgressBar loadingProgress;
    public View loadingLayout;

    public TextView emptyTitle;
    public TextView emptyDescription;

    public SwipeRefreshLayout swipeRefresh;
    public boolean loading = false;

    /**
     * Hides both empty texts, the list and the refresh container, shows the progress views, and
     * stops any refresh spinner so the pull gesture does not stay stuck spinning.
     */
    public void showLoading() {
        this.loading = true;
        emptyTitle.setVisibility(View.GONE);
        emptyDescription.setVisibility(View.GONE);

        loadingLayout.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The text passed in is shown as the description; loadingLayout stays visible with only its
     * progress bar hidden.
     */
    public void showEmptyState(String title) {
        loading = false;

        emptyTitle.setVisibility(View.VISIBLE);
        emptyDescription.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);

        loadingProgress.setVisibility(View.GONE);

        loadingLayout.setVisibility(View.VISIBLE);

        swipeRefresh.setRefreshing(false);

        // emptyTitle, made visible a few lines above, ends hidden and blank.
        emptyTitle.setVisibility(View.GONE);
        emptyTitle.setText("");
        emptyDescription.setText(title);
    }

    /**
     * Must run after setContentView, since every view here is looked up by id in the current
     * content.
     */
    public void initViews() {
        recyclerView = findViewById(R.id.rv_data);

        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        emptyTitle = findViewById(R.id.tv_title_empty);
        emptyDescription = findViewById(R.id.tv_description_empty);
        loadingProgress = findViewById(R.id.pb_loading);
        loadingLayout = findViewById(R.id.layout_loading);

        // This activity receives the pull-to-refresh callback in onRefresh.
        swipeRefresh.setOnRefreshListener(this);

        // Efecto onScroll
        RecyclerView.OnScrollListener scrollListener =
                new RecyclerView.OnScrollListener(){
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        // Example: with 20 items, 8 children laid out and last visible position
                        // 12, the check below sees 8 + 12 = 20 >= 20 and sets loading.
                        if (layoutType ==
                                1) {
                            totalItemCount =
                                    layoutManager
                                            .getItemCount();

                            firstVisibleItem =
                                    layoutManager
                                            .getChildCount();

                            LinearLayoutManager layoutManager =
                                    (LinearLayoutManager) RecyclerListActivity    .this.layoutManager;

                            lastVisibleItem =
                                    ((LinearLayoutManager)
                                            layoutManager)
                                            .findLastVisibleItemPosition();
                        } else if (layoutType ==
                                2) {
                            totalItemCount =
                                    layoutManager
                                            .getItemCount();

                            firstVisibleItem =
                                    layoutManager
                                            .getChildCount();

                            GridLayoutManager layoutManager =
                                    (GridLayoutManager) RecyclerListActivity      .this.layoutManager;

                            lastVisibleItem =
                                    ((GridLayoutManager)
                                            layoutManager)
                                            .findLastVisibleItemPosition();
                        }
                        // Only the flag is set here, and it stays set until showContent,
                        // showEmptyState or onPause clears it.
                        if (!loading && (firstVisibleItem + lastVisibleItem) >=
                                totalItemCount) {
                            loading =
                                    true;

                        }
                    }
                };
        recyclerView.addOnScrollListener(scrollListener);

        // Configuracion RecyclerView
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(RecyclerListActivity.this, LinearLayoutManager.VERTICAL, false);

        // This manager is not stored in the field, so the scroll listener reads the one onCreate
        // assigns afterwards; its divider decoration stays on the list.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(RecyclerListActivity.this, layoutManager.getOrientation()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // main content view
        setContentView(R.layout.layout_recycler);

        initViews();

        // configure layout manager
        layoutType =
                1;

        // Replaces the layout manager set in initViews and becomes the instance the scroll
        // listener casts.
        layoutManager = new LinearLayoutManager(RecyclerListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Pull-to-refresh reloads through showLoading, which each list screen overrides to reload.
     */
    @Override
    public void onRefresh() {
        showLoading();
    }

    @Override
    public void onPause() {
        // Clearing the flag on pause lets the scroll listener set it again after the screen
        // resumes.
        if (loading) {
            loading =
                    false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Leaves the empty texts as they were and only swaps the loading layout for the list.
     */
    public void showContent() {
        loading = false;

        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }
}
