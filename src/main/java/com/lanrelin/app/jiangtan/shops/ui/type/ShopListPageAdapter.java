/*
 * Supplies a ViewPager with four shop-list pages. Each page is a ShopListFragment whose "type"
 * argument comes from its position. The adapter keeps weak references to the fragments it creates,
 * so the host can reach a page by position through getFragment without keeping that page alive.
 */
package com.lanrelin.app.jiangtan.shops.ui.type;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lanrelin.app.jiangtan.shops.ui.list.ShopListFragment;

import java.lang.ref.WeakReference;

public class ShopListPageAdapter extends FragmentPagerAdapter {
    /**
     * One slot per page, filled by getItem. A slot stays null until that page's fragment is
     * created here.
     */
    private WeakReference<ShopListFragment>[] fragmentRefs = new WeakReference[4];

    public ShopListPageAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * Maps a page position to its list type. Position 2 gives type 3, and anything outside 0..3
     * gives -1.
     */
    private int getPageType(int position) {
        int pageType;
        switch (position) {
            case 0:
                pageType = 1;
                break;
            case 1:
                pageType = 2;
                break;
            case 2:
                pageType = 3;
                break;
            case 3:
                pageType = 4;
                break;
            default:
                pageType = -1;
        }
        return pageType;
    }

    public ShopListFragment getFragment(int position) {
        // Returns null when no fragment was created here for that position or it has already been
        // garbage-collected. The position must be within 0..3.
        return fragmentRefs[position] != null ? fragmentRefs[position].get() : null;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", getPageType(position));
        fragment.setArguments(bundle);
        fragmentRefs[position] = new WeakReference<>(fragment);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as gone makes the pager re-resolve each page whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
