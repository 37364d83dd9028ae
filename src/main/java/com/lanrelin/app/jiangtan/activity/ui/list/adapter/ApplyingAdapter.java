/*
 * Shows ReservationBrief items in the item_applying layout as plain rows without swipe support.
 * convert binds the list view model as presenter and the item as apply info, then flushes the
 * binding.
 */
package com.lanrelin.app.jiangtan.activity.ui.list.adapter;

import android.support.annotation.NonNull;

import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.binding.ItemApplyingBinding;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListViewModel;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;

public class ApplyingAdapter extends BindingAdapter<
        ReservationBrief,
        ItemApplyingBinding> {

    public ApplyingAdapter(@NonNull ItemListAdapter adapter) {
        super(adapter, R.layout.item_applying);
    }

    @Override
    protected void convert(BindingViewHolder<ItemApplyingBinding> holder, ReservationBrief item) {
        ItemApplyingBinding itemBinding = holder.binding;
        // The inherited dataSource is cast, so it must be an ActivityListViewModel or a
        // ClassCastException follows.
        itemBinding.setPresenter((ActivityListViewModel) dataSource);
        itemBinding.setApplyInfo(item);
        // Flushing at once keeps recycled rows from showing stale data.
        itemBinding.executePendingBindings();
    }

}
