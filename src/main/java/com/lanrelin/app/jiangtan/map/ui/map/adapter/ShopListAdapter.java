/*
 * Binds ShopItem rows with a category icon, the shop name and a distance from the location given
 * to setCurrentLocation. The distance logic matches AttractionListAdapter: blank with no location,
 * a fixed text under 50 m, kilometres to one decimal below 50 km, and blank beyond that.
 */
package com.lanrelin.app.jiangtan.map.ui.map.adapter;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.ui.map.model.ShopItem;

import java.util.Locale;

public class ShopListAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    /**
     * Only read during convert, so a new value shows up on rows as they are rebound.
     */
    private LatLng currentLocation;

    public ShopListAdapter() {
        super(R.layout.item_shop_list);
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        // The icon comes from an exact match on the category text: three labels have their own
        // drawable and every other value gets ic_qita. A null category throws NullPointerException
        // here, because a String switch calls hashCode.
        switch (item.getCategory()) {
            case "餐饮":
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_canyin);
                break;
            case "茶社":
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_chashe);
                break;
            case "酒吧":
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_jiuba);
                break;
            default:
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_qita);
                break;
        }
        helper.setText(R.id.tv_name, item.getName());
        // No known location yet: leave the distance empty
        if (currentLocation == null || currentLocation.latitude == 0 || currentLocation.longitude == 0) {
            helper.setText(R.id.tv_distance, "");
        } else {
            Context context = helper.itemView.getContext();
            float distance = AMapUtils.calculateLineDistance(currentLocation, new LatLng(item.getLatitude(), item.getLongitude()));
            if (distance >= 50.0f && distance < 50000.0f) {
                // For 820 m this prints 0.8 inside distance_km.
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_km, String.format(Locale.CHINA, "%.1f", distance / 1000)));
            } else if (distance >= 0 && distance < 50.0f) {
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_50m));
            } else if (distance >= 50000) {
                helper.setText(R.id.tv_distance, "");
            }
        }
    }
}
