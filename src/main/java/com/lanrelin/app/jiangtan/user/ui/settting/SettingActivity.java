/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender and birthday, plus links
 * to change the password and phone and a logout button. afterViewCreated first fills the screen
 * from the cached UserManager user, then refreshes that user from the server and fills the screen
 * again. Each edit follows the same path: show a loading dialog, send a ProfileUpdateRequest
 * holding only the changed field through userService.updateProfile, and on completion update the
 * view and write the change into the cached user with saveUser. The avatar first goes through
 * QiniuUploader, and only the returned URL is sent; uploadTask keeps that upload so onDestroy can
 * cancel it.
 */
package com.lanrelin.app.jiangtan.user.ui.settting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.StoragePaths;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;
import com.lanrelin.app.jiangtan.framework.upload.QiniuUploader;
import com.lanrelin.app.jiangtan.framework.upload.UploadResult;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.framework.widget.pickerview.TimePickerDialog;
import com.lanrelin.app.jiangtan.framework.widget.pickerview.data.Type;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.data.model.UserInfo;
import com.lanrelin.app.jiangtan.user.api.model.ProfileUpdateRequest;
import com.lanrelin.app.jiangtan.user.binding.ActivitySettingBinding;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.user.ui.DaggerUserComponent;
import com.lanrelin.app.jiangtan.user.ui.changephone.ChangePhoneActivity;
import com.lanrelin.app.jiangtan.user.ui.changepwd.ChangePwdActivity;
import com.lanrelin.app.jiangtan.user.ui.dialog.ChangeNickDialog;
import com.lanrelin.app.jiangtan.user.ui.dialog.ChangeSexDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Implements both dialog listeners so that ChangeNickDialog and ChangeSexDialog report the chosen
 * value back through onNickChanged and onSexChanged.
 */
public class SettingActivity extends BaseActivity implements ChangeNickDialog.NickListener, ChangeSexDialog.SexListener {

    /**
     * Package-private so SettingActivityMembersInjector can assign it; updateProfile is the only
     * call made on it here.
     */
    UserApi userService;

    private ActivitySettingBinding binding;

    /**
     * Handle returned by QiniuUploader.upload for the latest avatar upload; null until an avatar
     * is first picked.
     */
    private String uploadTask;

    @Override
    protected void initView() {
        DaggerUserComponent.builder()
                .userModule(UserSdk.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(this))
                .build()
                .injectSettingActivity(this);
    }

