package com.lanrelin.app.jiangtan.activity.ui.apply;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.activity.ActivityTestBase;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.framework.widget.pickerview.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

public class ApplyActivityTest extends ActivityTestBase {
    private ApplyActivity form;

    @Before
    public void openForm() {
        form = open(ARouter.getInstance().build("/activity/activity/apply"), ApplyActivity.class);
    }

    private void type(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Opens the picker behind that row, moves its year on by years, and confirms. */
    private void pick(int row, int years) throws Exception {
        form.findViewById(row).performClick();
        await(() -> picker() != null && picker().getDialog() != null);
        NumberPicker year = AppTests.find(picker().getDialog().getWindow().getDecorView(), NumberPicker.class);
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(year, year.getValue() + years, true);
        ((AlertDialog) picker().getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> picker() == null);
    }

    private TimePickerDialog picker() {
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimePickerDialog) return (TimePickerDialog) f;
        }
        return null;
    }

    private void submitShows(String toast) {
        form.findViewById(R.id.btn_post).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sentApplicationAppearsInTheApplyingTabWithItsTimes() throws Exception {
        type(R.id.et_name, "江滩夜跑");
        type(R.id.et_content, "十公里夜跑");
        pick(R.id.layout_start, 1);
        pick(R.id.layout_end, 2);
        type(R.id.et_scale, "40");
        type(R.id.et_location, "江滩一号门");
        type(R.id.et_host, "跑步协会");
        type(R.id.et_concat, "13800000001");
        submitShows("申请成功");
        assertTrue(form.isFinishing());
        ReservationBrief b = find(0, "江滩夜跑");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals(((TextView) form.findViewById(R.id.tv_start)).getText().toString(), f.format(b.getAppointFrom()));
        assertEquals(((TextView) form.findViewById(R.id.tv_end)).getText().toString(), f.format(b.getAppointEnd()));
        service.cancelReservation(b.getId()).blockingAwait();
    }

    @Test
    public void formChecksEachFieldInOrder() throws Exception {
        submitShows("请填写活动名称");
        type(R.id.et_name, "江滩夜跑");
        submitShows("请填写活动内容");
        type(R.id.et_content, "十公里夜跑");
        submitShows("请选择活动时间");
        pick(R.id.layout_start, 1);
        submitShows("请选择活动时间");
        pick(R.id.layout_end, 2);
        submitShows("请填写参与人数");
        type(R.id.et_scale, "四十");
        submitShows("请填写参与人数");
        type(R.id.et_scale, "40");
        submitShows("请填写活动地点");
        type(R.id.et_location, "江滩一号门");
        submitShows("请填写活动举办方");
        type(R.id.et_host, "跑步协会");
        submitShows("请填写有效联系方式");
        type(R.id.et_concat, "8888");
        submitShows("请填写有效联系方式");
        assertFalse(form.isFinishing());
    }

    @Test
    public void backAsksFirstOnlyWhenSomethingWasFilledIn() {
        form.onBackPressed();
        assertTrue(form.isFinishing());
        openForm();
        type(R.id.et_concat, "13800000001");
        form.onBackPressed();
        assertFalse(form.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
