/*
 * Tests the two profile dialogs on a bare FragmentActivity. The sex dialog's radio index must map
 * to the gender code given to its listener, and its starting gender must pre-check a button. The
 * nickname dialog must refuse a blank entry with a toast and pass on a trimmed one.
 */
package com.lanrelin.app.jiangtan.user.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ProfileDialogsTest extends UserTestBase {

    @Test
    public void sexIndexMapsToOneTwoZeroAndCurrentSexIsChecked() {
        // Each row holds the expected code, the radio index to check and the listener value. Index
        // 0 gives 1, index 1 gives 2 and index 2 gives 0. The dialog starts on 1 when the expected
        // code is 0, otherwise on 0, so the check always changes the selection.
        int[][] cases = {{1, 0, 1}, {2, 1, 2}, {0, 2, 0}};
        for (int[] c : cases) {
            List<Integer> picked = new ArrayList<>();
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
            ChangeSexDialog dialog = ChangeSexDialog.newInstance(c[0] == 0 ? 1 : 0);
            dialog.setListener(picked::add);
            dialog.show(host.getSupportFragmentManager(), null);
            // Idling the main looper runs the show transaction, so getView() is no longer null.
            shadowOf(Looper.getMainLooper()).idle();
            RadioGroup group = dialog.getView().findViewById(R.id.rg);
            ((RadioButton) group.getChildAt(c[1])).setChecked(true);
            // A new list per case means exactly one callback must arrive; none or two would fail
            // the comparison.
            assertEquals(List.of(c[2]), picked);
        }
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ChangeSexDialog dialog = ChangeSexDialog.newInstance(0);
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup group = dialog.getView().findViewById(R.id.rg);
        // Gender 0 must pre-check the third button, matching the index 2 to 0 mapping above.
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
    }

    @Test
    public void emptyNicknameIsRefused() {
        List<String> picked = new ArrayList<>();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ChangeNickDialog dialog = new ChangeNickDialog();
        dialog.setListener(picked::add);
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog.getView().findViewById(R.id.et)).setText("   ");
        // Text of only spaces must produce the toast and no callback. The next entry shows the
        // dialog passes on trimmed text.
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(picked.isEmpty());
        ((TextView) dialog.getView().findViewById(R.id.et)).setText(" 小江 ");
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        assertEquals(List.of("小江"), picked);
    }
}
