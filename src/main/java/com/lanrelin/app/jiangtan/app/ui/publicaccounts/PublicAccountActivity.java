/*
 * Shows a page whose button saves a bundled image to the device photo gallery. On a tap it builds
 * a path under the first external files directory and copies the asset "public_accounts.jpg" there
 * if it is not already present. It then passes the path to PublicAccountPermissions. That helper
 * calls back saveImage, showRationale, showSaveFailed or showSettingsHint, depending on the
 * storage permission state. Permission results come back through onRequestPermissionsResult and
 * are forwarded to the same helper.
 */
package com.lanrelin.app.jiangtan.app.ui.publicaccounts;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.lanrelin.app.common.util.IoUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.databinding.PublicAccountsBinding;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import permissions.dispatcher.PermissionRequest;

public class PublicAccountActivity extends BaseActivity {

    private PublicAccountsBinding binding;

    @Override
    protected void initState(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // binding is assigned here and read by afterViewCreated and getToolbar, so neither may run
        // before this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_accounts);
    }

    @Override
    protected int getLayoutId() {
        // The content view is inflated through data binding in initView, so no layout id is
        // supplied here.
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        binding.saveToPhotoText.setOnClickListener(v -> {
            // Index 0 of getExternalFilesDirs is the primary external storage directory, and the
            // copy goes in its "images" subfolder.
            String filePath = new File(ContextCompat.getExternalFilesDirs(this, null)[0], "images/public_accounts.jpg").getAbsolutePath();
            File file = new File(filePath);
            // The asset is copied only on the first tap; later taps reuse the file already on
            // disk.
            if (!file.exists()) {
                try {
                    IoUtils.copyAsset(getApplicationContext(), "public_accounts.jpg", filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the copy fails, the handler stops here without asking for any permission
                    // or showing a toast.
                    return;
                }
            }
            PublicAccountPermissions.saveImageWithPermission(this, filePath);
        });
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.appbar;
    }

    @Override
    protected String getTitleText() {
        return "江滩公众号";
    }

    // ---- 存储权限相关方法 ----

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the helper finish or drop the save that was waiting for the storage permission.
        PublicAccountPermissions.handleStoragePermissionResult(this, requestCode,
                grantResults);
    }

    /**
     * Runs either at once, when the permission is already held, or later through the pending
     * request's grant after the user allows it.
     */
    void saveImage(String filePath) {
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), filePath,
                    "jiangtan_wechat.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ToastUtils.showToast(getApplicationContext(), "已保存到相册");
    }

    void showSaveFailed() {
        ToastUtils.showToast(this, "保存失败");
    }

    /**
     * "Allow" calls request.proceed, which asks the system for the permission again, and "Deny"
     * calls request.cancel, which shows the failure toast.
     */
    void showRationale(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("要允许武汉江滩使用您的sd卡读写权限吗？")
                .setPositiveButton("允许", (dialog, button) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, button) -> request.cancel())
                .show();
    }

    /**
     * Used when the permission is denied and the system will no longer show a rationale, so only
     * the settings screen can turn it back on.
     */
    void showSettingsHint() {
        ToastUtils.showToast(this, "在设置-应用-武汉江滩-权限中开启SD卡读写权限，" +
                "以正常使用保存二维码等功能");
    }
}
