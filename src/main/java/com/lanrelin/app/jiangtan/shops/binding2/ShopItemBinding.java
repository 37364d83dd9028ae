/*
 * Fills one shop row from a Shop and a Location: photo, star rating and rating text, name,
 * consumption, an address text and a distance. Neither input is an observable object, so no slot
 * is registered and onFieldChange never asks for a rebind. Each setter stores its value, ORs its
 * bit into mDirtyFlags and requests a rebind. executeBindings then redraws the shop-only views
 * when the shop or full-invalidation bit is set. It recomputes the distance on any bit, since the
 * distance depends on both inputs.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrelin.app.jiangtan.shops.R;

public class ShopItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final com.lanrelin.app.jiangtan.framework.widget.SquaredImageView photo;
    public final android.support.v7.widget.AppCompatTextView nameText;
    public final android.support.v7.widget.AppCompatTextView consumptionText;
    public final android.support.v7.widget.AppCompatTextView distanceText;
    public final android.support.v7.widget.AppCompatTextView addressText;
    public final android.support.v7.widget.AppCompatTextView ratingText;
    public final android.support.v7.widget.AppCompatRatingBar ratingBar;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private com.lanrelin.app.jiangtan.shops.bean.Shop mShop;
    private com.lanrelin.app.jiangtan.framework.net.resp.Location mLocation;
    /**
     * Bits are 0x1 for the shop, 0x2 for the location and 0x4 for full invalidation. -1 stays only
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // No includes and no id-only views; all eight views come from their tagged positions.
        includes = null;
        viewsWithIds = null;
    }

    public ShopItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed slots, because both inputs arrive through plain setters.
        super(bindingComponent, root, 0);
        // Indices do not follow field order: for example the address text is 2 and the consumption
        // text is 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.photo = (com.lanrelin.app.jiangtan.framework.widget.SquaredImageView) bindings[1];
        this.photo.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar = (android.support.v7.widget.AppCompatRatingBar) bindings[4];
        this.ratingBar.setTag(null);
        this.nameText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.consumptionText = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.consumptionText.setTag(null);
        this.distanceText = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.distanceText.setTag(null);
        this.addressText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.addressText.setTag(null);
        this.ratingText = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout marker, or is null, makes bind throw.
        if (!"layout/shop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopItemBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x7, so it redraws every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setShop(@android.support.annotation.Nullable com.lanrelin.app.jiangtan.shops.bean.Shop shop) {
        this.mShop = shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the property id reported for the shop; setLocation below reports 15.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLocation(@android.support.annotation.Nullable com.lanrelin.app.jiangtan.framework.net.resp.Location location) {
        this.mLocation = location;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change callback can arrive; every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter while this pass runs stay in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        com.lanrelin.app.jiangtan.shops.bean.Shop shop = mShop;
        int shopConsumption = 0;
        float shopRate = 0.0F;
        java.lang.String shopThumbnail = null;
        java.lang.String shopBusinessHour = null;
        java.lang.String shopName = null;
        com.lanrelin.app.jiangtan.framework.net.resp.Location locationValue = mLocation;
        java.lang.String consumptionTextAndroidStringConsumptionListShopConsumption = null;
        boolean consumptionOfConsumptiontext = false;
        java.lang.String shopBusinessHourBridgeFirstTowordsShopBusinessHour = null;
        com.lanrelin.app.jiangtan.framework.net.resp.Location shopLocation = null;

        // 0x7 is any of the three bits; the distance needs the shop's location even when only the
        // user location changed.
        if ((dirtyFlags & 0x7L) != 0) {

                // 0x5 is the shop bit or full invalidation. A location-only pass (0x2 & 0x5 = 0)
                // leaves these values at their defaults and skips the views that use them.
                if ((dirtyFlags & 0x5L) != 0) {

                        // With a null shop the values stay at their defaults: consumption 0, rate
                        // 0.0 and null strings.
                        if (shop != null) {
                            // read shop.consumption
                            shopConsumption = shop.getConsumption();
                            // read shop.rate
                            shopRate = shop.getRate();
                            // read shop.thumbnail
                            shopThumbnail = shop.getThumbnail();
                            // read shop.businessHour
                            shopBusinessHour = shop.getBusinessHour();
                            // read shop.name
                            shopName = shop.getName();
                        }

                        // The string resource is formatted with the consumption as its argument
                        // even when it is 0. Example: consumption 0 gives
                        // consumptionOfConsumptiontext false, so that text is hidden.
                        consumptionTextAndroidStringConsumptionListShopConsumption = consumptionText.getResources().getString(R.string.consumption_list, shopConsumption);
                        consumptionOfConsumptiontext = shopConsumption != 0;
                        // The text later shown in addressText is DateUtils.firstTwoWords of the
                        // business hour, which is null when the shop is null.
                        shopBusinessHourBridgeFirstTowordsShopBusinessHour = com.lanrelin.app.jiangtan.shops.date.DateUtils.firstTwoWords(shopBusinessHour);
                }

                // read shop.location
                shopLocation = shop != null ? shop.getLocation() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.lanrelin.app.jiangtan.framework.view.ViewAdapters.setImageUrl(this.photo, shopThumbnail);
            // The same rate feeds both the star bar here and the rating text below.
            com.lanrelin.app.jiangtan.shops.binding.ShopBindingAdapters.setStarRating(this.ratingBar, shopRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.consumptionText, consumptionTextAndroidStringConsumptionListShopConsumption);
            com.lanrelin.app.jiangtan.framework.view.ViewAdapters.setVisible(this.consumptionText, consumptionOfConsumptiontext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, shopBusinessHourBridgeFirstTowordsShopBusinessHour);
            com.lanrelin.app.jiangtan.shops.binding.ShopBindingAdapters.setRateText(this.ratingText, shopRate);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both arguments may be null, from an unset location or an absent shop.
            com.lanrelin.app.jiangtan.shops.binding.ShopBindingAdapters.setDistance(this.distanceText, locationValue, shopLocation);
        }
    }
}
