/*
 * Binds an OrderingPresenter to a fragment consisting of a RecyclerView and an included loading
 * layout. setViewModel registers the presenter, and onChangeViewModel turns its property changes
 * into dirty bits. executeBindings then passes the item list and load state to the RecyclerView
 * and the presenter to the loading layout. Bit 0x1 stands for a swapped presenter or all
 * properties, 0x2 for items, 0x4 for state and 0x8 for full invalidation. The included binding is
 * invalidated, checked and executed together with this one.
 */
package com.lanrelin.app.jiangtan.museum.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;
import com.lanrelin.app.jiangtan.framework.widget.adapter.LoadStateHelper;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationSummary;
import com.lanrelin.app.jiangtan.museum.ui.list.OrderingPresenter;

import java.util.List;

public class FragmentMuseumOrderingBinding extends ViewDataBinding {

    /**
     * The 3 equals the length of the array mapBindings returns.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(3);

    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views

    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private final LoadingLayoutBinding layoutLoading;

    @NonNull
    public final RecyclerView recyclerView;

    // variables
    @Nullable
    private OrderingPresenter viewModel;

    static {
        // Slot 0, the root, includes layout_loading, and its binding is placed in slot 2.
        includes.setIncludes(0, new String[]{"layout_loading"}, new int[]{2}, new int[]{R.layout.layout_loading});
        // No view is looked up by id.
        viewsWithIds = null;
    }


    public FragmentMuseumOrderingBinding(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // One observable slot, local field id 0, holds the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutLoading = (LoadingLayoutBinding) bindings[2];
        // Sets this binding as the container of the included loading binding.
        setContainedBinding(this.layoutLoading);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Pending if this binding has dirty bits or the included loading layout reports its own
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Each of the masks 0x9, 0xb and 0xd contains 0x8, so the next pass rebinds the
            // loading layout, items and state; the included binding is invalidated as well.
            dirtyFlags = 0x8L;
        }
        layoutLoading.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderingPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Id 8 becomes 0x2, matched only by 0xb, so only the items are reapplied; id 9 becomes 0x4,
     * matched only by 0xd, so only the load state is. Id 0 becomes 0x1; other ids return false and
     * request no rebind.
     */
    private boolean onChangeViewModel(OrderingPresenter ViewModel, int fieldId) {
        // 0: every property, 8: model, 9: state
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Re-registers slot 0 before storing the presenter and sets 0x1, which every mask includes, so
     * all targets refresh, null included.
     */
    public void setViewModel(@Nullable OrderingPresenter ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change during the pass schedules another
        // instead of vanishing.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int state = 0;
        List<ReservationSummary> model = null;
        com.lanrelin.app.jiangtan.museum.ui.list.OrderingPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                // If the presenter is null, state stays 0 and model stays null, and both defaults
                // are still applied.
                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.getLoadState();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    model = viewModel.getItems();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {


            // Only a presenter swap, an all-properties change or invalidation reaches this; the
            // loading layout gets the presenter as a whole.
            this.layoutLoading.setState(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {


            // The item list goes in before the load state within each pass.
            ViewAdapters.applyDiff(this.recyclerView, model);
        }
        if ((dirtyFlags & 0xdL) != 0) {


            LoadStateHelper.applyLoadState(this.recyclerView, state);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // updates.
        executeBindingsOn(this.layoutLoading);
    }

    @NonNull
    public static FragmentMuseumOrderingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_museum_ordering_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMuseumOrderingBinding(bindingComponent, view);
    }
}
