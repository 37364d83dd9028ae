/*
 * Dagger MembersInjector that fills BaseMVVMActivity.viewModel from a provider, reaching the
 * protected field from the same package. Each injection asks the provider for a value, so whether
 * activities share a view model depends on how that provider is scoped.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.databinding.ViewDataBinding;

import dagger.MembersInjector;

public final class BaseMVVMActivityMembersInjector<Binding extends ViewDataBinding, ViewModel extends BaseViewModel>
        implements MembersInjector<BaseMVVMActivity<Binding, ViewModel>> {

    private javax.inject.Provider<ViewModel> afProvider;

    public BaseMVVMActivityMembersInjector(javax.inject.Provider<ViewModel> afProvider) {
        this.afProvider = afProvider;
    }

    /**
     * 在这里注入需要dagger管理的ViewModel
     */
    @Override
    public void injectMembers(BaseMVVMActivity<Binding, ViewModel> instance) {
        // A null target is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = afProvider.get();
    }

    /**
     * Static form for callers that already hold a provider; unlike injectMembers it does not check
     * instance for null.
     */
    public static <Binding extends ViewDataBinding, ViewModel extends BaseViewModel> void injectViewModel(BaseMVVMActivity<Binding, ViewModel> instance, javax.inject.Provider<ViewModel> provider) {
        instance.viewModel = provider.get();
    }
}
