/*
 * Binds the like-list screen's layout to typed view fields. The constructor walks the inflated
 * tree once, keeping the root LinearLayout, the app bar and the RefreshListView. It then marks the
 * binding dirty so the framework schedules a rebind. The layout declares no variables, so the
 * dirty flag only records whether a rebind is pending. bind() is the public entry, and it checks
 * the root tag before constructing.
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

public class ActivityLikeListBinding extends ViewDataBinding {

    /**
     * This layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the tagged root container, so
        // the mapped ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.rlv_likes, 2);
    }

    /**
     * Holds the app bar view from slot 1.
     */
    @Nullable
    public final View root;

    @NonNull
    public final RefreshListView likesList;

    @NonNull
    private final LinearLayout container;

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLikeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 3 is the container plus the two mapped views. It must be one more than
        // the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root= (View) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Clears the layout tag from the container once it has been located.
        this.container.setTag(null);
        this.likesList = (RefreshListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind leaves the work to the framework, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed; executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @NonNull
    public static ActivityLikeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a view inflated from activity_like_list carries this tag. Any other view, or one
        // whose tag is null or has been replaced, makes bind() throw.
        if (!"layout/activity_like_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityLikeListBinding(bindingComponent, view);
    }

}
