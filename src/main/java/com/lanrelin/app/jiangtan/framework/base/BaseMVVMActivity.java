/*
 * Activity base that inflates its layout through data binding and holds a view model. onCreate
 * repeats BaseActivity's hook sequence but sets the content with DataBindingUtil, so the generated
 * binding is kept in the binding field. viewModel is assigned by BaseMVVMActivityMembersInjector;
 * onDestroy disposes its subscriptions and drops the reference.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseMVVMActivity<Binding extends ViewDataBinding, ViewModel extends BaseViewModel>
        extends BaseActivity {

    protected Binding binding;

    protected ViewModel viewModel;

    /**
     * Returning null uses the default binding component; override it to supply a component for
     * custom binding adapters.
     */
    protected DataBindingComponent getDataBindingComponent() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 跳过BaseActivity.onCreate，由DataBinding设置布局
        callSuperOnCreate(savedInstanceState);
        // 自动注入ViewDataBinding
        if (getLayoutId() != 0) {
            final DataBindingComponent dataBindingComponent = getDataBindingComponent();
            if (dataBindingComponent == null) {
                // binding stays null when getLayoutId returns 0.
                this.binding = DataBindingUtil.setContentView(this, getLayoutId());
            } else {
                this.binding = DataBindingUtil.setContentView(this, getLayoutId(), dataBindingComponent);
            }
        }
        // These steps mirror BaseActivity.onCreate in the same order, so a change to one sequence
        // has to be made in both.
        initState(savedInstanceState);
        initView();
        if (getToolbar() != null) {
            setSupportActionBar(getToolbar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
            getToolbar().setTitle(getTitleText());
            getToolbar().setNavigationOnClickListener(v -> onBackPressed());
        }
        afterViewCreated(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After disposal the field is cleared, so nothing later in the activity reaches the
        // disposed view model.
        if (viewModel != null) {
            viewModel.disposeAll();
            viewModel = null;
        }
    }
}
