package com.lanrelin.app.jiangtan.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.message.bean.Message;
import com.lanrelin.app.jiangtan.message.di.MessageModule;
import com.lanrelin.app.jiangtan.message.net.MessageApi;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListFragment;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class MessageTestBase {
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    protected static final String USER = "13800000001", USER_PWD = "user1234", ADMIN = "13900000002", ADMIN_PWD = "admin1234";

    /** Screens left open would stay EventBus subscribers into the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        screens.clear();
    }

    protected static void login(String phone, String pwd) {
        AppTests.login(phone, pwd);
    }

    /** The app's message API (the repository answers on the main looper, which a blocking call would stall). */
    protected static MessageApi api() {
        return new MessageModule().provideMessageApi(AppComponentHolder.getInstance().getComponent().getRetrofit());
    }

    protected static Message newest() {
        return api().listMessages(null, 1, "desc").blockingGet().getMsgs().get(0);
    }

    /** Runs the main looper until cond holds (network calls finish on other threads). */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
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

    protected static <T extends Activity> T started(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks an item of the screen's tool bar menu as a tap does. */
    protected static void tap(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.appbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's laid-out rows. */
    protected static RecyclerView rows(View root) {
        RecyclerView list = find(root, RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The first TextView under root showing exactly text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
