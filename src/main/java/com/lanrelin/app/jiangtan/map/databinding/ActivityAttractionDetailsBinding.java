/*
 * Binds the attraction-details layout: it keeps the views found by mapBindings and two variables,
 * title and status. Setters mark bits in dirtyFlags and request a rebind. executeBindings later
 * reads and clears the flags under the lock and applies only what changed. Bit 0x1 is title, 0x2
 * is status and 0x4 means everything. Status picks which single panel is visible.
 */
package com.lanrelin.app.jiangtan.map.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;

public class ActivityAttractionDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the app bar is found by id, at index 5; the other views are found by their layout
        // tags.
        sViewsWithIds.put(R.id.appbar, 5);
    }

    @Nullable
    private String title;
    @Nullable
    private Integer status;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long dirtyFlags = -1L;

    @Nullable
    public final View appBar;
    @NonNull
    public final FrameLayout leftPanel;
    @NonNull
    public final FrameLayout centerPanel;
    @NonNull
    public final FrameLayout rightPanel;

    @NonNull
    private final LinearLayout container;

    @NonNull
    public final TextView titleView;

    public ActivityAttractionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views, indexed 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBar = (View) bindings[5];
        this.leftPanel = (FrameLayout) bindings[3];
        // Clearing the tag that mapBindings used leaves the view's tag free.
        this.leftPanel.setTag(null);
        this.centerPanel = (FrameLayout) bindings[2];
        this.centerPanel.setTag(null);
        this.rightPanel = (FrameLayout) bindings[1];
        this.rightPanel.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets both visibility and text.
        invalidateAll();
    }

    @NonNull
    public static ActivityAttractionDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; otherwise a RuntimeException shows the tag it
        // found.
        if (!"layout/activity_attraction_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttractionDetailsBinding(bindingComponent, view);
    }

    public void setStatus(@Nullable Integer status) {
        this.status = status;
        // Uses the same lock under which executeBindings reads and clears the flags.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and resets the flags together; a setter that runs later marks work for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Integer status = this.status;

        int status_int_0 = 0;
        int leftPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;
        boolean status_int_0_int_0 = false;
        int centerPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;
        int rightPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;
        boolean status_int_1_int_1 = false;
        boolean status_int_2_int_2 = false;

        // Mask 0x6 means status changed or everything is dirty. A null status unboxes to 0, which
        // shows the right panel. Status 1 shows only the center panel, and status 5 hides all
        // three.
        if ((dirtyFlags & 0x6L) != 0) {


                // unbox status, null reads as 0
                status_int_0 = DynamicUtil.safeUnbox(status);
            status_int_0_int_0 = (status_int_0) == (0);
            status_int_1_int_1 = (status_int_0) == (1);
            status_int_2_int_2 = (status_int_0) == (2);
            // These bits are set only in the local copy.
            if ((dirtyFlags & 0x6L) != 0) {
                if (status_int_0_int_0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (status_int_1_int_1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (status_int_2_int_2) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


                // read status == 2 ? View.VISIBLE : View.INVISIBLE
                leftPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((status_int_2_int_2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read status == 1 ? View.VISIBLE : View.INVISIBLE
                centerPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((status_int_1_int_1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read status == 0 ? View.VISIBLE : View.INVISIBLE
                rightPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((status_int_0_int_0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        if ((dirtyFlags & 0x6L) != 0) {

            this.leftPanel.setVisibility(leftPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
            this.centerPanel.setVisibility(centerPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
            this.rightPanel.setVisibility(rightPanelAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
        }
        // Mask 0x5 means title changed or everything is dirty.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Overwrites rather than ORs, yet 0x4 lies in both masks 0x6 and 0x5, so every binding still
     * runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
