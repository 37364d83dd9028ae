/*
 * Binds one ReservationSummary row of the ordering list to the item_ordering_list layout, gives
 * the row the adapter's data source as an OrderingPresenter, and routes the revoke tap to that
 * presenter.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import android.support.annotation.NonNull;

import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationSummary;
import com.lanrelin.app.jiangtan.museum.binding.OrderingItemBinding;

public class OrderingItemBinder extends BindingAdapter<ReservationSummary, OrderingItemBinding> {

    public OrderingItemBinder(@NonNull ItemListAdapter adapter) {
        super(adapter, R.layout.item_ordering_list);
    }

    @Override
    protected void convert(BindingViewHolder<OrderingItemBinding> holder, ReservationSummary item) {
        holder.binding.setOrder(item);
        // The cast requires the list's data source to be an OrderingPresenter; any other type
        // throws ClassCastException here and again on a revoke tap.
        holder.binding.setPresenter((OrderingPresenter) dataSource);
        // Applies both variables at once, so a recycled view shows this item before the next
        // frame.
        holder.binding.executePendingBindings();

        // The listener captures this item, so rebinding a recycled holder replaces it with the new
        // row's item.
        holder.binding.tvRevoke.setOnClickListener(view -> {
            ((OrderingPresenter) dataSource).revokeOrder(item);
        });
    }
}
