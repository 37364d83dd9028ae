/*
 * Sets up crash reporting and upgrade checks through Bugly, then starts the X5 WebView environment
 * through QbSdk. The crash strategy and the static Beta settings are all assigned before
 * Bugly.init, which takes them as they stand at that call.
 */
package com.lanrelin.app.jiangtan.app.init;

import android.content.Context;

import com.lanrelin.app.jiangtan.framework.init.Initializer;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.QbSdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportInitializer implements Initializer {
    @Override
    public void init(Context context, boolean debug) throws Exception {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        // On each crash, attaches the X5 WebView's crash message under the key "x5crashInfo", plus
        // a fixed UTF-8 byte payload as extra data.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("x5crashInfo", WebView.getCrashExtraMessage(context));
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                // getBytes with a charset name declares UnsupportedEncodingException, so the catch
                // returns null instead of letting it propagate.
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        Beta.autoCheckUpgrade = true;
        // Values are in milliseconds: 3 * 1000 = 3000 ms before the first check, and 60 * 1000 =
        // 60000 ms as the check period.
        Beta.initDelay = 3 * 1000L;
        Beta.upgradeCheckPeriod = 60 * 1000L;
        Beta.autoCheckUpgrade = true;
        Beta.enableNotification = true;
        Beta.autoDownloadOnWifi = true;
        Beta.canShowApkInfo = false;
        Beta.enableHotfix = false;

        // Passes false as the debug argument, along with the strategy built above.
        Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy);

        // Both callbacks are empty, so X5 initialization starts and its result is ignored.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });
    }


}
