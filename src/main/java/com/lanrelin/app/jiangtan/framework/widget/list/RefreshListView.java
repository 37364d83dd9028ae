/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout and drives it from a caller-supplied
 * DataSource for first load, pull-to-refresh and paging. The constructor reads XML attributes and
 * creates the RecyclerView. setAdapter and setDataSource must both be called before reload,
 * onRefresh or paging, since every path uses both. While the data is empty, the adapter's empty
 * view switches between lazily created loading, empty and error views, and the empty and error
 * views call reload when tapped. Refresh and load-more are kept apart: each one turns the other
 * off until its callback returns.
 */
package com.lanrelin.app.jiangtan.framework.widget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.R;

import java.util.Collections;
import java.util.List;

/**
 * 可刷新的 RecyclerView 封装
 */

public class RefreshListView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private DataSource dataSource;
    /**
     * Can be set from XML or by disableLoadMore; read again on every load-more request and after
     * every refresh.
     */
    private boolean loadMoreDisabled = false;
    private boolean refreshDisabled = false;
    private String emptyMessage;
    private String errorMessage;
    private boolean reverseLayout = false;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Inflated once and reused. A message from the XML attribute always wins over the error text
     * from the callback; if both are null, the last text stays.
     */
    private View getErrorView(String tv) {
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_error_view, recyclerView, false);
            errorView.setOnClickListener(v -> reload());
        }
        if (errorMessage != null) {
            ((TextView) errorView.findViewById(R.id.tv_error_desc)).setText(errorMessage);
        } else if (tv != null) {
            ((TextView) errorView.findViewById(R.id.tv_error_desc)).setText(tv);
        }
        return errorView;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RefreshListView);
        // Both features are on unless an attribute turns them off; the default for reversed order
        // is false.
        refreshDisabled = !ta.getBoolean(R.styleable.RefreshListView_rlv_refresh_enabled, true);
        loadMoreDisabled = !ta.getBoolean(R.styleable.RefreshListView_rlv_load_more_enabled, true);
        reverseLayout = ta.getBoolean(R.styleable.RefreshListView_rlv_revert_list, false);
        emptyMessage = ta.getString(R.styleable.RefreshListView_rlv_empty_message);
        errorMessage = ta.getString(R.styleable.RefreshListView_rlv_error_message);
        ta.recycle();
        // Created here, so getRecyclerView returns a view straight after construction, before any
        // adapter is set.
        recyclerView = new RecyclerView(getContext());
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout));
        recyclerView.setHasFixedSize(true);
        setOnRefreshListener(this);
    }

    /**
     * The XML empty message is applied once, when the view is first inflated.
     */
    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_empty_view, recyclerView, false);
            if (emptyMessage != null) {
                ((TextView) emptyView.findViewById(R.id.tv_empty_desc)).setText(emptyMessage);
            }
            emptyView.setOnClickListener((v -> reload()));
        }
        return emptyView;
    }

    private View getLoadingView() {
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_loading_view, recyclerView, false);
        }
        return loadingView;
    }

    @Override
    public void onLoadMoreRequested() {
        // With load-more turned off after setAdapter, the adapter may still ask; this ends paging
        // at once, passing true where an empty page passes false.
        if (loadMoreDisabled) adapter.loadMoreEnd(true);
        else {
            // Pull-to-refresh is off while a page loads; it is turned back on only if refresh is
            // not disabled.
            setEnabled(false);
            dataSource.loadMore(new DataSource.DataCallback() {
                @Override
                public void onSuccess(List result) {
                    if (!refreshDisabled) setEnabled(true);
                    // An empty or null page means no more data, so paging ends; otherwise the
                    // items are added and the footer is reset for the next request.
                    if (CollectionUtils.isEmpty(result)) adapter.loadMoreEnd(false);
                    else {adapter.addData(result);adapter.loadMoreComplete();}
                }

                @Override
                public void onError(String error) {
                    if (!refreshDisabled) setEnabled(true);
                    adapter.loadMoreFail();
                }
            });
        }
    }

    /**
     * Throws IllegalStateException if the adapter or data source has not been set.
     */
    public void reload() {
        if(adapter == null || dataSource == null) {
            throw new IllegalStateException("not set Adapter or DataSource");
        }
        setEnabled(false);
        // The loading view only shows while the adapter holds no items, so on a reload with
        // existing data the old rows stay visible until the result arrives.
        adapter.setEmptyView(getLoadingView());
        dataSource.load(new DataSource.DataCallback() {
            @Override
            public void onSuccess(List result) {
                // When refresh is disabled, the setEnabled(false) above is never undone, so the
                // swipe gesture stays off after the first load.
                if (!refreshDisabled) setEnabled(true);
                if (CollectionUtils.isEmpty(result)) {
                    adapter.setEmptyView(getEmptyView());
                }
                adapter.setNewData(result);
            }

            @Override
            public void onError(String error) {
                if (!refreshDisabled) setEnabled(true);
                adapter.setEmptyView(getErrorView(error));
                // Clearing the data makes the error view show in place of any earlier rows.
                adapter.setNewData(Collections.emptyList());
            }
        });
    }

    /**
     * Call before setAdapter to keep the load-more footer from being attached; later calls only
     * make requests end at once.
     */
    public void disableLoadMore() {
        loadMoreDisabled = true;
    }

    public void disableRefresh() {
        refreshDisabled = true;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Triggered by the swipe gesture; load-more is paused so a page cannot be added while the list
     * is being replaced.
     */
    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        dataSource.refresh(new DataSource.DataCallback() {
            @Override
            public void onSuccess(List result) {
                setRefreshing(false);
                adapter.setEnableLoadMore(!loadMoreDisabled);
                if (CollectionUtils.isEmpty(result)) {
                    adapter.setEmptyView(getEmptyView());
                }
                adapter.setNewData(result);
            }

            @Override
            public void onError(String error) {
                adapter.setEnableLoadMore(!loadMoreDisabled);
                setRefreshing(false);
                // An error with no rows shows the error view; with rows already present, they are
                // kept and the error is shown as a toast.
                if (CollectionUtils.isEmpty(adapter.getData()))
                    adapter.setEmptyView(getErrorView(error));
                else
                    ToastUtils.showToast(getContext(), error);
            }
        });
    }

    /**
     * The RecyclerView gets the adapter before the load-more listener is bound to it.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
        this.adapter = adapter;
        this.adapter.setOnLoadMoreListener(this, recyclerView);
        if (!loadMoreDisabled)
            this.adapter.setLoadMoreView(new LoadMoreView());
        this.adapter.setEnableLoadMore(!loadMoreDisabled);
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Each method must call exactly one of the callback's methods when it finishes, because the
     * view's enabled, refreshing and footer states are only restored there.
     */
    public interface DataSource {
        void load(DataCallback callback);

        void refresh(DataCallback callback);

        void loadMore(DataCallback callback);

        interface DataCallback {
            void onSuccess(List result);

            void onError(String error);
        }
    }
}
