/*
 * Gives the forgot-password screen typed access to its appbar, phone field, captcha field with
 * count-down send button, new-password field, show-password icon and OK button. mapBindings fills
 * eight slots, slot 0 being the root layout and the rest placed by the id table, and the
 * constructor casts each slot to its field. No variables are bound, so the dirty flag only tells
 * whether a rebind was requested.
 */
package com.lanrelin.app.jiangtan.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.ui.widget.CountDownButton;

public class ActivityForgotPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is the slot it lands in; ids from the app module's R class and this module's
     * are mixed, and all indices must stay below 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @Nullable
    public final View appBar;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final CountDownButton btnSendCaptcha;
    @NonNull
    public final EditText etCaptcha;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivPwdShow;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.et_phone, 2);
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.et_captcha, 3);
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.btn_send_captcha, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
        sViewsWithIds.put(R.id.iv_pwd_show, 6);
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.btn_ok, 7);
    }

    public ActivityForgotPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Eight slots cover the seven table entries plus the root at index 0; a new table entry
        // also needs this count raised.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.appBar = (View) bindings[1];
        this.btnOk = (Button) bindings[7];
        this.btnSendCaptcha = (CountDownButton) bindings[4];
        this.etCaptcha = (EditText) bindings[3];
        // The phone field comes from slot 2, matching the et_phone entry in the table; changing a
        // slot number in one place without the other binds the wrong view or fails the cast.
        this.etPhone = (EditText) bindings[2];
        this.etPwd = (EditText) bindings[5];
        this.ivPwdShow = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ActivityForgotPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from any other layout; a null or mismatched tag
        // raises a RuntimeException naming the tag found.
        if ("layout/activity_forgot_pwd_0".equals(view.getTag())) {
            return new ActivityForgotPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks the binding pending until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Clearing the flag is the whole rebind, as the layout has no expressions.
            this.mDirtyFlags = 0L;
        }
    }
}
