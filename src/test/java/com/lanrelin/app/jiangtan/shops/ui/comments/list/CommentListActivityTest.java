package com.lanrelin.app.jiangtan.shops.ui.comments.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ShopTestBase;
import com.lanrelin.app.jiangtan.shops.bean.Comment;

import org.junit.Test;

public class CommentListActivityTest extends ShopTestBase {

    private static View row(RecyclerView list, String content) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(content)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void onlyTheAuthorSeesDeleteAndDeletesOwnComment() {
        login();
        String mine = "H4 自己的评论";
        String id = postComment("101", mine);
        RecyclerView list = find(open("/shop/comments/list", "101", CommentListActivity.class).get().findViewById(android.R.id.content), RecyclerView.class);
        await(() -> row(list, mine) != null && row(list, "江景好，菜也好吃。") != null);
        assertEquals(View.GONE, row(list, "江景好，菜也好吃。").findViewById(R.id.tv_delete).getVisibility());
        View delete = row(list, mine).findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        await(() -> row(list, mine) == null);
        for (Comment c : get(service().listComments("101", null, 100, "desc")).getComments()) {
            assertFalse(id.equals(c.getCommentId()));
        }
    }
}
