// Stand-in for AMap location SDK's AMapLocationClient: each fix is at system properties jiangtan.lat/jiangtan.lng (default 30.5800, 114.3000), posted on the main looper once or per interval.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private AMapLocation lastKnownLocation;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = new AMapLocation("lbs");
            // Unlike the SDK, no positioning runs: each fix is the jiangtan.lat/jiangtan.lng point
            // with error code 0, and only the option's once flag and interval are read.
            location.setLatitude(Double.parseDouble(System.getProperty("jiangtan.lat", "30.5800")));
            location.setLongitude(Double.parseDouble(System.getProperty("jiangtan.lng", "114.3000")));
            location.setTime(System.currentTimeMillis());
            location.setAddress("我的位置");
            lastKnownLocation = location;
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, option.getInterval());
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() { return started; }
    public AMapLocation getLastKnownLocation() { return lastKnownLocation; }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
