package com.lanrelin.app.jiangtan.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.lanrelin.app.jiangtan.activity.di.ActivityComponentHolder;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.activity.reservation.request.ReservationRequest;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.app.AppTests;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {
    protected ReservationService service;

    /** Logs in the seeded user (one application in each state) and keeps its tokens as the app does. */
    @Before
    public void login() {
        AppTests.login(AppTests.USER, AppTests.USER_PWD);
        service = ActivityComponentHolder.getInstance().getComponent().getApiService();
    }

    /** An application stored through the app's own service; returns its brief as listed. */
    protected ReservationBrief apply(String title) {
        ReservationRequest r = new ReservationRequest();
        r.setTitle(title);
        r.setDesc("desc of " + title);
        r.setScale(12);
        r.setAppointFrom(new Date(System.currentTimeMillis() + 86400000L));
        r.setAppointEnd(new Date(System.currentTimeMillis() + 90000000L));
        r.setLocation("江滩广场");
        r.setHost("街道办");
        r.setContact("13800000001");
        r.setRemark("remark of " + title);
        service.createReservation(r).blockingAwait();
        return find(0, title);
    }

    /** The listed application with that title in that state, or null. */
    protected ReservationBrief find(int state, String title) {
        for (ReservationBrief b : service.listReservations(state, null, null, 100, null).blockingGet().getReservations()) {
            if (title.equals(b.getTitle())) return b;
        }
        return null;
    }

    /** Runs the main looper until cond holds (network calls finish on other threads). */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Navigates as the app does and starts the activity the router asked for. */
    protected static <T extends Activity> T open(Postcard route, Class<T> type) {
        route.navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first TextView under root showing exactly that text, or null. */
    protected static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
