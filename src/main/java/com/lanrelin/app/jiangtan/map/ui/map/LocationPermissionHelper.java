/*
 * Checks and requests the fine and coarse location permissions for ViewShopMapFragment. When they
 * are granted it enables the fragment's location layer; otherwise it tells the fragment which kind
 * of denial occurred. Request code 1 links the request to the result handler, and the fragment
 * must forward its results here.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * 地图权限管理类
 */

final class LocationPermissionHelper {
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * 开启位置信息权限
     */
    static void requestLocationPermission(ViewShopMapFragment f) {
        // Both permissions must already be held; holding only one still leads to a request.
        if (PermissionUtils.hasSelfPermissions(f.getActivity(), locationPermissions)) {
            f.enableMyLocation();
        } else {
            f.requestPermissions(locationPermissions, 1);
        }
    }

    /**
     * 处理权限申请的结果
     */
    static void onRequestPermissionsResult(ViewShopMapFragment f, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Passes only when every entry in the results is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) { // Enable the my location layer if the permission has been granted.
                    f.enableMyLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(f, locationPermissions)) {
                        // User checked "Never Ask Again".
                        f.onLocationPermissionDenied();
                    } else {
                        // User denied the permission.
                        f.onLocationPermissionDisabled();
                    }
                }
                break;
            default:
                //其他requestCode的处理
                break;
        }
    }
}
