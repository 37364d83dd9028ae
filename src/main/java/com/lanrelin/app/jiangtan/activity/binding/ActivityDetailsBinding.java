/*
 * Fills the activity-details screen from an ActivityDetailsViewModel and keeps it current.
 * setDetails registers the view model as observed object 0, so its property changes arrive in
 * onChangeDetails, which turns them into dirty bits: 0x1 for details, 0x2 for loadState and 0x4
 * for activity. invalidateAll sets 0x8. executeBindings uses two masks. The 0xb mask (details,
 * loadState, invalidate) controls the scroll view's visibility, and the 0xd mask (details,
 * activity, invalidate) controls the ten text fields. A change to one property therefore redraws
 * only the views that depend on it. Labels that are reached only by id are exposed but never
 * bound.
 */
package com.lanrelin.app.jiangtan.activity.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationDetail;
import com.lanrelin.app.jiangtan.activity.ui.details.ActivityDetailsViewModel;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;

import java.util.Date;

@SuppressWarnings("unchecked")
public class ActivityDetailsBinding extends ViewDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @Nullable
  public final View root;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final ScrollView scrollView;
  @NonNull
  public final TextView textView10;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView13;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final TextView textView15;
  @NonNull
  public final TextView textView8;
  @NonNull
  public final TextView textView17;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView19;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView9;
  @NonNull
  public final TextView textView21;
  @NonNull
  public final TextView textView11;
  @NonNull
  public final TextView textView23;
  @NonNull
  public final TextView textView12;
  @NonNull
  public final TextView textView14;
  @NonNull
  public final TextView textView16;
  @NonNull
  public final TextView textView4;
  @NonNull
  public final TextView textView18;
  @NonNull
  public final TextView textView7;
  // variables
  @Nullable
  private ActivityDetailsViewModel details;

  static {
    // The appbar is slot 12 and is exposed as root.
    sViewsWithIds.put(R.id.appbar, 12);
    sViewsWithIds.put(R.id.textView5, 13);
    sViewsWithIds.put(R.id.textView6, 14);
    sViewsWithIds.put(R.id.textView8, 15);
    sViewsWithIds.put(R.id.textView10, 16);
    sViewsWithIds.put(R.id.textView13, 17);
    sViewsWithIds.put(R.id.textView15, 18);
    sViewsWithIds.put(R.id.textView17, 19);
    sViewsWithIds.put(R.id.textView19, 20);
    sViewsWithIds.put(R.id.textView21, 21);
    sViewsWithIds.put(R.id.textView23, 22);
  }

  public ActivityDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed-object slot, index 0, which setDetails fills with the view
    // model.
    super(bindingComponent, root, 1);
    // There are 23 slots: 12 tag-found views (0 to 11) plus the 11 ids registered in the static
    // block (12 to 22).
    final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.root = (View) bindings[12];
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.scrollView = (ScrollView) bindings[1];
    this.scrollView.setTag(null);
    // Id-only views such as this one get no setTag(null); only the tag-found views at slots 0 to
    // 11 have their tags cleared.
    this.textView10 = (TextView) bindings[16];
    this.textView5 = (TextView) bindings[5];
    this.textView5.setTag(null);
    this.textView13 = (TextView) bindings[17];
    this.textView6 = (TextView) bindings[6];
    this.textView6.setTag(null);
    this.textView15 = (TextView) bindings[18];
    this.textView8 = (TextView) bindings[7];
    this.textView8.setTag(null);
    this.textView17 = (TextView) bindings[19];
    this.textView3 = (TextView) bindings[8];
    this.textView3.setTag(null);
    this.textView19 = (TextView) bindings[20];
    this.textView2 = (TextView) bindings[2];
    this.textView2.setTag(null);
    this.textView9 = (TextView) bindings[9];
    this.textView9.setTag(null);
    this.textView21 = (TextView) bindings[21];
    this.textView11 = (TextView) bindings[10];
    this.textView11.setTag(null);
    this.textView23 = (TextView) bindings[22];
    this.textView12 = (TextView) bindings[11];
    this.textView12.setTag(null);
    this.textView14 = (TextView) bindings[13];
    this.textView16 = (TextView) bindings[14];
    this.textView4 = (TextView) bindings[3];
    this.textView4.setTag(null);
    this.textView18 = (TextView) bindings[15];
    this.textView7 = (TextView) bindings[4];
    this.textView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_activity_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDetailsBinding(bindingComponent, view);
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x8 lies inside both 0xb and 0xd, so a full invalidation recomputes visibility and every
      // text.
      dirtyFlags = 0x8L;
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

  public void setDetails(@Nullable ActivityDetailsViewModel details) {
    // Registers (or, for null, removes) the property-change listener on observed slot 0, so later
    // changes reach onFieldChange with localFieldId 0.
    updateRegistration(0, details);
    this.details = details;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that variable id 16 changed; the 0x1 bit already set makes
    // the next executeBindings read the new view model.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed object, so any other slot reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeDetails((ActivityDetailsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeDetails(ActivityDetailsViewModel Details, int fieldId) {
    // Field id 0 means every property may have changed, so this case is treated like a new view
    // model.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 9) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 7) {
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
      // The flags are copied and reset under the lock, so a change that arrives during the copy
      // causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String detailsActivityGetLocation = null;
    String detailsActivityGetContent = null;
    String detailsActivityGetMobile = null;
    String detailsActivityGetRemarks = null;
    String detailsActivityGetName = null;
    String detailsFormatDetailDetailsActivity = null;
    ReservationDetail detailsActivity = null;
    ActivityDetailsViewModel details = this.details;
    String detailsActivityGetHost;
    boolean detailsActivityRemarksEmpty;
    String detailsActivityScaleText;
    boolean detailsLoadStateIsZero;
    String detailsFormatDateDetailsActivityGetEndTime;
    String detailsFormatDateDetailsActivityGetStartTime;

    // 0xf covers all four defined bits; when none is set, every value takes its null or false
    // default and nothing below is applied.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xbL) != 0) {
        // read details.loadState == 0
        detailsLoadStateIsZero = (details != null ? details.getLoadState() : 0) == 0;
      } else {
        detailsLoadStateIsZero = false;
      }
      // The activity and its fields are read only when a flag that affects the texts is set.
      if ((dirtyFlags & 0xdL) != 0) {
        if (details != null) {
          detailsActivity = details.getActivity();
        }
        Date detailsActivityGetEndTime;
        Date detailsActivityGetStartTime;
        int detailsActivityGetScale;
        // Fields are read only from a non-null activity; otherwise the values used below fall back
        // to null, or 0 for the scale.
        if (detailsActivity != null) {
          detailsActivityGetHost = detailsActivity.getHost();
          detailsActivityGetEndTime = detailsActivity.getAppointEnd();
          detailsActivityGetLocation = detailsActivity.getLocation();
          detailsActivityGetContent = detailsActivity.getDesc();
          detailsActivityGetMobile = detailsActivity.getContact();
          detailsActivityGetRemarks = detailsActivity.getRemark();
          detailsActivityGetStartTime = detailsActivity.getAppointFrom();
          detailsActivityGetName = detailsActivity.getTitle();
          detailsActivityGetScale = detailsActivity.getScale();
        } else {
          detailsActivityGetScale = 0;
          detailsActivityGetEndTime = null;
          detailsActivityGetHost = null;
          detailsActivityGetStartTime = null;
        }
        if (details != null) {
          // getStatusText receives the activity even when it is null.
          detailsFormatDetailDetailsActivity = details.getStatusText(detailsActivity);
        }
        if (details != null) {
          // formatDate can receive a null Date when there is no activity, and is called once for
          // each end of the range.
          detailsFormatDateDetailsActivityGetEndTime = details.formatDate(detailsActivityGetEndTime);
          detailsFormatDateDetailsActivityGetStartTime = details.formatDate(detailsActivityGetStartTime);
        } else {
          detailsFormatDateDetailsActivityGetEndTime = null;
          detailsFormatDateDetailsActivityGetStartTime = null;
        }
        // A null or zero-length remark counts as empty.
        detailsActivityRemarksEmpty = TextUtils.isEmpty(detailsActivityGetRemarks);
        detailsActivityScaleText = String.valueOf(detailsActivityGetScale);
        // Records in the local copy which remark branch was taken; 0x20 means empty and 0x10 means
        // present.
        if ((dirtyFlags & 0xdL) != 0) {
          if (detailsActivityRemarksEmpty) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
      } else {
        detailsFormatDateDetailsActivityGetStartTime = null;
        detailsFormatDateDetailsActivityGetEndTime = null;
        detailsActivityScaleText = null;
        detailsActivityGetHost = null;
        detailsActivityRemarksEmpty = false;
      }
    } else {
      detailsFormatDateDetailsActivityGetEndTime = null;
      detailsActivityScaleText = null;
      detailsActivityGetHost = null;
      detailsActivityRemarksEmpty = false;
      detailsLoadStateIsZero = false;
      detailsFormatDateDetailsActivityGetStartTime = null;
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // placeholder text when there are no remarks
      if (detailsActivityRemarksEmpty) {
        // An empty remark is shown as a fixed placeholder instead of a blank field; a non-empty
        // remark passes through unchanged.
        detailsActivityGetRemarks = "无";
      }
    } else {
      // When the texts are not refreshed the remark is reset to null, but it is not applied below
      // because the same 0xd gate guards setText.
      detailsActivityGetRemarks = null;
    }
    // Visibility is pushed only when details, loadState or a full invalidation is flagged.
    if ((dirtyFlags & 0xbL) != 0) {
      ViewAdapters.setVisible(this.scrollView, detailsLoadStateIsZero);
    }
    // All ten texts are written together whenever the 0xd mask matches, including null values when
    // no activity has been loaded.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.textView5, detailsFormatDateDetailsActivityGetStartTime);
      TextViewBindingAdapter.setText(this.textView6, detailsFormatDateDetailsActivityGetEndTime);
      TextViewBindingAdapter.setText(this.textView8, detailsActivityScaleText);
      TextViewBindingAdapter.setText(this.textView3, detailsActivityGetLocation);
      TextViewBindingAdapter.setText(this.textView2, detailsFormatDetailDetailsActivity);
      TextViewBindingAdapter.setText(this.textView9, detailsActivityGetHost);
      TextViewBindingAdapter.setText(this.textView11, detailsActivityGetMobile);
      TextViewBindingAdapter.setText(this.textView12, detailsActivityGetRemarks);
      TextViewBindingAdapter.setText(this.textView4, detailsActivityGetName);
      TextViewBindingAdapter.setText(this.textView7, detailsActivityGetContent);
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): details
      flag 1 (0x2L): details.loadState
      flag 2 (0x4L): details.activity
      flag 3 (0x8L): null
    flag mapping end*/
}
