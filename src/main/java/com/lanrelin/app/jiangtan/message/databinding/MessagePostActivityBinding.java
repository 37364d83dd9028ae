/*
 * Data binding for the message post screen that only hands the title and content edit texts and
 * the image selector to callers. The layout has no binding expressions, so the dirty bits are set
 * and cleared but nothing is ever written to a view.
 */
package com.lanrelin.app.jiangtan.message.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrelin.app.jiangtan.framework.widget.selectimg.SelectImageLayout;
import com.lanrelin.app.jiangtan.message.R;

public class MessagePostActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids but no expressions get fixed slots 1 to 3 in the array that mapBindings
        // returns; slot 0 is the root.
        sViewsWithIds.put(R.id.et_title, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.lo_img_select, 3);
    }

    /**
     * Starts at -1 so a binding is pending from creation; invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final AppCompatEditText contentEdit;
    @NonNull
    public final AppCompatEditText titleEdit;
    @NonNull
    public final SelectImageLayout imageLayout;
    @NonNull
    private final LinearLayout rootLayout;

    public MessagePostActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views count
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        contentEdit = (AppCompatEditText) bindings[2];
        titleEdit = (AppCompatEditText) bindings[1];
        this.imageLayout = (SelectImageLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MessagePostActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag was not written for this layout, rather than binding the wrong
        // views.
        if (!"layout/message_post_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessagePostActivityBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock is all a rebind does, and that is what turns
        // hasPendingBindings false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
