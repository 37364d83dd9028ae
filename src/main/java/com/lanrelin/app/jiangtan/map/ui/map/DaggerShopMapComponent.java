/*
 * Supplies ViewShopMapFragment with a ShopMapModel obtained from an outer MapComponent. The
 * builder must receive that MapComponent before build is called. initialize then chains a
 * ModelProvider into a ShopMapFragmentMembersInjector, and inject uses that injector to set the
 * fragment's field.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import dagger.internal.Preconditions;
import com.lanrelin.app.jiangtan.map.di.MapComponent;

public final class DaggerShopMapComponent implements ShopMapComponent {
    private javax.inject.Provider<ShopMapModel> modelProvider;

    private dagger.MembersInjector<ViewShopMapFragment> fragmentInjector;

    private DaggerShopMapComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final Builder builder) {

        // The provider keeps the builder's MapComponent and asks it for the model on every get,
        // with no caching in between.
        this.modelProvider =
                new ModelProvider(builder.shopMapModule);

        this.fragmentInjector =
                ShopMapFragmentMembersInjector.create(modelProvider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(ViewShopMapFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    private static class ModelProvider implements javax.inject.Provider {
        private final MapComponent mapComponent;

        ModelProvider(MapComponent mapComponent) {
            this.mapComponent = mapComponent;
        }

        public ShopMapModel get() {
            // A null from getPresenter raises NullPointerException with this message instead of
            // reaching the fragment.
            return Preconditions.checkNotNull(
                    mapComponent.getPresenter(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private MapComponent shopMapModule;

        private Builder() {
        }


        public Builder setShopMapModule(MapComponent shopMapModule) {
            this.shopMapModule = Preconditions.checkNotNull(shopMapModule);
            return this;
        }


        public ShopMapComponent build() {
            // Reached when setShopMapModule was never called. Passing null to the setter fails
            // earlier, with NullPointerException.
            if (shopMapModule == null) {
                throw new IllegalStateException(MapComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerShopMapComponent(this);
        }
    }
}
