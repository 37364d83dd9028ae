/*
 * Sets a fragment's homePresenter from the given provider, calling get once per injectMembers; a
 * null fragment throws NullPointerException.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStoreFragmentMembersInjector implements MembersInjector<HomeStoreFragment> {
  private final Provider<HomeStorePresenter> presenterProvider;

  public HomeStoreFragmentMembersInjector(Provider<HomeStorePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeStoreFragment> create(
      Provider<HomeStorePresenter> presenterProvider) {
    return new HomeStoreFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeStoreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because homePresenter is package-private and this injector is in the
    // same package.
    instance.homePresenter = presenterProvider.get();
  }
}
