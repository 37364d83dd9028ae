/*
 * Exercises the post screen as an admin's demo list opens it. A test types a title and content,
 * picks one picture through a simulated picker result, and posts. Each test checks both the toast
 * or dialog shown and what the server stored, read back with newest(). The list controller is kept
 * in a field, so a test can hand the post screen's result back to the list, or stop and restart
 * the list around a post. The last test makes a plain user look like an admin locally, so the
 * server answers 403.
 */
package com.lanrelin.app.jiangtan.message.ui.post;

import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN;
import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.USER;
import static com.lanrelin.app.jiangtan.app.AppTests.USER_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.message.MessageDemoActivity;
import com.lanrelin.app.jiangtan.message.MessageTestBase;
import com.lanrelin.app.jiangtan.message.R;
import com.lanrelin.app.jiangtan.message.bean.Message;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.data.model.UserInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

import okhttp3.Request;

public class MessagePostActivityTest extends MessageTestBase {
    /**
     * These bytes are written to the picked file; the G3 test later downloads the stored image and
     * compares it with the same bytes.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private ActivityController<MessageDemoActivity> list;

    /** The post screen as an admin's list opens it. */
    private MessagePostActivity open() {
        // The post item exists only in an admin's list, so each caller logs in first. That
        // includes the 403 test, which uses a locally edited user.
        list = demo();
        tap(list.get(), R.id.post_message);
        return startedForResult(list.get(), MessagePostActivity.class);
    }

    private static void type(Activity a, String title, String content) {
        ((EditText) a.findViewById(R.id.et_title)).setText(title);
        ((EditText) a.findViewById(R.id.et_content)).setText(content);
    }

    /** Picks one picture through the picker, as the gallery answers. */
    private static void pick(MessagePostActivity a) throws Exception {
        // The file is written into the post screen's cache directory, and both the path and the
        // compressed path of the selection name it.
        File f = new File(a.getCacheDir(), "pick.png");
        Files.write(f.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        media.setCompressPath(f.getPath());
        a.findViewById(R.id.iv_blank).performClick();
        // The picker started by the blank image never runs. Its pending request is answered with
        // RESULT_OK and a one-item selection built by PictureSelector.putIntentResult, as the
        // gallery would return it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
    }

    /** G3: an admin's post with one picture is stored and tops the list when the screen returns. */
    @Test
    public void adminPostsWithOnePicture() throws Exception {
        login(ADMIN, ADMIN_PWD);
        MessagePostActivity post = open();
        type(post, "G3 新消息", "G3 内容");
        pick(post);
        tap(post, R.id.message_post);
        await(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Message top = newest();
        assertEquals("G3 内容", top.getContent());
        assertEquals(1, top.getImgs().size());
        Request get = new Request.Builder().url(top.getImgs().get(0).getUrl()).build();
        // Fetches the stored picture with the app's own OkHttpClient and requires byte-for-byte
        // equality with the picked file.
        assertArrayEquals(PNG, AppComponentHolder.getInstance().getComponent().getOkHttpClient().newCall(get).execute().body().bytes());
        // Delivers the post screen's result code and intent to the list's pending request, as if
        // the post screen had finished and returned.
        shadowOf(list.get()).receiveResult(shadowOf(list.get()).getNextStartedActivityForResult().intent,
                shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        await(() -> !titles(list.get()).isEmpty() && titles(list.get()).get(0).equals("G3 新消息"));
    }

    @Test
    public void titleIsRequired() {
        login(ADMIN, ADMIN_PWD);
        // Remembered so that the final check can prove nothing was posted.
        String before = newest().getTitle();
        MessagePostActivity post = open();
        // A title of a single space is refused like an empty one.
        type(post, " ", "没有标题");
        tap(post, R.id.message_post);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
        assertEquals(before, newest().getTitle());
    }

    @Test
    public void emptyContentIsRefusedWithoutAPicture() {
        login(ADMIN, ADMIN_PWD);
        MessagePostActivity post = open();
        type(post, "只有标题", "");
        tap(post, R.id.message_post);
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog appears either: without a picture, empty content is refused
        // outright.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(post.isFinishing());
    }

    @Test
    public void emptyContentWithAPictureIsPostedOnceConfirmed() throws Exception {
        login(ADMIN, ADMIN_PWD);
        MessagePostActivity post = open();
        type(post, "只有图片", "");
        pick(post);
        tap(post, R.id.message_post);
        // With a picture, empty content brings up a confirmation dialog instead of posting.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(post.isFinishing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(post::isFinishing);
        Message top = newest();
        assertEquals("只有图片", top.getTitle());
        assertEquals(1, top.getImgs().size());
    }

    /** A 403 (admin right gone) toasts, refreshes the user, and the list drops its post item when it comes back. */
    @Test
    public void forbiddenPostRefreshesTheUser() {
        login(USER, USER_PWD);
        Gson gson = new Gson();
        // The stored user is rewritten through a JSON tree with admin set to true. The app then
        // offers the post item, while the server still refuses the ordinary user.
        JsonObject stale = gson.toJsonTree(UserManager.getInstance().getUser()).getAsJsonObject();
        stale.addProperty("admin", true);
        UserManager.getInstance().saveUser(gson.fromJson(stale, UserInfo.class));
        MessagePostActivity post = open();
        // The list is put in the background while the post fails. It is resumed later, when its
        // menu must no longer offer posting.
        list.pause().stop();
        type(post, "无权发布", "内容");
        tap(post, R.id.message_post);
        // Waits until the 403 has made the app reload the user, whose admin flag is false.
        await(() -> !UserManager.getInstance().isAdmin());
        assertEquals("没有发布消息的权限", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
        list.restart().resume();
        MenuItem item = menuItem(list.get(), R.id.post_message);
        assertTrue(item == null || !item.isVisible());
    }
}
