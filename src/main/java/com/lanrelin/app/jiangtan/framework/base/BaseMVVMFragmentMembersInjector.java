/*
 * Dagger MembersInjector that fills BaseMVVMFragment.viewModel from a provider, reaching the
 * protected field from the same package. A new provider call is made for each injection, so how
 * view models are shared follows the provider's scope.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.databinding.ViewDataBinding;

import dagger.MembersInjector;

public final class BaseMVVMFragmentMembersInjector<Binding extends ViewDataBinding, ViewModel extends BaseViewModel>
        implements MembersInjector<BaseMVVMFragment<Binding, ViewModel>> {

    private javax.inject.Provider<ViewModel> afProvider;

    public BaseMVVMFragmentMembersInjector(javax.inject.Provider<ViewModel> afProvider) {
        this.afProvider = afProvider;
    }

    /**
     * 在这里注入需要dagger管理的ViewModel
     */
    @Override
    public void injectMembers(BaseMVVMFragment<Binding, ViewModel> instance) {
        // Stops with a NullPointerException before touching the provider when no fragment is
        // given.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = afProvider.get();
    }

    /**
     * Static form for callers that hold a provider; it performs no null check on instance.
     */
    public static <Binding extends ViewDataBinding, ViewModel extends BaseViewModel> void injectViewModel(BaseMVVMFragment<Binding, ViewModel> instance, javax.inject.Provider<ViewModel> provider) {
        instance.viewModel = provider.get();
    }
}
