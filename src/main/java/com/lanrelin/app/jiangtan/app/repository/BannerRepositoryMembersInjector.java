/*
 * Sets BannerRepository.api from the Provider each time injectMembers runs. It writes the field
 * directly, which works because api has package visibility and this class is in the same package.
 */
package com.lanrelin.app.jiangtan.app.repository;

import com.lanrelin.app.jiangtan.app.net.BannerApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerRepositoryMembersInjector implements MembersInjector<BannerRepository> {
  private final Provider<BannerApi> apiProvider;

  public BannerRepositoryMembersInjector(Provider<BannerApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BannerRepository> create(Provider<BannerApi> apiProvider) {
    return new BannerRepositoryMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(BannerRepository instance) {
    // A null target fails at once with a NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
