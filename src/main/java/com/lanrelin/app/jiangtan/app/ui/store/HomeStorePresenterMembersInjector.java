/*
 * Fills a presenter's apiService field from the repository provider, calling get once for each
 * injectMembers call. A null presenter throws NullPointerException before the provider is used.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import com.lanrelin.app.jiangtan.app.repository.BannerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStorePresenterMembersInjector
    implements MembersInjector<HomeStorePresenter> {
  private final Provider<BannerRepository> apiServiceProvider;

  public HomeStorePresenterMembersInjector(Provider<BannerRepository> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<HomeStorePresenter> create(
      Provider<BannerRepository> apiServiceProvider) {
    return new HomeStorePresenterMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(HomeStorePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because apiService is package-private and this class is in the
    // same package.
    instance.apiService = apiServiceProvider.get();
  }
}
