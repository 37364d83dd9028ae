package com.lanrelin.app.jiangtan.user.ui.settting;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.widget.pickerview.TimePickerDialog;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.UserTestBase;
import com.lanrelin.app.jiangtan.user.ui.dialog.ChangeNickDialog;
import com.lanrelin.app.jiangtan.user.ui.dialog.ChangeSexDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingActivityTest extends UserTestBase {

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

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
    public void profileEditsAreStoredShownAgainAndLogoutClearsTokens() {
        String phone = loggedInUser("pwd");
        SettingActivity activity = open("/user/activity/settings", SettingActivity.class);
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

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        click(activity, R.id.layout_birth);
        TimePickerDialog picker = dialog(activity, TimePickerDialog.class);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> today.equals(text(activity, R.id.tv_birth)));

        com.lanrelin.app.jiangtan.user.data.model.UserInfo stored = api.getProfile().blockingGet();
        assertEquals("江滩游客", stored.getNickname());
        assertEquals(2, stored.getGender());
        assertEquals(today, stored.getBirthday());

        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        await(() -> "江滩游客".equals(text(again, R.id.tv_nick)) && "女".equals(text(again, R.id.tv_sex))
                && today.equals(text(again, R.id.tv_birth)));
        click(again, R.id.btn_logout);
        assertFalse(UserManager.getInstance().hasToken());
    }
}
