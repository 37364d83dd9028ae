package com.lanrelin.app.jiangtan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrelin.app.jiangtan.app.ui.MainActivity;
import com.lanrelin.app.jiangtan.app.ui.mine.MineTabFragment;
import com.lanrelin.app.jiangtan.framework.net.resp.AuthResponse;
import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.api.model.LoginRequest;
import com.lanrelin.app.jiangtan.user.di.UserSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Steps every test shares: log in as the login screen does, wait, follow a navigation, find and lay out views. */
public final class AppTests {
    /** The seeded user and admin of stubs/backend/seed.json. */
    public static final String USER = "13800000001", USER_PWD = "user1234", ADMIN = "13900000002", ADMIN_PWD = "admin1234";

    private AppTests() {
    }

    /** The tokens the stand-in answers a login with. */
    public static AuthResponse tokens(String phone, String pwd) {
        LoginRequest req = new LoginRequest();
        req.setPhone(phone);
        req.setPwd(pwd);
        return UserSdk.getInstance().getComponent().userApi().login(req).blockingGet();
    }

    /** Stores the tokens and the profile as the login screen does (TestApp starts each test logged out). */
    public static void login(String phone, String pwd) {
        storeLogin(tokens(phone, pwd));
    }

    public static void storeLogin(AuthResponse tokens) {
        UserApi api = UserSdk.getInstance().getComponent().userApi();
        UserSdk.getInstance().getComponent().getApiService().saveTokens(tokens);
        UserManager.getInstance().saveUser(api.getProfile().blockingGet());
    }

    /** Runs the main looper until cond holds (network calls finish on other threads). */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The intent of the activity the app asked to start last, or null. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent the app last asked to start, checked to be for that activity. */
    public static Intent startedIntent(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> ActivityController<T> startedController(Class<T> type) {
        return Robolectric.buildActivity(type, startedIntent(type)).setup();
    }

    /** Starts the activity the app asked for, checking it is of the given type. */
    public static <T extends Activity> T started(Class<T> type) {
        return startedController(type).get();
    }

    /** Navigates as the app does and starts the activity the router asked for. */
    public static <T extends Activity> T open(Postcard route, Class<T> type) {
        route.navigation();
        return started(type);
    }

    /** The main screen switched to the Mine tab, with nothing started yet. */
    public static ActivityController<MainActivity> mainOnMineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_wode).performClick();
        while (nextStarted() != null) ; // the map tab's permission request
        return main;
    }

    /** The Mine tab of a new main screen. */
    public static View mineTab() {
        return mineTab(mainOnMineTab().get());
    }

    /** The Mine tab's own views: the other tabs' rows use the same ids. */
    public static View mineTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineTabFragment) return tab.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * Follows the app's navigation to the main screen as Android does for its singleTask launch
     * mode: the one main screen comes back with the intent, the screens above it closed.
     */
    public static void backToMain(ActivityController<MainActivity> main) throws Exception {
        Intent intent = startedIntent(MainActivity.class);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0).launchMode);
        main.pause().stop().newIntent(intent).restart().resume();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first TextView under root showing exactly that text, or null. */
    public static TextView withText(View root, String text) {
        return find(root, TextView.class, view -> text.equals(view.getText().toString()));
    }

    /** The first view of that type under root, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, view -> true);
    }

    /** The first view of that type under root that passes the test, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list laid out so its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The row at that position, the list laid out so the row exists. */
    public static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RefreshListView list) {
        return ((BaseQuickAdapter<T, ?>) list.getRecyclerView().getAdapter()).getData();
    }
}
