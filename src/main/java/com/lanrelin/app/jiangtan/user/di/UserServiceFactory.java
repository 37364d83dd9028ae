/*
 * Produces a UserApi on each get by pulling Retrofit from the provider and passing it to
 * UserModule.provideUserApi. A null result throws a NullPointerException carrying the message
 * shown. The class does no caching of its own; DaggerUserComponent wraps it in DoubleCheck for
 * that. The static create method is shorthand for the constructor.
 */
package com.lanrelin.app.jiangtan.user.di;

import com.lanrelin.app.jiangtan.user.api.UserApi;

import retrofit2.Retrofit;

public final class UserServiceFactory implements dagger.internal.Factory<UserApi> {
  private final UserModule module;

  private final javax.inject.Provider<Retrofit> retrofit;

  public UserServiceFactory(UserModule module, javax.inject.Provider<Retrofit> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  public UserApi provide() {
    return dagger.internal.Preconditions.checkNotNull(module.provideUserApi(retrofit.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static   dagger.internal.Factory<UserApi> create(UserModule module, javax.inject.Provider<Retrofit> retrofit) {
    return new UserServiceFactory(module, retrofit);
  }

  @Override
  public UserApi get() {
    return provide();
  }
}
