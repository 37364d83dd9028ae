package com.lanrelin.app.jiangtan.framework.base;

import android.databinding.ViewDataBinding;

import b.a_2;

/**
 * The instance method throws on a null target; the static injectViewModel does no null check and
 * takes the provider as an argument.
 */
public final class BaseMVVMActivityMembersInjector<Binding extends ViewDataBinding, ViewModel extends BaseViewModel>
        implements a_2<BaseMVVMActivity<Binding, ViewModel>> {

    private javax.a.a_2<ViewModel> afProvider;

    /**
     * 在这里注入需要dagger管理的ViewModel
     */
    @Override
    public void a(BaseMVVMActivity<Binding, ViewModel> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Overwrites any view model already set.
        instance.viewModel = afProvider.b();
    }

    public static <Binding extends ViewDataBinding, ViewModel extends BaseViewModel> void injectViewModel(BaseMVVMActivity<Binding, ViewModel> instance, javax.a.a_2<ViewModel> provider) {
        instance.viewModel = provider.b();
    }
}
