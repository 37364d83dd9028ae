/*
 * Sets OrderFailDetailsActivity.api from the supplied provider, and create is the factory the
 * component uses. injectMembers rejects a null activity with a NullPointerException. Otherwise it
 * calls provider get on each injection, so each activity receives the provider's current result.
 */
package com.lanrelin.app.jiangtan.museum.ui.details;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

public final class OrderFailDetailsActivityMembersInjector implements dagger.MembersInjector<OrderFailDetailsActivity> {
  private final javax.inject.Provider<ReservationApi> provider;

  public OrderFailDetailsActivityMembersInjector(javax.inject.Provider<ReservationApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<OrderFailDetailsActivity> create(
      javax.inject.Provider<ReservationApi> provider) {
    return new OrderFailDetailsActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderFailDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = provider.get();
  }
}
