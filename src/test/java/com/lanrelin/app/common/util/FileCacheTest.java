package com.lanrelin.app.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCacheTest {
    @Test
    public void storedStreamReadsBackAndMissingKeyGivesNull() throws Exception {
        FileCache cache = new FileCache(RuntimeEnvironment.getApplication());
        cache.writeStream(CacheKeys.keyOf("scene-1"),
                new ByteArrayInputStream("描述 text".getBytes(StandardCharsets.UTF_8)));

        InputStream in = new FileCache(RuntimeEnvironment.getApplication()).openStream(CacheKeys.keyOf("scene-1"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) out.write(b);
        in.close();

        assertEquals("描述 text", out.toString("UTF-8"));
        assertNull(cache.openStream(CacheKeys.keyOf("scene-2")));
    }
}
