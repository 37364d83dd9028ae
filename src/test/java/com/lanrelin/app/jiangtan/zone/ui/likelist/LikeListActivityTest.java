/*
 * The admin publishes a post and the shared user likes it. The test opens the feed fragment,
 * clicks that post's like bar and checks that the likers screen lists one row with the user's
 * nickname. Clicking that row must open the tidings screen with the user's id as the userId extra.
 */
package com.lanrelin.app.jiangtan.zone.ui.likelist;

import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN;
import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.data;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.ui.tidings.UserTidingsActivity;

import org.junit.Test;

public class LikeListActivityTest extends ZoneTestBase {
    @Test
    public void likesBarOpensTheLikersList() {
        login(ADMIN, ADMIN_PWD);
        String id = post("liked post").getId();
        login(USER, USER_PWD);
        service().like(id).blockingAwait();
        // Read after the second login, so it is the liker's nickname.
        String liker = UserManager.getInstance().getUser().getNickname();
        RefreshListView feed = feed();
        // The post is found by id because other posts may come before it in the first loaded page.
        row(feed, indexOf(feed, id), R.id.layout_thumb_up).performClick();
        LikeListActivity likes = started(LikeListActivity.class);
        RefreshListView list = likes.findViewById(R.id.rlv_likes);
        await(() -> data(list).size() == 1);
        View row = AppTests.row(list.getRecyclerView(), 0);
        assertEquals(liker, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        // The current user is the liker, so their id must be the one passed to the tidings screen.
        assertEquals(UserManager.getInstance().getUser().getId(),
                started(UserTidingsActivity.class).getIntent().getStringExtra("userId"));
    }
}
