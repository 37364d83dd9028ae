/*
 * Creates a ShopMapModel with its no-argument constructor and runs the stored members injector
 * over it before returning it.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each call creates a fresh ShopMapModel and hands it, together with modelLazy, to MembersInjectors.injectMembers.
 */
public final class ProvideModelFactory implements Factory {
    private final dagger.MembersInjector<ShopMapModel> modelLazy;

    public ProvideModelFactory(dagger.MembersInjector<ShopMapModel> modelLazy) {
        assert modelLazy != null;
        this.modelLazy = modelLazy;
    }

    public static Factory<ShopMapModel> create(dagger.MembersInjector<ShopMapModel> modelLazy) {
        return new ProvideModelFactory(modelLazy);
    }

    public ShopMapModel provideModel() {
        // MembersInjectors.injectMembers returns the same instance it was given, after the
        // injector has set its fields.
        return MembersInjectors.injectMembers(modelLazy, new ShopMapModel());
    }

    @Override
    public Object get() {
        return provideModel();
    }
}
