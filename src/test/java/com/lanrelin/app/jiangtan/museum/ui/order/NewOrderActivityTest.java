/*
 * Drives the new reservation screen. A fresh user with one visitor picks today on the calendar and
 * posts, and the server must then hold a pending reservation for that visitor. Without a date or a
 * visitor, the screen refuses with a toast and sends nothing.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.google.gson.JsonObject;
import com.lanrelin.app.jiangtan.museum.MuseumTestBase;
import com.lanrelin.app.jiangtan.museum.R;
import com.lanrelin.app.jiangtan.museum.widget.ExpandOrderUserList;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class NewOrderActivityTest extends MuseumTestBase {

    static NewOrderActivity openNewOrder() {
        return open("/museum/activity/newOrder", null, NewOrderActivity.class);
    }

    /** Taps today's cell of the calendar as a user does. */
    static boolean pickToday(View view) {
        if (view instanceof CheckedTextView && view.getVisibility() == View.VISIBLE) {
            try {
                Method date = view.getClass().getMethod("getDate");
                date.setAccessible(true);
                // A view without getDate, or whose call fails, is passed over and yields false.
                if (CalendarDay.today().equals(date.invoke(view))) return view.performClick();
            } catch (ReflectiveOperationException ignored) {
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first child subtree that reports a click.
                if (pickToday(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void reservationForTheCheckedVisitorIsStoredAsPending() {
        newUser();
        visitor("张三");
        NewOrderActivity activity = openNewOrder();
        ExpandOrderUserList users = find(activity.getWindow().getDecorView(), ExpandOrderUserList.class);
        // Waits for the visitor list to load and check an account before the date is picked.
        await(() -> users.getCheckedAccount() != null);
        pickToday(activity.findViewById(R.id.calendarView));
        activity.findViewById(R.id.btn_post).performClick();
        await(activity::isFinishing);
        // The new user has only this reservation, so the first state-0 entry is that reservation.
        JsonObject order = page(0).getAsJsonArray("reservations").get(0).getAsJsonObject();
        JsonObject detail = http("GET", "reservations/museum/" + order.get("id").getAsString(), null).getAsJsonObject();
        assertEquals("张三", detail.getAsJsonObject("by").get("name").getAsString());
        assertEquals(0, detail.get("state").getAsInt());
    }

    @Test
    public void noDateOrNoVisitorIsRefusedBeforeAnyRequest() {
        newUser();
        NewOrderActivity activity = openNewOrder();
        // The first tap has neither a date nor a visitor, and the missing date is reported first.
        activity.findViewById(R.id.btn_post).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        pickToday(activity.findViewById(R.id.calendarView));
        activity.findViewById(R.id.btn_post).performClick();
        assertEquals("请选择一个用户", ShadowToast.getTextOfLatestToast());
        // Neither refused tap reached the server.
        assertEquals(0, page(0).getAsJsonArray("reservations").size());
    }
}
