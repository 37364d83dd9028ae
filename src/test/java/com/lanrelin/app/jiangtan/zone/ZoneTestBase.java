package com.lanrelin.app.jiangtan.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.zone.api.ActivityService;
import com.lanrelin.app.jiangtan.zone.api.request.PublishBody;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;
import com.lanrelin.app.jiangtan.zone.debug.MainActivity;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponentHolder;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class ZoneTestBase {
    protected static final String USER = "13800000001", USER_PWD = "user1234", ADMIN = "13900000002", ADMIN_PWD = "admin1234";

    /** Logs in as the app stores a login: tokens and the cached profile. */
    protected static void login(String phone, String pwd) {
        AppTests.login(phone, pwd);
    }

    protected static ActivityService service() {
        return ZoneComponentHolder.getInstance().getComponent().zoneService();
    }

    /** Publishes a post as the current user and returns it as the feed has it. */
    protected static ActivityFeed.Activity2 post(String content) {
        PublishBody body = new PublishBody();
        body.setContent(content);
        service().publish(body).blockingAwait();
        ActivityFeed.Activity2 newest = service().getActivityFeed(null, null, 1, null).blockingGet().getActivities().get(0);
        assertEquals(content, newest.getContent());
        return newest;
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

    /** The feed as tab 1 shows it: the fragment of its route, made visible, its first page loaded. */
    protected static RefreshListView feed() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/zone/fragment/zoneList").navigation();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        RefreshListView list = fragment.getView().findViewById(R.id.rlv);
        await(() -> !data(list).isEmpty());
        return list;
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RefreshListView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<T, ?>) list.getRecyclerView().getAdapter()).getData();
    }

    /** The adapter position of the feed post with that id. */
    protected static int indexOf(RefreshListView list, String id) {
        List<ActivityFeed.Activity2> data = data(list);
        for (int i = 0; i < data.size(); i++) if (data.get(i).getId().equals(id)) return i;
        return -1;
    }

    /** A view of the row at that position, the list laid out so the row exists. */
    protected static <T extends View> T row(RefreshListView list, int position, int id) {
        RecyclerView rv = list.getRecyclerView();
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The activity the app asked to start, started. */
    protected static <T extends Activity> T started(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
