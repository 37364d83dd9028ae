/*
 * Binds AttractionItem rows for a BaseQuickAdapter list, writing each name and a distance measured
 * from the location held in currentLocation. The owner calls setCurrentLocation when a fix
 * arrives. The setter does not refresh the list, so rows already bound keep their text until they
 * are bound again.
 */
package com.lanrelin.app.jiangtan.map.ui.map.adapter;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.ui.map.model.AttractionItem;

import java.util.Locale;

/**
 * Lists attractions by name with a distance from the location last passed to setCurrentLocation,
 * or none before the first fix.
 */
public class AttractionListAdapter extends BaseQuickAdapter<AttractionItem, BaseViewHolder> {

    /**
     * Null until setCurrentLocation is first called; a zero latitude or longitude is treated the
     * same as having no location.
     */
    private LatLng currentLocation;

    public AttractionListAdapter() {
        super(R.layout.item_attraction_list);
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttractionItem item) {
        helper.setText(R.id.tv_name, item.getName());
        // No known location yet: leave the distance empty
        if (currentLocation == null || currentLocation.latitude == 0 || currentLocation.longitude == 0) {
            helper.setText(R.id.tv_distance, "");
        } else {
            Context context = helper.itemView.getContext();
            // Straight-line distance in metres from the current location to the item's
            // coordinates.
            float distance = AMapUtils.calculateLineDistance(currentLocation, new LatLng(item.getLatitude(), item.getLongitude()));
            // Example: 1234 m gives 1.234 km, which %.1f prints as 1.2 inside the distance_km
            // string; values from 50 m up to just under 50 km use this form.
            if (distance >= 50.0f && distance < 50000.0f) {
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_km, String.format(Locale.CHINA, "%.1f", distance / 1000)));
            } else if (distance >= 0 && distance < 50.0f) {
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_50m));
            } else if (distance >= 50000) {
                helper.setText(R.id.tv_distance, "");
            }
        }
    }
}
