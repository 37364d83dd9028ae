/*
 * Creates a new HomeStorePresenter on every get and runs the given members injector on it, so each
 * presenter gets its own repository lookup before it is returned.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeStorePresenterFactory implements Factory<HomeStorePresenter> {
  private final MembersInjector<HomeStorePresenter> presenterProvider;

  public HomeStorePresenterFactory(MembersInjector<HomeStorePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<HomeStorePresenter> create(
      MembersInjector<HomeStorePresenter> presenterProvider) {
    return new HomeStorePresenterFactory(presenterProvider);
  }

  public HomeStorePresenter newPresenter() {
    // The presenter is built with its no-argument constructor; its repository field is set only by
    // this injection step.
    return MembersInjectors.injectMembers(presenterProvider, new HomeStorePresenter());
  }

  /** Proxies {@link #newPresenter()}. */
  @Override
  public HomeStorePresenter get() {
    return newPresenter();
  }
}
