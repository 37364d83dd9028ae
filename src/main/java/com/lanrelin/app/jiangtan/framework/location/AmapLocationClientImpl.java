/*
 * Forwards each LocationClient call to one AMapLocationClient: start and stop map to startLocation
 * and stopLocation, destroy maps to onDestroy, and getLastLocation maps to the SDK's last known
 * location. Keeping the SDK behind this interface lets DefaultLocationProvider depend only on
 * LocationClient and get its client from a factory.
 */
package com.lanrelin.app.jiangtan.framework.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * description：高德定位客户端实现类
 * 
 */

public class AmapLocationClientImpl implements LocationClient {

  private AMapLocationClient client;

  public AmapLocationClientImpl(AMapLocationClient client) {
    this.client = client;
  }

  @Override public void setOption(AMapLocationClientOption option) {
    client.setLocationOption(option);
  }

  @Override public void setListener(AMapLocationListener listener) {
    client.setLocationListener(listener);
  }

  @Override public boolean isStarted() {
    return client.isStarted();
  }

  @Override public void start() {
    client.startLocation();
  }

  @Override public void stop() {
    client.stopLocation();
  }

  @Override public void destroy() {
    client.onDestroy();
  }

  @Override public AMapLocation getLastLocation() {
    return client.getLastKnownLocation();
  }
}
