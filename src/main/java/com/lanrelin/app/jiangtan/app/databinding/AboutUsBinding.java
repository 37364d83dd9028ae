/*
 * Binds the activity_about_us layout, exposing its app bar, version row and version text as
 * fields. The constructor maps the tagged views into a four-slot array, where slot 0 is the root
 * and slots 1–3 follow sViewsWithIds. It then marks the binding dirty and requests a rebind. The
 * layout declares no variables, so rebinding only clears the dirty flags.
 */
package com.lanrelin.app.jiangtan.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;

public class AboutUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.layout_version, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final View appbar2;
    @NonNull
    public final LinearLayout layoutVersion;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvVersion;

    public AboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // The count 4 covers the root plus the three ids above; a larger id-to-slot value would
        // not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appbar2 = (View) bindings[1];
        this.layoutVersion = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag held the layout marker checked by bind. It is cleared before setRootTag
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        this.tvVersion = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because the layout has no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until executeBindings first runs.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the dirty flags; nothing is written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, such as a view from another layout
        // or one already bound, with RuntimeException.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }
}
