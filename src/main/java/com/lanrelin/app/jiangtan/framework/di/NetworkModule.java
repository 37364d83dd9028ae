/*
 * Creates the app's shared network, storage and location objects; DaggerAppComponent calls each
 * method through its own factory and caches the result. Tokens live in a SharedPrefsTokenStore
 * over a SharedPrefsHelper. That store feeds both the header interceptor and the authenticator of
 * the single OkHttpClient. Retrofit then uses that client together with the Gson and base URL made
 * here.
 */
package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.common.util.StethoUtils;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilderImpl;
import com.lanrelin.app.jiangtan.framework.location.AmapLocationClientFactory;
import com.lanrelin.app.jiangtan.framework.location.DefaultLocationProvider;
import com.lanrelin.app.jiangtan.framework.location.LocationClientFactory;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.net.HttpInterceptor;
import com.lanrelin.app.jiangtan.framework.net.LoggingInterceptor;
import com.lanrelin.app.jiangtan.framework.net.client.SharedPrefsTokenStore;
import com.lanrelin.app.jiangtan.framework.net.client.TokenAuthenticator;
import com.lanrelin.app.jiangtan.framework.net.client.TokenHeaderInterceptor;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.framework.helper.DateAdapter;

import okhttp3.OkHttpClient;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    public TokenAuthenticator provideInterceptor(TokenStore authApi) {
        return new TokenAuthenticator(authApi);
    }

    public TokenStore provideApiService(SharedPrefsHelper prefsHelper) {
        return new SharedPrefsTokenStore(prefsHelper);
    }

    public HttpInterceptor provideNetworkConfig() {
        return new LoggingInterceptor();
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so configuration sees each
     * call before TokenHeaderInterceptor does. OkHttp consults the authenticator when a response
     * comes back 401. Connect, read and write each time out after 30 seconds.
     */
    public OkHttpClient provideOkHttpClient(
            TokenStore authApi,
            HttpInterceptor configuration,
            TokenAuthenticator authenticator) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(configuration)
                .addInterceptor(new TokenHeaderInterceptor(authApi))
                .authenticator(authenticator);

        // This is applied to the builder before build(), so anything it adds becomes part of the
        // returned client.
        StethoUtils.addStethoInterceptor(builder);
        return builder.build();
    }

    /**
     * Retrofit requires url to end in '/', and both values from provideBaseUrl do. Gson converts
     * request and response bodies, and RxJava2CallAdapterFactory lets service methods return
     * RxJava 2 types.
     */
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson, String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public FileCache provideResourceManager(Context context) {
        return new FileCache(context);
    }

    public LocationClientFactory provideLocalStore(Context context) {
        return new AmapLocationClientFactory(context);
    }

    public LocationProvider provideRepository(LocationClientFactory local) {
        return new DefaultLocationProvider(local);
    }

    public SharedPrefsHelper provideCommonHelper(Context context) {
        return new SharedPrefsHelper(context, "default");
    }

    /**
     * Uses the jiangtan.backend system property when it is set, and the fixed fallback URL
     * otherwise.
     */
    public String provideBaseUrl() {
        return backend("/riverbeach/", "http://203.0.113.10/riverbeach/");
    }

    /**
     * Lenient parsing accepts nonstandard JSON. serializeNulls writes null fields as JSON null
     * instead of leaving them out, and DateAdapter handles fields of type Date.
     */
    public Gson provideGson() {
        return new GsonBuilder()
                .setLenient()
                .serializeNulls()
                .registerTypeAdapter(Date.class, new DateAdapter())
                .create();
    }

    public ImageUrlBuilder provideNavigator() {
        return new ImageUrlBuilderImpl();
    }

    /** {@code <jiangtan.backend>path} when that system property is set, else {@code otherwise}. */
    public static String backend(String path, String otherwise) {
        // For example, a property value of base yields base/riverbeach/. The path is appended as
        // it stands, so a trailing '/' on the property would double the slash.
        String backend = System.getProperty("jiangtan.backend");
        return backend == null ? otherwise : backend + path;
    }

}
