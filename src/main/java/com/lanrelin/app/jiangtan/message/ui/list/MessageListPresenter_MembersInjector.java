/*
 * Sets MessageListPresenter's repository field from a provider. Each injectMembers call asks the
 * provider again, and a null presenter is rejected with a NullPointerException. The assert in the
 * constructor checks the provider only when Java assertions are enabled.
 */
package com.lanrelin.app.jiangtan.message.ui.list;

import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListPresenter_MembersInjector
    implements MembersInjector<MessageListPresenter> {
  private final Provider<MessageRepository> repositoryProvider;

  public MessageListPresenter_MembersInjector(Provider<MessageRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MessageListPresenter> create(
      Provider<MessageRepository> repositoryProvider) {
    return new MessageListPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MessageListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
