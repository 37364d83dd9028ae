/*
 * Puts the image save behind WRITE_EXTERNAL_STORAGE using the PermissionsDispatcher utilities. If
 * the permission is held, the save runs at once. Otherwise a PendingSaveRequest is stored in a
 * static field, and the helper either shows a rationale or requests the permission with request
 * code 0. handleStoragePermissionResult runs the pending save on a grant, or chooses the settings
 * hint or the failure toast on a denial, and then clears the field. The pending request holds the
 * activity only weakly, so the static field does not keep a destroyed activity alive.
 */
package com.lanrelin.app.jiangtan.app.ui.publicaccounts;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 公众号页面「保存图片」功能的存储权限处理。
 */
final class PublicAccountPermissions {
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Only one save can wait at a time, so a second tap before the result arrives replaces the
     * first.
     */
    private static GrantableRequest pendingRequest;

    static void saveImageWithPermission(PublicAccountActivity activity, final String filePath) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.saveImage(filePath);
        } else {
            // The request is created before branching, so both the rationale dialog and the later
            // result handler can use it.
            pendingRequest = new PendingSaveRequest(activity, filePath);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                activity.showRationale(pendingRequest);
            } else {
                // Request code 0 must match the case in handleStoragePermissionResult, or the
                // result is ignored.
                ActivityCompat.requestPermissions(activity, storagePermissions, 0);
            }
        }
    }

    static void handleStoragePermissionResult(PublicAccountActivity activity, int requestCode,
                                              int[] grantResults) {
        // Results with any other request code leave pendingRequest untouched.
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // After a denial, a false rationale answer means the system will not ask
                    // again, so the user is sent to settings; true means an ordinary refusal.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                        activity.showSettingsHint();
                    } else {
                        activity.showSaveFailed();
                    }
                }
                // Cleared whatever the outcome, so a stale file path is never saved by a later
                // result.
                pendingRequest = null;
                break;
        }
    }

    /**
     * Each callback reads the weak reference again and does nothing if the activity has already
     * been collected.
     */
    private static final class PendingSaveRequest implements GrantableRequest {
        private final WeakReference<PublicAccountActivity> activityRef;
        private final String filePath;

        private PendingSaveRequest(PublicAccountActivity activity, String filePath) {
            this.activityRef = new WeakReference<>(activity);
            this.filePath = filePath;
        }

        @Override
        public void proceed() {
            PublicAccountActivity activity = this.activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, storagePermissions, 0);
            }
        }

        @Override
        public void cancel() {
            PublicAccountActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.showSaveFailed();
            }
        }

        @Override
        public void grant() {
            PublicAccountActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.saveImage(this.filePath);
            }
        }
    }
}
