/*
 * Wires FeedbackActivity's dependency on FeedbackApi to the application-wide AppComponent. The
 * Builder requires an AppComponent. initialize wraps it in NetServiceProvider and passes that
 * provider to FeedbackActivityMembersInjector. injectMembers on this component just delegates to
 * that injector, which sets apiService on the activity.
 */
package com.lanrelin.app.jiangtan.app.ui.feedback;

import com.lanrelin.app.jiangtan.app.di.AppComponent;
import com.lanrelin.app.jiangtan.app.net.FeedbackApi;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackComponent implements FeedbackActivityInjector {
    private Provider<FeedbackApi> netServiceProvider;

    private MembersInjector<FeedbackActivity> injector;

    private FeedbackComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Done once per component instance. Each activity that calls builder gets its own provider
        // and injector.
        this.netServiceProvider = new NetServiceProvider(builder.appComponent);
        this.injector = FeedbackActivityMembersInjector.create(this.netServiceProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public FeedbackActivityInjector build() {
            // Calling build without appComponent throws IllegalStateException, for example when
            // the builder chain skips appComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FeedbackComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects a null AppComponent immediately, so build cannot pass with a null one.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * @deprecated The module instance is not used by the component; the argument is only checked for null.
         */
        @Deprecated
        public Builder module(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }
    }

    private static class NetServiceProvider implements Provider<FeedbackApi> {
        private final AppComponent appComponent;

        NetServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeedbackApi get() {
            return provideNetService();
        }

        public FeedbackApi provideNetService() {
            // If the AppComponent returns null, this throws a NullPointerException instead of
            // injecting null into the activity.
            return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
