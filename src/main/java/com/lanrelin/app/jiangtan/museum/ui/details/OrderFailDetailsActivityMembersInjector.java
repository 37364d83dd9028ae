package com.lanrelin.app.jiangtan.museum.ui.details;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

/**
 * Assigns the package-private api field of OrderFailDetailsActivity, asking the provider for a
 * value on each call.
 */
public final class OrderFailDetailsActivityMembersInjector implements b.a_2<OrderFailDetailsActivity> {
  private final javax.a.a_2<ReservationApi> provider;

  public OrderFailDetailsActivityMembersInjector(javax.a.a_2<ReservationApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static b.a_2<OrderFailDetailsActivity> create(
      javax.a.a_2<ReservationApi> provider) {
    return new OrderFailDetailsActivityMembersInjector(provider);
  }

  @Override
  public void a(OrderFailDetailsActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = provider.b();
  }
}
