/*
 * Builds the custom info window for markers carrying a ShopItem. The window shows the name, a
 * thumbnail and a category-and-spending line. A navigate button hands the marker to an optional
 * listener, and a close button clears the overlay's selection. A new view is inflated on every
 * call.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.framework.widget.NetworkImageView;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.ui.map.model.ShopItem;

public class ShopInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private final ImageUrlBuilder imageUrlHelper;
    private NavigateClickListener clickListener;
    private Context context;
    private final ShopMarkerOverlay overlay;

    public ShopInfoWindowAdapter(Context context, ShopMarkerOverlay overlay) {
        this.context = context;
        this.overlay = overlay;
        this.imageUrlHelper = AppComponentHolder.getInstance().getComponent().getNavigator();
    }

    public void setClickListener(NavigateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Stays null for markers whose object is not a ShopItem, so this adapter supplies no
        // window for them.
        View v = null;
        if (marker.getObject() != null && marker.getObject() instanceof ShopItem) {
            ShopItem item = (ShopItem) marker.getObject();
            v = LayoutInflater.from(context).inflate(R.layout.marker_info_window_shop_details, null);
            TextView name = v.findViewById(R.id.tv_name);
            TextView intro = v.findViewById(R.id.tv_description);
            NetworkImageView image = v.findViewById(R.id.iv_image);

            TextView btnNav = v.findViewById(R.id.btn_nav);
            name.setText(item.getName());
            btnNav.setOnClickListener(view -> {
                if (clickListener != null) {
                    // Passes the marker itself, so the listener can read its position and attached
                    // item. With no listener set, the button does nothing.
                    clickListener.onNavigate(marker);
                }
            });
            v.findViewById(R.id.iv_close).setOnClickListener(view -> overlay.clearSelection());
            image.setUrl(imageUrlHelper.build(item.getAddress(), 130, 130));
            // Score holds the shop's consumption value from ShopMapModel. With category "茶社" and
            // score 50, the line reads "茶社-人均50元".
            intro.setText(String.format("%s-人均%d元", item.getCategory(), item.getScore()));
        }
        return v;
    }

    public interface NavigateClickListener {
        void onNavigate(Marker marker);
    }
}
