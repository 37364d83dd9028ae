/*
 * Supplies MapApi as Retrofit's generated implementation of the interface, and a MapRepository
 * built around that API.
 */
package com.lanrelin.app.jiangtan.map.di;

import com.lanrelin.app.jiangtan.map.data.MapRepository;
import com.lanrelin.app.jiangtan.map.net.MapApi;

import retrofit2.Retrofit;

public class MapModule {
    public MapRepository provideMapRepository(MapApi mapApi){
        return new MapRepository(mapApi);
    }

    public MapApi provideMapApi(Retrofit retrofit){
        return retrofit.create(MapApi.class);
    }
}
