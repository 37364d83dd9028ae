/*
 * Injects the view model into a MuseumOrderFailFragment by delegating to the base fragment's
 * injector with the supplied provider. Within DaggerMuseumOrderComponent, that provider is a
 * MuseumOrderFailViewModelFactory.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragmentMembersInjector;

public final class MuseumOrderFailFragmentMembersInjector implements dagger.MembersInjector<MuseumOrderFailFragment> {
    private final javax.inject.Provider<MuseumOrderFailViewModel> viewModelProvider;

    public MuseumOrderFailFragmentMembersInjector(javax.inject.Provider<MuseumOrderFailViewModel> viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static dagger.MembersInjector<MuseumOrderFailFragment> create(
            javax.inject.Provider<MuseumOrderFailViewModel> viewModelProvider) {
        return new MuseumOrderFailFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MuseumOrderFailFragment instance) {
        // A null target fails fast with an explicit NullPointerException before the provider is
        // passed anywhere.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMVVMFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    }
}
