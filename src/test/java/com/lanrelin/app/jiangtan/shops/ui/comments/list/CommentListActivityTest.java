/*
 * Checks comment deletion for shop 101 against the running service. In the list screen, only the
 * author's row shows a delete button, and that button removes the comment both on screen and on
 * the server. The service itself refuses to delete another user's comment and returns its own
 * message. Both tests log in as the shared test user and rely on a comment by someone else already
 * being stored.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ShopTestBase;
import com.lanrelin.app.jiangtan.shops.bean.Comment;

import org.junit.Test;

public class CommentListActivityTest extends ShopTestBase {

    /**
     * rows() is called only for its layout step. The method returns the first child whose joined
     * text contains the content, or null while no such row is laid out.
     */
    private static View row(RecyclerView list, String content) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(content)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void onlyTheAuthorSeesDeleteAndDeletesOwnComment() {
        login(USER, USER_PWD);
        String mine = "H4 自己的评论";
        String id = postComment("101", mine);
        RecyclerView list = find(open("/shop/comments/list", "101", CommentListActivity.class).get().findViewById(android.R.id.content), RecyclerView.class);
        // Waiting for both rows means the list has loaded the new comment and the other user's
        // comment before either delete button is inspected.
        await(() -> row(list, mine) != null && row(list, "江景好，菜也好吃。") != null);
        assertEquals(View.GONE, row(list, "江景好，菜也好吃。").findViewById(R.id.tv_delete).getVisibility());
        View delete = row(list, mine).findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The server listing is read only after the row has left the screen, so the delete has
        // completed by then.
        await(() -> row(list, mine) == null);
        for (Comment c : get(service().listComments("101", null, 100, "desc")).getComments()) {
            assertFalse(id.equals(c.getCommentId()));
        }
    }

    @Test
    public void deletingAnotherUsersCommentIsRefusedWithItsMessage() {
        login(USER, USER_PWD);
        // This stays null if the other user's comment is not listed, and the delete below is then
        // sent with a null id.
        String others = null;
        for (Comment c : get(service().listComments("101", null, 100, "desc")).getComments()) {
            if ("江景好，菜也好吃。".equals(c.getContent())) others = c.getCommentId();
        }
        // A final copy is needed because others is reassigned in the loop, and the lambda needs an
        // effectively final variable.
        String id = others;
        // get() wraps the failed delete in an AssertionError. Its cause is the service error,
        // which ErrorMessageResolver turns back into the server's text.
        AssertionError refused = assertThrows(AssertionError.class,
                () -> get(service().deleteComment("101", id).toSingleDefault(0)));
        assertEquals("只能删除自己的评论", ErrorMessageResolver.getInstance().getErrorMessage(refused.getCause()));
    }
}
