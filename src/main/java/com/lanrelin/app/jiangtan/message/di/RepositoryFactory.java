/*
 * Dagger factory that builds a MessageRepository by handing the MessageApi from its provider to
 * the module. It creates a fresh repository on every get, so the component's DoubleCheck wrapper
 * is what keeps a single instance.
 */
package com.lanrelin.app.jiangtan.message.di;

import com.lanrelin.app.jiangtan.message.net.MessageApi;
import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory {

    private final MessageModule module;
    private final Provider<MessageApi> apiProvider;

    public RepositoryFactory(
            MessageModule module, Provider<MessageApi> apiProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<MessageRepository> create(
            MessageModule module, Provider<MessageApi> apiProvider) {
        return new RepositoryFactory(module, apiProvider);
    }

    public MessageRepository getMessageRepository() {
        // Calling get here forces the API provider first, so the API is built before the
        // repository; a null repository throws instead of being returned.
        return Preconditions.checkNotNull(
                module.provideMessageRepository(apiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return getMessageRepository();
    }
}
