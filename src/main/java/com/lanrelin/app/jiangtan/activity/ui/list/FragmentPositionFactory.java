/*
 * Exposes the int held by a FragmentPositionModule as an Integer provider for the fragment's
 * component.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPositionFactory implements Factory<Integer> {
  private final FragmentPositionModule positionModule;

  public FragmentPositionFactory(FragmentPositionModule positionModule) {
    assert positionModule != null;
    this.positionModule = positionModule;
  }

  @Override
  public Integer get() {
    // The int is autoboxed, so this null check cannot fail.
    return Preconditions.checkNotNull(
        positionModule.getPosition(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(FragmentPositionModule positionModule) {
    return new FragmentPositionFactory(positionModule);
  }
}
