/*
 * Runs MapApi's shop and weather requests on ThreadPools.balanceExecutor and delivers their
 * results on the Android main thread. Each Single starts its request only when a caller
 * subscribes.
 */
package com.lanrelin.app.jiangtan.map.data;

import io.reactivex.Single;

import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.map.net.MapApi;
import com.lanrelin.app.jiangtan.map.net.ShopsResp;
import com.lanrelin.app.jiangtan.map.net.WeatherResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MapRepository {
    private final MapApi api;

    public MapRepository(MapApi api) {
        this.api = api;
    }

    public Single<ShopsResp> getShops(){
       return api.getShopsMap().subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
               .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<WeatherResp> getWeather(){
        return api.getWeather().subscribeOn(Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(AndroidSchedulers.mainThread());
    }

}
