/*
 * Gives the login screen typed access to its close button, register and forgot-password links,
 * phone and password fields, show-password icon and login button. The constructor maps the view
 * tree into eight slots, with the root layout at slot 0 and each listed id at its table index, and
 * then registers this binding on the root view. With no bound variables, the dirty flag only
 * tracks pending rebinds.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.user.R;

public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; indices 1 to 7 must stay below the 8 slots requested in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivPwdShow;
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final TextView tvForgotPwd;
    @NonNull
    public final TextView tvRegister;

    static {
        // The close control's id is tv_close, yet the view at slot 1 is cast to ImageButton, so
        // the layout must declare an ImageButton under that id.
        sViewsWithIds.put(R.id.tv_close, 1);
        sViewsWithIds.put(R.id.tv_register, 2);
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.iv_pwd_show, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.tv_forgot_pwd, 7);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Eight slots hold the seven table entries plus the root; each cast below must match its
        // view's type in the layout.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[6];
        this.etPhone = (EditText) bindings[3];
        this.etPwd = (EditText) bindings[4];
        this.ivPwdShow = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping; setRootTag then stores this binding
        // on the view.
        this.rootLayout.setTag(null);
        this.btnClose = (ImageButton) bindings[1];
        this.tvForgotPwd = (TextView) bindings[7];
        this.tvRegister = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding is refused unless the view's tag names this layout; any other tag, null
        // included, throws a RuntimeException.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; the flag starts at -1 and invalidateAll sets it to 1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Resets the dirty flag to 0, which is all a rebind does here.
            this.mDirtyFlags = 0L;
        }
    }
}
