/*
 * Holds typed references to the views of the apply form so callers can reach them without lookups.
 * The constructor has mapBindings walk the inflated tree once and fill a 14-slot array. Slot 0 is
 * the top-level layout, and slots 1 to 13 come from the id-to-index table built in the static
 * block. Each field is then cast from its slot. The layout declares no variables, so the dirty
 * flags only record that a rebind was requested, and executeBindings just clears them.
 */
package com.lanrelin.app.jiangtan.activity.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.activity.R;

@SuppressWarnings("unchecked")
public class ActivityApplyBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @Nullable
  public final View root;
  @NonNull
  public final Button submitButton;
  @NonNull
  public final EditText etConcat;
  @NonNull
  public final EditText etContent;
  @NonNull
  public final EditText etHost;
  @NonNull
  public final EditText etLocation;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etRemark;
  @NonNull
  public final EditText etScale;
  @NonNull
  public final LinearLayout layoutEnd;
  @NonNull
  public final LinearLayout layoutStart;
  @NonNull
  private final LinearLayout formLayout;
  @NonNull
  public final TextView tvEnd;
  @NonNull
  public final TextView tvStart;

  static {
    // Slot 1 holds the appbar, which the constructor exposes through the root field.
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.et_name, 2);
    sViewsWithIds.put(R.id.et_content, 3);
    sViewsWithIds.put(R.id.layout_start, 4);
    sViewsWithIds.put(R.id.tv_start, 5);
    sViewsWithIds.put(R.id.layout_end, 6);
    sViewsWithIds.put(R.id.tv_end, 7);
    sViewsWithIds.put(R.id.et_scale, 8);
    sViewsWithIds.put(R.id.et_location, 9);
    sViewsWithIds.put(R.id.et_host, 10);
    sViewsWithIds.put(R.id.et_concat, 11);
    sViewsWithIds.put(R.id.et_remark, 12);
    // Slot 13 is the highest index, which is why the constructor sizes the array at 14.
    sViewsWithIds.put(R.id.btn_post, 13);
  }

  public ActivityApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the number of observable objects this binding can register listeners on; this
    // layout has none.
    super(bindingComponent, root, 0);
    // 14 slots means one for the top-level layout plus the 13 ids registered in the static block.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.root = (View) bindings[1];
    this.submitButton = (Button) bindings[13];
    this.etConcat = (EditText) bindings[11];
    this.etContent = (EditText) bindings[3];
    this.etHost = (EditText) bindings[10];
    this.etLocation = (EditText) bindings[9];
    this.etName = (EditText) bindings[2];
    this.etRemark = (EditText) bindings[12];
    this.etScale = (EditText) bindings[8];
    this.layoutEnd = (LinearLayout) bindings[6];
    this.layoutStart = (LinearLayout) bindings[4];
    this.formLayout = (LinearLayout) bindings[0];
    // The top-level layout is located by its tag during mapping, and its tag is cleared once it
    // has been found.
    this.formLayout.setTag(null);
    this.tvEnd = (TextView) bindings[7];
    this.tvStart = (TextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged as variant 0 of activity_apply is accepted; any other tag, including
    // null, throws before a binding is built.
    if (!"layout/activity_apply_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityApplyBinding(bindingComponent, view);
  }

  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough to make hasPendingBindings report true; requestRebind then schedules
      // executeBindings.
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
    // Nothing is observed, so no field change can need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and resets the flags under the same lock the setters use, so a request that arrives
    // during the copy is kept for the next pass; no views are updated.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
