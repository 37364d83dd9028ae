/*
 * Shows the order list backed by PaidOrderPresenter. initView injects through a newly built
 * DaggerMuseumOrderComponent, and initData configures a vertical RecyclerView with 10 dp spacing
 * on every side. initPresenter binds the view model and attaches a SuccessOrderListAdapter.
 * onStart reloads from the first page every time the fragment starts.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.GridSpacingDecoration;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragment;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.binding.FragmentMuseumOrderSuccessBinding;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;

public class MuseumOrderSuccessFragment
        extends BaseMVVMFragment<FragmentMuseumOrderSuccessBinding, PaidOrderPresenter> {

    ReservationApi orderService;

    @Override
    protected void initView() {
        // Must run before initPresenter, which reads viewModel. Passing this resolves to the
        // success overload of inject.
        DaggerMuseumOrderComponent.builder()
                .setMuseumModule(MuseumComponentHolder.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        int space = DisplayUtils.dpToPx(getContext(), 10);
        // One column with the same pixel spacing on each side of every row.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, space, space, space, space));
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_museum_order_success;
    }

    @Override
    protected void initPresenter(Bundle savedState) {
        binding.setViewModel(viewModel);
        // The adapter casts its data source to PaidOrderPresenter, so it must be given this
        // fragment's view model.
        SuccessOrderListAdapter adapter = new SuccessOrderListAdapter(viewModel);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start restarts pagination, because reload clears the page cursor and replaces the
        // list.
        viewModel.reload();
    }
}
