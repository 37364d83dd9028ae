/*
 * Shows the order list backed by MuseumOrderFailViewModel. initView injects the view model through
 * a newly built DaggerMuseumOrderComponent. initData configures a vertical RecyclerView with
 * uniform spacing. initPresenter binds the view model and attaches a FailOrderListAdapter. onStart
 * reloads the first page each time the fragment starts.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.GridSpacingDecoration;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragment;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.binding.FragmentMuseumOrderFailBinding;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;

public class MuseumOrderFailFragment
        extends BaseMVVMFragment<FragmentMuseumOrderFailBinding, MuseumOrderFailViewModel> {

    @Override
    protected void initView() {
        // Injection must happen before initPresenter reads viewModel. A new component is built on
        // each call, holding its own cached ResultCallback.
        DaggerMuseumOrderComponent.builder()
                .setMuseumModule(MuseumComponentHolder.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // 10 dp is converted to pixels and used for all four sides of each item in a one-column
        // spacing decoration.
        int space = DisplayUtils.dpToPx(getContext(), 10);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, space, space, space, space));
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_museum_order_fail;
    }

    @Override
    protected void initPresenter(Bundle savedState) {
        binding.setViewModel(viewModel);
        FailOrderListAdapter adapter = new FailOrderListAdapter(viewModel);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start refetches from the first page, since reload clears the cursor
        // and replaces all items.
        viewModel.reload();
    }
}
