/*
 * Sets a ViewShopMapFragment's repository field to a ShopMapModel from the provider. Each
 * injection asks the provider once, which through DaggerShopMapComponent reaches
 * MapComponent.getPresenter.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

public final class ShopMapFragmentMembersInjector implements dagger.MembersInjector<ViewShopMapFragment> {
    private final javax.inject.Provider<ShopMapModel> shopMapModelProvider;

    public  ShopMapFragmentMembersInjector(
            javax.inject.Provider<ShopMapModel> shopMapModelProvider) {
        assert shopMapModelProvider != null;
        this.shopMapModelProvider = shopMapModelProvider;
    }

    public static dagger.MembersInjector<ViewShopMapFragment> create(
            javax.inject.Provider<ShopMapModel> shopMapModelProvider) {
        return new ShopMapFragmentMembersInjector(shopMapModelProvider);
    }

    @Override
    public void injectMembers(ViewShopMapFragment instance) {
        // Null is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = shopMapModelProvider.get();
    }
}
