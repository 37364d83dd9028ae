/*
 * Supplies the footer layout and the ids of its loading, failed and ended state views to
 * BaseQuickAdapter's load-more support; RefreshListView attaches it when load-more is enabled.
 */
package com.lanrelin.app.jiangtan.framework.widget.list;

import com.lanrelin.app.jiangtan.framework.R;

public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
