/*
 * Shows favorite shops in a RecyclerView through data binding, giving each row the item plus one
 * shared Location. Tapping a row routes through ARouter to "/shop/detail" with that shop's id.
 * Removal is passed back to the view model that backs the list.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import android.support.annotation.LayoutRes;

import com.lanrelin.app.jiangtan.framework.net.resp.Location;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.shops.bean.Shop;
import com.lanrelin.app.jiangtan.shops.binding2.ShopItemBinding;

public class ShopFavoriteAdapter extends BindingAdapter<Shop, ShopItemBinding> {
    private Location location;

    public ShopFavoriteAdapter(@LayoutRes int layoutResId, ShopFavoriteListViewModel dataSource) {
        super(dataSource, layoutResId);
    }

    /**
     * Only stores the value; rows already bound keep the old location until they are bound again.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    protected void convert(BindingViewHolder<ShopItemBinding> holder, Shop item) {
        ShopItemBinding binding = holder.binding;
        binding.setShop(item);
        binding.setLocation(location);
        // Applies the bound values now, so a recycled row does not briefly show the previous shop.
        binding.executePendingBindings();

        binding.getRoot().setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/shop/detail")
                .withString("shopId", item.getShopId())
                .navigation());
    }


    /**
     * The cast holds because the constructor only accepts a ShopFavoriteListViewModel as data
     * source.
     */
    public void removeFavorite(String deleteShopId) {
        //移除收藏逻辑
        ShopFavoriteListViewModel viewModel = (ShopFavoriteListViewModel) this.dataSource;
        viewModel.deleteFavorite(deleteShopId);
    }
}
