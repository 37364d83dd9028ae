/*
 * Binds a comment-list screen to a CommentListPresenter. The presenter's item list is diffed into
 * the RecyclerView, its load state is applied to the same list, and the presenter itself is passed
 * to an included loading layout. The presenter is watched through observable slot 0, and its
 * change callbacks are sorted by property id into dirty bits: 1 for the whole presenter, 2 for
 * items and 4 for load state. invalidateAll() uses bit 8. executeBindings() copies and clears
 * those bits, reads only what they call for, and then flushes the include.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;
import com.lanrelin.app.jiangtan.framework.widget.adapter.LoadStateHelper;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.ui.comments.list.CommentListPresenter;

import java.util.List;

public class ShopCommentListActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
        @Nullable
        private CommentListPresenter viewModel;
        /**
         * Starts with every bit set until the constructor's invalidateAll() replaces it with bit
         * 8.
         */
        private long mDirtyFlags = -1L;
    @Nullable
    public final View appBar;
        @Nullable
        private final LoadingLayoutBinding loadingLayout;
        @NonNull
        private final CoordinatorLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    static  {
        // The included layout_loading binding is placed at slot 3 of the mapped array, under the
        // root view at index 0.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_loading"}, new int[]{3}, new int[]{R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.appbar, 2);
    }

    public ShopCommentListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Declares 1 observable slot, which is used for the presenter.
        super(bindingComponent, view, 1);

        Object[] os = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        appBar = (View) os[2];
        rootLayout = (CoordinatorLayout) os[0];
        rootLayout.setTag(null);
        loadingLayout = (LoadingLayoutBinding) os[3];
        setContainedBinding(loadingLayout);
        recyclerView = (RecyclerView) os[1];
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ShopCommentListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/shop_comment_list_activity_0".equals(view.getTag())) {
            return new ShopCommentListActivityBinding(bindingComponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    private boolean onChangeViewModel(CommentListPresenter viewModel, int i) {
        boolean result = true;
        // Property id 0 stands for a change to the whole object, so it marks everything tied to
        // the presenter.
        if(i == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
        } else if(i == 8) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
        } else
        if(i == 9) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
        } else {
            // Any other property id returns false and requests no rebind.
            result = false;
        }

        return result;
    }

    public void setViewModel(@Nullable CommentListPresenter viewModel) {
        // Slot 0 is moved to the new presenter, so its change events reach onChangeViewModel
        // through onFieldChange(). A null presenter leaves nothing watched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        boolean result = false;
        switch(localFieldId) {
            case 0:
                result = onChangeViewModel((CommentListPresenter)object, i);
                break;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        List<Comment> diff = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int loadState = 0;
        CommentListPresenter viewModel = this.viewModel;
        // 15 covers all four bits, and the inner masks choose which presenter values to read.
        if ((dirtyFlags & 15L) != 0L) {
            // With a null presenter, loadState stays 0 and diff stays null. Both are still passed
            // to the list below.
            if ((dirtyFlags & 13L) != 0L) {
                // read viewModel.loadState
                loadState = (viewModel != null) ? viewModel.getLoadState() : 0;
            }
            if ((dirtyFlags & 11L) != 0L) {
                // read viewModel.items
                if (viewModel != null) {
                    diff = viewModel.getItems();
                }
            }
        }
        // A property-9 callback sets only bit 4. 4 & 13 applies the load state, while 4 & 11 and 4
        // & 9 are 0, so the list contents and the loading include are left alone.
        if ((dirtyFlags & 9L) != 0L) {
            // The include receives the presenter itself, but only when the presenter is replaced
            // (bit 1) or everything is invalidated (bit 8).
            this.loadingLayout.setState(viewModel);
        }
        if ((dirtyFlags & 11L) != 0L) {
            ViewAdapters.applyDiff(this.recyclerView, diff);
        }

        if ((dirtyFlags & 13L) != 0L) {
            LoadStateHelper.applyLoadState(this.recyclerView, loadState);
        }

        // Runs the include's own pending pass right away, so its views update within this pass.
        executeBindingsOn(this.loadingLayout);


    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included loading binding
        // still has unapplied changes.
        boolean z = false;
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        if(loadingLayout.hasPendingBindings())
            return true;
        else
            return z;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone satisfies every mask in executeBindings(), so the first pass applies everything. The
            // include is reset as well.
            mDirtyFlags = 8L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }
}
