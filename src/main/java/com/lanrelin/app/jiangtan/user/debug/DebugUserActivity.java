/*
 * Debug screen that shows activity_debug_user, with two handlers that open the login and settings
 * screens by router path; its other lifecycle hooks are empty, and it returns null for both
 * toolbar and title.
 */
package com.lanrelin.app.jiangtan.user.debug;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.user.R;

public class DebugUserActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initState(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_user;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected AppBar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * A public method taking a View is the signature that the android:onClick layout attribute
     * calls. Each path string must match the route the target screen is registered under.
     */
    public void login(View view) {
        ARouter.getInstance()
                .build("/user/activity/login")
                .navigation();
    }

    public void setting(View view) {
        ARouter.getInstance()
                .build("/user/activity/settings")
                .navigation();
    }
}