    @Override
    protected AppBar getToolbar() {
        // Casts binding.appBar, so it requires initState to have created binding already.
        return (AppBar) binding.appBar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.user_setting_title);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the layout is set through DataBindingUtil in initState.
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Fills the views from the cached user straight away so the screen is not blank while
        // refreshUser runs; onSuccess then calls refreshProfile again, which rereads UserManager.
        refreshProfile();
        UserManager.getInstance().refreshUser()
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribe(new io.reactivex.observers.DisposableSingleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        refreshProfile();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh is only logged, and the screen keeps showing the cached
                        // values.
                        com.orhanobut.logger.Logger.e(e, "getProfile");
                    }
                });
    }

    /**
     * Rereads the user from UserManager on every call instead of taking a parameter, so it shows
     * whatever is cached at that moment. getUser() must return a user here, since every field is
     * read from it.
     */
    private void refreshProfile() {

        UserInfo userInfo = UserManager.getInstance().getUser();
        binding.ivAvatar.setUrl(userInfo.getAvatar());
        // An empty nickname shows a placeholder text instead of a blank row.
        binding.tvNick.setText(StringUtils.isEmpty(userInfo.getNickname()) ? "未设置" : userInfo.getNickname());
        binding.tvSex.setText(UserInfo.genderName(userInfo.getGender()));
        binding.tvBirth.setText(userInfo.getBirthday());
        // The phone is passed through StringUtils.formatPhone before it is displayed.
        binding.tvPhone.setText(StringUtils.formatPhone(userInfo.getPhone()));
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_setting);


        binding.layoutAvatar.setOnClickListener(v -> {
            // Request code 188 must match the case in onActivityResult. One image is picked,
            // cropped to 200x200 and compressed, and the result is saved under
            // StoragePaths.picturesDir.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.PictureSelectorStyle)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewVideo(false)// 是否可预览视频
                    .previewImage(false)
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isZoomAnim(false) // 图片列表点击 缩放效果
                    .isCamera(true)
                    .enableCrop(true)// 是否裁剪
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .previewEggs(false)
                    .compress(true)// 是否压缩
                    .cropWH(200, 200)// 裁剪宽高
                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                    .cropCompressQuality(60)
                    .scaleEnabled(true)  // 裁剪是否可放大缩小图片
                    .setOutputCameraPath(StoragePaths.picturesDir)// 自定义拍照保存路径
                    .compressSavePath(StoragePaths.picturesDir)//压缩图片保存地址
                    .forResult(188);
        });

        binding.layoutNick.setOnClickListener(v -> {
            // A new dialog is created on each tap, with this activity as listener, so the result
            // arrives in onNickChanged.
            ChangeNickDialog changeNickDialog = new ChangeNickDialog();
            changeNickDialog.setListener(this);
            changeNickDialog.show(getSupportFragmentManager(), null);
        });
        binding.layoutSex.setOnClickListener(v -> {
            // The current gender is passed in so the dialog can start on it; the choice comes back
            // through onSexChanged.
            ChangeSexDialog sexDialog = ChangeSexDialog.newInstance(UserManager.getInstance().getUser().getGender());
            sexDialog.setListener(this);
            sexDialog.show(getSupportFragmentManager(), null);
        });
        binding.layoutBirth.setOnClickListener(v -> {
            // One formatter both parses the stored birthday and formats the picked date, so both
            // use the yyyy-MM-dd form, for example 1990-05-17.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            UserInfo user = UserManager.getInstance().getUser();
            // The picker defaults to now. A stored birthday replaces that default, and one that
            // fails to parse is printed while the default stays in place.
            long date = System.currentTimeMillis();
            if (!TextUtils.isEmpty(user.getBirthday()))
                try {
                    date = sdf.parse(user.getBirthday()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            // The latest selectable date is the moment the dialog opens, so a future birthday
            // cannot be picked. The earliest selectable date is 1900-01-01.
            TimePickerDialog dialog = new TimePickerDialog.Builder()
                    .setCallback((pickerDialog, millseconds) -> {
                        // The picked milliseconds are turned back into a yyyy-MM-dd string, which
                        // updateBirthday both sends and displays.
                        String birthDay = sdf.format(new Date(millseconds));
                        updateBirthday(birthDay);
                    }).setCyclic(true)
                    .setCurrentMillis(date)
                    .setMaxMillis(System.currentTimeMillis())
                    .setMinMillis(new GregorianCalendar(1900, Calendar.JANUARY, 1).getTimeInMillis())
                    .setType(Type.YEAR_MONTH_DAY)
                    .setThemeColor(getResources().getColor(R.color.colorPrimary))
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.textColorSecondary))
                    .setWheelItemTextSelectedColor(getResources().getColor(R.color.textColorAccent))
                    .setWheelItemTextSize(16)
                    .build();
            dialog.show(getSupportFragmentManager(), null);

        });
        binding.layoutPwd.setOnClickListener(v -> {
            // The password and phone screens are opened with plain explicit intents rather than
            // ARouter paths.
            startActivity(new Intent(this, ChangePwdActivity.class));
        });
        binding.layoutPhone.setOnClickListener(v -> {
            startActivity(new Intent(this, ChangePhoneActivity.class));
        });
        binding.btnLogout.setOnClickListener(v -> {
            // UserManager.logout runs before routing to the main screen; this activity does not
            // call finish itself.
            UserManager.getInstance().logout();
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/app/activity/main")
                    .navigation();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result intent is handled, and only for the avatar picker's request code.
        if (data != null) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> local = PictureSelector.obtainMultipleResult(data);
                    // The picker runs in single-select mode, so the first entry is the chosen
                    // image, and its compressed file path is what gets uploaded.
                    String path = local.get(0).getCompressPath();
                    uploadAvatar(path);
                    break;
            }
        }

    }

    /**
     * Two stages share one loading dialog. The file goes to QiniuUploader first, and only when
     * that succeeds is the returned URL sent to updateProfile. The dialog is dismissed either in
     * onFailure or in the profile request's doFinally.
     */
    private void uploadAvatar(String path) {
        AlertDialog dialog = DialogUtils.showLoadingDialog(this, "修改中...");
        uploadTask = QiniuUploader.getInstance(this).upload(new File(path), new QiniuUploader.UploadCallback() {
            @Override
            public void onProgress(double pct) {

            }

            @Override
            public void onSuccess(String url, UploadResult result) {
                ProfileUpdateRequest profile = new ProfileUpdateRequest();
                profile.setAvatar(url);
                // SettingActivity.this is needed inside the anonymous upload callback to reach the
                // activity's bindUntilEvent.
                userService.updateProfile(profile)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(SettingActivity.this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                        .doFinally(() -> dialog.dismiss())
                        .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                // The view and the cached user change only after the server
                                // accepts the new URL; on error both keep the old avatar.
                                binding.ivAvatar.setUrl(url);
                                UserInfo user = UserManager.getInstance().getUser();
                                user.setAvatar(url);
                                UserManager.getInstance().saveUser(user);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtils.showToast(getApplicationContext(), msg);
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onNickChanged(String nick) {
        // Sends a request that carries only the nickname. The label and cached user are updated
        // only in onComplete, so a failure leaves the old nickname shown everywhere.
        AlertDialog dialog = DialogUtils.showLoadingDialog(this, "修改中...");

        ProfileUpdateRequest profile = new ProfileUpdateRequest();
        profile.setNickname(nick);

        userService.updateProfile(profile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .doFinally(() -> dialog.dismiss())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        binding.tvNick.setText(nick);
                        UserInfo user = UserManager.getInstance().getUser();
                        // Changes the cached user object and saves it, so other code that reads
                        // UserManager sees the new nickname.
                        user.setNickname(nick);
                        UserManager.getInstance().saveUser(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.orhanobut.logger.Logger.e(e, "modifyProfile nick");
                    }
                });
    }


    /**
     * Called from the date picker callback with a yyyy-MM-dd string, which is both sent to the
     * server and shown unchanged.
     */
    private void updateBirthday(String birthday) {
        AlertDialog dialog = DialogUtils.showLoadingDialog(this, "修改中...");

        ProfileUpdateRequest profile = new ProfileUpdateRequest();
        profile.setBirthday(birthday);

        userService.updateProfile(profile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .doFinally(() -> dialog.dismiss())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        binding.tvBirth.setText(birthday);
                        UserInfo user = UserManager.getInstance().getUser();
                        user.setBirthday(birthday);
                        UserManager.getInstance().saveUser(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.orhanobut.logger.Logger.e(e, "modifyProfile nick");
                    }
                });
    }

    @Override
    public void onSexChanged(int sex) {
        // sex is the int code from ChangeSexDialog and is stored unchanged; UserInfo.genderName
        // turns it into the label, the same mapping refreshProfile uses.
        AlertDialog dialog = DialogUtils.showLoadingDialog(this, "修改中...");

        ProfileUpdateRequest profile = new ProfileUpdateRequest();
        profile.setGender(sex);

        userService.updateProfile(profile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .doFinally(() -> dialog.dismiss())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        binding.tvSex.setText(UserInfo.genderName(sex));
                        UserInfo user = UserManager.getInstance().getUser();
                        user.setGender(sex);
                        UserManager.getInstance().saveUser(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        com.orhanobut.logger.Logger.e(e, "modifyProfile nick");

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The profile requests are disposed by bindUntilEvent, but the upload is not an Rx stream,
        // so it is cancelled by hand here when one was ever started.
        super.onDestroy();
        if (uploadTask != null)
            QiniuUploader.getInstance(this).cancel(uploadTask);
    }
}
