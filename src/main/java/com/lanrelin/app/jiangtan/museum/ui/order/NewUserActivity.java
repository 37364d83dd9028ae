/*
 * Screen for adding a reservation account. The user enters a name and ID number and picks two ID
 * card photos; OK uploads both photos through QiniuUploader, then submits an
 * AccountVerificationRequest carrying the two returned strings. Photos are picked through
 * PictureSelector behind a storage permission check, and request codes 100 and 200 tell the two
 * slots apart in onActivityResult. The upload Singles live in fields shared by createAccount,
 * uploadImage and onActivityResult, so a resubmission reuses finished uploads. A back press asks
 * for confirmation while text is entered.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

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
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.api.request.AccountVerificationRequest;
import com.lanrelin.app.jiangtan.museum.binding.ActivityNewUserBinding;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;
import com.lanrelin.app.jiangtan.museum.util.InputValidator;
import com.lanrelin.app.jiangtan.user.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.List;

public class NewUserActivity extends BaseActivity {

    /**
     * Set by DaggerOrderComponent in initView; createAccount's submission depends on it.
     */
    ReservationApi repository;

    /**
     * Created in initState by DataBindingUtil.setContentView, so it is null before that point, and
     * getToolbar reads it.
     */
    private ActivityNewUserBinding binding;

    /**
     * The upload Singles are kept in fields and cached, so a retry reuses a finished upload. A
     * failure or a newly picked photo drops the cache, so that photo is uploaded again.
     */
    private void createAccount(String name, String idCard, String idBack, String idFront) {
        // frontImageSource holds the upload of the idBack path (the uploadIdcardBack slot), and
        // backImageSource holds the upload of the idFront path (the uploadIdcardFront slot).
        // onActivityResult clears them with the same pairing.
        if(frontImageSource == null){
            frontImageSource = uploadImage(idBack).cache();
        }
        if(backImageSource == null){
            backImageSource = uploadImage(idFront).cache();
        }
        // zip waits for both uploads. o[0] is the backImageSource result (the idFront photo) and
        // goes to setIdFront; o[1] comes from frontImageSource (the idBack photo) and goes to
        // setIdBack. Either upload failing fails the whole chain without submitting anything.
        Single
                .zip(backImageSource, frontImageSource, (s, s2) -> new String[]{s, s2})
                .flatMapCompletable((o) -> {
                    AccountVerificationRequest request = new AccountVerificationRequest();
                    request.setId(idCard);
                    request.setName(name);
                    request.setIdFront(o[0]);
                    request.setIdBack(o[1]);
                    // The verification request is subscribed on the balance executor only after
                    // both upload results exist.
                    return repository.submitAccountVerification(request)
                            .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NewUserActivity.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(()->loadingDialog.dismiss())
                .subscribe(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        ToastUtils.showToast(getApplicationContext(), "创建成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // cache() would also replay an error, so both cached uploads are dropped.
                        // The next OK press then starts fresh uploads instead of repeating the
                        // failure.
                        frontImageSource = null;
                        backImageSource = null;
                        ToastUtils.showToast(getApplicationContext(), ErrorMessageResolver.getInstance().getErrorMessage(e));
                        Logger.e(e, "createAccount");
                    }
                });
    }

    /**
     * Created by the first uploadImage call that finds it null, and dismissed in createAccount's
     * doFinally.
     */
    private AlertDialog loadingDialog;
    private Single<String> frontImageSource;
    private Single<String> backImageSource;
    /**
     * Returns a lazy Single: the loading dialog appears when the Single is built, but the upload
     * starts only on subscription. Each subscription to the uncached Single would upload the file
     * again.
     */
    private Single<String> uploadImage(String path) {
        if(loadingDialog == null)
            loadingDialog = DialogUtils.showLoadingDialog(this, "上传中...");
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {

                // Wraps the path in a File; the uploader's success string becomes the Single's
                // value.
                QiniuUploader.getInstance(getApplicationContext()).upload(
                        new File(path), true,
                        new QiniuUploader.UploadCallback() {
                            @Override
                            public void onProgress(double v) {
                            }

                            @Override
                            public void onSuccess(String s, UploadResult uploadResult) {
                                emitter.onSuccess(s);
                            }

                            @Override
                            public void onFailure(Throwable throwable, String s) {
                                // A non-null message becomes the exception message, with the
                                // original throwable as its cause, so ErrorMessageResolver sees
                                // the uploader's text. Otherwise the throwable passes through
                                // unchanged.
                                if (s != null) {
                                    emitter.onError(new Exception(s, throwable));
                                } else {
                                    emitter.onError(throwable);
                                }
                            }
                        }
                );
            }
        });
    }


    /**
     * 给用户一个最后机会取消退出.
     */
    private boolean canLeave() {
        // Any non-empty name or ID field counts as unsaved input; picked photos alone do not
        // trigger the prompt.
        if (!InputValidator.isEmpty(binding.etName.getText())
                || !InputValidator.isEmpty(binding.etIdcard.getText())) {
            new AlertDialog.Builder(this)
                    .setCustomTitle(null)
                    .setMessage("内容还未提交，确定退出？")
                    .setCancelable(true)
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确认", (dialog, which) -> finish())
                    .show();
            // Returns false at once; the screen closes only if the user taps confirm, which calls
            // finish() itself.
            return false;
        }
        return true;
    }


    @Override
    protected void initView() {
        DaggerOrderComponent.builder()
                .setMuseumModule(MuseumComponentHolder.getInstance().getComponent())
                .setFrameworkModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Opens the gallery, with the camera allowed, for exactly one image. Output is compressed into
     * StoragePaths.picturesDir, subject to the 200 minimumCompressSize setting. requestCode comes
     * back in onActivityResult and selects the slot.
     */
    void pickImage(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(com.lanrelin.app.jiangtan.user.R.style.PictureSelectorStyle)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewVideo(false)
                .previewImage(false)
                .enablePreviewAudio(false)
                .isZoomAnim(false)
                .isCamera(true)
                .enableCrop(false)
                .previewEggs(false)
                .compress(true)
                .minimumCompressSize(200)
                .cropCompressQuality(60)
                .scaleEnabled(true)
                .setOutputCameraPath(StoragePaths.picturesDir)
                .compressSavePath(StoragePaths.picturesDir)
                .forResult(requestCode);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, com.lanrelin.app.jiangtan.museum.R.layout.activity_new_user);
        // The back slot uses request code 200 and the front slot 100; onActivityResult depends on
        // this pairing.
        binding.uploadIdcardBack.setOnAddImageClickListener((v) -> {
            NewUserStoragePermissions.pickImageWithPermissionCheck(this, 200);
        });
        binding.uploadIdcardFront.setOnAddImageClickListener((v) -> {
            NewUserStoragePermissions.pickImageWithPermissionCheck(this, 100);
        });

        // Checks the name, ID presence, ID format and both photos, in that order, stopping at the
        // first failure with a toast.
        binding.btnOk.setOnClickListener((v) -> {
            String idCard = binding.etIdcard.getText().toString().trim();
            String name = binding.etName.getText().toString().trim();
            if (InputValidator.isEmpty(name)) {
                ToastUtils.showToast(NewUserActivity.this, "请输入姓名");
                return;
            }
            if (InputValidator.isEmpty(idCard)) {
                ToastUtils.showToast(NewUserActivity.this, "请输入身份证号");
                return;
            }
            if (!InputValidator.isValidIdCard(idCard)) {
                ToastUtils.showToast(NewUserActivity.this, "身份证号输入有误");
                return;
            }
            String idBack = binding.uploadIdcardBack.getPath();
            String idFront = binding.uploadIdcardFront.getPath();

            // A slot whose getPath() returns null blocks submission before any upload starts.
            if (idBack == null || idFront == null) {
                ToastUtils.showToast(NewUserActivity.this, "请选择身份证照片");
                return;
            }
            NewUserActivity.this.createAccount(name, idCard, idBack, idFront);
        });

    }

    @Override
    protected int getLayoutId() {
        // initState sets the content view itself through DataBindingUtil.
        return 0;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) binding.appbar;
    }

    @Override
    protected String getTitleText() {
        return getString(com.lanrelin.app.jiangtan.museum.R.string.museum_add_user);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With null data, both slots and both cached uploads stay unchanged.
        if (data != null) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Only the first item is read, matching the picker's single selection.
            LocalMedia localMedia = localMedias.get(0);
            String path = localMedia.getPath();
            // The checks run in this order, so a compressed path overrides a cropped one, which
            // overrides the original path.
            if (localMedia.isCut()) {
                path = localMedia.getCutPath();
            }
            if (localMedia.isCompressed()) {
                path = localMedia.getCompressPath();
            }

            // Each case drops the cached upload for the slot it updates (code 100 updates
            // uploadIdcardFront, whose upload lives in backImageSource), so a replaced photo is
            // uploaded again on the next OK.
            switch (requestCode) {
                case 100:
                    backImageSource = null;
                    binding.uploadIdcardFront.setImageSelected(path);
                    break;
                case 200:
                    frontImageSource = null;
                    binding.uploadIdcardBack.setImageSelected(path);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When there is input, canLeave shows the confirmation dialog and returns false, so the
        // default back action is skipped.
        if (NewUserActivity.this.canLeave()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission result handling
        NewUserStoragePermissions.onPermissionResult(this, requestCode, grantResults);
    }
}
