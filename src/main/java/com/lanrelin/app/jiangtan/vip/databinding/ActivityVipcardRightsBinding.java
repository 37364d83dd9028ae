/*
 * Binding for the VIP card rights layout. It exposes the app bar and the content text view, checks
 * the root's layout tag in bind, and keeps a single dirty flag. The layout has no expressions, so
 * executeBindings does nothing beyond clearing it.
 */
package com.lanrelin.app.jiangtan.vip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.vip.R;

public class ActivityVipcardRightsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slot numbers in the mapBindings result. Slot 0 holds the root layout, so 3
        // slots are needed: the root plus two IDs.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    @Nullable
    public final View appbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvContent;
    /**
     * Starting at -1 leaves the binding pending until its first executeBindings pass.
     */
    private long mDirtyFlags = -1;

    public ActivityVipcardRightsBinding(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.appbar = (View) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping, then setRootTag ties this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityVipcardRightsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or mismatched tag throws, so a view from another layout cannot be bound by
        // mistake.
        if (!"layout/activity_vipcard_rights_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipcardRightsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, the only work is clearing the flags so that hasPendingBindings
        // reports false afterwards.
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
     * Sets the flag to 1 and requests a rebind, which leads to executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
