/*
 * Debug host that puts one ZoneFragment into R.id.container of R.layout.activity_zone_test so the
 * feed screen can run on its own. It gives the base class no toolbar and no title and leaves the
 * view hooks empty; all the work happens in initState.
 */
package com.lanrelin.app.jiangtan.zone.debug;

import android.os.Bundle;

import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ui.zone.ZoneFragment;

public class MainActivity extends BaseActivity {
    @Override
    protected AppBar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment already added, so adding
        // another one here would stack a second copy.
        if (savedInstanceState == null) {
            ZoneFragment fragment = new ZoneFragment();
            // No pager here to mark the feed visible, which is what starts its first load.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zone_test;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {

    }
}
