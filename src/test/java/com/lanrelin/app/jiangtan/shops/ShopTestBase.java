/*
 * Shared helpers for the shop tests, all run under Robolectric. service() reaches the ShopService
 * from the component holder, get() blocks on one of its calls, and postComment() seeds data
 * through it. open() starts a routed screen, and rows() and texts() turn a list or a view tree
 * into plain strings that tests match with contains. Tests usually seed or read server state
 * through get() and check the screen through rows() and texts().
 */
package com.lanrelin.app.jiangtan.shops;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.laidOut;
import static com.lanrelin.app.jiangtan.app.AppTests.startedController;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.shops.api.request.CommentRequest;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected static ShopService service() {
        return ShopComponentHolder.getInstance().component().shopService();
    }

    /** The result of a service call, which answers on the main looper. */
    @SuppressWarnings("unchecked")
    protected static <T> T get(Single<T> call) {
        // Slot 0 holds the value and slot 1 the error. An array is needed because the lambdas
        // cannot assign to local variables. A Single never emits null, so await ends on the first
        // signal.
        Object[] out = new Object[2];
        call.subscribe(v -> out[0] = v, e -> out[1] = e);
        await(() -> out[0] != null || out[1] != null);
        // A failure becomes an AssertionError whose cause is the original error. Tests unwrap it
        // with getCause to read the server's message.
        if (out[1] != null) throw new AssertionError(out[1]);
        return (T) out[0];
    }

    /** Posts a comment as the logged-in user and returns its id. */
    protected static String postComment(String shopId, String content) {
        get(service().postComment(shopId, new CommentRequest(4, null, content)).toSingleDefault(0));
        // toSingleDefault(0) turns the completed post into a value that get can wait for. The id
        // is then found by content in one listing of the shop's comments, so if the same text was
        // posted twice, the first listed match wins.
        for (Comment c : get(service().listComments(shopId, null, 100, "desc")).getComments()) {
            if (content.equals(c.getContent())) return c.getCommentId();
        }
        throw new AssertionError("comment not stored");
    }

    /** Opens a shop route with a shopId as the app does. */
    protected static <T extends Activity> ActivityController<T> open(String path, String shopId, Class<T> type) {
        // The shopId extra is attached for every route, even when it is null, as the favourite and
        // my-comments tests pass it.
        ARouter.getInstance().build(path).withString("shopId", shopId).navigation();
        return startedController(type);
    }

    /** The texts of the list's laid-out rows, each row's TextViews joined. */
    protected static List<String> rows(RecyclerView list) {
        // laidOut runs first so the list has children to read. Only laid-out children are read, so
        // rows outside the laid-out range are not included, and rows with empty text are dropped.
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        out.removeAll(Collections.singleton(""));
        return out;
    }

    protected static String texts(View v) {
        // A TextView, including an EditText, ends the walk with its own text. Views that are
        // neither a TextView nor a group contribute an empty string.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i))).append(' ');
        }
        // Each child adds a trailing space, and an empty child adds only a space, so trimming and
        // collapsing runs gives single spacing. For example, children "A", "" and "B" give "A  B "
        // and then "A B".
        return sb.toString().trim().replaceAll(" +", " ");
    }
}
