/*
 * Wires up injection for MessagePostActivity from a MessageComponent. Callers go through
 * builder(), setModule and build, then call inject on the result. build refuses to run without a
 * module. inject hands the activity to ActivityMembersInjector, which stores a MessageRepository
 * in the activity's presenter field. That repository comes from the module through
 * PresenterProvider, which fails fast if the module returns null.
 */
package com.lanrelin.app.jiangtan.message.ui.post;

import com.lanrelin.app.jiangtan.message.di.MessageComponent;
import com.lanrelin.app.jiangtan.message.repository.MessageRepository;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListPresenter;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListPresenter_Factory;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListPresenter_MembersInjector;

public final class DaggerMessagePostComponent implements ActivityInjector {
  private javax.inject.Provider<MessageRepository> presenterProvider;

  private dagger.MembersInjector<MessagePostActivity> activityMembersInjector;

  private dagger.MembersInjector<MessageListPresenter> adapterMembersInjector;

  private javax.inject.Provider<MessageListPresenter> adapterProvider;

  private DaggerMessagePostComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every injector and provider built here shares the one presenterProvider, so all of them draw
   * the repository from the same module.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        new PresenterProvider(builder.module);

    this.activityMembersInjector =
        ActivityMembersInjector.create(presenterProvider);

    this.adapterMembersInjector =
        MessageListPresenter_MembersInjector.create(presenterProvider);

    this.adapterProvider =
        MessageListPresenter_Factory.create(adapterMembersInjector);
  }

  @Override
  public void inject(MessagePostActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageComponent module;

    private Builder() {}

    public Builder setModule(MessageComponent module) {
      // A null module is rejected here at once, so build only has to catch the case where
      // setModule was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public ActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(MessageComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagePostComponent(this);
    }
  }

  private static class PresenterProvider implements javax.inject.Provider<MessageRepository> {
    private final MessageComponent module;

    PresenterProvider(MessageComponent module) {
      this.module = module;
    }

    @Override
    public MessageRepository get() {
      // The module is asked again on every get, with no caching here, so whatever instance policy
      // the module has is kept.
      return dagger.internal.Preconditions.checkNotNull(module.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
