/*
 * Supplies LocationClient instances; the provider calls create whenever it needs a client.
 */
package com.lanrelin.app.jiangtan.framework.location;

/**
 * description：{@link AMapLocationClient}工厂
 * 
 */

public interface LocationClientFactory {

  LocationClient create();
}
