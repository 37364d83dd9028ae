/*
 * Sets the fragment's presenter3 field from the presenter provider. Each injectMembers call takes
 * a fresh value from the provider, and a null fragment is rejected with a NullPointerException
 * before anything is set.
 */
package com.lanrelin.app.jiangtan.message.ui.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<MessageListPresenter> presenterProvider;

  public MessageListFragment_MembersInjector(Provider<MessageListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageListFragment> create(Provider<MessageListPresenter> presenterProvider) {
    return new MessageListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter3 is package-private, so this class in the same package can assign it directly.
    instance.presenter3 = presenterProvider.get();
  }
}
