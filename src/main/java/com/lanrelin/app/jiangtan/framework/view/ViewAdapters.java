/*
 * Static helpers used by generated bindings such as LoadingLayoutBinding. applyDiff updates a
 * RecyclerView backed by a BindingAdapter, setVisible maps a boolean to VISIBLE or GONE, and
 * setImageUrl loads an image through NetworkImageView or Glide. applyDiff compares the old and new
 * lists with DiffUtil. On the first insert, change or move it replaces the adapter's whole data
 * set, and removals are applied item by item only while no replacement has happened.
 */
package com.lanrelin.app.jiangtan.framework.view;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrelin.app.common.util.ListDiffCallback;
import com.lanrelin.app.jiangtan.framework.widget.NetworkImageView;
import com.lanrelin.app.jiangtan.framework.widget.adapter.BindingAdapter;

import java.util.List;

public class ViewAdapters {

    /**
     * 计算视图差异
     *
     * @param recyclerView 列表
     * @param newList      新数据
     */
    public static void applyDiff(RecyclerView recyclerView, List newList) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter type, or no adapter, leaves the list untouched.
        if (adapter == null || !(adapter instanceof BindingAdapter)) {
            return;
        }
        final BindingAdapter bindingAdapter = (BindingAdapter) adapter;
        final List oldList = bindingAdapter.getData();
        final ListDiffCallback diffCallback = new ListDiffCallback(oldList, newList);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                updateDataSource();
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                updateDataSource();
            }

            @Override
            public void onRemoved(int position, int count) {
                // Once setNewData has swapped in newList, removal positions refer to the old list,
                // so applying them would delete items from the new data.
                if (dataReplaced) {
                    return;
                }
                // Removes from the highest index down so earlier removals don't shift positions
                // still to be removed; for example position 2 with count 3 removes 4, then 3, then
                // 2.
                for (int i = position + count - 1; i >= position; i--) {
                    bindingAdapter.remove(i);
                }
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                updateDataSource();
            }

            private boolean dataReplaced;

            private void updateDataSource() {
                // Set before replacing the data. setNewData can run several times when more than
                // one insert, change or move arrives, each time with the same newList.
                dataReplaced = true;
                bindingAdapter.setNewData(newList);
            }
        });
    }


    /**
     * 自定义绑定
     *
     * @param view     view
     * @param visibile visibile
     */
    public static void setVisible(View view, boolean visibile) {
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        view.setVisibility(visibile ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定图片（支持NetworkImageView与普通ImageView）
     *
     * @param view     图片视图
     * @param imageUrl 图片链接
     */
    public static void setImageUrl(ImageView view, String imageUrl) {
        // A NetworkImageView gets the url through setUrl; any other ImageView is loaded with Glide
        // using the view's context.
        if (view instanceof NetworkImageView) {
            ((NetworkImageView) view).setUrl(imageUrl);
        } else {
            Glide.with(view.getContext())
                    .load(imageUrl)
                    .into(view);
        }
    }
}
