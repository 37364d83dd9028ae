/*
 * Adapts ActivityModule.getActivityComponent to Dagger's Factory interface. Each get() goes
 * through provideComponent, which asks the module again and stores nothing.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideComponentFactory implements Factory<ResultCallback> {
  private final ActivityModule module;

  public ActivityModule_ProvideComponentFactory(ActivityModule module) {
    // This check runs only when JVM assertions are enabled. Without it, a null module fails later,
    // at the first get().
    assert module != null;
    this.module = module;
  }

  public static Factory<ResultCallback> create(ActivityModule module) {
    return new ActivityModule_ProvideComponentFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null.
   */
  public ResultCallback provideComponent() {
    return Preconditions.checkNotNull(
        module.getActivityComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResultCallback get() {
    return provideComponent();
  }
}
