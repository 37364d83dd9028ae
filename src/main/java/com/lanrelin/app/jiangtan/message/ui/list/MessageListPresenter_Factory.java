/*
 * Produces MessageListPresenter instances. get creates a new presenter with its no-argument
 * constructor and runs the members injector on it, which sets the repository field before the
 * presenter is returned. Nothing is cached, so each get returns a separate presenter.
 */
package com.lanrelin.app.jiangtan.message.ui.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final MembersInjector<MessageListPresenter> presenterMembersInjector;

  public MessageListPresenter_Factory(MembersInjector<MessageListPresenter> presenterMembersInjector) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
  }

  public static Factory<MessageListPresenter> create(MembersInjector<MessageListPresenter> presenterMembersInjector) {
    return new MessageListPresenter_Factory(presenterMembersInjector);
  }

  @Override
  public MessageListPresenter get() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new MessageListPresenter());
  }
}
