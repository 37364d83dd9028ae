/*
 * Shows a splash screen that opens MainActivity only after two things finish: a 2000 ms timer and
 * the location permission step. initView injects locationHelper, starts a user refresh whose
 * result is ignored, and starts the timer. afterViewCreated asks SplashPermissions for the
 * location permission. The flags timerFinished and permissionGranted record which step has
 * finished, and whichever finishes second calls navigateToMain. If the permission is permanently
 * denied, a dialog offers the app settings page, and onResume runs the request again when the user
 * comes back.
 */
package com.lanrelin.app.jiangtan.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.framework.helper.SettingsHelper;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.data.model.UserInfo;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @Override
    protected void initState(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Injection must happen before the permission step, because onLocationGranted calls
        // locationHelper.start().
        DaggerSplashComponent
                .builder()
                .appModule(AppComponentHolder.getInstance().getAppComponent())
                .build()
                .inject(this);

        // All callbacks are empty, so the splash never waits on this refresh or reacts to its
        // errors.
        UserManager.getInstance().refreshUser().subscribe(new SingleObserver<UserInfo>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onSuccess(UserInfo user) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });

        // bindUntilEvent(DESTROY) ends the timer when the activity is destroyed, so onSuccess does
        // not fire for a destroyed splash screen.
        Single.just(0)
                .delay(2000, TimeUnit.MILLISECONDS)
                .compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // Example: if the permission is granted at 500 ms, onLocationGranted sets
                        // its flag but does not navigate; at 2000 ms this sees permissionGranted
                        // true and navigates.
                        timerFinished = true;
                        // 如果权限也已获取完成，直接跳转
                        if (permissionGranted) {
                            navigateToMain();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Package-private so SplashActivity_MembersInjector, in the same package, can assign it
     * directly.
     */
    LocationProvider locationHelper;
    // 权限是否已获取完成（用于与计时器协调，确保两者都完成后再跳转主页面）
    private boolean permissionGranted = false;
    // 计时器是否已完成
    private boolean timerFinished = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // The permission request runs inside SettingsHelper.runWithManufacturerSpoof.
        SettingsHelper.runWithManufacturerSpoof(() -> SplashPermissions.requestLocationPermission(this));
    }

    @Override
    protected AppBar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Public, and called by SplashPermissions either at once, when the permissions are already
     * held, or after the system result.
     */
    public void onLocationGranted() {
        permissionGranted = true;
        //尝试初始化地图定位
        locationHelper.start();
        // 如果计时器也已完成，直接跳转主页面
        if (timerFinished) {
            navigateToMain();
        }
    }

    void onLocationDenied() {
        ToastUtils.showToast(this, "定位权限被拒绝");
        // Set on denial as well, so the splash still moves on once the timer ends.
        permissionGranted = true;
        // 权限被拒绝也要完成流程，如果计时器已完成则跳转
        if (timerFinished) {
            navigateToMain();
        }
    }

    /**
     * Built once and reused, so repeated denials after returning from settings do not stack up new
     * dialogs.
     */
    private android.support.v7.app.AlertDialog locationDialog;

    // 是否已跳转到设置页，返回时需重新检查权限
    private boolean awaitingSettings = false;

    /**
     * 跳转到主页面
     */
    private void navigateToMain() {
        Intent intent = new Intent(this, com.lanrelin.app.jiangtan.app.ui.MainActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the main page does not
        // return here.
        finish();
    }

    // 提示用户到设置中开启定位权限
    void showLocationSettingsDialog() {
        if (locationDialog == null) {
            locationDialog = new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle("定位权限未打开")
                    .setMessage("在设置-应用-武汉江滩-权限中开启定位权限，以正常使用定位导航等功能。")
                    .setPositiveButton("去设置", (dialog, which) -> {
                        // Set before leaving, so onResume knows to check the permission again when
                        // the user returns.
                        awaitingSettings = true;
                        SettingsHelper.openAppSettings(this);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        // Cancel navigates at once without setting permissionGranted, so when the
                        // timer later fires it does not navigate a second time.
                        navigateToMain();
                    })
                    .setCancelable(false)
                    .create();
        }
        // Avoids calling show again on a dialog that is already on screen.
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashPermissions.handleLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so a later resume, such as after the system
        // permission dialog closes, does not request again.
        if (awaitingSettings) {
            awaitingSettings = false;
            SettingsHelper.runWithManufacturerSpoof(() -> SplashPermissions.requestLocationPermission(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
