/*
 * Binds a comment-list screen to a MyCommentsViewModel: a RecyclerView plus an included loading
 * layout at the root CoordinatorLayout. The view model is the only observed object. Its change
 * callbacks map field ids to dirty bits, and executeBindings reapplies the load state, the item
 * diff or the loading layout's state as the bits require. The included binding is invalidated,
 * checked and executed together with this one.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ui.comments.my.MyCommentsViewModel;

public class ShopMyCommentListActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding mboundView1;
    public final android.view.View appBar;
    private MyCommentsViewModel mViewModel;
    /**
     * Bits are 0x1 for a new or wholly changed view model, 0x2 for its field 8, 0x4 for its field
     * 9 and 0x8 for full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits in view index 0, the root, and its binding lands in slot 3, which the
        // constructor stores as mboundView1.
        includes.setIncludes(0,
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {R.layout.layout_loading});
        viewsWithIds = new android.util.SparseIntArray();
        // appbar is looked up by id into index 2 and exposed only as a plain View.
        viewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.appbar, 2);
    }

    public ShopMyCommentListActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed slot: slot 0 holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.appBar = (android.view.View) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShopMyCommentListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/shop_my_comment_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopMyCommentListActivityBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        // The included binding keeps its own flags, so it is invalidated separately before the
        // rebind is requested.
        requestRebind();
    }

    public void setViewModel(@android.support.annotation.Nullable MyCommentsViewModel viewModel) {
        // Moves observation to the new view model, or drops it when null, so the old one stops
        // marking this binding dirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other localFieldId returns false and no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MyCommentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MyCommentsViewModel ViewModel, int fieldId) {
        // Example: a change with fieldId 8 sets 0x2. Since 0x2 & 0xb is non-zero, the list diff is
        // reapplied. Since 0x2 & 0xd is 0, the load state is left alone. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock keeps bits raised during this pass for the next one.
            mDirtyFlags = 0;
        }
        java.util.List<com.lanrelin.app.jiangtan.shops.bean.Comment> itemsGet = null;
        int stateGet = 0;
        com.lanrelin.app.jiangtan.shops.ui.comments.my.MyCommentsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8. A null view model yields state 0.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            stateGet = viewModel.getLoadState();
                        }
                }
                // 0xb is 0x1 | 0x2 | 0x8. A null view model yields a null list for applyDiff.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            itemsGet = viewModel.getItems();
                        }
                }
        }
        // 0x9 is a new view model or full invalidation; field-only changes skip setState.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setState(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.lanrelin.app.jiangtan.framework.view.ViewAdapters.applyDiff(this.recyclerView, itemsGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.lanrelin.app.jiangtan.framework.widget.adapter.LoadStateHelper.applyLoadState(this.recyclerView, stateGet);
        }
        // Executes the loading layout after setState above has handed it the current view model.
        executeBindingsOn(mboundView1);
    }
}
