/*
 * Binds the item_success_order_list views to a ReservationSummary and a PaidOrderPresenter. It
 * records what changed as bits in mDirtyFlags. setOrder raises bit 2, setPresenter and the
 * presenter's own change events raise bit 1, and invalidateAll sets 4. Each of these then requests
 * a rebind. executeBindings takes the bits under the lock, clears them, and writes textTime from
 * the current order and presenter.
 */
package com.lanrelin.app.jiangtan.museum.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.common.widget.SlideView;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationSummary;
import com.lanrelin.app.jiangtan.museum.ui.list.PaidOrderPresenter;

import java.util.Date;

/**
 * Binds item_success_order_list. The presenter formats the order's appointment date into textTime.
 * The other views are exposed as fields only.
 */
public class SuccessOrderItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression, keyed by id to their slot. Slots 0 and 1 are swipeView
        // and textTime, which are found by their layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_delete, 4);
    }
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    public final SlideView swipeView;
    @NonNull
    public final TextView textTime;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ReservationSummary mOrder;
    @Nullable
    private PaidOrderPresenter mPresenter;

    public SuccessOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Tracks one observable object, the presenter, in local slot 0.
        super(bindingComponent, root, 1);
        // Five slots are mapped, 0 to 4, and the fields below take their views from those
        // positions.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutContent = (LinearLayout) bindings[2];
        this.llDelete = (LinearLayout) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.swipeView = (SlideView)bindings[0];
        // The tag was needed only to find the view during mapping and is cleared here.
        this.swipeView.setTag(null);
        this.textTime = (TextView) bindings[1];
        // textTime is found by its tag like swipeView, so its tag is cleared too.
        this.textTime.setTag(null);
        setRootTag(root);
        // Starts with bit 4 set, so the first executeBindings writes textTime even if no setter
        // has run.
        invalidateAll();
    }

    private boolean onChangePresenter(PaidOrderPresenter Presenter, int fieldId) {
        // Field id 0 means the whole presenter changed. Only that case sets bit 1 and returns
        // true.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public static SuccessOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here with its tag in the message, instead of failing at
        // a cast in the constructor.
        if (!"layout/item_success_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SuccessOrderItemBinding(bindingComponent, view);
        }
    }

    /**
     * The order is stored first and the flag raised second, so the pass that sees bit 2 also reads
     * the new order.
     */
    public void setOrder(@Nullable ReservationSummary Order) {
        this.mOrder = Order;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setPresenter(@Nullable PaidOrderPresenter Presenter) {
        // Slot 0 now watches this presenter, and any earlier presenter stops reporting changes.
        this.updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangePresenter((PaidOrderPresenter)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the bits together means a setter that runs mid-bind leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReservationSummary order = this.mOrder;
        String textTimeString = null;
        PaidOrderPresenter presenter = this.mPresenter;
        // dirty bits: 1 = presenter, 2 = order, 4 = full rebind
        if ((dirtyFlags & 7L) != 0L) {
            Date orderAppointAt = null;
            // A null order gives a null date, which is still passed to formatDate.
            if(order != null) {
                orderAppointAt = order.getAppointAt();
            }

            // With no presenter, textTimeString stays null and the view is cleared.
            if(presenter != null) {
                textTimeString = presenter.formatDate(orderAppointAt);
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // Mask 7 covers bits 1, 2 and 4, so any setter or a full rebind rewrites textTime.
            TextViewBindingAdapter.setText(this.textTime, textTimeString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 4 left by invalidateAll, means a bind is still owed.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 4, because a full rebind already covers presenter and order
            // changes.
            this.mDirtyFlags = 4L;
        }

        super.requestRebind();
    }
}
