/*
 * Binds each Shop row, together with one shared Location, into a ShopItemBinding, and sends taps
 * on a row to the shop detail route.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import android.support.annotation.LayoutRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.framework.net.resp.Location;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.shops.bean.Shop;
import com.lanrelin.app.jiangtan.shops.binding2.ShopItemBinding;

public class ShopAdapter extends BindingAdapter<Shop, ShopItemBinding> {

    private Location location;

    public ShopAdapter(@LayoutRes int layoutResId, ShopListViewModel viewModel) {
        super(viewModel, layoutResId);
    }

    /**
     * Only rows bound after this call see the new location; nothing here asks rows already on
     * screen to rebind.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    protected void convert(BindingViewHolder<ShopItemBinding> helper, Shop item) {
        ShopItemBinding binding = helper.binding;
        binding.setShop(item);
        binding.setLocation(location);
        // Applies the bindings now, so the row shows this shop's values before it is drawn instead
        // of waiting for the next frame.
        binding.executePendingBindings();
        binding.getRoot().setOnClickListener(v -> {
            // The listener captures item, so each row opens the detail route with its own shopId.
            ARouter.getInstance()
                    .build("/shop/detail")
                    .withString("shopId", item.getShopId())
                    .navigation();
        });
    }
}
