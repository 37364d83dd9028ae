/*
 * Sets MessagePostActivity's presenter field from a provider of MessageRepository, asking the
 * provider again on each injection. A null activity is rejected with a NullPointerException. The
 * null-provider check is an assert, so it only runs when assertions are enabled.
 */
package com.lanrelin.app.jiangtan.message.ui.post;

import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

public final class ActivityMembersInjector implements dagger.MembersInjector<MessagePostActivity> {
  private final javax.inject.Provider<MessageRepository> presenterProvider;

  public ActivityMembersInjector(javax.inject.Provider<MessageRepository> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MessagePostActivity> create(javax.inject.Provider<MessageRepository> presenterProvider) {
    return new ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessagePostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
