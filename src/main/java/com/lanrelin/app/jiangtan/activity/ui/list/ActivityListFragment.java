/*
 * Shows one tab's reservation list. initView reads the tab position through ARouter, maps it to a
 * status code and builds the Dagger component that supplies the view model. initPresenter picks
 * the row adapter for that position, and onStart reloads the list each time the fragment starts.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.GridSpacingDecoration;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.binding.FragmentActivityListBinding;
import com.lanrelin.app.jiangtan.activity.di.ActivityComponentHolder;
import com.lanrelin.app.jiangtan.activity.ui.list.adapter.ApplyFailAdapter;
import com.lanrelin.app.jiangtan.activity.ui.list.adapter.ApplySuccessAdapter;
import com.lanrelin.app.jiangtan.activity.ui.list.adapter.ApplyingAdapter;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragment;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;

public class ActivityListFragment extends BaseMVVMFragment<FragmentActivityListBinding, ActivityListViewModel> {

    /**
     * Filled from the "position" argument by the ARouter injection in initView, and holds 0 until
     * then.
     */
    int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_list;
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        binding.setViewModel(viewModel);
        // Positions outside 0 to 2 get no adapter, which leaves the list empty.
        switch (position) {
            case 0:
                binding.recyclerView.setAdapter(new ApplySuccessAdapter(viewModel));
                break;
            case 1:
                binding.recyclerView.setAdapter(new ApplyingAdapter(viewModel));
                break;
            case 2:
                binding.recyclerView.setAdapter(new ApplyFailAdapter(viewModel));
                break;
        }
    }

    @Override
    protected void initView() {
        // Must come before the switch below, because it sets position.
        ARouter.getInstance().inject(this);
        // maps the tab position to the status code the list is queried with
        int status=2;
        // Example: tab 0 queries status 1 and tab 1 queries status 0, while tab 2 and any other
        // position keep the default status 2.
        switch (position){
            case 0:
                status=1;
                break;
            case 1:
                status=0;
                break;
            case 2:
                status=2;
                break;
        }
        // The status, not the tab index, goes into FragmentPositionModule, and the component's
        // positionProvider passes it on as the view model's status.
        DaggerActivityListFragmentComponent.builder().setActivityComponent(ActivityComponentHolder.getInstance().getComponent()).setFrameworkModule(new ActivityModule(getActivity()))
                .setPositionModule(new FragmentPositionModule(status)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // 10 dp converted to pixels, used as the spacing on all four sides of each row.
        int decoration = DisplayUtils.dpToPx(getContext(), 10);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, decoration, decoration, decoration, decoration));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setHasFixedSize(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this tab refetches the first page and drops any
        // later pages already appended.
        viewModel.reload();
    }


}
