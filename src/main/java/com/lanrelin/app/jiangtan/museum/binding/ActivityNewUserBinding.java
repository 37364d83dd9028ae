/*
 * Looks up the views of the add-user screen and exposes them as fields. It binds no variables, so
 * a rebind only clears the dirty flags, and every value shown must be set through those fields.
 */
package com.lanrelin.app.jiangtan.museum.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.museum.widget.UploadIDCardView;

public class ActivityNewUserBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Places the app bar, the name and ID-card fields, the two upload views and the OK button
        // in slots 1 to 6 of the mapBindings array; slot 0 is the root layout.
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.et_name, 2);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.et_idcard, 3);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.upload_idcard_front, 4);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.upload_idcard_back, 5);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.btn_ok, 6);
    }

    // views
    @Nullable
    public final View appbar;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etIdcard;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout layoutRoot;

    @NonNull
    public final UploadIDCardView uploadIdcardBack;

    @NonNull
    public final UploadIDCardView uploadIdcardFront;

    public ActivityNewUserBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Zero observable slots, because nothing is bound.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.appbar = (View) bindings[1];
        this.btnOk = (Button) bindings[6];
        this.etName = (EditText) bindings[2];
        this.etIdcard = (EditText) bindings[3];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.uploadIdcardBack = (UploadIDCardView) bindings[5];
        this.uploadIdcardFront = (UploadIDCardView) bindings[4];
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
     * Always false, since no observable is ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only consumes the flags so hasPendingBindings turns false; no view is written.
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
    public static ActivityNewUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; a null tag fails too.
        if (!"layout/activity_new_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewUserBinding(bindingComponent, view);
    }
}
