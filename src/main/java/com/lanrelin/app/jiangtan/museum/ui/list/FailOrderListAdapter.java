/*
 * Binds ReservationSummary items into swipeable rows, using the view model passed to the
 * constructor as the data source. Tapping a row's content routes to the order-fail screen with the
 * item id. Tapping its delete area calls revokeOrder, which removes the row once the server
 * confirms the delete.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import android.support.annotation.NonNull;

import com.lanrelin.app.common.widget.SlideView;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.SlideAdapter;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.binding.FailOrderItemBinding;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationSummary;

public class FailOrderListAdapter
        extends SlideAdapter<ReservationSummary, FailOrderItemBinding> {
    /**
     * The viewModel must actually be a MuseumOrderFailViewModel, because convert casts the stored
     * data source to that type and would throw ClassCastException otherwise.
     */
    public FailOrderListAdapter(@NonNull ItemListAdapter viewModel) {
        super(viewModel, R.layout.item_fail_order_list);
    }

    @Override
    protected SlideView createSlideView(BindingViewHolder<FailOrderItemBinding> holder) {
        return holder.binding.swipeView;
    }

    @Override
    protected void convert(BindingViewHolder<FailOrderItemBinding> holder, final ReservationSummary item) {
        // Listeners are replaced on every bind, because each lambda captures the item, and a
        // recycled holder would otherwise act on a previously bound order.
        super.convert(holder, item);

        final FailOrderItemBinding binding = holder.binding;
        binding.layoutContent.setOnClickListener(v -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/museum/activity/orderFail")
                    .withString("id", item.getId())
                    .navigation();
        });

        binding.llDelete.setOnClickListener(view -> {
            ((MuseumOrderFailViewModel)dataSource).revokeOrder(item);
        });

        binding.setPresenter((MuseumOrderFailViewModel)dataSource);
        binding.setOrder(item);
        // Flushes the binding now, so a recycled row shows the new order before layout instead of
        // on the next frame.
        binding.executePendingBindings();
    }
}
