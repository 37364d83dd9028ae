/*
 * Builds the dependency graph for the details screen and injects it into ActivityDetailsActivity.
 * The Builder collects an ActivityModule, an ActivityIdHolder and the parent ActivityComponent;
 * build checks that all three are present, and the constructor wires the providers in initialize.
 * The context, activity id and ResultCallback are each created once per component. The
 * ReservationService is fetched from the parent component on every request, and each view model
 * request creates a new instance.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

import android.content.Context;

import com.lanrelin.app.jiangtan.activity.di.ActivityComponent;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideContextFactory;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerActivityDetailsComponent implements ActivityDetailsComponent {
    private Provider<Context> contextProvider;
    private Provider<ReservationService> repositoryProvider;
    private Provider<String> idProvider;
    private Provider<ResultCallback> networkProvider;
    private Provider<ActivityDetailsViewModel> viewModelProvider;
    private MembersInjector<ActivityDetailsActivity> activityInjector;

    private DaggerActivityDetailsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the view model factory captures the four providers above, and the activity
     * injector captures the view model and repository providers, so each must be assigned before
     * it is passed on.
     */
    private void initialize(final Builder builder) {

        // The same ActivityModule supplies both the Context and the ResultCallback; DoubleCheck
        // computes each on first use and reuses it afterwards.
        this.contextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.networkModule));

        this.repositoryProvider = new ActivityRepositoryProvider(builder.appDependency);

        this.idProvider = DoubleCheck.provider(ActivityIdFactory.create(builder.idModule));

        this.networkProvider = DoubleCheck.provider(ActivityModule_ProvideComponentFactory.create(builder.networkModule));

        // No DoubleCheck here, so every get builds a new view model.
        this.viewModelProvider = ActivityDetailsViewModelFactory.create(MembersInjectors.noOp(), contextProvider,
                repositoryProvider,
                idProvider, networkProvider);


        this.activityInjector = ActivityDetailsMembersInjector.create(viewModelProvider, repositoryProvider);
    }

    @Override
    public void inject(ActivityDetailsActivity addOrEditActivity) {
        activityInjector.injectMembers(addOrEditActivity);
    }

    public static final class Builder {
        private ActivityModule networkModule;

        private ActivityIdHolder idModule;

        private ActivityComponent appDependency;

        private Builder() {
        }

        /**
         * Each of the three must have been set, or an IllegalStateException names the missing
         * type; the setters already reject null arguments.
         */
        public ActivityDetailsComponent build() {
            if (networkModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (idModule == null) {
                throw new IllegalStateException(ActivityIdHolder.class.getCanonicalName() + " must be set");
            }
            if (appDependency == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityDetailsComponent(this);
        }

        public Builder networkModule(ActivityModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder idModule(ActivityIdHolder idModule) {
            this.idModule = Preconditions.checkNotNull(idModule);
            return this;
        }

        /**
         * The setter's name differs from the field it fills: appComponent sets appDependency,
         * which initialize hands to ActivityRepositoryProvider.
         */
        public Builder appComponent(ActivityComponent activityComponent) {
            this.appDependency = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Reads the ReservationService from the parent component on each get, with no caching; a null
     * result throws NullPointerException.
     */
    private static class ActivityRepositoryProvider implements Provider<ReservationService> {
        private final ActivityComponent appComponent;

        ActivityRepositoryProvider(ActivityComponent activityComponent) {
            this.appComponent = activityComponent;
        }

        @Override
        public ReservationService get() {
            return provideRepository();
        }

        public ReservationService provideRepository() {
            return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
