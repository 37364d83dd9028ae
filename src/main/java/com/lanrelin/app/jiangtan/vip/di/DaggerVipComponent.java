/*
 * Builds the object graph for the VIP API. The builder requires an AppComponent and falls back to
 * a default VipServiceModule. initialize wraps the AppComponent's Retrofit in a provider and
 * passes it to VipServiceFactory. It then memoizes the result with DoubleCheck, so getVipService
 * returns the same VipCardApi for the life of this component.
 */
package com.lanrelin.app.jiangtan.vip.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.vip.api.VipCardApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DaggerVipComponent implements VipComponent {
    private Provider<Retrofit> retrofitProvider;
    private Provider<VipCardApi> vipServiceProvider;

    private DaggerVipComponent(VipComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static VipComponentBuilder builder() {
        return new VipComponentBuilder();
    }

    private void initialize(final VipComponentBuilder builder) {
        // RetrofitProvider asks the AppComponent again on each get, but the memoized factory below
        // calls it only once.
        this.retrofitProvider = new RetrofitProvider(builder.networkComponent);
        // DoubleCheck.provider creates the value on the first get and returns that cached value
        // afterwards, with thread-safe initialization.
        this.vipServiceProvider = DoubleCheck.provider(VipServiceFactory.create(builder.vipServiceModule, retrofitProvider));
    }


    @Override
    public VipCardApi getVipService() {
        return vipServiceProvider.get();
    }


    public static final class VipComponentBuilder {
        private VipServiceModule vipServiceModule;

        private AppComponent networkComponent;

        private VipComponentBuilder() {
        }

        public VipComponentBuilder networkComponent(AppComponent networkComponent) {
            this.networkComponent = Preconditions.checkNotNull(networkComponent);
            return this;
        }

        public VipComponentBuilder vipServiceModule(VipServiceModule vipServiceModule) {
            this.vipServiceModule = Preconditions.checkNotNull(vipServiceModule);
            return this;
        }

        /**
         * A missing module is replaced with a new VipServiceModule, while a missing AppComponent
         * throws IllegalStateException naming that class.
         */
        public VipComponent build() {
            if (vipServiceModule == null) {
                this.vipServiceModule = new VipServiceModule();
            }
            if (networkComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVipComponent(this);
        }
    }

    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent networkComponent;

        RetrofitProvider(AppComponent networkComponent) {
            this.networkComponent = networkComponent;
        }

        @Override
        public Retrofit get() {
            // A null Retrofit from the AppComponent becomes a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                    networkComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
