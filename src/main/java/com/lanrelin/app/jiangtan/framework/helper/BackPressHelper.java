/*
 * Offers a back press first to the visible BaseFragment children of an activity or a fragment,
 * then pops that manager's back stack. The first fragment whose interceptBack returns true ends
 * the search.
 */
package com.lanrelin.app.jiangtan.framework.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.lanrelin.app.jiangtan.framework.base.BaseFragment;

import java.util.List;

/**
 * Offers a back press to the visible fragments, topmost first, through BaseFragment.interceptBack,
 * then to the back stack. true means something consumed it.
 */
public class BackPressHelper {
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walking from the end reaches the most recently added fragments first, and isVisible
        // skips hidden or detached ones.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible()
                    && ((BaseFragment) fragment).interceptBack()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, so the pop takes effect after this method returns
            // true.
            fragmentManager.popBackStack();
            return true;
        }
        // false leaves the press to the caller.
        return false;
    }
}
