/*
 * The admin publishes a post, and the shared user likes it and comments on it through the service.
 * The test then opens the details route with the post's id. The list must have one row showing the
 * content, a count of one like and one comment.
 */
package com.lanrelin.app.jiangtan.zone.ui.details;

import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN;
import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.data;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;

import org.junit.Test;

public class TidingDetailsActivityTest extends ZoneTestBase {
    @Test
    public void showsThePostWithItsComments() {
        login(ADMIN, ADMIN_PWD);
        String id = post("details here").getId();
        // Logging in again changes the account the service calls act as, so the post's author and
        // the liker differ.
        login(USER, USER_PWD);
        service().like(id).blockingAwait();
        com.lanrelin.app.jiangtan.zone.api.request.CommentBody body = new com.lanrelin.app.jiangtan.zone.api.request.CommentBody();
        body.setContent("nice");
        service().addComment(id, body).blockingGet();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zone/activity/tidingDetails").withString("id", id).navigation();
        TidingDetailsActivity details = started(TidingDetailsActivity.class);
        RefreshListView list = details.findViewById(R.id.rlv);
        // The details list holds just the post, with its comments inside that item instead of as
        // extra rows.
        await(() -> data(list).size() == 1);
        ActivityFeed.Activity2 shown = (ActivityFeed.Activity2) data(list).get(0);
        assertEquals("details here", shown.getContent());
        // row scrolls to the position first, so the row view exists before its like text is read.
        assertEquals("1人赞", ((TextView) row(list, 0, R.id.tv_likes)).getText().toString());
        assertEquals(1, shown.getComments().size());
    }
}
