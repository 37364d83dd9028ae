/*
 * Builds a new MyCommentsViewModel on every get. It pulls a ShopService and a ResultCallback from
 * its providers, passes them to the constructor, and then runs the members injector on the new
 * instance. The component supplies a no-op injector, so get returns the constructed object
 * unchanged. Nothing is cached here; any caching would have to come from a provider wrapped around
 * this factory.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import javax.inject.Provider;

public final class MyCommentsViewModel_Factory implements Factory<MyCommentsViewModel> {
  private final MembersInjector<MyCommentsViewModel> lazyViewModel;
  private final Provider<ShopService> repositoryProvider;
  private final Provider<ResultCallback> uiHelperProvider;

  public MyCommentsViewModel_Factory(
      MembersInjector<MyCommentsViewModel> lazyViewModel,
      Provider<ShopService> repositoryProvider,
      Provider<ResultCallback> uiHelperProvider) {
    // These checks run only when assertions are enabled.
    assert lazyViewModel != null;
    this.lazyViewModel = lazyViewModel;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert uiHelperProvider != null;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static Factory<MyCommentsViewModel> create(
      MembersInjector<MyCommentsViewModel> lazyViewModel,
      Provider<ShopService> repositoryProvider,
      Provider<ResultCallback> uiHelperProvider) {
    return new MyCommentsViewModel_Factory(lazyViewModel, repositoryProvider, uiHelperProvider);
  }

  @Override
  public MyCommentsViewModel get() {
    // injectMembers runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        lazyViewModel,
        new MyCommentsViewModel(repositoryProvider.get(), uiHelperProvider.get()));
  }
}
