/*
 * Drives the app the way a user starting it would: it builds the splash screen, waits until the
 * splash starts an explicit activity, builds the main screen from that intent and then clicks
 * through its five bottom tabs. After each step, show() lays the window out at a fixed 720x1280
 * and draws it into a bitmap saved as a PNG under target/tour. collect() then walks the view tree
 * and prints the text of every visible, on-screen TextView. The main looper is idled between steps
 * so that posted and delayed work runs before each capture.
 */
package com.lanrelin.app.jiangtan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.ui.MainActivity;
import com.lanrelin.app.jiangtan.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command: the app in its host from App and the splash screen on to the main
 * screen's tabs, against the backend stand-in. Writes a PNG of each screen to target/tour and
 * prints its visible texts. Not part of the test suite (run it by name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {
    /**
     * The backend url printed first comes from the jiangtan.backend system property, which the
     * test application's start fills in.
     */
    @Test
    public void tour() throws Exception {
        System.out.println("App started, backend stand-in at " + System.getProperty("jiangtan.backend"));
        // visible() attaches the activity's window after setup() has run create, start and resume,
        // so the decor view has content to measure and draw.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        show(splash, "1-splash");
        Intent next = null;
        // Polls for up to 5 seconds of real time, sleeping 50 ms per round, because the splash's
        // delay runs on the clock; each round also idles the main looper for 100 ms so that due
        // callbacks fire.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
            // An implicit intent with no component is dropped, so the loop keeps waiting for the
            // explicit screen start.
            if (next != null && next.getComponent() == null) next = null;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // tabs and names are parallel arrays: round i clicks tabs[i] and saves the capture as
        // names[i], so both need the same length and order.
        int[] tabs = {R.id.rb_jingdian, R.id.rb_shouye, R.id.rb_dongtai, R.id.rb_xiaoxi, R.id.rb_wode};
        String[] names = {"2-main-map", "3-main-store", "4-main-zone", "5-main-messages", "6-main-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // 20 rounds give the tab about 2 s of looper time and 0.5 s of real time to settle,
            // for example for replies arriving from other threads, before the capture.
            for (int k = 0; k < 20; k++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(25);
            }
            show(main, names[i]);
        }
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // collect() checks against the same 720 and 1280 bounds, so a size change here needs the
        // same change there.
        int w = 720, h = 1280;
        // EXACTLY specs force the decor view to this size whatever the emulated display reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/tour/" + name + ".png");
        // Creates target/tour on first use; later calls find it already there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, 0, 0, texts);
        System.out.println("== " + name + " (" + file + "):" + texts);
    }

    /** The texts of the views that lie on the screen, x and y being the parent's scrolled origin. */
    private static void collect(View view, int x, int y, StringBuilder texts) {
        // Absolute position is the parent's scrolled origin plus this view's offset inside the
        // parent.
        int left = x + view.getLeft(), top = y + view.getTop();
        // Prunes the view and its whole subtree when it is INVISIBLE or GONE or lies wholly off
        // screen, for example left 800, or a right edge (left plus width) of 0 or less; partly
        // visible views are kept.
        if (view.getVisibility() != View.VISIBLE || left >= 720 || top >= 1280
                || left + view.getWidth() <= 0 || top + view.getHeight() <= 0) return;
        // Empty texts are skipped so the printout only lists labels that show something.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children get this group's origin minus its scroll, so inside a list scrolled
                // down by 300 px a child at top 100 lands at y -200 and is pruned.
                collect(((ViewGroup) view).getChildAt(i), left - view.getScrollX(), top - view.getScrollY(), texts);
            }
        }
    }
}
