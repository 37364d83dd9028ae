/*
 * A feedback form with required text, an optional contact field and up to four images. Picking
 * images is a round trip: onRequestImages stores the layout's callback and opens the
 * PictureSelector gallery. onActivityResult then replaces selectedMedia and hands the compressed
 * paths back through that callback. On submit, each image is uploaded through QiniuUploader and
 * the remote paths are collected. Those paths go into a FeedbackRequest that the injected
 * FeedbackApi sends on a thread-pool scheduler. apiService is filled in initView, so it must be
 * set before the submit button is pressed. Back presses go through canExit, so unsent input is not
 * dropped silently.
 */
package com.lanrelin.app.jiangtan.app.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.observers.DisposableCompletableObserver;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.app.net.FeedbackApi;
import com.lanrelin.app.jiangtan.app.net.req.FeedbackRequest;
import com.lanrelin.app.jiangtan.framework.StoragePaths;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.upload.QiniuUploader;
import com.lanrelin.app.jiangtan.framework.upload.UploadResult;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.framework.widget.selectimg.SelectImageLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    /**
     * Package-private so that FeedbackActivityMembersInjector, in the same package, can assign it.
     * It stays null until initView injects it.
     */
    FeedbackApi apiService;

    private EditText contentEdit;
    private EditText contractEdit;
    private AppBar appBar;
    private Button submitButton;
    private TextView imageNumText;
    /**
     * The one record of the chosen images. onActivityResult replaces it wholesale, and
     * onImageRemoved removes entries by index. It is also passed back to the picker as the
     * preselection.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Stored when the layout asks for images and used later in onActivityResult, because the
     * picker's result arrives asynchronously.
     */
    private SelectImageLayout.ImagesSelectedCallback imageCallback;

    /**
     * Returns true only when the text fields are empty and no image is selected. Otherwise it
     * shows a confirm dialog whose positive button finishes the activity, and returns false so the
     * caller does not close the screen right away.
     */
    private boolean canExit() {
        if (StringUtils.isEmpty(contractEdit.getText()) && StringUtils.isEmpty(contentEdit.getText())
                && CollectionUtils.isEmpty(selectedMedia)) {
            return true;
        }
        new AlertDialog.Builder(this).setCustomTitle(null).setMessage("内容还未提交，确定退出？")
                .setCancelable(true).setNegativeButton("取消", (di, i) -> {
            di.dismiss();
        }).setPositiveButton("确认", (di2, i2) -> {
            finish();
        }).show();
        return false;
    }

    /**
     * Uploads every selected image concurrently, since flatMapSingle subscribes to all of them,
     * and emits the remote paths as one list. The list order follows upload completion, not
     * selection order. If any upload fails, the whole Single errors and the other uploads are
     * disposed.
     */
    private Single<List<String>> uploadImages() {
        return Observable.fromIterable(selectedMedia)
                .flatMapSingle((LocalMedia localMedia) ->
                        Single.create((SingleOnSubscribe<String>) emitter -> {
                            // Uploads the original file from getPath, not the compressed copy that
                            // the preview uses.
                            final String s = QiniuUploader.getInstance(getApplicationContext()).upload(new File
                                    (localMedia.getPath()), new QiniuUploader.UploadCallback() {
                                @Override
                                public void onProgress(double percent) {

                                }

                                @Override
                                public void onSuccess(String remotePath, UploadResult response) {
                                    emitter.onSuccess(remotePath);
                                }

                                @Override
                                public void onFailure(Throwable throwable, String localFile) {
                                    emitter.onError(throwable);
                                }
                            });
                            // On disposal, whether from another upload's error or from the
                            // activity being destroyed, the upload identified by the returned
                            // token s is cancelled.
                            emitter.setCancellable(() -> {
                                QiniuUploader.getInstance(getApplicationContext()).cancel(s);
                            });
                        })).toList();
    }


    @Override
    protected void initView() {
        // Builds the feedback component and injects apiService. build throws IllegalStateException
        // if the app component is missing.
        FeedbackComponent.builder().appComponent(AppComponentHolder.getInstance().getAppComponent())
                .module(new ActivityModule(this)).build().injectMembers(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        SelectImageLayout selectImageLayout = (SelectImageLayout) findViewById(R.id.lo_img_select);
        appBar = (AppBar) findViewById(R.id.appbar);
        contentEdit = (EditText) findViewById(R.id.et_content);
        contractEdit = (EditText) findViewById(R.id.et_contract);
        submitButton = (Button) findViewById(R.id.btn_post);
        imageNumText = (TextView) findViewById(R.id.tv_image_num);
        selectImageLayout.setListener(new SelectImageLayout.SelectImageListener() {
            @Override
            public void onImageRemoved(int index) {
                // Relies on the layout's index matching the position in selectedMedia. The label
                // is refreshed with the new size and the maximum of 4.
                selectedMedia.remove(index);
                imageNumText.setText(FeedbackActivity.this.getString(R.string.image_number, selectedMedia.size(), 4));
            }

            @Override
            public void onImageChanged(int index, String path) {
                // Previews all selected images from their compressed files and opens the viewer at
                // the tapped index.
                ArrayList<Uri> uris = new ArrayList<>();
                for (LocalMedia media : selectedMedia) {
                    uris.add(Uri.parse("file://" + media.getCompressPath()));
                }
                ExplorePictureDialog dialog = ExplorePictureDialog.newInstanceFromUris(uris, index, false);
                dialog.show(getSupportFragmentManager(), "explore");
            }


            @Override
            public void onRequestImages(SelectImageLayout.ImagesSelectedCallback callback) {
                // The callback must be saved before the gallery opens, because onActivityResult
                // needs it to push the chosen paths back into the layout.
                imageCallback = callback;
                PictureSelector.create(FeedbackActivity.this).openGallery(PictureMimeType.ofImage())
                        .theme(R.style.PictureSelectorStyle)
                        .maxSelectNum(4)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewVideo(false)
                        .previewImage(false)
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isZoomAnim(false)// 图片列表点击 缩放效果
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(false)// 是是否裁剪
                        .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                        .compress(true)// 是否压缩
                        .minimumCompressSize(200)// 小于200kb的图片不压缩
                        .cropCompressQuality(60)// 剪裁后图片质量
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .setOutputCameraPath(StoragePaths.picturesDir)
                        .compressSavePath(StoragePaths.cacheDir)
                        .selectionMedia(selectedMedia)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // Shows the starting count, so with no images the label gets 0 and 4.
        imageNumText.setText(getString(R.string.image_number, selectedMedia.size(), 4));
        submitButton.setOnClickListener(v -> {
            String content = contentEdit.getText().toString();
            // Empty content shows a toast and sends nothing. Content is sent untrimmed, while the
            // contact field is trimmed.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showToast(this, "说点什么吧~");
                return;
            }
            String contract = contractEdit.getText().toString().trim();
            // The loading dialog is closed in doFinally, which runs on completion, on error and on
            // disposal.
            final AlertDialog dialog = DialogUtils.showLoadingDialog(FeedbackActivity.this, "正在提交");
            Completable completable;
            // With images, uploads run first and their remote paths become imgs in the request.
            // Without images, the request is sent with no imgs set.
            if (!selectedMedia.isEmpty()) {
                completable = uploadImages().flatMapCompletable((List<String> uriList) -> {
                    FeedbackRequest request = new FeedbackRequest();
                    request.setContact(contract);
                    request.setContent(content);
                    request.setImgs(uriList);
                    return apiService.submitFeedback(request)
                            .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor));
                });
            } else {
                FeedbackRequest request = new FeedbackRequest();
                request.setContact(contract);
                request.setContent(content);
                completable = apiService.submitFeedback(request)
                        .subscribeOn(Schedulers.from(ThreadPools.balanceExecutor));
            }

            // Results are switched to the main thread so the toast and finish touch the UI there.
            // bindUntilEvent disposes the chain if the activity is destroyed mid-upload.
            completable.observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> dialog.dismiss())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            ToastUtils.showToast(getApplicationContext(), "已经收到您的反馈~");
                            // The activity closes only after the server call completes. On error
                            // it stays open, so the user can retry.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(getApplicationContext(), e.getMessage());
                            com.orhanobut.logger.Logger.e(e, "feedback");
                        }
                    });
        });
    }

    @Override
    protected AppBar getToolbar() {
        return appBar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.feedback_title);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker is cancelled, leaves the current selection unchanged.
        if (data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    ArrayList<String> paths = new ArrayList<>();
                    for (LocalMedia media : selectedMedia) {
                        paths.add(media.getCompressPath());
                    }
                    // Hands compressed paths back to the layout for display, matching the paths
                    // the previewer opens.
                    imageCallback.onImagesSelected(paths);
                    imageNumText.setText(getString(R.string.image_number, selectedMedia.size(), 4));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When canExit returns false, its dialog decides whether the activity finishes.
        if (canExit()) {
            super.onBackPressed();
        }
    }
}
