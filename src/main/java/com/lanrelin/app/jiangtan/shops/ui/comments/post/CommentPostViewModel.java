/*
 * Holds the comment screen's input state and performs the submission. The activity feeds in rating
 * changes, and content holds the comment text. submitComment uploads any image paths, combines the
 * results with zip and posts one comment request through the shop service. It reports progress
 * through the view and the outcome through messages and the result callback. Uploaded images are
 * cached by path for the life of this instance, so a retry after a partial failure uploads only
 * the images that are not yet cached.
 */
package com.lanrelin.app.jiangtan.shops.ui.comments.post;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.base.BaseViewModel;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.upload.QiniuUploader;
import com.lanrelin.app.jiangtan.framework.upload.UploadResult;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.ShopConstants;
import com.lanrelin.app.jiangtan.shops.api.request.CommentRequest;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentPostViewModel extends BaseViewModel {

    /**
     * Set by the members injector after construction, and null until then; the same holds for
     * view.
     */
    ShopService commentRepository;
    CommentPostView view;

    /**
     * -1 means no rating yet, and the activity refuses to submit while the value is negative.
     */
    private int rating = -1;

    /**
     * The comment text read on submit; it starts empty.
     */
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableBoolean submitting = new ObservableBoolean(false);
    /**
     * Mirrors the activity's attachment count.
     */
    public ObservableInt imageCount = new ObservableInt(0);

    public ObservableInt starCount = new ObservableInt(0);

    public CommentPostViewModel(ResultCallback resultCallback) {
        super(resultCallback);
    }

    /**
     * Maps a local path to its uploaded image. The map lives as long as this view model, so a
     * resubmit skips paths that were already uploaded.
     */
    private Map<String, Image> uploadedImages = new HashMap<>();

    /**
     * Returns a cached image at once. Otherwise it returns a Single that starts the upload on
     * subscribe and emits an image holding the upload key as its url, plus the width and height.
     */
    private Single<Image> uploadImage(String path) {
        if (uploadedImages.containsKey(path)) {
            return Single.just(uploadedImages.get(path));
        } else {
            QiniuUploader uploader = QiniuUploader.getInstance(BaseApplication.getInstance());
            // A one-element array lets the subscribe body store the upload key for the dispose
            // action.
            final String[] keys = new String[1];
            return Single.create(new SingleOnSubscribe<Image>() {
                @Override
                public void subscribe(SingleEmitter<Image> emitter) throws Exception {
                    keys[0] = uploader.upload(new File(path), false, new QiniuUploader.UploadCallback() {
                        @Override
                        public void onProgress(double progress) {

                        }

                        @Override
                        public void onSuccess(String key, UploadResult result) {
                            Image image = new Image();
                            image.setUrl(key);
                            image.setWidth(result.getWidth());
                            image.setHeight(result.getHeight());
                            // Cached before emitting, so a later submit reuses the image even if
                            // the overall post fails.
                            uploadedImages.put(path, image);
                            emitter.onSuccess(image);
                        }

                        @Override
                        public void onFailure(Throwable error, String description) {
                            // A description, when present, becomes the message, with the original
                            // error kept as the cause.
                            if (description != null) {
                                emitter.onError(new Exception(description, error));
                            } else {
                                emitter.onError(error);
                            }
                        }
                    });
                }
            }).doOnDispose(() -> uploader.cancel(keys[0]));
        }

    }

    public void onRatingChanged(float rating) {
        // The comparison happens before truncation. A rating of 3.5 against a stored 3 still
        // differs, so it notifies and then stores 3.
        if (this.rating != rating) {
            this.rating = (int) rating;
            notifyPropertyChanged(ShopConstants.RATING);
        }
    }


    public void submitComment(String shopId, List<String> paths) {
        // Loading is shown before the chain is built; doFinally below hides it on success, on
        // error or on dispose.
        view.showLoading();
        Completable completable;
        // Without images, the request carries a null image list.
        if (paths.size() == 0) {
            CommentRequest commentRequest = new CommentRequest(rating, null,
                    content.get());
            completable = commentRepository.postComment(shopId, commentRequest);
        } else {
            List<Single<Image>> uploadsSingle = new ArrayList<>();
            //1. upload images
            for (String path :
                    paths) {
                uploadsSingle.add(uploadImage(path));
            }
            // zip waits for every upload, and any one failure errors the whole chain so the
            // comment is not posted. The urls keep the order of paths.
            completable = Single.zip(uploadsSingle, images -> {
                //2. collect the uploaded image urls
                ArrayList<String> imageUrls = new ArrayList<String>();
                for (Object imgObj : images) {
                    imageUrls.add(((Image) imgObj).getUrl());
                }
                return imageUrls;
            }).flatMapCompletable(imageUrls -> {
                // rating and content are read when the uploads finish, not when submit was tapped.
                CommentRequest commentRequest = new CommentRequest(rating, imageUrls,
                        content.get());
                //3. post comment
                return commentRepository.postComment(shopId, commentRequest);
            });

        }
        completable
                .doFinally(() ->
                        view.hideLoading()
                )
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base view model's addDisposable.
                        // Disposing it also cancels any uploads still running, through
                        // doOnDispose.
                        CommentPostViewModel.this.addDisposable(d);
                        CommentPostViewModel.this.submitting.set(true);
                    }

                    @Override
                    public void onComplete() {
                        CommentPostViewModel.this.submitting.set(false);
                        CommentPostViewModel.this.showMessage(R.string.post_compete);
                        // Reports RESULT_OK with no data through the result callback.
                        CommentPostViewModel.this.addCallback(Activity.RESULT_OK, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the submitting flag and shows the failure message; the inputs
                        // remain in place for another try.
                        CommentPostViewModel.this.submitting.set(false);
                        CommentPostViewModel.this.showMessage(R.string.post_fail);
                        com.orhanobut.logger.Logger.e(e, "upload or post comment error");
                    }
                });
    }

    public float getRating() {
        return rating;
    }
}
