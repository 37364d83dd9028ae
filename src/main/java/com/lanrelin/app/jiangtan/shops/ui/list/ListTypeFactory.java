/*
 * Supplies the list type held by a ListTypeModule as a boxed Integer; DaggerShopListComponent
 * wraps it in DoubleCheck, so the value is read once per component.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListTypeFactory implements Factory<Integer> {
  private final ListTypeModule module;

  public ListTypeFactory(ListTypeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.getType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ListTypeModule module) {
    return new ListTypeFactory(module);
  }
}
