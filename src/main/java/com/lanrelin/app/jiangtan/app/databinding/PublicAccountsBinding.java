/*
 * Binds the activity_public_accounts layout, exposing its app bar, account image and save-to-photo
 * text as fields. mapBindings fills a four-slot array with the root in slot 0 and the three ids in
 * the slots listed in sViewsWithIds. The constructor then sets a dirty bit and requests a rebind.
 * With no layout variables, executeBindings only resets that bit.
 */
package com.lanrelin.app.jiangtan.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;

public class PublicAccountsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.iv_public_account, 2);
        sViewsWithIds.put(R.id.tv_save_to_photo, 3);
    }

    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final View appbar;
    @NonNull
    public final ImageView publicAccountImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView saveToPhotoText;

    public PublicAccountsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Four slots: the root at index 0 and one slot per entry of sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appbar = (View) bindings[1];
        this.publicAccountImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker that bind compares against. setRootTag then puts this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.saveToPhotoText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the dirty bit set at construction has not yet been cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes reading and clearing the flags one step against invalidateAll. No view
        // values follow, since the layout has no variables.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PublicAccountsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException, showing the actual tag, when the view was not inflated from
        // this layout.
        if (!"layout/activity_public_accounts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicAccountsBinding(bindingComponent, view);
    }
}
