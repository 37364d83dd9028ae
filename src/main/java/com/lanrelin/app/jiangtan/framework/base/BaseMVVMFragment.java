/*
 * Fragment base that inflates its layout through data binding, keeps the binding, and disposes an
 * injected view model in onDestroy. Only view creation differs from BaseFragment, so initView,
 * initData, initPresenter and lazy loading still run as BaseFragment defines them.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseMVVMFragment<Binding extends ViewDataBinding, ViewModel extends BaseViewModel>
        extends BaseFragment {

    protected Binding binding;

    protected ViewModel viewModel;

    /**
     * Null selects the default binding component.
     */
    protected DataBindingComponent getDataBindingComponent() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            final DataBindingComponent dataBindingComponent = getDataBindingComponent();
            if (dataBindingComponent == null) {
                binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            } else {
                binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, dataBindingComponent);
            }
        }
        // The fragment's view is the binding's root, so the binding fields point into the view the
        // fragment shows.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal is tied to onDestroy rather than onDestroyView, so subscriptions outlive a view
        // that is torn down and rebuilt while the fragment stays alive.
        if (viewModel != null) {
            viewModel.disposeAll();
            viewModel = null;
        }
    }
}
