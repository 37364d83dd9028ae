package com.lanrelin.app.jiangtan.shops;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.shops.api.request.CommentRequest;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.lanrelin.app.jiangtan.shops.service.ShopService;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.api.model.LoginRequest;
import com.lanrelin.app.jiangtan.user.di.UserSdk;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected static ShopService service() {
        return ShopComponentHolder.getInstance().component().shopService();
    }

    /** Logs in as the seeded user 1 of stubs/backend/seed.json, as the app stores a login. */
    protected static void login() {
        UserApi api = UserSdk.getInstance().getComponent().userApi();
        LoginRequest req = new LoginRequest();
        req.setPhone("13800000001");
        req.setPwd("user1234");
        UserSdk.getInstance().getComponent().getApiService().saveTokens(api.login(req).blockingGet());
        com.lanrelin.app.jiangtan.user.UserManager.getInstance().saveUser(api.getProfile().blockingGet());
    }

    /** The result of a service call, which answers on the main looper. */
    @SuppressWarnings("unchecked")
    protected static <T> T get(Single<T> call) {
        Object[] out = new Object[2];
        call.subscribe(v -> out[0] = v, e -> out[1] = e);
        await(() -> out[0] != null || out[1] != null);
        if (out[1] != null) throw new AssertionError(out[1]);
        return (T) out[0];
    }

    /** Posts a comment as the logged-in user and returns its id. */
    protected static String postComment(String shopId, String content) {
        get(service().postComment(shopId, new CommentRequest(4, null, content)).toSingleDefault(0));
        for (Comment c : get(service().listComments(shopId, null, 100, "desc")).getComments()) {
            if (content.equals(c.getContent())) return c.getCommentId();
        }
        throw new AssertionError("comment not stored");
    }

    /** Runs the main looper until cond holds (network calls finish on other threads). */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity the last navigation asked for. */
    protected static <T extends Activity> ActivityController<T> started(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Opens a shop route with a shopId as the app does. */
    protected static <T extends Activity> ActivityController<T> open(String path, String shopId, Class<T> type) {
        ARouter.getInstance().build(path).withString("shopId", shopId).navigation();
        return started(type);
    }

    /** The texts of the list's laid-out rows, each row's TextViews joined. */
    protected static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        out.removeAll(Collections.singleton(""));
        return out;
    }

    /** The first TextView under root showing exactly text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i))).append(' ');
        }
        return sb.toString().trim().replaceAll(" +", " ");
    }
}
