/*
 * Dagger factory that builds a BannerRepository with its package-private constructor and then runs
 * the members injector on it. Each instance that get returns therefore already has api set.
 */
package com.lanrelin.app.jiangtan.app.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BannerRepositoryFactory implements Factory<BannerRepository> {
  private final MembersInjector<BannerRepository> provider;

  public BannerRepositoryFactory(MembersInjector<BannerRepository> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<BannerRepository> create(MembersInjector<BannerRepository> provider) {
    return new BannerRepositoryFactory(provider);
  }

  @Override
  public BannerRepository get() {
    return MembersInjectors
        .injectMembers(provider, new BannerRepository());
  }

}
