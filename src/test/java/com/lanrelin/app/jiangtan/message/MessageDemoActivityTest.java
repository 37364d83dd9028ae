package com.lanrelin.app.jiangtan.message;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class MessageDemoActivityTest extends MessageTestBase {
    /** G4: the demo screen hosts the list through its route, and the list shows the newest message first. */
    @Test
    public void hostsTheListByItsRoute() {
        MessageDemoActivity a = demo().get();
        assertNotNull(list(a));
        String title = newest().getTitle();
        await(() -> !titles(a).isEmpty() && titles(a).get(0).equals(title));
    }
}
