/*
 * Drives the visitor form reached from the new-order screen under Robolectric. The helpers open
 * the form, type a name and ID number, and answer the photo picker for one ID-card slot. Each test
 * then presses OK and checks either the toast or the accounts the server returns over http. pick
 * must run once per slot, because each call consumes the next activity started for result.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.museum.MuseumTestBase;
import com.lanrelin.app.jiangtan.museum.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

public class NewUserActivityTest extends MuseumTestBase {

    /**
     * Reaches the form the way a user does: the add-user button on a freshly opened order screen
     * starts it, and started() then hands back that activity.
     */
    private static NewUserActivity openNewUser() {
        NewOrderActivity order = NewOrderActivityTest.openNewOrder();
        order.findViewById(R.id.tv_add_new_user2).performClick();
        return started(NewUserActivity.class);
    }

    private static void fill(NewUserActivity activity, String name, String id) {
        ((TextView) activity.findViewById(R.id.et_name)).setText(name);
        ((TextView) activity.findViewById(R.id.et_idcard)).setText(id);
    }

    /** Taps the photo slot and answers the picker with a picture file. */
    private static void pick(NewUserActivity activity, int slot) throws IOException {
        // Both storage permissions are granted before the tap, so the click is expected to start
        // the picker. That picker is then read back as the next activity started for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each slot id is a container with its own iv_add, so the lookup inside the slot clicks
        // that slot's button rather than the first one in the layout.
        activity.findViewById(slot).findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picked media points at a real temporary file holding a few bytes, so the path names
        // an existing file.
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The picker's answer is delivered as RESULT_OK, with the result intent PictureSelector
        // builds from the one-item list.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
    }

    @Test
    public void visitorWithBothPhotosIsUploadedAndSaved() throws IOException {
        newUser();
        NewUserActivity activity = openNewUser();
        fill(activity, "李四", VALID_ID);
        pick(activity, R.id.upload_idcard_front);
        pick(activity, R.id.upload_idcard_back);
        // With a valid ID and both photos the click should save the visitor. The test waits for
        // the activity to finish and then checks that the first stored account carries the typed
        // name.
        activity.findViewById(R.id.btn_ok).performClick();
        await(activity::isFinishing);
        assertEquals("李四", http("GET", "reservations/account", null).getAsJsonObject()
                .getAsJsonArray("accounts").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void invalidIdNumberOrMissingPhotosAreRefused() throws IOException {
        newUser();
        NewUserActivity activity = openNewUser();
        // InputValidatorTest also rejects this number. Since no photo is picked yet and the ID
        // toast is the one shown, the ID is checked before the photos.
        fill(activity, "李四", "110101199003074478");
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("身份证号输入有误", ShadowToast.getTextOfLatestToast());
        fill(activity, "李四", VALID_ID);
        pick(activity, R.id.upload_idcard_front);
        // Only the front slot has a photo here, so the ID passes and the toast reports the missing
        // photo.
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择身份证照片", ShadowToast.getTextOfLatestToast());
        // Neither refused click may reach the server, so the account list stays empty.
        assertEquals(0, http("GET", "reservations/account", null).getAsJsonObject()
                .getAsJsonArray("accounts").size());
    }
}
