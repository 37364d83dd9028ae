/*
 * Gates AttractionQRCodeScanActivity's camera start on holding both storage and camera
 * permissions. It asks for them with request code 0 and routes the outcome back into the
 * activity's package-private callbacks. startCameraWithPermission is the entry point, and
 * onPermissionsResult must receive the activity's permission result to finish the flow.
 */
package com.lanrelin.app.jiangtan.map.ui.qrcode;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {

    private static final String[] REQUIRED_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    static void startCameraWithPermission(final AttractionQRCodeScanActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, REQUIRED_PERMISSIONS)) {
            activity.startScanning();
        } else {
            // Code 0 is the only one onPermissionsResult acts on; any other code is ignored.
            ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, 0);
        }
    }

    static void onPermissionsResult(AttractionQRCodeScanActivity activity,
                                    int requestCode,
                                    int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Scanning starts only when verifyPermissions accepts every grant result.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startScanning();
                } else {
                    // No rationale to show means the user chose "don't ask again"
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, REQUIRED_PERMISSIONS)) {
                        activity.showPermissionDialog();
                    } else {
                        activity.onCameraPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
