package com.lanrelin.app.jiangtan.museum.ui.order;

import permissions.dispatcher.PermissionUtils;

final class NewUserStoragePermissions {
  private static final String[] STORAGE_PERMISSIONS;

  private static permissions.dispatcher.a_2 pendingRequest;

  static {
    STORAGE_PERMISSIONS = new String[] {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE" };
  }

  /**
   * Only request code 0 is handled. Afterwards pendingRequest is always null, and its callback
   * runs only when every permission was granted.
   */
  static void onPermissionResult(NewUserActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (pendingRequest == null) {
          break;
        }
        pendingRequest.c();
      }
      pendingRequest = null;
      break;
      default:
      break;
    }
  }
}
