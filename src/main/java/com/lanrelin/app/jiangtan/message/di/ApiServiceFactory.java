/*
 * Dagger factory that makes a MessageApi by passing the Retrofit from its provider to the module.
 * Each get asks the module again, so any reuse has to come from whatever wraps this factory.
 */
package com.lanrelin.app.jiangtan.message.di;

import com.lanrelin.app.jiangtan.message.net.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory {

    private final MessageModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(
            MessageModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<MessageApi> create(
            MessageModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public MessageApi getMessageApi() {
        // A null from the module becomes a NullPointerException with this message instead of a
        // null dependency.
        return Preconditions.checkNotNull(
                module.provideMessageApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return getMessageApi();
    }
}
