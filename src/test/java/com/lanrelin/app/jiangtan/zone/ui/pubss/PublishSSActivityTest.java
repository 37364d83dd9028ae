/*
 * Publishes from the feed and checks what both accounts see. The feed's post button starts
 * PublishSSActivity, and the blank image cell starts a picker for result, which is faked with a 4
 * by 3 PNG from a temp file. After a menu submit, the same feed object must show the text first.
 * After the admin logs in, a new feed() must show the post with one image 4 pixels wide whose URL
 * contains "/files/".
 */
package com.lanrelin.app.jiangtan.zone.ui.pubss;

import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN;
import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.data;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.R;
import com.lanrelin.app.jiangtan.zone.ZoneTestBase;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

public class PublishSSActivityTest extends ZoneTestBase {
    @Test
    public void publishedPostWithPictureReachesBothFeeds() throws Exception {
        login(USER, USER_PWD);
        post("before");
        RefreshListView feed = feed();
        ((View) feed.getParent()).findViewById(R.id.btn_post).performClick();
        PublishSSActivity activity = started(PublishSSActivity.class);
        ((EditText) activity.findViewById(R.id.et_ss)).setText("a new post");
        View images = activity.findViewById(R.id.lo_img_select);
        // The grid gets an exact 480 px width and no height limit in this measure pass, which
        // comes before its blank cell is looked up and clicked.
        images.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        images.findViewById(com.lanrelin.app.jiangtan.framework.R.id.iv_blank).performClick();
        // The recorded request is kept because the fake result below must be delivered against
        // this same intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File png = File.createTempFile("pick", ".png");
        // The image is a real PNG, so its width of 4 can be checked on the admin's side at the
        // end.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // Path and compress path name the same file, so either one leads to the PNG.
        media.setCompressPath(png.getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        // Submit goes through the options menu item, not through a button in the layout.
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        await(activity::isFinishing);
        // The publisher's feed refreshes on the publish event.
        await(() -> "a new post".equals(((ActivityFeed.Activity2) data(feed).get(0)).getContent()));

        login(ADMIN, ADMIN_PWD);
        // After the admin logs in, the first row is read without an await, so the post must
        // already be first in the fresh feed.
        ActivityFeed.Activity2 shown = (ActivityFeed.Activity2) data(feed()).get(0);
        assertEquals("a new post", shown.getContent());
        assertEquals(1, shown.getImages().size());
        assertEquals(4, shown.getImages().get(0).getWidth());
        assertTrue(shown.getImages().get(0).getUrl().contains("/files/"));
    }
}
