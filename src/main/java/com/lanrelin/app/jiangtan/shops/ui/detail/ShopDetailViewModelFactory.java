/*
 * Creates ShopDetailViewModel instances. Each get constructs one with the ResultCallback from the
 * activity provider, then runs the member injector to set its repository. Nothing is cached here,
 * so repeated gets return distinct view models.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * 详情界面ViewModel创建工厂
 */
public final class ShopDetailViewModelFactory implements Factory {
    private final MembersInjector<ShopDetailViewModel> viewModelMembersInjector;
    private final Provider<ResultCallback> activityContextProvider;

    public ShopDetailViewModelFactory(MembersInjector<ShopDetailViewModel> viewModelMembersInjector,
                                      Provider<ResultCallback> activityContextProvider) {
        assert viewModelMembersInjector != null;
        this.viewModelMembersInjector = viewModelMembersInjector;
        assert activityContextProvider != null;
        this.activityContextProvider = activityContextProvider;
    }

    public static Factory<ShopDetailViewModel> create(MembersInjector<ShopDetailViewModel> viewModelMembersInjector,
                                                      Provider<ResultCallback> activityContextProvider) {
        return new ShopDetailViewModelFactory(viewModelMembersInjector, activityContextProvider);
    }

    /**
     * Construction must come first because the injector writes into an existing instance; the
     * callback has to be available now, since the constructor hands it to the base adapter.
     */
    public ShopDetailViewModel newInstance() {
        return MembersInjectors.injectMembers(viewModelMembersInjector,
                new ShopDetailViewModel(activityContextProvider.get()));
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
