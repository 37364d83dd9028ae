/*
 * Drives MainActivity to the store tab and checks the banner carousel there. The pager must fill
 * with three pages and show a shopTypeContainer child fragment. After a bit over three seconds of
 * idle main looper it must advance by one page, and a tap must start BannerDetailActivity with a
 * banner that has a desc. A MenuOpenEvent posted on the default EventBus must collapse the banner
 * app bar fully. A BannerAdapter page built from a Banner with no fields set must start nothing
 * when clicked. The first two tests share storeTab as setup; the third needs no activity.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;
import com.lanrelin.app.jiangtan.app.ui.MainActivity;
import com.lanrelin.app.jiangtan.app.ui.store.bannerdetail.BannerDetailActivity;
import com.lanrelin.app.jiangtan.shops.event.MenuOpenEvent;
import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** A1: the store tab's banners, and the rule that a banner without desc opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class HomeStoreFragmentTest {

    /**
     * Builds and sets up MainActivity and switches to the store tab with the rb_shouye button. It
     * then drains every queued started intent until nextStarted returns null, so later nextStarted
     * calls see only what the test itself triggers.
     */
    private static MainActivity storeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_shouye).performClick();
        while (nextStarted() != null) ; // the map tab's permission request
        return main;
    }

    @Test
    public void bannersScrollByThemselvesAndATapOpensTheDetail() {
        MainActivity main = storeTab();
        TouchableViewPager pager = main.findViewById(R.id.vp_banner);
        // The indicator count and container checks below need the pager's adapter, which is not
        // yet set right after setup, so the test waits for it.
        await(() -> pager.getAdapter() != null);
        PageIndicatorView indicator = main.findViewById(R.id.piv_banner);
        assertEquals(3, indicator.getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lo_banner_container).getVisibility());
        // Only fragments that are HomeStoreFragment are checked; other tabs in the manager are
        // skipped.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeStoreFragment) {
                assertNotNull(tab.getChildFragmentManager().findFragmentByTag("shopTypeContainer"));
            }
        }
        int start = pager.getCurrentItem();
        // Advancing the main looper clock by 3100 ms must move the pager exactly one page. The
        // pager index keeps growing while the indicator wraps by the banner count: with start 4,
        // the item becomes 5 and the selection 5 % 3 = 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(start + 1, pager.getCurrentItem());
        assertEquals((start + 1) % 3, indicator.getSelection());

        // The pager's first child is the page that is clicked; the started intent must carry a
        // banner whose desc is set, the counterpart of the last test.
        pager.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(BannerDetailActivity.class.getName(), detail.getComponent().getClassName());
        BannerResp.Banner banner = detail.getParcelableExtra("banner");
        assertNotNull(banner.getDesc());
    }

    @Test
    public void anOpenedShopMenuCollapsesTheBanner() {
        MainActivity main = storeTab();
        AppBarLayout appBar = main.findViewById(R.id.lo_collapsing_banner);
        await(() -> ((TouchableViewPager) main.findViewById(R.id.vp_banner)).getAdapter() != null);
        EventBus.getDefault().post(new MenuOpenEvent());
        // Idling lets the EventBus subscriber's work on the main thread finish before the app bar
        // offset is read.
        shadowOf(Looper.getMainLooper()).idle();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)
                ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        // Fully collapsed means the offset equals minus the total scroll range; with a range of
        // 300 the offset must be -300.
        assertEquals(-appBar.getTotalScrollRange(), behavior.getTopAndBottomOffset());
    }

    @Test
    public void aBannerWithoutDescOpensNothing() {
        // Builds the adapter by hand over one default Banner and instantiates page 0 into a bare
        // FrameLayout, so no activity is involved; nextStarted must then return null after the
        // click.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View page = (View) new BannerAdapter(Collections.singletonList(new BannerResp.Banner()))
                .instantiateItem(parent, 0);
        page.performClick();
        assertNull(nextStarted());
    }
}
