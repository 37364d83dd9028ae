package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ui.list.ShopListViewModel;

/**
 * Binds the shop list fragment to a ShopListViewModel. Dirty bits: 0x1 location value changed, 0x2
 * view model replaced or fully changed, 0x4 field 8, 0x8 field 9, 0x10 everything.
 */
public class ShopListFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    public final com.lanrelin.app.jiangtan.shops.widgets.dropdownmenu.DropDownMenu dropDownMenu;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding mboundView3;
    private ShopListViewModel mViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The loading layout sits inside slot 1 (the FrameLayout). Its binding is slot 3 of five.
        includes.setIncludes(1,
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {R.layout.layout_loading});
        viewsWithIds = new android.util.SparseIntArray();
        // The drop-down menu has no binding expression. Slot 4 is filled by looking up this id.
        viewsWithIds.put(R.id.dropdown_order, 4);
    }

    public ShopListFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Observed local fields: 0 is viewModel.location, 1 is the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // This is found by id rather than by tag, so its tag is left as it is.
        this.dropDownMenu = (com.lanrelin.app.jiangtan.shops.widgets.dropdownmenu.DropDownMenu) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShopListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws rather than binding the wrong layout.
        if (!"layout/shop_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopListFragmentBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included loading binding also counts.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    public void setViewModel(@android.support.annotation.Nullable ShopListViewModel viewModel) {
        // Swaps the listener to the new view model before storing it. With null, the old one is
        // simply dropped.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public ShopListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((android.databinding.ObservableField<com.lanrelin.app.jiangtan.framework.net.resp.Location>) object, fieldId);
            case 1 :
                return onChangeViewModel((ShopListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(android.databinding.ObservableField<com.lanrelin.app.jiangtan.framework.net.resp.Location> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShopListViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change during this pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lanrelin.app.jiangtan.shops.bean.Shop> itemsGet = null;
        int stateGet = 0;
        com.lanrelin.app.jiangtan.shops.ui.list.ShopListViewModel viewModel = mViewModel;
        android.databinding.ObservableField<com.lanrelin.app.jiangtan.framework.net.resp.Location> viewModelLocation = null;
        com.lanrelin.app.jiangtan.framework.net.resp.Location viewModelLocationGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1a = 0x10|0x8|0x2, so state follows field 9.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            stateGet = viewModel.getLoadState();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.location
                            viewModelLocation = viewModel.location;
                        }

                    // Keeps listener slot 0 on whichever location field the current view model
                    // holds. Without a view model it observes nothing.
                    updateRegistration(0, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.get()
                        viewModelLocationGet = viewModelLocation.get();
                    }
                }
                // 0x16 = 0x10|0x4|0x2, so items follow field 8.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            itemsGet = viewModel.getItems();
                        }
                }
        }
        // 0x12: the loading layout gets the view model itself and reacts only to replacement or
        // full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView3.setState(viewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.lanrelin.app.jiangtan.shops.binding.ShopBindingAdapters.setLocation(this.recyclerView, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.lanrelin.app.jiangtan.framework.view.ViewAdapters.applyDiff(this.recyclerView, itemsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.lanrelin.app.jiangtan.framework.widget.adapter.LoadStateHelper.applyLoadState(this.recyclerView, stateGet);
        }
        // Runs the included binding now so the loading state and the list update together.
        executeBindingsOn(mboundView3);
    }
}
