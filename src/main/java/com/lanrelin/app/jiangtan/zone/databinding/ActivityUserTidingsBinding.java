/*
 * Binds the user-tidings screen's layout to typed fields. The constructor maps the root
 * LinearLayout, the app bar and a RefreshListView in one pass. It then marks the binding dirty so
 * the framework schedules a rebind. The layout has no variables, so the dirty flag only shows
 * whether a rebind is pending. bind() checks the root tag before constructing.
 */
package com.lanrelin.app.jiangtan.zone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;

public class ActivityUserTidingsBinding extends ViewDataBinding {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns ids to slots of the bindings array, with slot 0 kept for the tagged root
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        // Uses the app module's R class for the list id, which is shared with the tiding-details
        // layout.
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.rlv, 2);
    }

    /**
     * Holds the app bar from slot 1.
     */
    @Nullable
    public final View root;

    @NonNull
    public final RefreshListView list;

    @NonNull
    private final LinearLayout container;

    /**
     * All bits start set (-1) until invalidateAll in the constructor sets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserTidingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 3 covers the container plus the two mapped views, and it must grow with
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root= (View) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Clears the container's layout tag after it has been found.
        this.container.setTag(null);
        this.list = (RefreshListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Hands the rebind to the framework, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A rebind stays pending while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags inside the lock, so a rebind requested meanwhile is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @NonNull
    public static ActivityUserTidingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root inflated from activity_user_tidings carries this tag. Any other value, null
        // included, throws.
        if (!"layout/activity_user_tidings_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityUserTidingsBinding(bindingComponent, view);
    }

}
