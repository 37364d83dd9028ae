/*
 * Tests the settings screen against the backend. Nickname, gender, birthday and avatar are edited
 * through their dialogs and the picker result, then checked on the server and on a freshly built
 * screen. Logging out must bring back the Mine tab's login button. Two more tests check that a
 * birthday before 1970 comes through the picker unchanged and that recreating the screen drops an
 * open birthday picker.
 */
package com.lanrelin.app.jiangtan.user.ui.settting;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.backToMain;
import static com.lanrelin.app.jiangtan.app.AppTests.mainOnMineTab;
import static com.lanrelin.app.jiangtan.app.AppTests.mineTab;
import static com.lanrelin.app.jiangtan.app.AppTests.startedController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.app.ui.MainActivity;
import com.lanrelin.app.jiangtan.framework.widget.pickerview.TimePickerDialog;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.UserTestBase;
import com.lanrelin.app.jiangtan.user.api.model.ProfileUpdateRequest;
import com.lanrelin.app.jiangtan.user.ui.dialog.ChangeNickDialog;
import com.lanrelin.app.jiangtan.user.ui.dialog.ChangeSexDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingActivityTest extends UserTestBase {

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits until a fragment of the given class is added and returns it; if several match, the
     * last one in getFragments order wins. The one-element array carries the match out of the
     * lambda.
     */
    private static <T extends Fragment> T dialog(SettingActivity activity, Class<T> type) {
        Fragment[] found = {null};
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.isAdded()) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void profileEditsAreStoredShownAgainAndLogoutReturnsToTheMainScreen() throws Exception {
        String phone = loggedInUser("pwd");
        ActivityController<MainActivity> main = mainOnMineTab();
        SettingActivity activity = open("/user/activity/settings", SettingActivity.class);
        // Waits for the profile to load; a new account's nickname is the prefix plus the phone's
        // last four digits.
        await(() -> ("用户" + phone.substring(7)).equals(text(activity, R.id.tv_nick)));

        click(activity, R.id.layout_nick);
        ChangeNickDialog nick = dialog(activity, ChangeNickDialog.class);
        ((TextView) nick.getView().findViewById(R.id.et)).setText("江滩游客");
        nick.getView().findViewById(R.id.tv_ok).performClick();
        await(() -> "江滩游客".equals(text(activity, R.id.tv_nick)));

        click(activity, R.id.layout_sex);
        RadioGroup group = dialog(activity, ChangeSexDialog.class).getView().findViewById(R.id.rg);
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        await(() -> "女".equals(text(activity, R.id.tv_sex)));

        // The test expects the picker, opened on a profile with no birthday, to confirm today's
        // date when confirmed unchanged.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        click(activity, R.id.layout_birth);
        TimePickerDialog picker = dialog(activity, TimePickerDialog.class);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> today.equals(text(activity, R.id.tv_birth)));

        activity.findViewById(R.id.layout_avatar).performClick();
        // The avatar row starts an activity for a result. Its intent is captured so a picked-image
        // result can be sent back to the screen.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File png = File.createTempFile("avatar", ".png");
        // Writes a real 5x5 PNG, so the path given as both original and compressed file is a
        // decodable image.
        ImageIO.write(new BufferedImage(5, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        // The upload has finished once the cached user has an avatar value.
        await(() -> UserManager.getInstance().getUser().getAvatar() != null);

        com.lanrelin.app.jiangtan.user.data.model.UserInfo stored = api.getProfile().blockingGet();
        assertEquals(UserManager.getInstance().getUser().getAvatar(), stored.getAvatar());
        // The stored avatar must match the cached one and point at an uploaded file path.
        assertTrue(stored.getAvatar().contains("/files/"));
        assertEquals("江滩游客", stored.getNickname());
        assertEquals(2, stored.getGender());
        assertEquals(today, stored.getBirthday());

        // A screen built from scratch must show the same values, so they come from stored data and
        // not from the first screen's views.
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        await(() -> "江滩游客".equals(text(again, R.id.tv_nick)) && "女".equals(text(again, R.id.tv_sex))
                && today.equals(text(again, R.id.tv_birth)));
        click(again, R.id.btn_logout);
        // No await is used, so logout must clear the token as soon as the button is clicked.
        assertFalse(UserManager.getInstance().hasToken());
        backToMain(main);
        assertEquals(View.VISIBLE, mineTab(main.get()).findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void aBirthdayBefore1970IsKeptByThePicker() {
        loggedInUser("pwd");
        ProfileUpdateRequest born = new ProfileUpdateRequest();
        born.setBirthday("1960-05-01");
        api.updateProfile(born).blockingAwait();
        SettingActivity activity = open("/user/activity/settings", SettingActivity.class);
        await(() -> "1960-05-01".equals(text(activity, R.id.tv_birth)));
        click(activity, R.id.layout_birth);
        TimePickerDialog picker = dialog(activity, TimePickerDialog.class);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close, so the confirm handling has run before the field is read.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1960-05-01", text(activity, R.id.tv_birth));
        assertEquals("1960-05-01", api.getProfile().blockingGet().getBirthday());
    }

    @Test
    public void theBirthdayPickerOpenWhenTheScreenIsRecreatedClosesAndOpensAgain() {
        loggedInUser("pwd");
        // Navigating by route starts the screen; startedController wraps it so recreate() can be
        // called.
        ARouter.getInstance().build("/user/activity/settings").navigation();
        ActivityController<SettingActivity> screen = startedController(SettingActivity.class);
        click(screen.get(), R.id.layout_birth);
        dialog(screen.get(), TimePickerDialog.class);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreating and idling, no TimePickerDialog fragment may have been restored, and a
        // fresh click must show a new one.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TimePickerDialog));
        click(screen.get(), R.id.layout_birth);
        assertTrue(dialog(screen.get(), TimePickerDialog.class).getDialog().isShowing());
    }
}
