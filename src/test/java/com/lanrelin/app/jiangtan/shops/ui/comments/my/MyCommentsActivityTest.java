/*
 * Posts a comment on shop 108, then checks that the logged-in user's comments screen lists it
 * together with the shop's name. It also checks that the row's delete button removes the comment
 * from the screen and from listMyComments.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.my;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ShopTestBase;
import com.lanrelin.app.jiangtan.shops.bean.Comment;

import org.junit.Test;

public class MyCommentsActivityTest extends ShopTestBase {

    @Test
    public void myCommentsListsOwnCommentsWithShopAndDeletes() {
        login(USER, USER_PWD);
        String mine = "H6 我的评论";
        postComment("108", mine);
        RecyclerView list = find(open("/shop/comments/my", null, MyCommentsActivity.class).get().findViewById(android.R.id.content), RecyclerView.class);
        // Rows are matched on their joined text, so the wait ends once the posted comment is laid
        // out anywhere in the list.
        await(() -> String.join("|", rows(list)).contains(mine));
        View row = null;
        // The loop has no break, so if two rows share the text, the last laid-out match is used.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(mine)) row = list.getChildAt(i);
        assertTrue(texts(row).contains("文创小铺"));
        row.findViewById(R.id.tv_delete).performClick();
        await(() -> !String.join("|", rows(list)).contains(mine));
        // Content is compared instead of id because the id returned by postComment is not kept
        // here.
        for (Comment c : get(service().listMyComments(null, 100, "desc")).getComments()) {
            assertFalse(mine.equals(c.getContent()));
        }
    }
}
