/*
 * Clicks the parking row on the mine tab and checks the started WebActivity: its url field must
 * equal the fixed parking url, and so must the url loaded in its web view. It then calls the web
 * chrome client's onJsAlert directly with a JsResult that records confirm, and expects a dialog
 * with the alert text.
 */
package com.lanrelin.app.jiangtan.app.ui.web;

import static com.lanrelin.app.jiangtan.app.AppTests.mineTab;
import static com.lanrelin.app.jiangtan.app.AppTests.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.R;
import com.tencent.smtt.export.external.interfaces.JsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A7: the parking row opens the web page on its url; a page's JS alert becomes a dialog. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheGivenUrlAndShowsJsAlerts() {
        mineTab().findViewById(R.id.layout_park_car).performClick();
        WebActivity web = started(WebActivity.class);
        assertEquals("http://www.parking-portal.example/MobileAlipay/Parking.aspx", web.url);
        assertEquals(web.url, web.webView.getUrl());

        // A one-element array lets the anonymous JsResult record that confirm was called.
        boolean[] confirmed = {false};
        web.webView.getWebChromeClient().onJsAlert(web.webView, web.url, "缴费成功", new JsResult() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                confirmed[0] = true;
            }
        });
        // Idling the main looper lets the dialog be shown before ShadowDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("缴费成功", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // No dialog button is pressed, so this holds only if the alert path calls confirm on its
        // own.
        assertTrue(confirmed[0]);
    }
}
