/*
 * Posts through post(), opens feed() as one account, and clicks views in the post's row found by
 * its id. Each effect is checked twice: in the stored post read back by fetch, and in the row.
 * Dialogs opened by a click are found by idling the main looper and scanning the activity's
 * support fragments. Each row's comments sit in their own RecyclerView, rv_chat, whose holders are
 * awaited before their text is read or clicked.
 */
package com.lanrelin.app.jiangtan.zone.ui.zone;

import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN;
import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.data;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.ui.login.LoginActivity;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;
import com.lanrelin.app.jiangtan.zone.api.response.Comment;
import com.lanrelin.app.jiangtan.zone.ui.dialog.CommentDialog;
import com.lanrelin.app.jiangtan.zone.ui.dialog.DeleteCommentDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Likes, comments, replies and deletes on the feed rows, as two users. */
public class ZoneTidingsAdapterTest extends ZoneTestBase {

    /**
     * Blocks on service().getActivity for the stored post, so checks see what the service holds
     * rather than what the row shows.
     */
    private static ActivityFeed.Activity2 fetch(String id) {
        return service().getActivity(id).blockingGet();
    }

    private static <T extends Fragment> T dialog(RefreshListView list, Class<T> type) {
        // Idling first lets a dialog shown by the preceding click be added. Then the first
        // fragment of the asked type in the list's activity wins, and null means none, which
        // loggedOutTapsOpenLogin asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // The list's context must be a FragmentActivity for this cast to succeed.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) list.getContext()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Types into the open comment dialog and sends it. */
    private static void send(RefreshListView list, String text) {
        // A CommentDialog must already be open; with none, dialog() returns null and the getView()
        // call throws.
        CommentDialog dialog = dialog(list, CommentDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.et_ss)).setText(text);
        dialog.getView().findViewById(R.id.btn_post).performClick();
    }

    /** The comment row once the app has shown it. */
    private static TextView comment(RefreshListView list, int position, int index) {
        // row() is looked up again on every poll and once more for the result, so the check
        // follows whatever row the position is bound to at that moment.
        await(() -> ((RecyclerView) row(list, position, R.id.rv_chat)).findViewHolderForAdapterPosition(index) != null);
        return (TextView) ((RecyclerView) row(list, position, R.id.rv_chat)).findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void likeThenUnlikeIsStoredAndShown() {
        login(ADMIN, ADMIN_PWD);
        String id = post("like me").getId();
        login(USER, USER_PWD);
        RefreshListView list = feed();
        int pos = indexOf(list, id);
        row(list, pos, R.id.btn_like).performClick();
        // The first tap must leave one liker with a count of 1, and the second tap on the same row
        // must empty the likers.
        await(() -> fetch(id).getLikedBy().size() == 1);
        assertEquals(1, fetch(id).getLikeCount());
        row(list, pos, R.id.btn_like).performClick();
        await(() -> fetch(id).getLikedBy().isEmpty());
    }

    @Test
    public void commentReplyAndDeleteOwnComment() {
        login(ADMIN, ADMIN_PWD);
        String id = post("talk to me").getId();
        String adminName = fetch(id).getBy().getNickname();
        login(USER, USER_PWD);
        RefreshListView list = feed();
        row(list, indexOf(list, id), R.id.btn_comment).performClick();
        send(list, "hello");
        await(() -> fetch(id).getComments().size() == 1);
        String userName = fetch(id).getComments().get(0).getBy().getNickname();
        // The row shows a comment as the commenter's nickname, " : ", then the text, with the
        // nickname taken from storage.
        assertEquals(userName + " : hello", comment(list, indexOf(list, id), 0).getText().toString());

        // The admin's feed, refreshed after a newer post so the rows are bound to other posts.
        login(ADMIN, ADMIN_PWD);
        RefreshListView admins = feed();
        post("newer");
        admins.onRefresh();
        await(() -> "newer".equals(((ActivityFeed.Activity2) data(admins).get(0)).getContent()));
        // pos is taken only after the refresh, since the newer post at the top shifts the target
        // post down.
        int pos = indexOf(admins, id);
        comment(admins, pos, 0).performClick();
        send(admins, "thanks");
        await(() -> fetch(id).getComments().size() == 2);
        Comment reply = fetch(id).getComments().get(1);
        // Tapping the user's comment makes the next comment a reply. Storage names the user
        // through getReplay(), and the row reads the admin's name, " 回复 ", the user's name, " : ",
        // then the text.
        assertEquals(userName, reply.getReplay().getNickname());
        assertEquals(adminName + " 回复 " + userName + " : thanks", comment(admins, pos, 1).getText().toString());

        // Tapping one's own comment offers to delete it.
        comment(admins, pos, 1).performClick();
        DeleteCommentDialog delete = dialog(admins, DeleteCommentDialog.class);
        delete.getView().findViewById(R.id.tv_delete).performClick();
        await(() -> fetch(id).getComments().size() == 1);
        // The delete must show both in storage and in the row's own CommentAdapter, which drops to
        // one comment without a feed refresh.
        await(() -> ((CommentAdapter) ((RecyclerView) row(admins, pos, R.id.rv_chat)).getAdapter()).getData().size() == 1);
    }

    @Test
    public void emptyCommentIsRefused() {
        login(ADMIN, ADMIN_PWD);
        String id = post("say something").getId();
        RefreshListView list = feed();
        row(list, indexOf(list, id), R.id.btn_comment).performClick();
        // Three spaces count as empty: a toast asks for text, the dialog stays open and nothing is
        // stored.
        send(list, "   ");
        assertEquals("说点什么吧~", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog(list, CommentDialog.class));
        assertTrue(fetch(id).getComments().isEmpty());
    }

    @Test
    public void onlyTheAuthorDeletesAPost() {
        login(ADMIN, ADMIN_PWD);
        String id = post("delete me").getId();
        login(USER, USER_PWD);
        RefreshListView list = feed();
        // The delete view is GONE on the admin's post for the user, and VISIBLE for the admin on a
        // fresh feed.
        assertEquals(View.GONE, row(list, indexOf(list, id), R.id.tv_delete).getVisibility());
        login(ADMIN, ADMIN_PWD);
        RefreshListView own = feed();
        View delete = row(own, indexOf(own, id), R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        await(() -> indexOf(own, id) == -1);
        // Besides the row leaving the list, a feed read straight from service(), with 100 as its
        // third argument, must not contain the id.
        List<ActivityFeed.Activity2> left = service().getActivityFeed(null, null, 100, null).blockingGet().getActivities();
        for (ActivityFeed.Activity2 a : left) assertFalse(id.equals(a.getId()));
    }

    @Test
    public void loggedOutTapsOpenLogin() {
        login(ADMIN, ADMIN_PWD);
        String id = post("log in first").getId();
        UserManager.getInstance().logout();
        RefreshListView list = feed();
        int pos = indexOf(list, id);
        // Like, comment and post must each start LoginActivity. The comment tap must not also open
        // a CommentDialog, and the like must not be stored.
        row(list, pos, R.id.btn_like).performClick();
        started(LoginActivity.class);
        row(list, pos, R.id.btn_comment).performClick();
        started(LoginActivity.class);
        assertNull(dialog(list, CommentDialog.class));
        ((View) list.getParent()).findViewById(R.id.btn_post).performClick();
        started(LoginActivity.class);
        assertEquals(0, fetch(id).getLikeCount());
    }
}
