/*
 * Adds swipe-open rows to BindingAdapter and remembers each position's open flag across rebinding.
 * When another row starts sliding, the row that was open before is closed. convert opens or closes
 * the subclass's SlideView without animation according to the stored flag, then listens to slides
 * to update the flags and the single open view. Each view carries its position as a tag under
 * R.id.appbar. A data observer shifts this state when rows are removed.
 */
package com.lanrelin.app.jiangtan.framework.widget.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.lanrelin.app.common.widget.SlideView;
import com.lanrelin.app.jiangtan.framework.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SlideAdapter<T,B extends ViewDataBinding> extends BindingAdapter<T,B> {
    /**
     * -1 means no row is open; openedView is the view last opened at that position, or null.
     */
    private int openedPosition=-1;
    private SlideView openedView;
    /**
     * Position-to-open flag; getItemCount refills it whenever its size differs from the data size.
     */
    private Map<Integer,Boolean> slideStates;
    public SlideAdapter(@NonNull ItemListAdapter adapter, @LayoutRes int layoutResId) {
        super(adapter, layoutResId);
        initObserver();
    }

    private void initObserver() {
        slideStates = new HashMap<>();
        //当删除item数据集变化时，数据状态可能会混乱，需要做一下处理
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                for(int i = 0; i < itemCount; i++){
                    slideStates.remove(positionStart + i);
                    if(positionStart + i == openedPosition){
                        openedPosition = -1;//删除的是open的条目 所以把open的重置
                        openedView = null;
                    }
                }
                if(openedPosition >= positionStart + itemCount){
                    openedPosition -= itemCount;
                    if(openedView != null){
                        openedView.setTag(R.id.appbar, openedPosition);
                    }
                }
                // Remaining flags are renumbered from 0 in the map's iteration order, so keys 0
                // and 2 left after a removal become 0 and 1.
                Map<Integer, Boolean> newSlideStates = new HashMap<>(slideStates.size());
                int i = 0;
                for(Boolean state : slideStates.values()){
                    newSlideStates.put(i, state);
                    i++;
                }
                slideStates.clear();
                slideStates = newSlideStates;
            }
        });
    }

    protected abstract SlideView createSlideView(BindingViewHolder<B> holder);

    @Override
    protected void convert(final BindingViewHolder<B> holder, T item) {
        SlideView slideView =createSlideView(holder);
        int position=holder.getAdapterPosition();
        // A missing entry counts as closed.
        if(slideStates.containsKey(position)&&slideStates.get(position)){
            slideView.open(false);
        }else {
            slideView.close(false);
        }
        slideView.setOnSlideListener(new SlideView.SlideListener() {
            @Override
            public void onSlideStart(SlideView slideView) {
                // If the tag still equals openedPosition, the view still shows that row and is
                // closed with animation; otherwise the view was reused for another row, so only
                // the stored flag is cleared.
                if(openedView != null && openedView!=slideView){
                    int pos = (int) openedView.getTag(R.id.appbar);
                    if(pos == openedPosition){
                        openedView.close();
                    }else {
                        slideStates.put(openedPosition,false);
                    }
                    openedView = null;
                    openedPosition = -1;
                }
            }

            @Override
            public void onSlideOpen(SlideView slideView) {
                int pos = (int) slideView.getTag(R.id.appbar);
                slideStates.put(pos, true);
                openedView = slideView;
                openedPosition = pos;
            }

            @Override
            public void onSlideClose(SlideView slideView) {
                int pos = (int) slideView.getTag(R.id.appbar);
                slideStates.put(pos, false);
                if(slideView == openedView) {
                    openedView = null;
                    openedPosition = -1;
                }
            }
        });

        // The listeners read this tag to learn which position a slide belongs to.
        slideView.setTag(R.id.appbar, position);
    }

    @Override
    public int getItemCount() {
        int count=super.getItemCount();
        List<T> items=getData();
        // A size mismatch resets every flag to closed except openedPosition.
        if(items.size()!=slideStates.size()){
            slideStates.clear();
            for(int i=0;i<items.size();i++){
                slideStates.put(i, false);
            }
            if(openedPosition != -1) {
                slideStates.put(openedPosition, true);
            }
        }
        return count;
    }
}
