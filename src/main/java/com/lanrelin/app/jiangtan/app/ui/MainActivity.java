/*
 * Main screen that hosts five tab fragments in a ViewPager, switched by five buttons. Tabs 0 to 3
 * come from ARouter paths, and tab 4 is created directly. The fragments array records each
 * fragment as the adapter creates it, so onNewIntent can reach the message list and refresh it. A
 * "navigate_to" extra of "message_list_refresh" selects the message tab, both at launch and on
 * later Intents; otherwise launch selects tab 2.
 */
package com.lanrelin.app.jiangtan.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.ui.mine.MineTabFragment;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListFragment;

public class MainActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * Slot i holds the fragment the adapter last created for position i. Slots stay null until
     * getItem runs, which does not happen for fragments restored after recreation.
     */
    Fragment[] fragments = new Fragment[5];

    @Override
    protected void initView() {

    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.vp_container);
        // A limit of 4 with 5 pages keeps every page alive once it is created, so switching tabs
        // does not destroy fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0: {
                        // The route target is cast to Fragment and cached in its slot before it is
                        // returned to the pager.
                        fragments[0] = (Fragment) ARouter.getInstance().build("/tab/store")
                                .navigation();
                        fragment = fragments[0];
                    }
                    break;
                    case 1: {
                        fragments[1] = (Fragment) ARouter.getInstance().build("/zone/fragment/zoneList")
                                .navigation();
                        fragment = fragments[1];
                    }
                    break;
                    case 2: {
                        fragments[2] = (Fragment) ARouter.getInstance().build("/map/fragment/map")
                                .navigation();
                        fragment = fragments[2];
                    }
                    break;
                    case 3: {
                        fragments[3] = (Fragment) ARouter.getInstance().build("/message/list")
                                .navigation();
                        fragment = fragments[3];
                    }
                    break;
                    case 4: {
                        fragments[4] = new MineTabFragment();
                        fragment = fragments[4];
                    }
                    break;
                }
                return fragment;
            }
        });
        // Each button jumps straight to its page with smoothScroll set to false, skipping the
        // swipe animation.
        findViewById(R.id.rb_shouye).setOnClickListener((v) -> viewPager.setCurrentItem(0, false));
        findViewById(R.id.rb_dongtai).setOnClickListener((v) -> viewPager.setCurrentItem(1, false));
        findViewById(R.id.rb_jingdian).setOnClickListener((v) -> viewPager.setCurrentItem(2, false));
        findViewById(R.id.rb_xiaoxi).setOnClickListener((v) -> viewPager.setCurrentItem(3, false));
        findViewById(R.id.rb_wode).setOnClickListener((v) -> viewPager.setCurrentItem(4, false));
        // Launch-time routing: "message_list_refresh" selects tab 3 and returns early. A missing
        // or unknown value falls to the click below, which selects tab 2.
        String navigateTo = getIntent().getStringExtra("navigate_to");
        if (navigateTo != null) {
            switch (navigateTo) {
                case "message_list_refresh":
                    // performClick runs the button's listener, so the selection goes through the
                    // same path as a user tap.
                    findViewById(R.id.rb_xiaoxi).performClick();
                    // stay on the message tab instead of falling through to the default tab
                    return;
            }
        }
        findViewById(R.id.rb_jingdian).performClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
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

    @Override
    public void onBackPressed() {
        // moveTaskToBack(false) sends the whole task to the background instead of finishing. It
        // returns false when this activity is not the task root, and then normal back handling
        // runs.
        if (!moveTaskToBack(false)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles an Intent delivered to the running activity. "message_list_refresh" shows tab 3
        // and refreshes its list, any other non-null value selects tab 2, and a missing value
        // changes nothing.
        String navigateTo = intent.getStringExtra("navigate_to");
        if (navigateTo != null) {
            switch (navigateTo) {
                case "message_list_refresh":
                    viewPager.setCurrentItem(3, false);
                    if (fragments[3] == null) {
                        // After recreation the pager reuses restored fragments without calling getItem.
                        for (Fragment f : getSupportFragmentManager().getFragments()) {
                            // If several MessageListFragment instances match, the last one found
                            // in the manager's list is kept.
                            if (f instanceof MessageListFragment) {
                                fragments[3] = f;
                            }
                        }
                    }
                    ((MessageListFragment) fragments[3]).refreshList();
                    break;
                default:
                    viewPager.setCurrentItem(2, false);
            }
        }
    }
}
