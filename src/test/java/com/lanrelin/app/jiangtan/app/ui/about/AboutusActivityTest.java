/*
 * Builds the About screen and checks its version label, then taps the version row to start the
 * upgrade check. The test passes when the check, which gets no answer, leaves the screen open.
 */
package com.lanrelin.app.jiangtan.app.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A4: the version name from the manifest; "check upgrade" asks Bugly, which cannot reach its server here. */
@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {

    @Test
    public void showsTheVersionAndChecksForAnUpgrade() {
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.layout_version).performClick();
        // Runs the work the click posted to the main thread before checking that the screen is
        // still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isFinishing());
    }
}
