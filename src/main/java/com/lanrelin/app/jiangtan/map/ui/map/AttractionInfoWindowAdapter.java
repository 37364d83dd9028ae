/*
 * Builds the custom info window for markers whose attached object is an AttractionItem. The window
 * shows the item's name, intro and thumbnail, plus an audio toggle. Its buttons call back to the
 * marker overlay and to an optional details listener. A new view is inflated on each getInfoWindow
 * call. The close button clears the overlay's selection, and detaching the view stops the shared
 * AudioPlayer.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.framework.widget.NetworkImageView;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.audio.AudioPlayer;
import com.lanrelin.app.jiangtan.map.ui.map.model.AttractionItem;
import com.wang.avi.AVLoadingIndicatorView;

public class AttractionInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private DetailsClickListener detailsListener;
    private final Context context;
    private final AttractionMarkerOverlay overlay;
    /**
     * Taken from the app component's getNavigator and used only to build the thumbnail URL.
     */
    private final ImageUrlBuilder imageUrlHelper;

    public AttractionInfoWindowAdapter(Context context, AttractionMarkerOverlay overlay) {
        this.context = context;
        this.overlay = overlay;
        this.imageUrlHelper = AppComponentHolder.getInstance().getComponent().getNavigator();
    }

    public void setDetailsListener(DetailsClickListener showDetailsClickListener) {
        this.detailsListener = showDetailsClickListener;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null adds nothing here, because attraction windows are built whole in
        // getInfoWindow.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Stays null for markers without an AttractionItem, so this adapter supplies no custom
        // window for them.
        View v = null;
        if (marker.getObject() != null && marker.getObject() instanceof AttractionItem) {
            AttractionItem item = (AttractionItem) marker.getObject();
            v = LayoutInflater.from(context).inflate(R.layout.marker_info_window_attraction_details, null);
            TextView name = v.findViewById(R.id.tv_name);
            NetworkImageView image = v.findViewById(R.id.iv_image);
            TextView intro = v.findViewById(R.id.tv_description);
            TextView details = v.findViewById(R.id.btn_details);
            TextView speak = v.findViewById(R.id.btn_speak);
            AVLoadingIndicatorView av = v.findViewById(R.id.av);
            View speakLayout = v.findViewById(R.id.layout_speak);
            name.setText(item.getName());
            intro.setText(item.getIntro());
            // The speak control appears only when the item has a photo URL. ShopMapModel fills
            // that field from the scene's audio, and play receives the same value.
            if (!StringUtils.isEmpty(item.getPhotoUrl())) {
                speakLayout.setVisibility(View.VISIBLE);
                speakLayout.setOnClickListener(view -> {
                    // The player is one shared instance, so this checks whatever is playing, not
                    // just this item's audio. A click while anything plays pauses it and brings
                    // the speak label back.
                    if (AudioPlayer.getInstance(context).isPlaying()) {
                        AudioPlayer.getInstance(context).pause();
                        av.hide();
                        av.setVisibility(View.GONE);
                        speak.setVisibility(View.VISIBLE);
                    } else {
                        AudioPlayer.getInstance(context).play(item.getPhotoUrl());
                        //播放
                        speak.setVisibility(View.GONE);
                        av.setVisibility(View.VISIBLE);
                        av.show();
                    }
                });
            } else {
                speakLayout.setVisibility(View.GONE);
            }
            details.setOnClickListener(view -> {
                // The field is read at click time, so a listener set after the window was built is
                // still used. With none set, the click does nothing.
                if (detailsListener != null) {
                    detailsListener.onDetailsClick(item.getId(), item.getName());
                }
            });
            v.findViewById(R.id.iv_close).setOnClickListener(view -> overlay.clearSelection());
            v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ;
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Unregisters itself so the callback runs at most once for this view, then
                    // stops the shared player when the window view is detached.
                    v.removeOnAttachStateChangeListener(this);
                    AudioPlayer.getInstance(context).stop();
                }
            });
            // The address field holds the scene's thumbnail, as set by ShopMapModel.
            image.setUrl(this.imageUrlHelper.build(item.getAddress(), 130, 130));
        }
        return v;
    }

    public interface DetailsClickListener {
        void onDetailsClick(String id, String title);
    }
}
