/*
 * Binds the activity-list fragment to an ActivityListViewModel. The view model's items are diffed
 * into a RecyclerView, and its load state drives both the list and an included loading layout.
 * setViewModel observes the view model in slot 0, and onChangeViewModel maps property changes to
 * dirty bits: 0x1 for viewModel, 0x2 for items and 0x4 for loadState. invalidateAll sets 0x8.
 * executeBindings uses three masks: 0x9 updates the loading layout, 0xb diffs the items and 0xd
 * applies the load state. The included binding is invalidated, checked and executed together with
 * this one.
 */
package com.lanrelin.app.jiangtan.activity.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListViewModel;
import com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;
import com.lanrelin.app.jiangtan.framework.widget.adapter.LoadStateHelper;

import java.util.List;

@SuppressWarnings("unchecked")
public class FragmentActivityListBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final FrameLayout rootFrame;
  /**
   * The child binding for the included loading layout; it shares this binding's lifecycle through
   * setContainedBinding.
   */
  @Nullable
  private final LoadingLayoutBinding layoutLoading;
  @NonNull
  public final RecyclerView recyclerView;
  // variables
  @Nullable
  private ActivityListViewModel viewModel;

  public FragmentActivityListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // There are three slots: the top-level frame, the RecyclerView, and slot 2 for the included
    // layout that sIncludes declares.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.layoutLoading = (LoadingLayoutBinding) bindings[2];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.layoutLoading);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static FragmentActivityListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/fragment_activity_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentActivityListBinding(bindingComponent, view);
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    // The included binding is invalidated at the same time, so a full refresh also redraws the
    // loading view.
    layoutLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending update in the included layout counts as pending here, even when this binding's own
    // flags are clear.
    if (layoutLoading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable ActivityListViewModel viewModel) {
    // Observes the view model in slot 0; passing null removes the previous listener.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies listeners that variable id 16 changed.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((ActivityListViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(ActivityListViewModel ViewModel, int fieldId) {
    // Field id 0 means all properties changed; 8 is items and 9 is loadState, matching the bits in
    // the flag mapping.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are copied and reset under the lock, so a change that arrives during the copy
      // triggers another pass.
      this.dirtyFlags = 0;
    }
    int viewModelLoadState = 0;
    List<ReservationBrief> viewModelItems = null;
    ActivityListViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        // If the view model is null, the load state stays 0 and the items stay null, and both
        // values are still applied below.
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            viewModelLoadState = viewModel.getLoadState();
        }
        if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
            viewModelItems = viewModel.getItems();
        }
    }
    // The loading layout receives the view model itself, so only a new view model or a full
    // invalidation (0x9) updates it.
    if ((dirtyFlags & 0x9L) != 0) {
        this.layoutLoading.setState(viewModel);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // Example: with only items changed (0x2), 0x2 & 0xb is nonzero, so the diff runs; 0x2 &
        // 0xd is zero, so the load state is not reapplied.
        ViewAdapters.applyDiff(this.recyclerView, viewModelItems);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        LoadStateHelper.applyLoadState(this.recyclerView, viewModelLoadState);
    }
    // Runs the included binding's pending work after this binding's own updates.
    executeBindingsOn(layoutLoading);
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.items
      flag 2 (0x4L): viewModel.loadState
      flag 3 (0x8L): null
    flag mapping end*/
  static {
      // Declares one include, layout_loading, placed in slot 2 under the top-level view.
      sIncludes = new IncludedLayouts(3);
      sIncludes.setIncludes(0, new String[]{"layout_loading"}, new int[]{2}, new int[]{R.layout.layout_loading});
      sViewsWithIds = null;
  }
}
