/*
 * Checks and requests the two location permissions for the distance sort, and turns the result
 * into a call on the fragment: sortByDistance when granted, otherwise the settings dialog or a
 * toast.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ShopListPermissions {

    private static final int REQUEST_LOCATION_PERMISSION = 1;

    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    static void requestLocationPermission(ShopListFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.sortByDistance();
        } else {
            // The answer arrives in the fragment's onRequestPermissionsResult with request code 1,
            // which forwards it to onLocationPermissionResult.
            fragment.requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        }
    }

    static void onLocationPermissionResult(ShopListFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // True only when every entry in grantResults is granted, so fine denied with
                // coarse granted still counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.sortByDistance();
                } else {
                    // no rationale to show means the permission was denied for good
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
                        fragment.showLocationRationale();
                    } else {
                        fragment.showLocationDeniedToast();
                    }
                }
        }
    }

}
