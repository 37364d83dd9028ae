/*
 * Lists the application-wide objects that callers can fetch from the dependency graph.
 * DaggerAppComponent implements it, and AppComponentHolder hands out the single built instance.
 */
package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.google.gson.Gson;
import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * In DaggerAppComponent, each getter returns a value cached for the component's lifetime, so
 * repeated calls give back the same object.
 */
public interface AppComponent {

    Context getContext();

    FileCache getResourceManager();

    Gson getGson();

    OkHttpClient getOkHttpClient();

    Retrofit getRetrofit();

    LocationProvider getViewModel();

    TokenStore getApiService();

    SharedPrefsHelper getCommonHelper();

    ImageUrlBuilder getNavigator();

}
