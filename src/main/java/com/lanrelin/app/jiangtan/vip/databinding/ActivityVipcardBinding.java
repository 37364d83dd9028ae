/*
 * Binding for the VIP card layout. It maps each view with an ID into a field, checks the root's
 * layout tag in bind, and tracks one dirty flag. The layout has no binding expressions, so
 * executeBindings only clears that flag.
 */
package com.lanrelin.app.jiangtan.vip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.vip.R;

public class ActivityVipcardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are slots in the array that mapBindings fills. Slot 0 is kept for the root
        // layout, which is why mapBindings is asked for 6 slots: the root plus these five IDs.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_card_no, 3);
        sViewsWithIds.put(R.id.layout_illustration, 4);
        sViewsWithIds.put(R.id.layout_use_scene, 5);
    }

    @Nullable
    public final View appbar;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final LinearLayout layoutIllustration;
    @NonNull
    public final LinearLayout layoutUseScene;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCardNo;
    /**
     * -1 sets every bit, so the binding counts as pending from the start, before invalidateAll
     * sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityVipcardBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appbar = (View) bindings[1];
        this.ivBg = (ImageView) bindings[2];
        this.layoutIllustration = (LinearLayout) bindings[4];
        this.layoutUseScene = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.tvCardNo = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityVipcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag is rejected, including a null tag or a view
        // from another layout.
        if (!"layout/activity_vipcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipcardBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock but not used, since there are no expressions
        // to evaluate. Resetting them makes hasPendingBindings return false after a pass.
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
     * Marks the binding dirty, then asks the framework to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
