/*
 * Writes a 3 by 2 RGB PNG to a temp file and uploads it through the QiniuUploader singleton. The
 * callback puts the URL and the UploadResult into done on success, or only the message into
 * done[0] on failure. The test polls for up to 10 seconds, sleeping 20 ms of real time and
 * advancing the main looper 20 ms per step. It then checks that the URL lies under the backend's
 * "/files/", that the reported size is 3 by 2, and that the bytes served from the URL equal the
 * file's.
 */
package com.lanrelin.app.jiangtan.framework.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** S4: a picture goes up through the upload token and the Qiniu SDK, and its URL serves it back. */
@RunWith(RobolectricTestRunner.class)
public class QiniuUploaderTest {
    @Test
    public void uploadedPngIsServedBackUnderItsKey() throws Exception {
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // done[0] turns non-null on success or failure, which ends the wait; done[1] is set only
        // on success.
        Object[] done = new Object[2];
        QiniuUploader.getInstance(RuntimeEnvironment.getApplication()).upload(png, new QiniuUploader.UploadCallback() {
            public void onProgress(double percent) {
            }

            public void onSuccess(String url, UploadResult result) {
                done[0] = url;
                done[1] = result;
            }

            public void onFailure(Throwable err, String msg) {
                done[0] = msg;
            }
        });
        // The upload runs off the main thread, so real time must pass; its callbacks may be posted
        // to the main looper, so the looper is advanced too. After 10000 ms the loop gives up and
        // the asserts below fail.
        for (long end = System.currentTimeMillis() + 10000; done[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        UploadResult result = (UploadResult) done[1];
        String url = String.valueOf(done[0]);
        // Passing url as the assertion message shows the failure text when done[0] holds one; the
        // null check on result tells success apart from failure.
        assertTrue(url, result != null && url.startsWith(System.getProperty("jiangtan.backend") + "/files/"));
        assertEquals(3, result.getWidth());
        assertEquals(2, result.getHeight());
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }
}
