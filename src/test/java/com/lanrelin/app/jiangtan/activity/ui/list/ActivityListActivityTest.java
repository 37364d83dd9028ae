/*
 * Opens the activity list screen by its router path and checks its three pager tabs, each an
 * ActivityListFragment found by its position field: a fresh application appears in tab 1 with its
 * time range and leaves once its row action is clicked, and each seeded entry sits in its own tab.
 */
package com.lanrelin.app.jiangtan.activity.ui.list;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.laidOut;
import static com.lanrelin.app.jiangtan.app.AppTests.open;
import static com.lanrelin.app.jiangtan.app.AppTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.activity.ActivityTestBase;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;

import org.junit.Test;

import java.text.SimpleDateFormat;

public class ActivityListActivityTest extends ActivityTestBase {
    /**
     * Set by openList, which each test calls before tab or row.
     */
    private ActivityListActivity screen;

    private void openList() {
        screen = open(ARouter.getInstance().build("/activity/activity/list"), ActivityListActivity.class);
    }

    /** The rows of the tab at that pager position, laid out. */
    private RecyclerView tab(int position) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityListFragment && ((ActivityListFragment) f).position == position) {
                // The fragment's first child is its RecyclerView; laying it out makes its rows
                // exist as children.
                return laidOut((RecyclerView) ((ViewGroup) f.getView()).getChildAt(0));
            }
        }
        throw new AssertionError("no tab " + position);
    }

    private View row(int tab, String title) {
        RecyclerView list = tab(tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the whole row, so callers can reach its other views, such as the action
            // button.
            if (withText(list.getChildAt(i), title) != null) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void applyingTabShowsTheApplicationAndRevokeRemovesIt() {
        ReservationBrief b = apply("江边读书会");
        openList();
        // Each poll lays the list out again, so the row shows up once the data has arrived.
        await(() -> row(1, "江边读书会") != null);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertNotNull(withText(row(1, "江边读书会"), f.format(b.getAppointFrom()) + "~" + f.format(b.getAppointEnd())));
        row(1, "江边读书会").findViewById(R.id.text_action).performClick();
        await(() -> row(1, "江边读书会") == null);
        assertNull(find(0, "江边读书会"));
    }

    @Test
    public void eachTabListsItsState() {
        openList();
        await(() -> row(0, "社区健步走") != null && row(1, "亲子绘画") != null && row(2, "草坪音乐会") != null);
        assertNotNull(withText(row(2, "草坪音乐会"), "场地当日已被占用"));
        // A tab shows only its own state: the tab-0 entry is absent from tab 1.
        assertNull(row(1, "社区健步走"));
        assertEquals(3, screen.getSupportFragmentManager().getFragments().size());
    }
}
