/*
 * Runs NewUserActivity.pickImage behind a storage permission check. When both permissions are
 * already held, the pick happens at once. Otherwise the pick is parked in one static
 * pendingRequest and the system dialog is shown. The activity must pass the permission result to
 * onPermissionResult so the parked pick runs on grant.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class NewUserStoragePermissions {
  private static final String[] STORAGE_PERMISSIONS;

  /**
   * Only one request is held at a time, so a second ask before the result arrives replaces the
   * first.
   */
  private static GrantableRequest pendingRequest;

  static {
    STORAGE_PERMISSIONS = new String[] {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE" };
  }

  /**
   * Picks at once when storage is granted; otherwise keeps the pick and asks with request code 0.
   */
  static void pickImageWithPermissionCheck(NewUserActivity target, int requestCode) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
      target.pickImage(requestCode);
    } else {
      pendingRequest = new PickImageRequest(target, requestCode);
      // Request code 0 must match the case handled in onPermissionResult.
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 0);
    }
  }

  static void onPermissionResult(NewUserActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0:
      // On denial no pick runs, and the pending request is dropped in both outcomes.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest == null) {
          break;
        }
        pendingRequest.grant();
      }
      pendingRequest = null;
      break;
      default:
      break;
    }
  }

  private static final class PickImageRequest implements GrantableRequest {
    private final NewUserActivity target;
    private final int requestCode;

    PickImageRequest(NewUserActivity target, int requestCode) {
      this.target = target;
      this.requestCode = requestCode;
    }

    @Override
    public void proceed() {
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 0);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      target.pickImage(requestCode);
    }
  }
}
