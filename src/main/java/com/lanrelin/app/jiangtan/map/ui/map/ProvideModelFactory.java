package com.lanrelin.app.jiangtan.map.ui.map;

import b.a.b_2;
import b.a.c_2;

/**
 * Each call creates a fresh ShopMapModel and hands it, together with modelLazy, to c_2.a.
 */
public final class ProvideModelFactory implements b_2 {
    private final b.a_2<ShopMapModel> modelLazy;

    public ProvideModelFactory(b.a_2<ShopMapModel> modelLazy) {
        assert modelLazy != null;
        this.modelLazy = modelLazy;
    }

    public static b_2<ShopMapModel> create(b.a_2<ShopMapModel> modelLazy) {
        return new ProvideModelFactory(modelLazy);
    }

    public ShopMapModel provideModel() {
        return c_2.a(modelLazy, new ShopMapModel());
    }

    @Override
    public Object b() {
        return provideModel();
    }
}
