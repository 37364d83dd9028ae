/*
 * Keeps a load-state code and the texts shown for the empty and retry states, on top of
 * BaseViewModel's notifyPropertyChanged; subclasses supply reload.
 */
package com.lanrelin.app.jiangtan.framework.widget.status;

import com.lanrelin.app.jiangtan.framework.FrameworkConstants;
import com.lanrelin.app.jiangtan.framework.base.BaseViewModel;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

/**
 * Each setter notifies its own property id, so observers can tell which value changed.
 */
public abstract class StatusBaseAdapter extends BaseViewModel {

    public StatusBaseAdapter(ResultCallback resultCallback) {
        super(resultCallback);
    }

    /**
     * Starts at 0, which LoadStateHelper treats like any code other than 5, 6 or 7.
     */
    private int loadState = 0;

    /**
     * These defaults hold until setEmptyText or setRetryText replaces them.
     */
    private String emptyText = "暂无内容，刷新试试";

    private String retryText = "重试";

    /**
     * ItemListAdapter overrides this pair with its own field, so for that subclass this field
     * stays 0.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyPropertyChanged(FrameworkConstants.CODE_NINE);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        notifyPropertyChanged(FrameworkConstants.CODE_FIVE);
    }

    public abstract void reload();

    public void setRetryText(String s) {
        retryText = s;
        notifyPropertyChanged(FrameworkConstants.CODE_SIX);
    }

    public int getLoadState() {
        return loadState;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public String getRetryText() {
        return retryText;
    }
}
