package com.lanrelin.app.jiangtan.map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.map.audio.AudioPlayer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class MapTestBase {
    /** The shared player outlives a test's screens; let it go as a destroyed player screen does. */
    @After
    public void releasePlayer() {
        AudioPlayer.getInstance(RuntimeEnvironment.getApplication()).release();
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

    /** The intent the app last asked to start, checked to be for that activity. */
    protected static Intent startedIntent(Class<? extends Activity> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Navigates as the app does and starts the activity the router asked for. */
    protected static <T extends Activity> T open(Postcard route, Class<T> type) {
        route.navigation();
        return Robolectric.buildActivity(type, startedIntent(type)).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RefreshListView list) {
        return ((BaseQuickAdapter<T, ?>) list.getRecyclerView().getAdapter()).getData();
    }

    /** The row at that position, the list laid out so the row exists. */
    protected static View row(RefreshListView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
