/*
 * Binds a layout with a RecyclerView and an included loading layout to a
 * ShopFavoriteListViewModel. It pushes the view model's load state, item list and current location
 * into the list. onFieldChange and setViewModel OR bits into mDirtyFlags, and requestRebind later
 * runs executeBindings. executeBindings takes and clears those bits under the lock, then calls
 * only the adapters whose masks match. The included loading binding is invalidated, checked for
 * pending work and executed together with this one so both stay in step.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ui.favorite.ShopFavoriteListViewModel;

public class ShopFavoriteListActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * One include is described: inside view index 1 (the FrameLayout), layout_loading is bound
     * into bindings slot 3, which the constructor reads as mboundView3.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding mboundView3;
    private ShopFavoriteListViewModel mViewModel;
    /**
     * Bits are 0x1 for a location change, 0x2 for a new or wholly changed view model, 0x4 for its
     * field 8 and 0x8 for its field 9. 0x10 means full invalidation. The -1 start marks everything
     * pending until invalidateAll overwrites it in the constructor.
     */
    private long mDirtyFlags = -1;

    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1,
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {R.layout.layout_loading});
        viewsWithIds = null;
    }

    public ShopFavoriteListActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 2 is the number of observed slots: slot 0 for the location ObservableField and slot 1
        // for the view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The bindings array has 4 entries, indices 0 to 3, cast one by one below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding) bindings[3];
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.mboundView3);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings fills the
        // views even before any view model is set.
        invalidateAll();
    }

    @NonNull
    public static ShopFavoriteListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of the matching layout carries this tag; any other view, including one
        // with a null tag, makes bind throw a RuntimeException.
        if (!"layout/shop_favorite_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopFavoriteListActivityBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; the included binding has separate
        // flags, so its pending work also reports true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x10 appears in every mask read by executeBindings,
                // so this single bit redoes every branch.
                mDirtyFlags = 0x10L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    public void setViewModel(@android.support.annotation.Nullable ShopFavoriteListViewModel viewModel) {
        // Moves observation slot 1 to the new view model, or drops it when null, so changes on a
        // previous view model no longer mark this binding dirty.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 16 is the property id this binding reports for its view model.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true asks for a rebind;
        // an unknown slot returns false and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((android.databinding.ObservableField<com.lanrelin.app.jiangtan.framework.net.resp.Location>) object, fieldId);
            case 1 :
                return onChangeViewModel((ShopFavoriteListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(android.databinding.ObservableField<com.lanrelin.app.jiangtan.framework.net.resp.Location> ViewModelLocation, int fieldId) {
        // Only fieldId 0 counts here; it sets 0x1, which only the location branch and the 0x1f
        // outer check read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShopFavoriteListViewModel ViewModel, int fieldId) {
        // Example: a change with fieldId 9 sets 0x8. Since 0x8 & 0x1a is non-zero, the load state
        // is reapplied. Since 0x8 & 0x16 is 0, the item list is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means bits set during this pass survive for the next
        // one instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lanrelin.app.jiangtan.shops.bean.Shop> itemsGet = null;
        int stateGet = 0;
        com.lanrelin.app.jiangtan.framework.net.resp.Location viewModelLocationGet = null;
        android.databinding.ObservableField<com.lanrelin.app.jiangtan.framework.net.resp.Location> viewModelLocation = null;
        com.lanrelin.app.jiangtan.shops.ui.favorite.ShopFavoriteListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1a is 0x2 | 0x8 | 0x10: a new view model, its field 9, or full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            stateGet = viewModel.getLoadState();
                        }
                }
                // 0x13 is 0x1 | 0x2 | 0x10, so a new location value or a new view model both
                // reread the location.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.location
                            viewModelLocation = viewModel.location;
                        }

                    // Reregisters slot 0 on whatever field is current, so a replaced field is
                    // observed and a null one stops observation.
                    updateRegistration(0, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.get()
                        viewModelLocationGet = viewModelLocation.get();
                    }
                }
                // 0x16 is 0x2 | 0x4 | 0x10: a new view model, its field 8, or full invalidation.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            itemsGet = viewModel.getItems();
                        }
                }
        }
        // Only a new view model or full invalidation rebinds the loading layout. A location-only
        // pass (0x1 & 0x12 = 0) skips it.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView3.setState(viewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Receives null when either the view model or its location field is null.
            com.lanrelin.app.jiangtan.shops.binding.ShopBindingAdapters.setLocation(this.recyclerView, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.lanrelin.app.jiangtan.framework.view.ViewAdapters.applyDiff(this.recyclerView, itemsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives state 0 when the view model is null.
            com.lanrelin.app.jiangtan.framework.widget.adapter.LoadStateHelper.applyLoadState(this.recyclerView, stateGet);
        }
        // Runs after setState above so the loading layout draws with the view model just handed to
        // it.
        executeBindingsOn(mboundView3);
    }
}
