/*
 * Marker layer for shops. Unselected markers show the shop name with a category icon, rendered
 * from a layout, and the selected marker switches to a fixed location drawable. Selection handling
 * comes from MapItemSource.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.ui.map.model.ShopItem;

import java.util.List;

public class ShopMarkerOverlay extends MapItemSource<ShopItem> {
    private final LayoutInflater inflater;


    public ShopMarkerOverlay(Context context, AMap map, List<ShopItem> items) {
        super(map, items);
        inflater = LayoutInflater.from(context);
    }

    /**
     * A fresh view is inflated per call and turned into a bitmap by fromView, so every unselect
     * re-renders the layout.
     */
    protected BitmapDescriptor createBriefViewIcon(ShopItem item) {
        View view = inflater.inflate(R.layout.marker_info_window_shop_brief, null);
        TextView location = view.findViewById(R.id.tv_name);
        location.setText(item.getName());
        // The cases match names from ShopMapModel's category table. "其它", or any other string,
        // gets the default icon, and each drawable sits left of the name.
        switch (item.getCategory()) {
            case "餐饮":
                location.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_canyin, 0, 0, 0);
                break;
            case "茶社":
                location.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chashe, 0, 0, 0);
                break;
            case "酒吧":
                location.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_jiuba, 0, 0, 0);
                break;
            default:
                location.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_qita, 0, 0, 0);
                break;
        }
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    protected BitmapDescriptor createDetailIcon(ShopItem item) {
        return createLocationIcon(item);
    }

    @Override
    protected BitmapDescriptor createBriefIcon(ShopItem item) {
        return createBriefViewIcon(item);
    }

    /**
     * Ignores the item, so every selected shop marker looks the same.
     */
    protected BitmapDescriptor createLocationIcon(ShopItem item) {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_location_shop);
    }
}
