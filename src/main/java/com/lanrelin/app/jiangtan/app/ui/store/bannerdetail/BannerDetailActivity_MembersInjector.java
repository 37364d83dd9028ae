/*
 * Sets BannerDetailActivity's service and httpClient fields from two providers, pulling one value
 * from each on every injectMembers call; create is the factory the component uses.
 */
package com.lanrelin.app.jiangtan.app.ui.store.bannerdetail;

import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class BannerDetailActivity_MembersInjector
    implements MembersInjector<BannerDetailActivity> {
  private final Provider<ImageUrlBuilder> serviceProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BannerDetailActivity_MembersInjector(
      Provider<ImageUrlBuilder> serviceProvider, Provider<OkHttpClient> clientProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<BannerDetailActivity> create(
      Provider<ImageUrlBuilder> serviceProvider, Provider<OkHttpClient> clientProvider) {
    return new BannerDetailActivity_MembersInjector(serviceProvider, clientProvider);
  }

  @Override
  public void injectMembers(BannerDetailActivity instance) {
    // A null target throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    instance.httpClient = clientProvider.get();
  }
}
