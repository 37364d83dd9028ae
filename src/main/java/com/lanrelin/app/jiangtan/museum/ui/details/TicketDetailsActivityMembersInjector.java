package com.lanrelin.app.jiangtan.museum.ui.details;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

/**
 * Assigns the package-private api field of TicketDetailsActivity, asking the provider for a value
 * on each call.
 */
public final class TicketDetailsActivityMembersInjector implements b.a_2<TicketDetailsActivity> {
  private final javax.a.a_2<ReservationApi> provider;

  public TicketDetailsActivityMembersInjector(javax.a.a_2<ReservationApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static b.a_2<TicketDetailsActivity> create(
      javax.a.a_2<ReservationApi> provider) {
    return new TicketDetailsActivityMembersInjector(provider);
  }

  @Override
  public void a(TicketDetailsActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = provider.b();
  }
}
