/*
 * Binds the publish screen's layout to typed fields. These are the app bar, a text EditText and a
 * SelectImageLayout, all found in one mapBindings pass over the root LinearLayout. The constructor
 * then marks the binding dirty so that a rebind is queued. The layout has no variables, so the
 * dirty flag only tracks pending rebinds. bind() checks the root tag before constructing.
 */
package com.lanrelin.app.jiangtan.zone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanrelin.app.jiangtan.framework.widget.selectimg.SelectImageLayout;
import com.lanrelin.app.jiangtan.zone.R;

public class ActivityPubSsBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only the ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are indices into the bindings array. Slot 0 is reserved for the tagged root
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        // This id comes from the app module's R class rather than the zone R, so the view must
        // carry that id in the inflated layout.
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.et_ss, 2);
        sViewsWithIds.put(R.id.lo_img_select, 3);
    }

    /**
     * Holds the app bar from slot 1.
     */
    @Nullable
    public final View root;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final SelectImageLayout selectImageLayout;

    @NonNull
    private final LinearLayout container;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPubSsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 4 is the container plus the three mapped views. Adding a mapped view
        // means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root= (View) bindings[1];
        this.contentEdit = (EditText) bindings[2];
        this.selectImageLayout = (SelectImageLayout) bindings[3];
        this.container = (LinearLayout) bindings[0];
        // Removes the layout tag from the container after mapping has found it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the rebind with the framework, which later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a rebind is pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so an invalidateAll racing with this call is
        // not dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes nothing, so each field change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @NonNull
    public static ActivityPubSsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root inflated from activity_pub_ss has this tag. A null or different tag throws
        // before any casting happens.
        if (!"layout/activity_pub_ss_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityPubSsBinding(bindingComponent, view);
    }

}
