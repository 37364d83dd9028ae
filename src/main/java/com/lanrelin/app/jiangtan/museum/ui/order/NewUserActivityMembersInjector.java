/*
 * Sets the repository field of a NewUserActivity from a ReservationApi provider; create builds the
 * injector, and injectMembers must run before the activity uses that field.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewUserActivityMembersInjector implements MembersInjector<NewUserActivity> {
  private final Provider<ReservationApi> provider;

  public NewUserActivityMembersInjector(Provider<ReservationApi> provider) {
    // The assert only checks when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(NewUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.get();
  }

  public static MembersInjector<NewUserActivity> create(Provider<ReservationApi> provider) {
    return new NewUserActivityMembersInjector(provider);
  }
}
