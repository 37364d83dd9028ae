/*
 * Template for activities: onCreate sets the layout when getLayoutId is nonzero, then calls
 * initState, initView, wires the toolbar and finally afterViewCreated, so a subclass must have its
 * views ready before getToolbar is read. Back presses go to BackPressHelper first and reach the
 * framework only when it declines. On destroy the activity is handed to the application's
 * LeakCanary watcher when there is one.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.helper.BackPressHelper;
import com.squareup.leakcanary.RefWatcher;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected abstract void initState(@Nullable Bundle savedInstanceState);

    protected abstract void afterViewCreated(@Nullable Bundle savedInstanceState);

    protected abstract String getTitleText();

    protected abstract AppBar getToolbar();

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero id skips setContentView and leaves the content for the subclass to set.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initState(savedInstanceState);
        initView();
        // Read after initView so a toolbar found there can be returned; the action bar title is
        // cleared and the text is set on the toolbar itself.
        if (getToolbar() != null) {
            setSupportActionBar(getToolbar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
            getToolbar().setTitle(getTitleText());
            getToolbar().setNavigationOnClickListener(v -> onBackPressed());
        }
        afterViewCreated(savedInstanceState);
    }

    /**
     * Runs only the framework onCreate and skips this class's layout and hook sequence;
     * BaseMVVMActivity uses it so it can set its layout through data binding.
     */
    protected void callSuperOnCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        if (!BackPressHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cast requires the application to extend BaseApplication; the watcher is null when
        // BaseApplication.onCreate ran in LeakCanary's analyzer process.
        final RefWatcher refWatcher = ((BaseApplication) this.getApplication()).getRefWatcher();
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }
}
