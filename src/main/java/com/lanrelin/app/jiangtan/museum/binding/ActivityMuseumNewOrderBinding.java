/*
 * Binds an OrderViewModel to the new-order screen by turning its load state into the visibility of
 * three views and passing its accounts list to the user list. setOrder, onFieldChange and
 * invalidateAll only record what changed as bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs are
 * marked. Bit 0x1 means the model was swapped or all its properties changed, 0x2 its status, 0x4
 * its accounts, and 0x8 a full invalidation.
 */
package com.lanrelin.app.jiangtan.museum.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;
import com.lanrelin.app.jiangtan.framework.widget.ProgressWheel;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationAccount;
import com.lanrelin.app.jiangtan.museum.ui.order.OrderUserListBinder;
import com.lanrelin.app.jiangtan.museum.ui.order.OrderViewModel;
import com.lanrelin.app.jiangtan.museum.widget.ExpandOrderUserList;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

public class ActivityMuseumNewOrderBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps resource ids to slots of the array mapBindings returns, so the app bar, calendar,
     * tv_add_new_user2 and post button land in slots 5 to 8.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.appbar, 5);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.calendarView, 6);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.tv_add_new_user2, 7);
        viewsWithIds.put(com.lanrelin.app.jiangtan.museum.R.id.btn_post, 8);
    }

    // views
    @Nullable
    public final View appbar;

    @NonNull
    public final Button btnPost;

    @NonNull
    public final MaterialCalendarView calendarView;

    @NonNull
    public final ExpandOrderUserList userList;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1;
    @NonNull

    private final LinearLayout layoutTop;

    @NonNull
    private final LinearLayout layoutBottom;

    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button tvAddNewUser;

    // variables
    @Nullable
    private OrderViewModel order;


    public ActivityMuseumNewOrderBinding(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which setOrder fills with the
        // model.
        super(bindingComponent, root, 1);
        // Builds a nine-slot array of views; the casts below assume each slot holds the matching
        // widget type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.appbar = (View) bindings[5];
        this.btnPost = (Button) bindings[8];
        this.calendarView = (MaterialCalendarView) bindings[6];
        this.userList = (ExpandOrderUserList) bindings[4];
        this.userList.setTag(null);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[3];
        this.layoutBottom.setTag(null);
        this.progressWheel = (ProgressWheel) bindings[1];
        this.progressWheel.setTag(null);
        this.btnAction = (Button) bindings[2];
        this.btnAction.setTag(null);
        this.tvAddNewUser = (Button) bindings[7];
        setRootTag(root);
        // Marks everything dirty so the first rebind pushes initial values even while order is
        // still null.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs; 0x8 alone falls inside both the 0xb and 0xd masks, so
            // visibility and accounts are both recomputed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only local field id 0, the registered OrderViewModel, is handled; anything else returns
     * false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrder((OrderViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A status change sets 0x2, which only the 0xb mask sees, so the accounts list is not rebound;
     * an accounts change sets 0x4, seen only by 0xd. Unknown ids return false and request nothing.
     */
    private boolean onChangeOrder(OrderViewModel Order, int fieldId) {
        // 0: every property, 9: status, 1: accounts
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
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Re-registers slot 0 before storing the model, so the listener follows the new object; bit
     * 0x1 lies in both masks, so visibility and accounts are both refreshed, null included.
     */
    public void setOrder(@Nullable OrderViewModel Order) {
        updateRegistration(0, Order);
        this.order = Order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showProgress = false;
        List<ReservationAccount> orderAccounts = null;
        boolean showAction = false;
        boolean showBottom = false;
        com.lanrelin.app.jiangtan.museum.ui.order.OrderViewModel order = this.order;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                int orderStatus;
                // read order.status
                if (order != null) {
                    orderStatus = order.getLoadState();
                } else {
                    // With no model, status 0 shows only the bottom layout and hides the progress
                    // wheel and action button.
                    orderStatus = 0;
                }

                // The three flags are exclusive: status 3 shows the progress wheel, 2 the action
                // button, 0 the bottom layout, and any other value hides all three. For example
                // status 2 gives false, true, false.
                showProgress = (orderStatus) == (3);

                showAction = (orderStatus) == (2);

                showBottom = (orderStatus) == (0);
            }
            // orderAccounts stays null when order is null.
            if ((dirtyFlags & 0xdL) != 0) {

                // read order.accounts
                if (order != null) {
                    orderAccounts = order.getAccounts();
                }


            }
        }
        if ((dirtyFlags & 0xdL) != 0) {


            // Runs whenever the accounts were recomputed, so a null list is handed on as well.
            OrderUserListBinder.bindUsers(this.userList, orderAccounts);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewAdapters.setVisible(this.layoutBottom, showBottom);
            ViewAdapters.setVisible(this.progressWheel, showProgress);
            ViewAdapters.setVisible(this.btnAction, showAction);

        }
    }

    @NonNull
    public static ActivityMuseumNewOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, so a binding is never built over
        // another layout's views; a null tag also fails the check.
        if (!"layout/activity_museum_new_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMuseumNewOrderBinding(bindingComponent, view);
    }
}
