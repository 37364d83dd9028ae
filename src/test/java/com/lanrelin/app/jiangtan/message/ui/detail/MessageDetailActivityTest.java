/*
 * Checks that a message posted as an admin appears in the demo list, and that tapping its row
 * opens a detail screen showing its title, time, content and picture. The message is created with
 * a blocking call and then read back as the newest, which gives its server timestamp. Its row is
 * found by title once the list's asynchronous load has shown it.
 */
package com.lanrelin.app.jiangtan.message.ui.detail;

import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN;
import static com.lanrelin.app.jiangtan.app.AppTests.ADMIN_PWD;
import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.find;
import static com.lanrelin.app.jiangtan.app.AppTests.login;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static com.lanrelin.app.jiangtan.app.AppTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrelin.app.common.util.DateUtils;
import com.lanrelin.app.jiangtan.app.TestApp;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;
import com.lanrelin.app.jiangtan.framework.widget.AutoSizeImageView;
import com.lanrelin.app.jiangtan.message.MessageDemoActivity;
import com.lanrelin.app.jiangtan.message.MessageTestBase;
import com.lanrelin.app.jiangtan.message.bean.Message;
import com.lanrelin.app.jiangtan.message.net.MessageRequest;

import org.junit.Test;

import java.util.Collections;

public class MessageDetailActivityTest extends MessageTestBase {
    /** G2: tapping a row opens its detail with title, time, content and picture. */
    @Test
    public void rowOpensItsDetail() {
        login(ADMIN, ADMIN_PWD);
        Image image = new Image();
        image.setUrl(TestApp.backend.url() + "/files/seed/msg-2.png");
        image.setWidth(64);
        image.setHeight(64);
        // The request carries a 64 by 64 picture whose URL lies under the test backend's seed
        // files, so the detail screen has an image to show.
        api().createMessage(new MessageRequest("G2 详情", "详情内容", Collections.singletonList(image))).blockingAwait();
        Message m = newest();
        MessageDemoActivity a = demo().get();
        await(() -> titles(a).contains("G2 详情"));
        RecyclerView rows = rows(list(a).getView());
        // findContainingItemView walks up from the title text to its row, so the click lands on
        // the row itself, as a tap would.
        rows.findContainingItemView(withText(rows, "G2 详情")).performClick();
        View screen = started(MessageDetailActivity.class).findViewById(android.R.id.content);
        assertNotNull(withText(screen, "G2 详情"));
        // The time must read exactly as DateUtils.format renders the createdAt the server stored.
        assertNotNull(withText(screen, DateUtils.format(m.getCreatedAt())));
        assertNotNull(withText(screen, "详情内容"));
        assertEquals(View.VISIBLE, find(screen, AutoSizeImageView.class).getVisibility());
    }
}
