/*
 * Maps a load-state code onto the load-more footer of a RecyclerView's BaseQuickAdapter. For a
 * BindingAdapter, code 5 also turns load-more on and routes its requests to the data source's
 * loadData. A plain BaseQuickAdapter only gets the footer change, and any other adapter throws.
 */
package com.lanrelin.app.jiangtan.framework.widget.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LoadStateHelper {
    /**
     * apply loadState to RecyclerView's Adapter
     * @param recyclerView RecyclerView
     * @param loadState int state
     */
    public static void applyLoadState(RecyclerView recyclerView, int loadState) {
        RecyclerView.Adapter adapter=recyclerView.getAdapter();
        if(adapter instanceof BindingAdapter){
            BindingAdapter bindingAdapter= (BindingAdapter) adapter;
            ItemListAdapter dataSource=bindingAdapter.dataSource;
            switch (loadState){
                // Registers the listener again on each code 5, then marks the page complete so the
                // footer can request the next one.
                case 5:
                    bindingAdapter.setEnableLoadMore(true);
                    bindingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            dataSource.loadData();
                        }
                    }, recyclerView);
                    bindingAdapter.loadMoreComplete();
                    break;
                case 6:
                    // Code 6 leaves the footer as it is.
                    break;
                case 7:
                    bindingAdapter.loadMoreFail();
                    break;
                default:
                    // Any code other than 5, 6 or 7, including the starting 0, marks load-more as
                    // ended.
                    bindingAdapter.loadMoreEnd();
                    break;
            }
        }else if(adapter instanceof BaseQuickAdapter){
            BaseQuickAdapter baseAdapter= (BaseQuickAdapter) adapter;
            switch (loadState){
                case 5:
                    baseAdapter.loadMoreComplete();
                    break;
                case 6:
                    break;
                case 7:
                    baseAdapter.loadMoreFail();
                    break;
                default:
                    baseAdapter.loadMoreEnd();
                    break;
            }
        }else {
            throw new IllegalArgumentException("adapter not supported");
        }
    }
}
