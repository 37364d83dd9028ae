/*
 * Shows the logged-in user's own comments. initState builds the DI component and injects the view
 * model, then sets up the RecyclerView with a CommentAdapter that uses that view model as its data
 * source. afterViewCreated binds the view model to the layout and starts the first page load
 * through refresh.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.widget.DividerItemDecoration;
import com.lanrelin.app.jiangtan.framework.widget.list.LoadMoreView;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.binding2.ShopMyCommentListActivityBinding;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;

/**
 * 我的评论
 */
public class MyCommentsActivity extends BaseMVVMActivity<ShopMyCommentListActivityBinding, MyCommentsViewModel> {

    CommentAdapter adapter;

    @Override
    protected void initView() {
        // Fills any ARouter-annotated fields from the launch request.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initState(Bundle savedState) {
        // Injection must come first, because every following line in this method dereferences
        // viewModel.
        MyCommentsComponentImpl.builder()
                .setMyCommentsModule(new MyCommentsModule())
                .setShopModule(ShopComponentHolder.getInstance().component())
                .setFrameworkModule(new ActivityModule(this))
                .build()
                .inject(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // These texts are shown by the list's retry and empty states.
        viewModel.setRetryText("网络错误，请重试");
        viewModel.setEmptyText("别偷懒了，快去抢沙发");
        binding.recyclerView.setLayoutManager(layoutManager);
        // The view model is both the adapter's data source and the object that CommentAdapter
        // casts to delete a comment.
        adapter = new CommentAdapter(this, viewModel, R.layout.shop_my_comment_item);
        adapter.setLoadMoreView(new LoadMoreView());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                1, R.color.colorDivider, true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_my_comment_list_activity;
    }

    @Override
    protected void afterViewCreated(Bundle savedState) {
        binding.setViewModel(viewModel);
        // refresh goes straight to reload, which clears the paging state and fetches the first
        // page.
        viewModel.refresh();
    }

    @Override
    protected AppBar getToolbar() {
        // The view with id appbar must be an AppBar, or this cast throws.
        return (AppBar) binding.getRoot().findViewById(R.id.appbar);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.my_comments);
    }

}
