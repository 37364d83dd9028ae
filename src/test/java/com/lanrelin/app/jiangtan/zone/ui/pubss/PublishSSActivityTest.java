package com.lanrelin.app.jiangtan.zone.ui.pubss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;

import org.junit.Test;

public class PublishSSActivityTest extends ZoneTestBase {
    @Test
    public void publishedPostReachesBothFeeds() {
        login(USER, USER_PWD);
        post("before");
        RefreshListView feed = feed();
        ((View) feed.getParent()).findViewById(R.id.btn_post).performClick();
        PublishSSActivity activity = started(PublishSSActivity.class);
        ((EditText) activity.findViewById(R.id.et_ss)).setText("a new post");
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        await(activity::isFinishing);
        // The publisher's feed refreshes on the publish event.
        await(() -> "a new post".equals(((ActivityFeed.Activity2) data(feed).get(0)).getContent()));

        login(ADMIN, ADMIN_PWD);
        assertEquals("a new post", ((ActivityFeed.Activity2) data(feed()).get(0)).getContent());
    }
}
