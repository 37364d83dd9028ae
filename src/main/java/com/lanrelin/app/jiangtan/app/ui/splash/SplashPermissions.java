/*
 * Requests fine and coarse location for SplashActivity with request code 1. It maps the outcome to
 * one of three activity callbacks: granted, denied, or permanently denied, which shows the
 * settings dialog.
 */
package com.lanrelin.app.jiangtan.app.ui.splash;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 启动页的定位权限处理。
 */
final class SplashPermissions {
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    static void requestLocationPermission(SplashActivity activity) {
        // Both permissions must already be held; holding only coarse location goes on to the
        // request.
        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            activity.onLocationGranted();
        } else {
            // Request code 1 must match the case in handleLocationPermissionResult.
            ActivityCompat.requestPermissions(activity, locationPermissions, 1);
        }
    }

    static void handleLocationPermissionResult(SplashActivity activity, int requestCode,
                                               int[] grantResults) {
        switch (requestCode) {
            case 1:
                // verifyPermissions needs every entry granted, so allowing only approximate
                // location counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onLocationGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                    // 不再提示时引导用户到设置中开启
                    activity.showLocationSettingsDialog();
                } else {
                    // An ordinary refusal still ends the permission step, so the splash goes on to
                    // the main page.
                    activity.onLocationDenied();
                }
                break;
        }
    }
}
