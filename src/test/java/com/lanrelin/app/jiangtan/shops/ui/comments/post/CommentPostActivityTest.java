/*
 * Drives the comment form for shop 107 and checks what reaches the service. open() logs in and
 * routes with a shop id and name, and comments() reads that shop's comments back. One test fills
 * in text, a rating and one photo and submits through the menu. The other submits with the text or
 * the rating missing and expects a toast and no new comment.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ShopTestBase;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

public class CommentPostActivityTest extends ShopTestBase {

    /**
     * Each call logs in again and starts a new activity. The second half of
     * postingNeedsTextAndARating therefore works on a fresh form, not the first one.
     */
    private CommentPostActivity open() {
        login(USER, USER_PWD);
        ARouter.getInstance().build("/shop/comments/post").withString("shopId", "107").withString("shopName", "单车租赁点").navigation();
        return started(CommentPostActivity.class);
    }

    private static List<Comment> comments() {
        return get(service().listComments("107", null, 100, "desc")).getComments();
    }

    @Test
    public void postsRatingTextAndAPhoto() throws Exception {
        CommentPostActivity activity = open();
        View screen = activity.findViewById(android.R.id.content);
        find(screen, EditText.class).setText("H5 车况不错");
        find(screen, BaseRatingBar.class).setRating(4);
        ViewGroup slots = activity.findViewById(R.id.lo_img_select);
        // The last child of the slot row holds the blank tile. Clicking it is what leaves a
        // started-for-result intent to answer below.
        slots.getChildAt(slots.getChildCount() - 1).findViewById(R.id.iv_blank).performClick();
        File png = File.createTempFile("pic", ".png");
        // ImageIO writes a real 4x3 PNG. The media carries that path as both path and compress
        // path, so either one names an existing image file.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        // The picker result goes back to the intent the activity just started, in the form
        // PictureSelector builds for its results.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        // Submit is an options-menu action, so it is clicked as a menu item rather than as a view.
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        await(activity::isFinishing);
        // The form sets RESULT_OK by the time it is finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // get(0) assumes that the listing requested with "desc" puts the new comment first.
        Comment posted = comments().get(0);
        assertEquals("H5 车况不错", posted.getContent());
        // The rate and the single image confirm that setRating(4) and the picked photo were sent
        // along with the text.
        assertEquals(4, posted.getRate());
        assertEquals(1, posted.getImages().size());
    }

    @Test
    public void postingNeedsTextAndARating() {
        // The count is taken before either attempt, so the final check covers both refused
        // submits.
        int before = comments().size();
        CommentPostActivity activity = open();
        View screen = activity.findViewById(android.R.id.content);
        // This form has a rating but no text, so the text check is the one that reports.
        find(screen, BaseRatingBar.class).setRating(5);
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        activity = open();
        // This fresh form has text but no rating.
        find(activity.findViewById(android.R.id.content), EditText.class).setText("没有评分");
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        assertEquals("请为商家评分", ShadowToast.getTextOfLatestToast());
        // Only the second activity is checked for still being open. The count comparison covers
        // both attempts.
        assertTrue(!activity.isFinishing() && comments().size() == before);
    }
}
