/*
 * Screen listing one shop's comments. It builds its Dagger component to get a CommentListPresenter
 * as viewModel, and sets up a RecyclerView whose CommentAdapter is fed by that presenter. It reads
 * the shop id through ARouter injection, then asks the presenter to load that shop's comments.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.widget.DividerItemDecoration;
import com.lanrelin.app.jiangtan.framework.widget.list.LoadMoreView;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.binding2.ShopCommentListActivityBinding;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;

public class CommentListActivity extends BaseMVVMActivity<ShopCommentListActivityBinding, CommentListPresenter> {

    CommentAdapter adapter;

    String shopId;

    @Override
    protected void initState(Bundle savedInstanceState) {
        // Must run before viewModel is used below, since injectInto is what assigns it.
        DaggerCommentListComponent.builder()
                .commentListModule(new CommentListModule())
                .appComponent(ShopComponentHolder.getInstance().component())
                .activityModule(new ActivityModule(this))
                .build()
                .injectInto(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);


        viewModel.setRetryText("网络错误，请重试");
        viewModel.setEmptyText("别偷懒了，快去抢沙发");

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // viewModel is both the item source and the object the adapter casts to
        // CommentListPresenter for deletion.
        adapter = new CommentAdapter(
                this, viewModel, R.layout.shop_comment_item);
        adapter.setLoadMoreView(new LoadMoreView());
        binding.recyclerView.addItemDecoration(
                new DividerItemDecoration(this, DisplayUtils.dpToPx(this, 1f),
                        R.color.colorDivider, true));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_comment_list_activity;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {

        binding.setViewModel(viewModel);
        // Relies on shopId having been filled by the ARouter injection in initView; otherwise the
        // presenter gets null as its shop id.
        viewModel.loadShop(shopId);
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.getRoot().findViewById(R.id.appbar);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.all_comments);
    }


}
