/*
 * Wires the comment list screen. The Builder collects a ShopComponent and an ActivityModule, and
 * initialize chains a ShopService provider and a cached ResultCallback provider into the presenter
 * factory, then into the activity's members injector. Each injectInto gets a fresh presenter,
 * while all of them share this component's single ResultCallback.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.shops.di.ShopComponent;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCommentListComponent
        implements CommentListComponent {

    private Provider<CommentListPresenter> presenterProvider;
    private Provider<ShopService> repositoryProvider;
    private Provider<ResultCallback> dialogProvider;
    private MembersInjector<CommentListActivity> injector;


    private DaggerCommentListComponent(Builder builder){
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Asks the ShopComponent on every get(), so whatever scoping that component gives
        // shopService applies here.
        this.repositoryProvider = new ComponentRepositoryProvider(builder.appComponent);

        // DoubleCheck keeps the first ResultCallback for the life of this component instance.
        this.dialogProvider = DoubleCheck.provider(ActivityModule_ProvideComponentFactory.create(
                builder.activityModule));

        this.presenterProvider =
                CommentListPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        repositoryProvider, dialogProvider);

        this.injector = CommentListActivityMembersInjector.create(presenterProvider);
    }


    @Override
    public void injectInto(CommentListActivity view){
        injector.injectMembers(view);
    }

    private static class ComponentRepositoryProvider implements Provider<ShopService> {
        private final ShopComponent component;

        ComponentRepositoryProvider(ShopComponent component) {
            this.component = component;
        }

        public ShopService provideRepository() {
            // A null shopService fails here with a NullPointerException carrying this message,
            // rather than reaching the presenter.
            return Preconditions.checkNotNull(component.shopService(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public ShopService get(){
            return provideRepository();
        }
    }

    public static final class Builder {
        private ShopComponent appComponent;
        private ActivityModule activityModule;

        private Builder() {}

        /**
         * Both activityModule and appComponent are required. activityModule is checked first, so
         * with both missing the message names ActivityModule.
         */
        public CommentListComponent build(){
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        ShopComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerCommentListComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Kept only for the builder chain: the module is null-checked and dropped, since
         * initialize never uses it.
         */
        @Deprecated
        public Builder commentListModule(CommentListModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
        public Builder appComponent(ShopComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
