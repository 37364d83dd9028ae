/*
 * Injection entry point for ShopListFragment, implemented by DaggerShopListComponent.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

public interface ShopListComponent {
    void inject(ShopListFragment fragment);
}
