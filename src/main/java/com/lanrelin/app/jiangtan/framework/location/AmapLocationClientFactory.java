/*
 * Builds a new AMap-backed LocationClient from the Context given at construction;
 * DefaultLocationProvider calls create whenever it needs a fresh client.
 */
package com.lanrelin.app.jiangtan.framework.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/**
 * description：{@link AMapLocationClient}实现
 * 
 */

public class AmapLocationClientFactory implements LocationClientFactory {

  Context context;

  public AmapLocationClientFactory(Context context) {
    this.context = context;
  }

  @Override public LocationClient create() {
    return new AmapLocationClientImpl(new AMapLocationClient(context));
  }
}
