package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragmentMembersInjector;

/**
 * Sets the view model on a MuseumOrderFailFragment through the base fragment injector.
 */
public final class MuseumOrderFailFragmentMembersInjector implements b.a_2<MuseumOrderFailFragment> {
    private final javax.a.a_2<MuseumOrderFailViewModel> viewModelProvider;

    public MuseumOrderFailFragmentMembersInjector(javax.a.a_2<MuseumOrderFailViewModel> viewModelProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static b.a_2<MuseumOrderFailFragment> create(
            javax.a.a_2<MuseumOrderFailViewModel> viewModelProvider) {
        return new MuseumOrderFailFragmentMembersInjector(viewModelProvider);
    }

    @Override
    public void a(MuseumOrderFailFragment instance) {
        // A null fragment is rejected here with an explicit message instead of failing inside the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMVVMFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    }
}
