// Stand-in for AMap's MapView: a frame holding the map controller; draws lines and markers in a plain Web-Mercator projection, opens info windows above them, and turns taps on icons into marker clicks.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AMap map;
    private View infoWindow;

    public MapView(Context context) { this(context, null); }
    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapDescriptorFactory.setContext(context);
        setWillNotDraw(false);
        // A flat colour stands in for the base map; no map tiles are drawn, unlike AMap.
        setBackgroundColor(0xFFEDE9E0);
        map = new AMap(this);
    }

    public AMap getMap() { return map; }

    /**
     * This and the next three lifecycle calls do nothing here, while AMap's MapView needs them to
     * create, resume, pause and save its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() { map.destroy(); }
    double worldX(LatLng p, float zoom) { return (p.longitude + 180) / 360 * worldSize(zoom); }

    double worldY(LatLng p, float zoom) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize(zoom);
    }

    private double worldSize(float zoom) {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /**
     * Tilt and bearing are ignored, so the map never tilts or rotates as AMap's does.
     */
    private float[] toScreen(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        return new float[]{(float) (getWidth() / 2.0 + worldX(p, c.zoom) - worldX(c.target, c.zoom)),
                (float) (getHeight() / 2.0 + worldY(p, c.zoom) - worldY(c.target, c.zoom))};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSizeKnown();
    }

    void setInfoWindow(View view) {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = map.getInfoWindowMarker();
        if (infoWindow == null || marker == null) return;
        float[] p = toScreen(marker.getPosition());
        int w = infoWindow.getMeasuredWidth(), h = infoWindow.getMeasuredHeight();
        int iconHeight = marker.getIcon() == null ? 0 : marker.getIcon().getHeight();
        int l = Math.max(0, Math.min(getWidth() - w, (int) p[0] - w / 2));
        int t = Math.max(0, Math.min(getHeight() - h, (int) p[1] - iconHeight - h));
        infoWindow.layout(l, t, l + w, t + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            android.graphics.Path path = new android.graphics.Path();
            List<LatLng> points = line.getOptions().getPoints();
            for (int i = 0; i < points.size(); i++) {
                float[] p = toScreen(points.get(i));
                if (i == 0) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
            }
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            float[] p = toScreen(marker.getPosition());
            BitmapDescriptor icon = marker.getIcon();
            if (icon != null) {
                canvas.drawBitmap(icon.getBitmap(), p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), null);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        Location me = map.getMyLocation();
        if (me != null && map.myLocationStyle.isMyLocationShowing()) {
            float[] p = toScreen(new LatLng(me.getLatitude(), me.getLongitude()));
            BitmapDescriptor icon = map.myLocationStyle.getMyLocationIcon();
            if (icon != null) {
                canvas.drawBitmap(icon.getBitmap(), p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight() / 2f, null);
            } else {
                paint.setColor(0xFF1E88E5);
                canvas.drawCircle(p[0], p[1], 10, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No gesture pans or zooms the map, unlike AMap; only the up event counts, as a tap tested
        // against marker icons from the topmost down.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        List<Marker> markers = map.getMapScreenMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] p = toScreen(marker.getPosition());
            float w = marker.getIcon() == null ? 24 : marker.getIcon().getWidth();
            float h = marker.getIcon() == null ? 24 : marker.getIcon().getHeight();
            if (Math.abs(event.getX() - p[0]) <= w / 2 && event.getY() <= p[1] && event.getY() >= p[1] - h) {
                return map.performMarkerClick(marker);
            }
        }
        return true;
    }
}
