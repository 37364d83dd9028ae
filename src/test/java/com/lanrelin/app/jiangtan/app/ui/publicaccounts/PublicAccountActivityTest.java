/*
 * Taps the save button on the public account screen and checks that it asks only for
 * WRITE_EXTERNAL_STORAGE and shows no toast yet. It then grants the permission and replays the
 * result callback. The save must then show its confirmation toast and insert a row under the
 * gallery's external images URI, read back through the content resolver's shadow.
 */
package com.lanrelin.app.jiangtan.app.ui.publicaccounts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.lanrelin.app.jiangtan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** A5: the QR picture goes into the gallery once the storage permission is given. */
// SDK 35 saves to the gallery through ImageDecoder, which only the native graphics mode decodes.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicAccountActivityTest {

    @Test
    public void savesTheQrPictureAfterThePermission() {
        PublicAccountActivity activity = Robolectric.buildActivity(PublicAccountActivity.class).setup().get();
        activity.findViewById(R.id.tv_save_to_photo).performClick();
        // The recorded request supplies both the permissions and the request code that are fed
        // back below.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        assertNull(ShadowToast.getLatestToast());

        // Granting in the shadow first means any permission check during the callback sees the
        // permission as held, which matches the GRANTED result passed.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Only the first recorded insert is checked; its URI must be the external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
