/*
 * Shows the order list backed by OrderingPresenter. It is injected through a newly built
 * component, and a vertical RecyclerView with 10 dp spacing is set up. An OrderingItemBinder bound
 * to the view model is attached, and the list is reloaded from the first page on every start.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.GridSpacingDecoration;
import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragment;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.binding.FragmentMuseumOrderingBinding;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;

public class MuseumOrderingFragment
        extends BaseMVVMFragment<FragmentMuseumOrderingBinding, OrderingPresenter> {

    @Override
    protected void initView() {
        // Injection has to precede initPresenter, because that method hands viewModel to both the
        // binding and the adapter.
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
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, space, space, space, space));
        // Fixed size tells RecyclerView that item changes never alter its own dimensions, avoiding
        // a full layout pass on each update.
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_museum_ordering;
    }

    @Override
    protected void initPresenter(Bundle savedState) {
        binding.setViewModel(viewModel);
        OrderingItemBinder adapter = new OrderingItemBinder(viewModel);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads from the first page, discarding any pages appended by loadData.
        viewModel.reload();
    }
}
