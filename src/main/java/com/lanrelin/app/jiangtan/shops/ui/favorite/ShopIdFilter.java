/*
 * Matches a Shop to a shop id for removeItemsMatching. It is an inner ItemMatcher, so it needs the
 * view model that owns the list.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.shops.bean.Shop;

class ShopIdFilter extends ItemListAdapter<Shop>.ItemMatcher<String> {
    ShopIdFilter(ShopFavoriteListViewModel viewModel) {
        // Binds this inner-class instance to the given view model as its enclosing instance.
        viewModel.super();
    }

    @Override
    public boolean matches(String filter, Shop item) {
        // A null filter gives false; a shop with a null id throws a NullPointerException.
        return item.getShopId().equals(filter);
    }
}
