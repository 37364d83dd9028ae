/*
 * Shows ReservationBrief items as swipeable rows of the item_apply_fail layout inside an
 * ItemListAdapter. The SlideAdapter base gets each row's SlideView through createSlideView.
 * convert runs the base binding first, then gives the row the list view model and the item.
 */
package com.lanrelin.app.jiangtan.activity.ui.list.adapter;

import android.support.annotation.NonNull;

import com.lanrelin.app.common.widget.SlideView;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.binding.ItemApplyFailBinding;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListViewModel;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.SlideAdapter;

public class ApplyFailAdapter extends SlideAdapter<
        ReservationBrief,
        ItemApplyFailBinding> {

    public ApplyFailAdapter(@NonNull ItemListAdapter adapter) {
        super(adapter, R.layout.item_apply_fail);
    }

    @Override
    protected SlideView createSlideView(BindingViewHolder<ItemApplyFailBinding> holder) {
        return holder.binding.slideView;
    }

    @Override
    protected void convert(BindingViewHolder<ItemApplyFailBinding> holder, ReservationBrief item) {
        // The base convert runs before the row's own variables are set.
        super.convert(holder, item);

        ItemApplyFailBinding itemBinding = holder.binding;
        // The inherited dataSource must be an ActivityListViewModel; any other type throws
        // ClassCastException here.
        itemBinding.setViewModel((ActivityListViewModel) dataSource);
        itemBinding.setItem(item);
        // Writes the new values to the views now instead of on the next frame, so a recycled row
        // never briefly shows the previous item.
        itemBinding.executePendingBindings();
    }
}
