/*
 * Wires MessageListFragment to its presenter through Dagger. The Builder takes a MessageComponent;
 * initialize chains a repository provider into a presenter members injector, then a presenter
 * factory, then a fragment members injector; inject runs that chain on a fragment. None of the
 * providers caches, so each inject call builds a new MessageListPresenter and asks the
 * MessageComponent for a repository. build throws IllegalStateException unless a MessageComponent
 * was set.
 */
package com.lanrelin.app.jiangtan.message.ui.list;

import com.lanrelin.app.jiangtan.message.di.MessageComponent;
import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageListComponent implements MessageListComponent {
    private Provider<MessageRepository> messageRepositoryProvider;
    private MembersInjector<MessageListPresenter> presenterMembersInjector;
    private Provider<MessageListPresenter> presenterProvider;
    private MembersInjector<MessageListFragment> fragmentMembersInjector;

    private DaggerMessageListComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider or injector is built from the one created on the line before
     * it.
     */
    private void initialize(final Builder builder) {
        this.messageRepositoryProvider = new MessageRepositoryProvider(builder.messageListModule);
        this.presenterMembersInjector = MessageListPresenter_MembersInjector.create(this.messageRepositoryProvider);
        this.presenterProvider = MessageListPresenter_Factory.create(this.presenterMembersInjector);
        this.fragmentMembersInjector = MessageListFragment_MembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(MessageListFragment fragment) {
        this.fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MessageComponent messageListModule;

        private Builder() {
        }

        public Builder messageListModule(MessageComponent messageListModule) {
            this.messageListModule = Preconditions.checkNotNull(messageListModule);
            return this;
        }

        public MessageListComponent build() {
            // Passing null to messageListModule already fails in checkNotNull, so this check
            // catches only a builder whose setter was never called.
            if (messageListModule == null) {
                throw new IllegalStateException(MessageComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageListComponent(this);
        }
    }

    private static class MessageRepositoryProvider implements Provider<MessageRepository> {
        private final MessageComponent module;

        MessageRepositoryProvider(MessageComponent module) {
            this.module = module;
        }

        @Override
        public MessageRepository get() {
            // A null repository from the component is rejected with a NullPointerException instead
            // of being injected.
            return Preconditions.checkNotNull(module.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
