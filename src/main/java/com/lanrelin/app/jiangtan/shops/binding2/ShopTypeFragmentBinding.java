/*
 * Holds typed references to the views of a shop type screen (a scroll wrapper, a tab indicator and
 * a view pager) through Android data binding with no bound variables. Since it observes no fields,
 * its change hook always returns false and executeBindings only clears the dirty flags. Callers
 * use the public view fields directly.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrelin.app.common.widget.NoScrolledViewPager;
import com.lanrelin.app.jiangtan.shops.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopTypeFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids place views in slots 1 to 3 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.scroll_wrapper, 1);
        sViewsWithIds.put(R.id.tab_type, 2);
        sViewsWithIds.put(R.id.vp_list, 3);
    }

    @NonNull
    public final NestedScrollView scrollWrapper;

    @NonNull
    public final MagicIndicator tabType;


    @NonNull
    private final ConstraintLayout rootLayout;


    @NonNull
    public final NoScrolledViewPager viewPager;

    private long dirtyFlags = -1L;

    public ShopTypeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, matching onFieldChange having no cases.
        super(bindingComponent, root, 0);
        Object[] viewdata = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rootLayout = (ConstraintLayout)viewdata[0];
        // Only the root carries a binding tag to clear; the other three are found by id.
        this.rootLayout.setTag(null);

        this.scrollWrapper = (NestedScrollView)viewdata[1];

        this.tabType = (MagicIndicator)viewdata[2];
        this.viewPager = (NoScrolledViewPager)viewdata[3];
        this.setRootTag(root);
        this.invalidateAll();
    }


    @NonNull
    public static ShopTypeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/shop_type_fragment_0".equals(view.getTag())) {
            return new ShopTypeFragmentBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;

        synchronized (this) {
            flags = this.dirtyFlags;
            // Nothing is bound from data, so the flags read here are only cleared.
            this.dirtyFlags = 0L;
        }


    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {

        synchronized (this) {
            // Bit 1 is the only flag used, making hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
