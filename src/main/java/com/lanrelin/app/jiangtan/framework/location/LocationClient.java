/*
 * Narrow view of a location client: the option and listener are set before start, stop may be
 * followed by start again, and destroy ends the client.
 */
package com.lanrelin.app.jiangtan.framework.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * description：对{@link AMapLocationClient}的代理
 * 
 */

public interface LocationClient {

  void setOption(AMapLocationClientOption option);

  void setListener(AMapLocationListener listener);

  boolean isStarted();

  void start();

  void stop();

  void destroy();

  AMapLocation getLastLocation();
}
