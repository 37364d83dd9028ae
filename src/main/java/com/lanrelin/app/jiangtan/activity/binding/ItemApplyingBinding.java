/*
 * Binds one ReservationBrief and an ActivityListViewModel onto a ConstraintLayout row holding a
 * title, a time and an action text. setApplyInfo and setPresenter record what changed as bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views those bits reach. A tap on the root opens the brief's details through
 * the presenter, and a tap on the action text asks the presenter to revoke it.
 */
package com.lanrelin.app.jiangtan.activity.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListViewModel;

public class ItemApplyingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageView;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final TextView textAction;
    public final TextView textTime;
    public final TextView textTitle;

    /**
     * Watched through observable slot 0, registered by setPresenter, and used by both click
     * actions.
     */
    private ActivityListViewModel presenter;
    /**
     * Not observed: edits inside the same brief object show up only after another setApplyInfo
     * call.
     */
    private ReservationBrief applyInfo;

    static {
        // Index 4 is found by this view id rather than by a binding tag.
        sViewsWithIds.put(R.id.textView, 4);
    }

    public ItemApplyingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // collect the five views of the layout
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Unlike the other views, this one keeps its tag, because the constructor does not reset
        // it.
        this.imageView = (ImageView) bindings[4];
        this.textAction = (TextView) bindings[3];
        this.textAction.setTag(null);
        this.textTime = (TextView) bindings[2];
        this.textTime.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textTitle.setTag(null);
        // attach this binding to the root view
        setRootTag(root);
        // Id 1 (openDetails) is later attached to the root and id 2 (revokeOrder) to textAction.
        // Both ids must match the cases in _internalCallbackOnClick.
        this.mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with only bit 0x4, which every mask in executeBindings includes, so the first
        // pass sets all text and both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero while any setter, presenter notification or invalidateAll has left bits for
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment drops any pending bits, which loses nothing because 0x4 falls
                // inside every mask tested in executeBindings().
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Other ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ActivityListViewModel) object, fieldId);
        }
        return false;
    }

    @NonNull
    public static ItemApplyingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/item_applying_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }
        return new ItemApplyingBinding(bindingComponent, view);
    }

    private boolean onChangePresenter(ActivityListViewModel presenter, int fieldId) {
        // A notification with fieldId 0 marks the time binding dirty. Notifications for any other
        // property are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setApplyInfo(@Nullable ReservationBrief applyInfo) {
        this.applyInfo = applyInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // notify observers of the changed variable
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ActivityListViewModel presenter) {
        // observe the presenter as field 0
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notify observers of the changed variable
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Bits set by a setter while this pass runs survive for the next pass, because the
            // clearing happens here under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String presenterFormatDateRangeApplyInfoAppointEndApplyInfoAppointFrom = null;
        java.util.Date applyInfoAppointEnd = null;
        java.util.Date applyInfoAppointFrom = null;
        ActivityListViewModel presenter = this.presenter;
        java.lang.String applyInfoTitle = null;
        ReservationBrief applyInfo = this.applyInfo;

        // Example: after only setApplyInfo, dirtyFlags is 0x2, so the dates and the title are both
        // reread. Bit 0x4 is clear, so the listeners are not reattached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (applyInfo != null) {
                    // read applyInfo.appointEnd
                    applyInfoAppointEnd = applyInfo.getAppointEnd();
                    // read applyInfo.appointFrom
                    applyInfoAppointFrom = applyInfo.getAppointFrom();
                }
                // A missing presenter leaves the time text null. A missing brief still reaches
                // formatDateRange as two null dates.
                if (presenter != null) {
                    // read presenter.formatDateRange(applyInfo.appointFrom, applyInfo.appointEnd)
                    presenterFormatDateRangeApplyInfoAppointEndApplyInfoAppointFrom = presenter.formatDateRange(applyInfoAppointFrom, applyInfoAppointEnd);
                }


                // The title depends only on the brief, so a presenter-only change (0x1) skips it.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (applyInfo != null) {
                            // read applyInfo.title
                            applyInfoTitle = applyInfo.getTitle();
                        }
                }
        }
        // Listeners are set only on full invalidation because they read the current fields when
        // tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
            this.textAction.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, presenterFormatDateRangeApplyInfoAppointEndApplyInfoAppointFrom);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, applyInfoTitle);
        }
    }
    // Listener Stub Implementations
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from the root and case 2 from textAction. Without a presenter the tap is
        // ignored, but a null brief is still passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // applyInfo
                ReservationBrief applyInfo = this.applyInfo;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ActivityListViewModel presenter = this.presenter;
                presenterJavaLangObjectNull = ((presenter) != (null));



                if (presenterJavaLangObjectNull) {

                    presenter.openDetails(applyInfo);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // applyInfo
                ReservationBrief applyInfo = this.applyInfo;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                ActivityListViewModel presenter = this.presenter;
                presenterJavaLangObjectNull = ((presenter) != (null));



                if (presenterJavaLangObjectNull) {

                    presenter.revokeOrder(applyInfo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): applyInfo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
