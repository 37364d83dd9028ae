package com.lanrelin.app.jiangtan.message.ui.post;

import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

/**
 * Assigns MessagePostActivity.presenter directly, so that field must stay reachable from this
 * package.
 */
public final class ActivityMembersInjector implements b.a_2<MessagePostActivity> {
  private final javax.a.a_2<MessageRepository> presenterProvider;

  public ActivityMembersInjector(javax.a.a_2<MessageRepository> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b.a_2<MessagePostActivity> create(javax.a.a_2<MessageRepository> presenterProvider) {
    return new ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(MessagePostActivity instance) {
    // A null activity is refused with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again for the repository.
    instance.presenter = presenterProvider.b();
  }
}
