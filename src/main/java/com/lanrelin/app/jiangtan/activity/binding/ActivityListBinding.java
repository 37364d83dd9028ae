/*
 * Holds typed references to the activity-list screen's tab indicator and its pager so the host can
 * configure them directly. The constructor has mapBindings fill a four-slot array. Slot 0 is the
 * top-level layout, and slots 1 to 3 come from the id table in the static block. Nothing in the
 * layout is bound to data, so invalidateAll and executeBindings only set and clear the dirty
 * flags.
 */
package com.lanrelin.app.jiangtan.activity.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrelin.app.common.widget.NoScrolledViewPager;
import com.lanrelin.app.jiangtan.activity.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public class ActivityListBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  private final LinearLayout layoutRoot;
  @Nullable
  public final View root;
  @NonNull
  public final MagicIndicator tabList;
  @NonNull
  public final NoScrolledViewPager viewPager;

  static {
    // Slot indices start at 1 because slot 0 is the top-level layout, which is found by its tag.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.tab_list, 2);
    sViewsWithIds.put(R.id.vp_list, 3);
  }

  public ActivityListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // There are four slots: the top-level layout plus the three ids registered in the static
    // block.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    // The appbar in slot 1 is exposed as root.
    this.root = (View) bindings[1];
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.tabList = (MagicIndicator) bindings[2];
    this.viewPager = (NoScrolledViewPager) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged as variant 0 of activity_activity_list is accepted; any other tag,
    // including null, throws.
    if (!"layout/activity_activity_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityListBinding(bindingComponent, view);
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags under the lock; no views are updated.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
