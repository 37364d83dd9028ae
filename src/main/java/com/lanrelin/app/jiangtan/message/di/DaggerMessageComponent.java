/*
 * Dagger component that wires the message dependency chain: Retrofit comes from the app component,
 * the MessageApi is built from it, and the MessageRepository is built from that API. The builder
 * gathers the app component and the module, then the constructor links the providers in that
 * order, each taking the one before it.
 */
package com.lanrelin.app.jiangtan.message.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.message.net.MessageApi;
import com.lanrelin.app.jiangtan.message.repository.MessageRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerMessageComponent implements MessageComponent {

    private Provider<Retrofit> retrofitProvider;

    private Provider<MessageApi> messageApiProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    private DaggerMessageComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        // DoubleCheck makes the API and the repository once per component, on the first get, and
        // returns the same instance after that; Retrofit is fetched from the app component on
        // every call.
        this.messageApiProvider =
                DoubleCheck.provider(
                        ApiServiceFactory.create(builder.messageModule, retrofitProvider));

        this.messageRepositoryProvider =
                DoubleCheck.provider(RepositoryFactory.create(builder.messageModule, messageApiProvider));
    }

    @Override
    public MessageRepository getMessageRepository() {
        return messageRepositoryProvider.get();
    }

    public static final class Builder {
        private MessageModule messageModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder messageModule(MessageModule messageModule) {
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public MessageComponent build() {
            // The module may be left out and defaults to a fresh one, but the app component has no
            // default, so build throws without it.
            if (messageModule == null) {
                this.messageModule = new MessageModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageComponent(this);
        }
    }

    /**
     * Adapts the app component into a Provider and turns a null Retrofit into an exception with a
     * message.
     */
    private static class RetrofitProvider implements Provider {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Retrofit getRetrofit() {
            return Preconditions.checkNotNull(
                    appComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return getRetrofit();

        }
    }
}
