/*
 * Holds the row list and its own load-state code on top of StatusBaseAdapter's observable state.
 * Each list change edits the private list and then calls notifyPropertyChanged with CODE_EIGHT,
 * while load-state changes use CODE_NINE. Readers get a copy through getItems. Subclasses supply
 * loadData, which LoadStateHelper calls when more rows are requested.
 */
package com.lanrelin.app.jiangtan.framework.widget.adapter;

import com.lanrelin.app.jiangtan.framework.FrameworkConstants;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.widget.status.StatusBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the list items and a load state. Every change is announced with notifyPropertyChanged instead
 * of returning a result.
 */
public abstract class ItemListAdapter<T> extends StatusBaseAdapter {

    public ItemListAdapter(ResultCallback callback) {
        super(callback);
    }

    /**
     * Kept apart from the parent's private loadState, and the two overrides below read and write
     * only this one.
     */
    private int loadState = 0;

    private List<T> items = new ArrayList<>();

    /**
     * 删除一个列表项
     */
    public void removeItem(T item) {
        if(items.remove(item)) {
            notifyPropertyChanged(FrameworkConstants.CODE_EIGHT);
        } else {
            // Only the first equal item is removed, and a missing item throws without sending any
            // notification.
            throw new IllegalArgumentException("item not found in list");
        }
    }

    public abstract class ItemMatcher<K> {
        public abstract boolean matches(K key, T item);
    }

    public <K> void removeItemsMatching(K key, ItemMatcher<K> matcher) {
        boolean changed = false;
        // Walks from the end so that removing index i does not shift indices still to be checked;
        // in [a,b,b] with b matching, i=2 and then i=1 both remove.
        int i = items.size() - 1;
        while (i >= 0) {
            if(matcher.matches(key, items.get(i))) {
                items.remove(i);
                changed = true;
            }
            i--;
        }
        // Notifies once for the whole pass, and not at all when nothing matched.
        if(changed) {
            notifyPropertyChanged(FrameworkConstants.CODE_EIGHT);
        }
    }

    /**
     * 替换集合中的数据列表项
     */
    public void replaceItems(List<T> newList) {
        // Notifies even when the new list is empty or equal to the old one.
        this.items.clear();
        this.items.addAll(newList);
        notifyPropertyChanged(FrameworkConstants.CODE_EIGHT);
    }

    public abstract void loadData();

    /**
     * 设置加载状态
     */
    @Override
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyPropertyChanged(FrameworkConstants.CODE_NINE);
    }

    /**
     * 追加数据
     */
    public void appendItems(List<T> newList) {
        items.addAll(newList);
        notifyPropertyChanged(FrameworkConstants.CODE_EIGHT);
    }

    /**
     * 返回自身数据集的副本
     */
    public List<T> getItems() {
        return new ArrayList<>(items);
    }

    /**
     * 获取当前的加载状态码
     * @return loadState
     */
    @Override
    public int getLoadState() {
        return loadState;
    }

    /**
     * 列表是否为空
     * @return boolean
     */
    public boolean isItemsEmpty() {
        return items.isEmpty();
    }
}
