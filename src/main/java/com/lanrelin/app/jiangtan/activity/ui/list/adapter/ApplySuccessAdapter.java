/*
 * Shows ReservationBrief items as swipeable rows of the item_apply_success layout inside an
 * ItemListAdapter. The row's SlideView goes to the SlideAdapter base through createSlideView.
 * convert then binds the list view model as the row's presenter and the item as its apply info.
 */
package com.lanrelin.app.jiangtan.activity.ui.list.adapter;

import android.support.annotation.NonNull;

import com.lanrelin.app.common.widget.SlideView;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.binding.ItemApplySuccessBinding;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListViewModel;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.SlideAdapter;

public class ApplySuccessAdapter extends SlideAdapter<
        ReservationBrief,
        ItemApplySuccessBinding> {

    public ApplySuccessAdapter(@NonNull ItemListAdapter adapter) {
        super(adapter, R.layout.item_apply_success);
    }

    @Override
    protected SlideView createSlideView(BindingViewHolder<ItemApplySuccessBinding> holder) {
        return holder.binding.slideView;
    }

    @Override
    protected void convert(BindingViewHolder<ItemApplySuccessBinding> holder, ReservationBrief item) {
        // The base binding comes first; the row-specific variables follow.
        super.convert(holder, item);

        ItemApplySuccessBinding itemBinding = holder.binding;
        // Throws ClassCastException if the inherited dataSource is not an ActivityListViewModel.
        itemBinding.setPresenter((ActivityListViewModel) dataSource);
        itemBinding.setApplyInfo(item);
        // Binds immediately so a reused row does not keep the previous item's values until the
        // next frame.
        itemBinding.executePendingBindings();
    }
}
