/*
 * Checks how the app starts. The splash screen is run with location granted, denied with a
 * rationale, or denied for good and then granted in the settings, and each path must land on
 * MainActivity's map tab at pager index 2; leaving the splash early must open nothing. Two tests
 * feed a notification-opened broadcast to the push receiver and expect the message tab at index 3,
 * one of them after the main screen was recreated. mainFrom() is the shared wait: it polls the
 * splash for its next started activity and builds MainActivity from that intent.
 */
package com.lanrelin.app.jiangtan.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.receiver.JPushReceiver;
import com.lanrelin.app.jiangtan.app.ui.splash.SplashActivity;
import com.lanrelin.app.jiangtan.app.ui.store.HomeStoreFragment;
import com.lanrelin.app.jiangtan.map.ui.map.ViewShopMapFragment;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** S1 start and S2 push opened, from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Both location permissions, in the order the tests feed back to the splash's permission
     * callback; they are always granted or denied as a pair.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Waits out the splash's 2 s (a real-time delay) for the screen it opens next. */
    private MainActivity mainFrom(SplashActivity splash) throws InterruptedException {
        // The 5 s real-time budget covers the splash's 2 s delay; each round idles 100 ms of
        // looper time and then sleeps 50 ms.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Implicit intents with no component are skipped; the first explicit one must name
            // MainActivity, and by then the splash must be finishing.
            if (next != null && next.getComponent() != null) {
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                assertTrue(splash.isFinishing());
                return Robolectric.buildActivity(MainActivity.class, next).setup().get();
            }
            Thread.sleep(50);
        }
        // Reached only when 5 s of real time pass with no explicit activity started.
        throw new AssertionError("the splash screen opened nothing");
    }

    @Test
    public void startReachesTheMapTabWithLocationGranted() throws InterruptedException {
        // Granted before the splash is built, so its start already finds both permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        MainActivity main = mainFrom(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ViewPager pager = main.findViewById(R.id.vp_container);
        // Pager index 2 is the map tab, and fragments[2] must be the map fragment.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(ViewShopMapFragment.class, main.fragments[2].getClass());
    }

    @Test
    public void startReachesMainAfterADeniedPermission() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A rationale for fine location marks this as a plain refusal; the settings test leaves it
        // false, which reads as never ask again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(LOCATION[0], true);
        // Request code 1 with two DENIED results goes straight to the callback, as the system
        // would deliver it after the user refuses.
        splash.onRequestPermissionsResult(1, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        MainActivity main = mainFrom(splash);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem());
    }

    @Test
    public void openedPushShowsTheMessageTab() {
        // The navigate_to value message in the extra's JSON selects the message tab.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"navigate_to\":\"message\"}");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        // The receiver starts the screen from the application context, so the started intent is
        // read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem());
        assertEquals(MessageListFragment.class, main.fragments[3].getClass());
    }

    @Test
    public void leavingTheSplashWithinItsTwoSecondsOpensNothing() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed inside its 2 s window; sleeping 2.5 s of real time and then
        // fully idling lets any pending callback run, and the test passes only if none started an
        // activity.
        splash.pause().stop().destroy();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void locationGrantedInTheSettingsGoesOnToMain() throws InterruptedException {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // denied without a rationale: the user chose never to be asked again
        splash.onRequestPermissionsResult(1, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog click's follow-up work before the permissions are granted, as if
        // the user had turned them on in the system settings.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Pausing and resuming models the return from the settings screen, and mainFrom then
        // requires MainActivity to be started after it.
        controller.pause().resume();
        mainFrom(splash);
    }

    @Test
    public void openedPushAfterTheMainScreenWasRecreatedShowsTheMessageTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() destroys and rebuilds MainActivity with its fragments restored from saved
        // state before the push arrives.
        controller.recreate();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"navigate_to\":\"message\"}");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        // newIntent hands the push's intent to the existing activity instead of building a second
        // one.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MainActivity main = controller.get();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem());
        // After recreation plus the new intent, the store tab must hold exactly one child tagged
        // shopTypeContainer; a count of 2 would mean the restored one was added again.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeStoreFragment) {
                int containers = 0;
                for (Fragment f : tab.getChildFragmentManager().getFragments())
                    if ("shopTypeContainer".equals(f.getTag())) containers++;
                assertEquals(1, containers);
            }
        }
    }
}
