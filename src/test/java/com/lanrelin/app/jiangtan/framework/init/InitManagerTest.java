/*
 * Registers three initializers, the second of which throws, then runs initAll with debug set to
 * true. Only the first and third may record a run, in that order, and the third must see the debug
 * flag. So a throwing initializer neither stops later ones nor lets its exception escape initAll.
 */
package com.lanrelin.app.jiangtan.framework.init;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitManagerTest {
    @Test
    public void syncInitializersRunInOrderPastOneThatThrows() {
        List<String> ran = new ArrayList<>();
        InitManager manager = new InitManager();
        manager.addInitializer((context, debug) -> ran.add("first"));
        manager.addInitializer((context, debug) -> {
            throw new IllegalStateException("broken");
        });
        // The debug flag is appended to the text, so "third true" also proves the flag passed to
        // initAll reaches each initializer.
        manager.addInitializer((context, debug) -> ran.add("third " + debug));

        manager.initAll(RuntimeEnvironment.getApplication(), true);

        assertEquals(Arrays.asList("first", "third true"), ran);
    }
}
