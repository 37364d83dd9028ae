package com.lanrelin.app.jiangtan.message;

import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static com.lanrelin.app.jiangtan.app.AppTests.laidOut;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.message.bean.Message;
import com.lanrelin.app.jiangtan.message.di.MessageModule;
import com.lanrelin.app.jiangtan.message.net.MessageApi;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListFragment;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public abstract class MessageTestBase {
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens left open would stay EventBus subscribers into the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        screens.clear();
    }

    /** The app's message API (the repository answers on the main looper, which a blocking call would stall). */
    protected static MessageApi api() {
        return new MessageModule().provideMessageApi(AppComponentHolder.getInstance().getComponent().getRetrofit());
    }

    protected static Message newest() {
        return api().listMessages(null, 1, "desc").blockingGet().getMsgs().get(0);
    }

    /** The demo screen (G4) with its list fragment, shown. */
    protected static ActivityController<MessageDemoActivity> demo() {
        ActivityController<MessageDemoActivity> a = Robolectric.buildActivity(MessageDemoActivity.class).setup();
        screens.add(a);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    protected static MessageListFragment list(MessageDemoActivity a) {
        return (MessageListFragment) a.getSupportFragmentManager().findFragmentByTag("messageList");
    }

    /** The titles of the list's laid-out rows, top first. */
    protected static List<String> titles(MessageDemoActivity a) {
        RecyclerView rows = rows(list(a).getView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** The item of the screen's tool bar menu, or null. */
    protected static MenuItem menuItem(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) a.findViewById(R.id.appbar)).getMenu().findItem(id);
    }

    protected static <T extends Activity> T startedForResult(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertTrue(type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks an item of the screen's tool bar menu as a tap does. */
    protected static void tap(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.appbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's laid-out rows. */
    protected static RecyclerView rows(View root) {
        return laidOut(find(root, RecyclerView.class));
    }
}
