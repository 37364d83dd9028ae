/*
 * Opens the scan screen through route "/map/activity/scanQRCode". With camera and storage granted,
 * delivering "scene:201" to the QRCodeView must be accepted and toasted as is. It must then start
 * the audio player with that scene's name and a url ending in an mp3 file. With nothing granted,
 * the view must refuse a code, and a denial of both permissions must leave an AlertDialog showing.
 */
package com.lanrelin.app.jiangtan.map.ui.qrcode;

import static com.lanrelin.app.jiangtan.app.AppTests.open;
import static com.lanrelin.app.jiangtan.app.AppTests.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.map.MapTestBase;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.ui.audio.AttractionPlayAudioActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class AttractionQRCodeScanActivityTest extends MapTestBase {

    private AttractionQRCodeScanActivity scan() {
        return open(ARouter.getInstance().build("/map/activity/scanQRCode"), AttractionQRCodeScanActivity.class);
    }

    @Test
    public void scannedCodeOpensTheAudioPlayer() {
        // Permissions are granted before the screen opens, so it starts ready to decode.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRCodeView view = scan().findViewById(R.id.zv_qrcode);
        assertTrue(view.deliverDecodedText("scene:201"));
        assertEquals("scene:201", ShadowToast.getTextOfLatestToast());
        Intent player = startedIntent(AttractionPlayAudioActivity.class);
        assertEquals("百炼石", player.getStringExtra("name"));
        assertTrue(player.getStringExtra("url").endsWith("/yaoyuandege.mp3"));
    }

    @Test
    public void deniedForGoodTheScreenOffersTheSettings() {
        AttractionQRCodeScanActivity screen = scan();
        // Without any grant, delivering a code must return false.
        assertTrue(!((QRCodeView) screen.findViewById(R.id.zv_qrcode)).deliverDecodedText("x"));
        // Both permissions are reported denied with request code 0; the latest dialog must then be
        // a support AlertDialog and be showing.
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
