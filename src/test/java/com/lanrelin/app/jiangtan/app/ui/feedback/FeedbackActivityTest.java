/*
 * Drives the feedback screen by typing into its fields, answering the picture picker with
 * generated PNG files and pressing post; await() waits for the screen to finish after a successful
 * post. Results are checked on the screen, through toasts, the back dialog, the picture slots and
 * the n/4 counter, and in the backend's stored feedback list, which stored() reads by reflection.
 * pick() always taps the last slot, the one holding the empty add button.
 */
package com.lanrelin.app.jiangtan.app.ui.feedback;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.TestApp;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** A6: feedback with its rules: content required, at most four pictures, uploaded before the post. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Opens the screen through its router path rather than building the class directly.
     */
    private static FeedbackActivity open() {
        return AppTests.open(ARouter.getInstance().build("/feedback/activity/feedback"), FeedbackActivity.class);
    }

    /** The feedback the backend stand-in stored, oldest first. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> stored() throws ReflectiveOperationException {
        // Reads the private fields store and feedback; renaming either of them in the backend
        // makes this throw a ReflectiveOperationException.
        java.lang.reflect.Field f = TestApp.backend.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(TestApp.backend);
        java.lang.reflect.Field list = store.getClass().getDeclaredField("feedback");
        list.setAccessible(true);
        // Copies the list, so a snapshot taken earlier, such as the count before the refused post,
        // is not changed by later posts.
        return new ArrayList<>((List<JsonObject>) list.get(store));
    }

    /** Taps the empty picture slot and answers the picker with n pictures; returns the picker request. */
    private static Intent pick(FeedbackActivity activity, int n) throws Exception {
        ViewGroup slots = activity.findViewById(R.id.lo_img_select);
        // The last child is the free slot, and its iv_blank view opens the picker.
        slots.getChildAt(slots.getChildCount() - 1).findViewById(R.id.iv_blank).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectionModel.ACTION_PICK, request.getAction());
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File png = File.createTempFile("pic", ".png");
            // Each picture is a real 4x3 RGB PNG in a temp file, so anything that decodes or
            // uploads it gets a valid image; path and compress path both point to it.
            ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
            LocalMedia m = new LocalMedia();
            m.setPath(png.getPath());
            m.setCompressPath(png.getPath());
            media.add(m);
        }
        // The list goes back as the result of that same request, in the form the picker library
        // returns it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        return request;
    }

    @Test
    public void textFeedbackIsPosted() throws Exception {
        FeedbackActivity activity = open();
        type(activity, R.id.et_content, "江边路灯不亮");
        // The contact is typed with spaces around it, and the stored contact must come out
        // trimmed.
        type(activity, R.id.et_contract, " 13800000001 ");
        activity.findViewById(R.id.btn_post).performClick();
        await(activity::isFinishing);
        assertEquals("已经收到您的反馈~", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = stored();
        // The newest entry is last, since stored() keeps the backend's oldest-first order.
        JsonObject last = all.get(all.size() - 1);
        assertEquals("江边路灯不亮", last.get("content").getAsString());
        assertEquals("13800000001", last.get("contact").getAsString());
    }

    @Test
    public void feedbackWithoutContentIsRefusedAndBackAsksFirst() throws Exception {
        // The count is taken before opening, so the refused post can be shown to add nothing.
        int before = stored().size();
        FeedbackActivity activity = open();
        type(activity, R.id.et_contract, "13800000001");
        activity.findViewById(R.id.btn_post).performClick();
        assertEquals("说点什么吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(before, stored().size());
        // Back with text already typed must show a confirming dialog and keep the screen open.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noMoreThanFourPicturesAreOffered() throws Exception {
        FeedbackActivity activity = open();
        // The picker request must cap the choice at 4 through maxSelectNum; four picks then fill
        // four slots, each with its add button hidden, and the counter reads 4/4.
        assertEquals(4, pick(activity, 4).getIntExtra("maxSelectNum", 0));
        ViewGroup slots = activity.findViewById(R.id.lo_img_select);
        assertEquals(4, slots.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(View.GONE, slots.getChildAt(i).findViewById(R.id.iv_blank).getVisibility());
        }
        assertEquals("4/4", ((TextView) activity.findViewById(R.id.tv_image_num)).getText().toString());
    }

    @Test
    public void deletingAPictureMovesTheNextOntoItsRow() throws Exception {
        FeedbackActivity activity = open();
        pick(activity, 4);
        ViewGroup slots = activity.findViewById(R.id.lo_img_select);
        // Deletes the third of four pictures; after idling, the counter reads 3/4 and slot index 2
        // must share slot 0's top, so the picture that was fourth now sits on the first row.
        slots.getChildAt(2).findViewById(com.lanrelin.app.jiangtan.framework.R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/4", ((TextView) activity.findViewById(R.id.tv_image_num)).getText().toString());
        assertEquals(slots.getChildAt(0).getTop(), slots.getChildAt(2).getTop());
    }

    @Test
    public void picturesAreUploadedBeforeThePost() throws Exception {
        FeedbackActivity activity = open();
        pick(activity, 2);
        type(activity, R.id.et_content, "附图两张");
        activity.findViewById(R.id.btn_post).performClick();
        await(activity::isFinishing);
        List<JsonObject> all = stored();
        JsonObject last = all.get(all.size() - 1);
        assertEquals("附图两张", last.get("content").getAsString());
        assertEquals(2, last.getAsJsonArray("imgs").size());
        // Each image url must point to the backend's /files/ path, which shows the pictures were
        // uploaded before the post stored them.
        assertTrue(last.getAsJsonArray("imgs").get(0).getAsString().startsWith(TestApp.backend.url() + "/files/"));
    }
}
