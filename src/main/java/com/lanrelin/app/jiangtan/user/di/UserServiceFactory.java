package com.lanrelin.app.jiangtan.user.di;

import com.lanrelin.app.jiangtan.user.api.UserApi;

import retrofit2.Retrofit;

/**
 * Retrofit is fetched from its provider on each provide() call, not when the factory is
 * constructed.
 */
public final class UserServiceFactory implements b.a.b_2<UserApi> {
  private final UserModule module;

  private final javax.a.a_2<Retrofit> retrofit;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null argument surfaces later, on
   * provide().
   */
  public UserServiceFactory(UserModule module, javax.a.a_2<Retrofit> retrofit) {
    assert module != null;
    this.module = module;
    assert retrofit != null;
    this.retrofit = retrofit;
  }

  public UserApi provide() {
    return b.a.d_2.a(module.provideUserApi(retrofit.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static   b.a.b_2<UserApi> create(UserModule module, javax.a.a_2<Retrofit> retrofit) {
    return new UserServiceFactory(module, retrofit);
  }

  @Override
  public UserApi b() {
    return provide();
  }
}
