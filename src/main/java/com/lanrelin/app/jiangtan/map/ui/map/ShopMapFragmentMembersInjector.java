package com.lanrelin.app.jiangtan.map.ui.map;

/**
 * Sets the fragment's repository field to a ShopMapModel, asking the provider again on each
 * injection.
 */
public final class ShopMapFragmentMembersInjector implements b.a_2<ViewShopMapFragment> {
    private final javax.a.a_2<ShopMapModel> shopMapModelProvider;

    public  ShopMapFragmentMembersInjector(
            javax.a.a_2<ShopMapModel> shopMapModelProvider) {
        // assert runs only when assertions are enabled, so a null provider can get past the
        // constructor.
        assert shopMapModelProvider != null;
        this.shopMapModelProvider = shopMapModelProvider;
    }

    public static b.a_2<ViewShopMapFragment> create(
            javax.a.a_2<ShopMapModel> shopMapModelProvider) {
        return new ShopMapFragmentMembersInjector(shopMapModelProvider);
    }

    @Override
    public void a(ViewShopMapFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = shopMapModelProvider.b();
    }
}
