/*
 * Sets the repository field of an OrderViewModel from a ReservationApi provider; injectMembers
 * must run before the view model uses it, and throws NullPointerException for a null instance.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderMembersInjector implements MembersInjector<OrderViewModel> {
  private final Provider<ReservationApi> provider;

  public OrderMembersInjector(Provider<ReservationApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(OrderViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances are shared depends on how the
    // provider is bound.
    instance.repository = provider.get();
  }

  public static MembersInjector<OrderViewModel> create(Provider<ReservationApi> provider) {
    return new OrderMembersInjector(provider);
  }
}
