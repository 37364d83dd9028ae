/*
 * Looks up the order-failure screen's views and exposes the app bar and four text views as fields.
 * It binds no variables, so its rebind pass only resets the flags, and the texts must be set
 * through the fields.
 */
package com.lanrelin.app.jiangtan.museum.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;

public class ActivityOrderFailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Puts the app bar in slot 1, the name, ID-card and date views in slots 2 to 4 and the
        // cause in slot 5; slot 0 is the root layout.
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_id_card, 3);
        viewsWithIds.put(R.id.tv_date, 4);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.tv_cause, 5);
    }

    // views
    @Nullable
    public final View appbar;


    /**
     * Every bit set until the constructor's invalidateAll stores 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvCause;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvIdCard;

    @NonNull
    public final TextView tvName;

    public ActivityOrderFailBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.appbar = (View) bindings[1];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvCause = (TextView) bindings[5];
        this.tvDate = (TextView) bindings[4];
        this.tvIdCard = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observables exist, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Clearing the flags is all this pass does; the text views keep whatever was set on them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderFailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, raises a RuntimeException instead of producing a
        // binding over the wrong layout.
        if (!"layout/activity_order_fail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderFailBinding(bindingComponent, view);
    }
}
