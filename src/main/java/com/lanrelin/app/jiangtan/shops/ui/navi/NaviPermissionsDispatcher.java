/*
 * Puts NaviActivity.locate() behind the fine and coarse location permissions.
 * requestLocationPermission either calls locate() at once or asks the system with request code 0.
 * The activity passes the answer to onRequestPermissionResult, which chooses locate(), the
 * settings dialog, or onLocationDenied, which finishes the activity.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class NaviPermissionsDispatcher {
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    static void requestLocationPermission(NaviActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.locate();
        } else {
            // The answer comes back through NaviActivity.onRequestPermissionsResult, which must
            // pass this same code 0 back here.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 0);
        }
    }

    static void onRequestPermissionResult(NaviActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.locate();
                    break;
                }
                // No rationale to show means the user chose "never ask again"
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS)) {
                    activity.showLocationSettingsDialog();
                    break;
                }
                activity.onLocationDenied();
                break;
            default:
                break;
        }
    }
}
