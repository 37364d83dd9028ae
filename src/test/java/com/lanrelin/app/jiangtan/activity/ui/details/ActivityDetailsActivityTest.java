/*
 * Opens the details screen by its router path with an id and checks what it shows: every field of
 * a fresh application and its removal by the delete menu item, then the cause of a seeded failed
 * one.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.open;
import static com.lanrelin.app.jiangtan.app.AppTests.withText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.activity.ActivityTestBase;
import com.lanrelin.app.jiangtan.activity.R;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;

import org.junit.Test;

import java.text.SimpleDateFormat;

public class ActivityDetailsActivityTest extends ActivityTestBase {

    /**
     * The router records the start request; open then builds the started activity, checking it is
     * of this type.
     */
    private ActivityDetailsActivity details(String id) {
        return open(ARouter.getInstance().build("/activity/activity/details").withString("id", id), ActivityDetailsActivity.class);
    }

    @Test
    public void detailsShowEveryFieldAndDeleteRemovesIt() {
        ReservationBrief b = apply("湿地观鸟");
        ActivityDetailsActivity screen = details(b.getId());
        View root = screen.getWindow().getDecorView();
        // Details load off the main thread, so wait for the title before reading the other fields.
        await(() -> withText(root, "湿地观鸟") != null);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Times are shown to the minute, so they are formatted the same way here.
        for (String s : new String[]{"desc of 湿地观鸟", f.format(b.getAppointFrom()), f.format(b.getAppointEnd()), "12",
                "江滩广场", "街道办", "13800000001", "remark of 湿地观鸟", "申请审核中"}) {
            assertNotNull(s, withText(root, s));
        }
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        // Deleting finishes the screen; the base class's lookup at 0 then no longer finds the
        // title.
        await(screen::isFinishing);
        assertNull(find(0, "湿地观鸟"));
    }

    @Test
    public void failedApplicationShowsItsCause() {
        View root = details(find(2, "草坪音乐会").getId()).getWindow().getDecorView();
        await(() -> withText(root, "申请未通过：场地当日已被占用") != null);
        assertNotNull(withText(root, "无"));
    }
}
