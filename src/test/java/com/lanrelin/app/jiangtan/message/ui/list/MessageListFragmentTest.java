/*
 * Drives the message list fragment inside the demo screen. It checks whether the tool bar offers
 * the post item by role, whether refreshList brings a newly created message to the top, and how
 * the presenter pages through messages. Each test logs in where needed, opens a fresh demo screen
 * and waits, since list loads finish asynchronously.
 */
package com.lanrelin.app.jiangtan.message.ui.list;

import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN;
import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrelin.app.jiangtan.framework.widget.list.RefreshListView.DataSource.DataCallback;
import com.lanrelin.app.jiangtan.message.MessageDemoActivity;
import com.lanrelin.app.jiangtan.message.MessageTestBase;
import com.lanrelin.app.jiangtan.message.R;
import com.lanrelin.app.jiangtan.message.net.MessageRequest;
import com.lanrelin.app.jiangtan.message.ui.post.MessagePostActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragmentTest extends MessageTestBase {
    /** G1: a user's list has no post item; an admin's has one and it opens the post screen. */
    @Test
    public void onlyAdminsGetThePostItem() {
        // This screen is opened before login(ADMIN, ...), so its menu is built for a non-admin;
        // assertNull means the item is absent, not just hidden.
        MessageDemoActivity user = demo().get();
        assertNull(menuItem(user, R.id.post_message));
        login(ADMIN, ADMIN_PWD);
        MessageDemoActivity admin = demo().get();
        assertTrue(menuItem(admin, R.id.post_message).isVisible());
        tap(admin, R.id.post_message);
        // Asserts that the tap started MessagePostActivity for a result.
        startedForResult(admin, MessagePostActivity.class);
    }

    /** S2's list side: a push makes the app call refreshList, which shows what arrived since. */
    @Test
    public void refreshListShowsNewMessages() {
        login(ADMIN, ADMIN_PWD);
        MessageDemoActivity a = demo().get();
        await(() -> !titles(a).isEmpty());
        api().createMessage(new MessageRequest("推送消息", "内容", null)).blockingAwait();
        list(a).refreshList();
        // Calling get(0) is safe here because the earlier wait proved the list is not empty.
        await(() -> titles(a).get(0).equals("推送消息"));
    }

    /** Paging: pages follow the cursor, and once it is "0" loadMore ends at once with nothing. */
    @Test
    public void pagingStopsAtCursorZero() {
        login(ADMIN, ADMIN_PWD);
        // Tops the store up to at least 21 messages, so a first page of 20 leaves a second page.
        // With 5 already listed, i runs from 5 to 20 and creates 16, giving 21; with 21 or more,
        // nothing is created.
        for (int i = api().listMessages(null, 100, "desc").blockingGet().getMsgs().size(); i <= 20; i++) {
            api().createMessage(new MessageRequest("分页 " + i, "内容", null)).blockingAwait();
        }
        MessageListPresenter presenter = list(demo().get()).getMessagePresenter();
        List<List> pages = new ArrayList<>();
        DataCallback callback = new DataCallback() {
            @Override
            public void onSuccess(List result) {
                pages.add(result);
            }

            @Override
            public void onError(String error) {
                // An error answer throws from inside the callback, so a failed load fails the test
                // rather than just leaving pages short.
                throw new AssertionError(error);
            }
        };
        presenter.load(callback);
        await(() -> pages.size() == 1);
        assertEquals(20, pages.get(0).size());
        presenter.loadMore(callback);
        await(() -> pages.size() == 2);
        assertTrue(pages.get(1).size() > 0);
        presenter.loadMore(callback);
        // This is checked with no wait: once the cursor is "0", loadMore must call onSuccess
        // before it returns.
        assertEquals(3, pages.size());
        assertTrue(pages.get(2).isEmpty());
    }
}
