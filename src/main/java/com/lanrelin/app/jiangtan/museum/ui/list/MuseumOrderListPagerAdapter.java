/*
 * Supplies the three order-list pages and their titles to the ViewPager. Position 0 is the success
 * list, 1 the ordering list and 2 the fail list. getItem creates a new fragment on every call,
 * since the state adapter may destroy pages and ask for them again.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragment;
import com.lanrelin.app.jiangtan.museum.R;

public class MuseumOrderListPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public MuseumOrderListPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0–2 fall through the switch and return null; getCount keeps the pager
        // from asking for them.
        BaseMVVMFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new MuseumOrderSuccessFragment();
                break;

            case 1:
                fragment = new MuseumOrderingFragment();
                break;

            case 2:
                fragment = new MuseumOrderFailFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch (position) {
            case 0:
                title = context.getString(R.string.museum_order_success);
                break;

            case 1:
                title = context.getString(R.string.museum_ordering);
                break;

            case 2:
                title = context.getString(R.string.museum_order_fail);
                break;
            default:
                // Out-of-range positions defer to the base class instead of throwing.
                title = super.getPageTitle(position);
        }
        return title;
    }
}
