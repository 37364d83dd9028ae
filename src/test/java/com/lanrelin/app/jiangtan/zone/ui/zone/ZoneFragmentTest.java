/*
 * Makes eleven posts and checks the feed's first load: exactly ten rows, newest first, with the
 * oldest absent. Fetching row 9's etv view must then bring in more, with the oldest arriving at
 * index 10.
 */
package com.lanrelin.app.jiangtan.zone.ui.zone;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.data;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;

import org.junit.Test;

import java.util.List;

public class ZoneFragmentTest extends ZoneTestBase {
    @Test
    public void feedShowsNewestTenThenPagesOn() {
        login(USER, USER_PWD);
        String oldest = post("page 0").getId();
        String newest = null;
        // With page 0 made before the loop there are eleven posts, and newest ends as the id of
        // "page 10".
        for (int i = 1; i <= 10; i++) newest = post("page " + i).getId();
        RefreshListView list = feed();
        List<ActivityFeed.Activity2> data = data(list);
        assertEquals(10, data.size());
        assertEquals(newest, data.get(0).getId());
        assertEquals(-1, indexOf(list, oldest));
        // The returned view is not used; the call reaches the last of the first ten rows, after
        // which the next page must arrive.
        row(list, 9, R.id.etv);
        await(() -> indexOf(list, oldest) == 10);
        assertTrue(data(list).size() > 10);
    }
}
