/*
 * Hosts the routed shop-type container in a bare AppCompatActivity and drives its first page
 * through the default order, a price sort and the distance sort. The page's RecyclerView is read
 * as joined row text, and order is checked with regular expressions over that text. The distance
 * option first requests location permission, and the test answers that request itself through the
 * page's permission callback.
 */
package com.lanrelin.app.jiangtan.shops.ui.type;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ShopTestBase;
import com.lanrelin.app.jiangtan.shops.ui.list.ShopListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopTypeFragmentTest extends ShopTestBase {

    /**
     * Rows are joined with |, so a pattern like .*A.*B.* checks that A is listed before B.
     */
    private static String names(RecyclerView list) {
        return String.join("|", rows(list));
    }

    @Test
    public void typeTabsListShopsAndTheDropdownSortsThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment container = (Fragment) ARouter.getInstance().build("/shop/type/container").navigation();
        // commitNow attaches the container immediately, so its view and the pager adapter exist on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();
        ShopListPageAdapter pages = (ShopListPageAdapter) ((ViewPager) container.getView().findViewById(R.id.vp_list)).getAdapter();
        // The pager may not have created the first page or its view yet, so the test waits for
        // both.
        await(() -> pages.getFragment(0) != null && pages.getFragment(0).getView() != null);
        ShopListFragment page = pages.getFragment(0);
        RecyclerView list = find(page.getView(), RecyclerView.class);
        // type 1 (餐饮), default sort: newest id first
        await(() -> names(list).matches(".*码头面馆.*江畔小厨.*"));
        // A shop that belongs to a different type must not appear on this page.
        assertTrue(!names(list).contains("临江茶社"));

        // open the dropdown and pick "均价由高到低" (sortby 3, desc): 101 (68) before 102 (25)
        ViewGroup menu = page.getView().findViewById(R.id.dropdown_order);
        // The tab label is the first child of the dropdown's first child. Clicking it opens the
        // option list found next.
        TextView tab = (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        tab.performClick();
        ListView options = find(menu, ListView.class);
        // performItemClick takes the item view, so position 3's view is built from the adapter and
        // passed with position and id 3.
        options.performItemClick(options.getAdapter().getView(3, null, options), 3, 3);
        await(() -> names(list).matches(".*江畔小厨.*码头面馆.*"));
        assertEquals("均价由高到低", tab.getText().toString());
        // Reopens the dropdown for the next choice.
        tab.performClick();

        // the distance sort asks for the location permission first
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        // Choosing distance requests fine location first, before any other permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The request is answered by calling the page's callback directly, with request code 1 and
        // both location permissions granted.
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("距离由近到远", tab.getText().toString());
        // Only the shop's presence is checked after the grant, not its position in the list.
        await(() -> names(list).contains("江畔小厨"));
    }
}
