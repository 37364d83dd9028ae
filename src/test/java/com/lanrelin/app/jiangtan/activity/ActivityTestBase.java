package com.lanrelin.app.jiangtan.activity;

import com.lanrelin.app.jiangtan.activity.di.ActivityComponentHolder;
import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.activity.reservation.request.ReservationRequest;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationBrief;
import com.lanrelin.app.jiangtan.app.AppTests;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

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
}
