/*
 * The admin posts "mine only" and the user posts another. Tapping the avatar on the admin's row in
 * the user's feed must start UserTidingsActivity, whose list begins with a type-0 item followed by
 * no item carrying the user's text. Row 1 must show "mine only", and tapping it must start
 * TidingDetailsActivity with the post's id as its "id" extra.
 */
package com.lanrelin.app.jiangtan.zone.ui.tidings;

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

import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.ui.details.TidingDetailsActivity;

import org.junit.Test;

public class UserTidingsActivityTest extends ZoneTestBase {
    /** From the feed, a tap on an author's avatar lists their posts; a post opens its details. */
    @Test
    public void avatarListsTheAuthorsPostsAndOpensOne() {
        login(ADMIN, ADMIN_PWD);
        // The id is kept to find the admin's row in the user's feed and to compare with the extra
        // the details screen gets.
        String id = post("mine only").getId();
        login(USER, USER_PWD);
        post("not the admin's");
        RefreshListView feed = feed();
        row(feed, indexOf(feed, id), R.id.iv_avatar).performClick();
        UserTidingsActivity tidings = started(UserTidingsActivity.class);
        RefreshListView list = tidings.findViewById(R.id.rlv);
        // More than one item is awaited because index 0 is the type-0 item checked below, so posts
        // start at index 1.
        await(() -> data(list).size() > 1);
        for (Object item : data(list).subList(1, data(list).size())) {
            assertEquals(false, "not the admin's".equals(((TidingItem) item).getTidingItem().getContent()));
        }
        assertEquals(0, ((TidingItem) data(list).get(0)).getItemType());
        assertEquals("mine only", ((TextView) AppTests.row(list.getRecyclerView(), 1).findViewById(R.id.tv_content)).getText().toString());
        AppTests.row(list.getRecyclerView(), 1).performClick();
        assertEquals(id, started(TidingDetailsActivity.class).getIntent().getStringExtra("id"));
    }
}
