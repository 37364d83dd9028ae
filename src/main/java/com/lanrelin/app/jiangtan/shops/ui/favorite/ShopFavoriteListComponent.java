/*
 * Declares the one injection entry point for the favorite-shop list screen.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

public interface ShopFavoriteListComponent {
    void inject(ShopFavoriteListActivity target);
}
