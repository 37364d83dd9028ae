/*
 * Publishes a post as the shared user, then opens the zone module's debug MainActivity. It checks
 * that the list loads when the screen is created, with that post first.
 */
package com.lanrelin.app.jiangtan.zone.debug;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.data;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static org.junit.Assert.assertEquals;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ZoneTestBase {
    @Test
    public void showsTheFeedOnOpening() {
        login(USER, USER_PWD);
        post("debug screen");
        // No visibility hint is set, unlike in the feed helper, so this screen must load its list
        // by itself after setup().
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RefreshListView list = activity.findViewById(R.id.rlv);
        await(() -> !data(list).isEmpty());
        // The post published just before is expected at index 0, so the feed lists the newest
        // first.
        assertEquals("debug screen", ((ActivityFeed.Activity2) data(list).get(0)).getContent());
    }
}
