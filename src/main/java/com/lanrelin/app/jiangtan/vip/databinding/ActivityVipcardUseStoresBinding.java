/*
 * Binding for the VIP card use-stores layout. It exposes the app bar and a RefreshListView, checks
 * the root's layout tag in bind, and keeps one dirty flag that executeBindings clears, since the
 * layout has no expressions.
 */
package com.lanrelin.app.jiangtan.vip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.vip.R;

public class ActivityVipcardUseStoresBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slots in the mapBindings array. The view with ID rl lands in slot 2 and
        // becomes the rlList field, and slot 0 is the root, giving 3 slots in total.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.rl, 2);
    }

    @Nullable
    public final View appbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RefreshListView rlList;
    /**
     * The initial -1 marks the binding as pending before its first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityVipcardUseStoresBinding(@NonNull DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.appbar = (View) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then ties this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.rlList = (RefreshListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityVipcardUseStoresBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag throws instead of casting views from the wrong layout.
        if (!"layout/activity_vipcard_use_stores_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipcardUseStoresBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the lock but not read further, as there is nothing to bind.
        // Afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty and requests a rebind, which runs executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
