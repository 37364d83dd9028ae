/*
 * Base list adapter that inflates each row through data binding and wraps the binding in a
 * BindingViewHolder, keeping the item source so load-more code can reach it. Row creation runs
 * from onCreateDefViewHolder into createBindingViewHolder, which hands back the base adapter's
 * holder when inflation yields no binding.
 */
package com.lanrelin.app.jiangtan.framework.widget.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 继承自BaseQuickAdapter，用于简化databinding绑定数据
 */

public abstract class BindingAdapter<T,B extends ViewDataBinding> extends BaseQuickAdapter<T,BindingViewHolder<B>>{

    /**
     * LoadStateHelper reads this to call loadData when the list asks for more rows.
     */
    @NonNull
    public final ItemListAdapter dataSource;

    /**
     * 构建一个新的BindingAdapter
     * @param dataSource 数据加载源
     * @param layoutResId 列表项布局
     */
    public BindingAdapter(@NonNull ItemListAdapter dataSource, @LayoutRes int layoutResId){
        super(layoutResId);
        this.dataSource = dataSource;
    }

    @Override
    public BindingViewHolder<B> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }

    /**
     * 根据类型和parent创建ViewHolder
     * @param parent ViewParent
     * @param viewType viewType
     * @return bindingViewHolder
     */
    public BindingViewHolder<B> createBindingViewHolder(ViewGroup parent, int viewType) {
        B b = DataBindingUtil.inflate(this.mLayoutInflater, this.mLayoutResId, parent, false);
        if (b == null) {
            // Reached only when inflation returns no binding for this layout.
            return (BindingViewHolder<B>) super.onCreateDefViewHolder(parent, viewType);
        } else {
            return new BindingViewHolder<>(b);
        }
    }
}
