/*
 * Binds ReservationSummary items into swipeable rows of the PaidOrderPresenter list. Tapping a row
 * routes to the ticket-details screen with the item id, and the delete area asks the presenter to
 * revoke the order. Rows in state 3 get sliding enabled, the invalid background and secondary text
 * colour. Every other state disables sliding and uses the valid background with accent text
 * colour.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.lanrelin.app.common.widget.SlideView;
import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingViewHolder;
import com.lanrelin.app.jiangtan.framework.widget.adapter.ItemListAdapter;
import com.lanrelin.app.jiangtan.framework.widget.adapter.SlideAdapter;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.binding.SuccessOrderItemBinding;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationSummary;

public class SuccessOrderListAdapter
        extends SlideAdapter<ReservationSummary, SuccessOrderItemBinding> {
    /**
     * viewModel must be a PaidOrderPresenter, since convert casts the stored data source to that
     * type.
     */
    public SuccessOrderListAdapter(@NonNull ItemListAdapter viewModel) {
        super(viewModel, R.layout.item_success_order_list);
    }

    @Override
    protected SlideView createSlideView(BindingViewHolder<SuccessOrderItemBinding>  holder) {
        return holder.binding.swipeView;
    }

    @Override
    protected void convert(BindingViewHolder<SuccessOrderItemBinding> holder, final ReservationSummary item) {
        super.convert(holder, item);

        final SuccessOrderItemBinding  binding = holder.binding;
        // The lambdas capture this bind's item, so they are replaced on each bind to keep recycled
        // holders acting on the right order.
        binding.layoutContent.setOnClickListener(v -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/museum/activity/ticketDetails")
                    .withString("id", item.getId())
                    .navigation();
        });

        binding.llDelete.setOnClickListener(view -> {
            ((PaidOrderPresenter)dataSource).revokeOrder(item);
        });

        // Both branches set all three properties, so a recycled holder never keeps the sliding or
        // colours of a previously bound item.
        if (item.getState() == 3) {
            binding.swipeView.setSlideEnable(true);
            binding.layoutContent.setBackgroundResource(R.drawable.bg_quan_invalid);
            // Colours are resolved through the application instance rather than the row's own
            // context.
            binding.textTime.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.textColorSecondary));
        } else {
            binding.swipeView.setSlideEnable(false);
            binding.layoutContent.setBackgroundResource(R.drawable.bg_quan_valid);
            binding.textTime.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.textColorAccent));
        }
        binding.setPresenter((PaidOrderPresenter)dataSource);
        binding.setOrder(item);
        // Pending bindings are executed immediately, so the row is fully bound before RecyclerView
        // measures it.
        binding.executePendingBindings();
    }
}
