/*
 * Row holder that keeps the row's data binding and uses the binding's root view as the holder's
 * item view.
 */
package com.lanrelin.app.jiangtan.framework.widget.adapter;

import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 支持databinding绑定的ViewHolder
 */

public class BindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    public final B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
