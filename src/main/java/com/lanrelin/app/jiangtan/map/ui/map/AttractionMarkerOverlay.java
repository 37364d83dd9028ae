/*
 * Marker layer for attractions. Unselected markers show the attraction name, rendered from a
 * layout, and the selected marker switches to a fixed location drawable. Selection handling is
 * inherited from MapItemSource.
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
import com.lanrelin.app.jiangtan.map.ui.map.model.AttractionItem;

import java.util.List;

public class AttractionMarkerOverlay extends MapItemSource<AttractionItem> {
    private final LayoutInflater inflater;


    public AttractionMarkerOverlay(Context context, AMap map, List<AttractionItem> items) {
        super(map ,items);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates a fresh layout on every call, including each time a selection is cleared. fromView
     * turns it into a bitmap, so later changes to the view do not affect the marker.
     */
    protected BitmapDescriptor createBriefViewIcon(AttractionItem item) {
        View view = inflater.inflate(R.layout.marker_info_window_attraction_brief, null);
        TextView location = view.findViewById(R.id.tv_name);
        location.setText(item.getName());
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    protected BitmapDescriptor createDetailIcon(AttractionItem item) {
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_location_attraction);
    }

    @Override
    protected BitmapDescriptor createBriefIcon(AttractionItem item) {
        return createBriefViewIcon(item);
    }
}
