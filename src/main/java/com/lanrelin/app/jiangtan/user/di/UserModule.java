/*
 * Supplies UserApi by having the given Retrofit create a proxy for the interface.
 * UserServiceFactory calls this with the framework's Retrofit.
 */
package com.lanrelin.app.jiangtan.user.di;

import com.lanrelin.app.jiangtan.user.api.UserApi;

import retrofit2.Retrofit;

public class UserModule {

    public UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }
}
