package com.lanrelin.app.jiangtan.map.ui.map;

import b.a.d_2;
import com.lanrelin.app.jiangtan.map.di.MapComponent;

/**
 * Builds the injector for ViewShopMapFragment. Its only input is a MapComponent, and the model
 * handed to the fragment comes from that component's getPresenter.
 */
public final class DaggerShopMapComponent implements ShopMapComponent {
    private javax.a.a_2<ShopMapModel> modelProvider;

    private b.a_2<ViewShopMapFragment> fragmentInjector;

    private DaggerShopMapComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * The model provider must exist first, because the fragment injector is built from it.
     */
    private void initialize(final Builder builder) {

        this.modelProvider =
                new ModelProvider(builder.shopMapModule);

        this.fragmentInjector =
                ShopMapFragmentMembersInjector.create(modelProvider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(ViewShopMapFragment fragment) {
        fragmentInjector.a(fragment);
    }

    /**
     * Each get asks the MapComponent again; nothing is cached here.
     */
    private static class ModelProvider implements javax.a.a_2 {
        private final MapComponent mapComponent;

        ModelProvider(MapComponent mapComponent) {
            this.mapComponent = mapComponent;
        }

        public ShopMapModel get() {
            // getPresenter must not return null, as the message states.
            return d_2.a(
                    mapComponent.getPresenter(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object b() {
            return get();
        }
    }

    public static final class Builder {
        private MapComponent shopMapModule;

        private Builder() {
        }


        public Builder setShopMapModule(MapComponent shopMapModule) {
            this.shopMapModule = d_2.a(shopMapModule);
            return this;
        }


        public ShopMapComponent build() {
            // Fails at build time when setShopMapModule was never called.
            if (shopMapModule == null) {
                throw new IllegalStateException(MapComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerShopMapComponent(this);
        }
    }
}
