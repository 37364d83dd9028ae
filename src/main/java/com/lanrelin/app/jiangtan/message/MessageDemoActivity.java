package com.lanrelin.app.jiangtan.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;

public class MessageDemoActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initState(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_demo_activity;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // A recreated screen keeps the list that the FragmentManager restored.
        if (getSupportFragmentManager().findFragmentByTag("messageList") != null) return;
        // The list fragment is looked up by route path rather than by class. If the route resolves
        // to nothing, null reaches add() below.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/message/list").navigation();
        // No pager here to mark the list visible, which is what starts its first load.
        fragment.setUserVisibleHint(true);
        // The "messageList" tag lets later code find this fragment with findFragmentByTag.
        getSupportFragmentManager().beginTransaction().add(R.id.root, fragment, "messageList").commit();
    }

    @Override
    protected AppBar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.message_list);
    }
}
