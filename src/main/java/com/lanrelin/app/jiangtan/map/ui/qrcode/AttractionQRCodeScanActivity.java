/*
 * Runs a camera QR scanner that starts only once camera and storage permissions are held. Each
 * onStart hands the check to CameraPermissionHelper inside
 * SettingsHelper.runWithManufacturerSpoof. The helper either calls startScanning or requests
 * permissions, and the result returns through onRequestPermissionsResult to start scanning, show
 * the settings dialog or close the screen. onStop stops the camera and onDestroy releases the scan
 * view. A successful scan shows the decoded text and opens the playAudio route.
 */
package com.lanrelin.app.jiangtan.map.ui.qrcode;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.helper.SettingsHelper;
import com.lanrelin.app.jiangtan.map.R;

public class AttractionQRCodeScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private QRCodeView qrCodeView;
    /**
     * Created on first need and reused, with an isShowing check before show, so repeated denials
     * never stack two dialogs.
     */
    private AlertDialog permissionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attraction_qrcode_scan;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        qrCodeView = findViewById(R.id.zv_qrcode);
        // Scan results and camera-open failures come back to this activity through the Delegate
        // callbacks.
        qrCodeView.setDelegate(this);
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected AppBar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        ToastUtils.showToast(this, result);
        // The route's name and url extras are fixed values and do not depend on result.
        ARouter.getInstance().build("/map/activity/playAudio")
                .withString("name", "百炼石")
                .withString("url", "http://203.0.113.25/yaoyuandege.mp3")
                .navigation();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToast(this, "打开相机出错");
    }

    void requestCameraPermission() {
        SettingsHelper.runWithManufacturerSpoof(() -> CameraPermissionHelper.startCameraWithPermission(this));
    }

    void startScanning() {
        qrCodeView.startCamera();
        qrCodeView.showScanRect();
        qrCodeView.startSpot();
    }

    void onCameraPermissionDenied() {
        ToastUtils.showToast(this, "相机或文件访问权限被拒绝");
        finish();
    }

    void showPermissionDialog() {
        if (permissionDialog == null) {
            // Not cancelable, so the user must choose between opening app settings and cancelling,
            // which closes the scanner.
            permissionDialog = new AlertDialog.Builder(this)
                    .setTitle("相机权限或访问文件权限未打开")
                    .setMessage("在设置-应用-武汉江滩-权限中开启XXXX权限，以正常使用XXXX等功能。")
                    .setPositiveButton("去设置", (dialog, which) -> SettingsHelper.openAppSettings(this))
                    .setNegativeButton("取消", (dialog, which) -> finish())
                    .setCancelable(false)
                    .create();
        }

        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checking on every start catches permissions granted in the settings screen and restarts
        // the camera that onStop stopped.
        requestCameraPermission();
    }

    @Override
    protected void onStop() {
        qrCodeView.stopCamera();
        super.onStop();
    }
}
