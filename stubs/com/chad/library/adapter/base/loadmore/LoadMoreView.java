// Stand-in for BaseRecyclerViewAdapterHelper 2.x LoadMoreView: the load-more footer and its states.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) { this.mLoadMoreStatus = loadMoreStatus; }
    public int getLoadMoreStatus() { return mLoadMoreStatus; }

    /** A layout id of 0 means the adapter's plain text footer (used when no view is set). */
    public void convert(BaseViewHolder holder) {
        if (getLayoutId() == 0) {
            String[] texts = {"", "", "正在加载...", "加载失败，点击重试", "没有更多了"};
            ((TextView) holder.itemView).setText(texts[mLoadMoreStatus]);
            return;
        }
        holder.getView(getLoadingViewId()).setVisibility(mLoadMoreStatus == STATUS_LOADING ? View.VISIBLE : View.GONE);
        holder.getView(getLoadFailViewId()).setVisibility(mLoadMoreStatus == STATUS_FAIL ? View.VISIBLE : View.GONE);
        if (getLoadEndViewId() != 0) {
            holder.getView(getLoadEndViewId()).setVisibility(mLoadMoreStatus == STATUS_END ? View.VISIBLE : View.GONE);
        }
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) { this.mLoadMoreEndGone = loadMoreEndGone; }

    public final boolean isLoadEndMoreGone() {
        // With layout id 0 and no end view this gives false, so the text footer still shows its
        // end text; the library returns true whenever the end view id is 0.
        return getLoadEndViewId() == 0 && getLayoutId() != 0 || mLoadMoreEndGone;
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
