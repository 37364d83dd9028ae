/*
 * Binds one row of a failed application to a ReservationBrief and the shared
 * ActivityListViewModel. The row shows the title, the date range and the cause. setItem and
 * setViewModel set dirty bits 0x1 (view model) and 0x2 (item), and invalidateAll sets 0x4, which
 * also attaches two click listeners. Each listener calls back into _internalCallbackOnClick with a
 * source id: 1 opens the details and 2 revokes the order. Both read the item and view model at
 * click time, so the handlers always see the latest values.
 */
package com.lanrelin.app.jiangtan.activity.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.common.widget.SlideView;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListViewModel;

import java.util.Date;

/**
 * Implementing the listener interface lets a single callback method handle clicks from both views,
 * told apart by source id.
 */
@SuppressWarnings("unchecked")
public class ItemApplyFailBinding extends ViewDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final LinearLayout layoutItem;
  @NonNull
  public final LinearLayout layoutStatus;
  @NonNull
  private final TextView tvTitle;
  @NonNull
  private final TextView tvDate;
  @NonNull
  private final TextView tvReason;
  @NonNull
  public final SlideView slideView;
  // variables
  @Nullable
  private ActivityListViewModel viewModel;
  @Nullable
  private ReservationBrief item;
  // listeners
  @Nullable
  private final View.OnClickListener onClickReapply;
  @Nullable
  private final View.OnClickListener onClickEdit;

  public ItemApplyFailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // There are six slots, all found by tag with no id table, in the range 0 to 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.layoutItem = (LinearLayout) bindings[1];
    this.layoutItem.setTag(null);
    this.layoutStatus = (LinearLayout) bindings[5];
    this.layoutStatus.setTag(null);
    this.tvTitle = (TextView) bindings[2];
    this.tvTitle.setTag(null);
    this.tvDate = (TextView) bindings[3];
    this.tvDate.setTag(null);
    this.tvReason = (TextView) bindings[4];
    this.tvReason.setTag(null);
    this.slideView = (SlideView) bindings[0];
    this.slideView.setTag(null);
    setRootTag(root);
    // listeners
    onClickReapply = new OnClickListener(this, 2);
    onClickEdit = new OnClickListener(this, 1);
    invalidateAll();
  }

  @NonNull
  public static ItemApplyFailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/item_apply_fail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemApplyFailBinding(bindingComponent, view);
  }

  public void invalidateAll() {
    synchronized (this) {
      // Only 0x4 attaches the click listeners, so the constructor's call here is what wires them
      // up.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void setViewModel(@Nullable ActivityListViewModel viewModel) {
    // Only the view model is observed; the item is stored plainly, so changes inside a
    // ReservationBrief are not seen until setItem is called again.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  public void setItem(@Nullable ReservationBrief item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies listeners that variable id 7 changed.
    notifyPropertyChanged(7);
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
    // Only field id 0 (all properties) triggers a rebind; no single view-model property is
    // tracked.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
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
      this.dirtyFlags = 0;
    }
    Date itemGetEndTime = null;
    String viewModelFormatDateRangeItemGetStartTimeItemGetEndTime = null;
    Date itemGetStartTime = null;
    ReservationBrief item = this.item;
    String itemGetRemarks = null;
    String itemGetTitle = null;
    ActivityListViewModel viewModel = this.viewModel;

    // The date range depends on both the item and the view model, so any of the three bits
    // recomputes it; with no item, formatDateRange receives two null dates.
    if ((dirtyFlags & 0x7L) != 0) {
        if (item != null) {
            itemGetEndTime = item.getAppointEnd();
            itemGetStartTime = item.getAppointFrom();
        }
        if (viewModel != null) {
            viewModelFormatDateRangeItemGetStartTimeItemGetEndTime = viewModel.formatDateRange(itemGetStartTime, itemGetEndTime);
        }
        // The title and cause come only from the item, so they are recomputed under 0x6 and stay
        // null when the item is null.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            itemGetRemarks = item.getCause();
            itemGetTitle = item.getTitle();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The listeners are fixed objects, so they are attached only on a full invalidation and
        // not on every item change.
        this.layoutItem.setOnClickListener(onClickEdit);
        this.layoutStatus.setOnClickListener(onClickReapply);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.tvTitle, itemGetTitle);
        // The reason text shows the item's cause.
        TextViewBindingAdapter.setText(this.tvReason, itemGetRemarks);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.tvDate, viewModelFormatDateRangeItemGetStartTimeItemGetEndTime);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      boolean viewModelOpenDetails7IntViewModel3;
      boolean viewModelRevokeOrderIntViewModel5IntViewModel6;
      switch(sourceId) {
        case 1: {
            // viewModel::openDetails
            ReservationBrief item = this.item;
            ActivityListViewModel viewModel = this.viewModel;
            // A null view model makes the click do nothing; the item passed may be null.
            viewModelOpenDetails7IntViewModel3 = (viewModel) != (null);
            if (viewModelOpenDetails7IntViewModel3) {
                viewModel.openDetails(item);
            }
            break;
        }
        case 2: {
            // viewModel::revokeOrder
            ReservationBrief item = this.item;
            ActivityListViewModel viewModel = this.viewModel;
            // The same null check guards the revoke path.
            viewModelRevokeOrderIntViewModel5IntViewModel6 = (viewModel) != (null);
            if (viewModelRevokeOrderIntViewModel5IntViewModel6) {
                viewModel.revokeOrder(item);
            }
            break;
        }
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
