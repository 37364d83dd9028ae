package com.lanrelin.app.jiangtan.zone;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.data;
import static org.junit.Assert.assertEquals;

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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public abstract class ZoneTestBase {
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
        return AppTests.row(rv, position).findViewById(id);
    }
}
