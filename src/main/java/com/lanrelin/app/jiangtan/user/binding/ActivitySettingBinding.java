/*
 * Gives the settings screen typed access to its appbar, avatar image, nickname, sex, birth date
 * and phone rows with their text views, password row and logout button. The constructor maps the
 * view tree into fourteen slots, slot 0 being the root layout and slots 1 to 13 placed by the id
 * table, then links the binding to the root view. No variables are bound, so the dirty flag only
 * records whether a rebind is pending.
 */
package com.lanrelin.app.jiangtan.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.widget.RoundImageView;
import com.lanrelin.app.jiangtan.user.R;

public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; each row layout sits just before its text view, e.g.
     * layout_nick at 4 and tv_nick at 5, and every index must stay below 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @Nullable
    public final View appBar;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final LinearLayout layoutAvatar;
    @NonNull
    public final LinearLayout layoutBirth;
    @NonNull
    public final LinearLayout layoutNick;
    @NonNull
    public final LinearLayout layoutPhone;
    @NonNull
    public final LinearLayout layoutPwd;
    @NonNull
    public final LinearLayout layoutSex;
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvBirth;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSex;

    static {
        // Only the appbar may be absent, matching the nullable appBar field; all other views are
        // expected in the layout.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.layout_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.layout_nick, 4);
        sViewsWithIds.put(R.id.tv_nick, 5);
        sViewsWithIds.put(R.id.layout_sex, 6);
        sViewsWithIds.put(R.id.tv_sex, 7);
        sViewsWithIds.put(R.id.layout_birth, 8);
        sViewsWithIds.put(R.id.tv_birth, 9);
        sViewsWithIds.put(R.id.layout_pwd, 10);
        sViewsWithIds.put(R.id.layout_phone, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.btn_logout, 13);
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fourteen slots are the thirteen table entries plus the root; a new table entry needs
        // this count raised or its index overruns the array.
        Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);
        this.appBar = (View) bindings[1];
        this.btnLogout = (Button) bindings[13];
        // Slot 3 must be a RoundImageView in the layout, otherwise this cast throws while the
        // binding is built.
        this.ivAvatar = (RoundImageView) bindings[3];
        this.layoutAvatar = (LinearLayout) bindings[2];
        this.layoutBirth = (LinearLayout) bindings[8];
        this.layoutNick = (LinearLayout) bindings[4];
        this.layoutPhone = (LinearLayout) bindings[11];
        // The password row has no text view of its own, so only its layout at slot 10 is kept.
        this.layoutPwd = (LinearLayout) bindings[10];
        this.layoutSex = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping; setRootTag then ties this binding to
        // the view.
        this.rootLayout.setTag(null);
        this.tvBirth = (TextView) bindings[9];
        this.tvNick = (TextView) bindings[5];
        this.tvPhone = (TextView) bindings[12];
        this.tvSex = (TextView) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's name, null included, makes bind throw a
        // RuntimeException naming the tag found.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks the binding pending until executeBindings clears it to
            // 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value is pending, including the starting -1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never dirty this binding, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Resetting the flag is the whole rebind here, as the layout has no binding
            // expressions.
            this.mDirtyFlags = 0L;
        }
    }
}
