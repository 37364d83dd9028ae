/*
 * Uploads files to Qiniu storage and reports each upload through an UploadCallback keyed by a
 * random id. upload first asks the backend for an upload token over Retrofit, then hands the file
 * and token to one shared UploadManager. The completion handler, progress handler and cancellation
 * signal all look up state by that id in three synchronized maps. cancel marks the id cancelled,
 * drops its callback and disposes the pending chain, so no callback for that id reaches the caller
 * afterwards. getInstance shares one instance.
 */
package com.lanrelin.app.jiangtan.framework.upload;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.Formatter;

import com.orhanobut.logger.Logger;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.google.gson.Gson;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.framework.di.NetworkModule;
import com.lanrelin.app.jiangtan.framework.net.ErrorMessageResolver;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：七牛上传
 */

public class QiniuUploader {


    /**
     * Built lazily on the first getInstance call; later calls ignore their context.
     */
    private static QiniuUploader instance;
    private final Context context;
    private final UploadManager uploadManager;
    private final UploadTokenService uploadService;

    /**
     * Per-upload state keyed by the id that upload returns. Completion and onError remove all
     * three entries for the id; cancel removes the callback and disposable but leaves a true
     * cancelled flag.
     */
    private Map<String, Boolean> cancelled;
    private Map<String, io.reactivex.disposables.Disposable> disposables;
    private Map<String, UploadCallback> callbacks;

    private Gson gson;

    private QiniuUploader(Context context) {
        cancelled = Collections.synchronizedMap(new HashMap<>());
        disposables = Collections.synchronizedMap(new HashMap<>());
        callbacks = Collections.synchronizedMap(new HashMap<>());
        gson = new Gson();

        this.context = context.getApplicationContext();

        // Folder under the app's files dir where the recorder keeps upload progress; if the
        // recorder can't be made, uploads run with a null recorder.
        File recorderFolder = new File(context.getFilesDir(), "recorder");
        if (!recorderFolder.exists()) {
            recorderFolder.mkdirs();
        }

        com.qiniu.android.storage.persistent.FileRecorder recorder;
        try {
            recorder = new com.qiniu.android.storage.persistent.FileRecorder(recorderFolder.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            recorder = null;
        }
        com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .recorder(recorder)
                .zone(NetworkModule.backend("", null) == null ? com.qiniu.android.common.FixedZone.zone0
                        : new com.qiniu.android.common.FixedZone(new String[]{NetworkModule.backend("", "").replaceFirst("^https?://", "")}))
                .build();
        uploadManager = new UploadManager(config);

        // Token service built from the app-wide Retrofit, so the token call uses its base URL and
        // settings.
        uploadService =
                AppComponentHolder.getInstance().getComponent().getRetrofit().create(UploadTokenService.class);
    }

    /**
     * Double-checked creation under the class lock; stores the application context, not the
     * caller's.
     */
    public static QiniuUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (QiniuUploader.class) {
                if (instance == null) {
                    instance = new QiniuUploader(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Turns a Throwable into the text handed to onFailure, via ErrorMessageResolver.
     */
    private String toErrorMessage(Throwable throwable) {
        return ErrorMessageResolver.getInstance().getErrorMessage(throwable);
    }

    /**
     * Defaults to a non-public upload, which sends res_type 1.
     */
    public String upload(File file, UploadCallback callback) {
        return upload(file, false, callback);
    }

    public String upload(File file, boolean isPublic, UploadCallback callback) {
        // Random id returned to the caller for cancel. The callback and flag are stored before any
        // work starts, so progress, completion and cancel can find them.
        final String key = UUID.randomUUID().toString();

        cancelled.put(key, false);
        callbacks.put(key, callback);

        // Handles only failures of the token request or of starting the put: it clears the id's
        // state and reports the resolved message. onComplete is empty because the put's outcome
        // arrives later through UpCompletionHandler.
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                UploadCallback cb = callbacks.remove(key);
                cancelled.remove(key);
                disposables.remove(key);
                if (cb != null) {
                    cb.onFailure(e, toErrorMessage(e));
                }
            }
        };

        // Uptime, not wall-clock time, so the logged cost is unaffected by clock changes.
        long currentTimeMillis = SystemClock.uptimeMillis();
        // res_type is 0 for public uploads and 1 otherwise. The token request subscribes on the
        // balance pool, the put itself is called on the main thread, and the observer hears of
        // errors on the main thread.
        uploadService.requestUploadToken(new UploadTokenService.UploadTokenRequest(isPublic ? 0 : 1))
                .flatMapCompletable(response -> io.reactivex.Completable.fromAction(() -> uploadManager.put(file, null, response.getUploadToken(),
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String fileKey, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                                // Removing all three entries first means a late cancel or progress
                                // for this id finds nothing. A cancelled upload, whose callback is
                                // already gone, reports nothing.
                                UploadCallback cb = callbacks.remove(key);
                                cancelled.remove(key);
                                disposables.remove(key);
                                if (cb != null) {
                                    // Failure is reported only when info.isCancelled() is false; otherwise
                                    // this callback stays silent.
                                    if (info.isOK()) {
                                        try {
                                            // The put passes no key, so the stored key comes from
                                            // the response's "key" field. The URL is the prefix
                                            // plus that key: prefix P and key "abc" give "Pabc".
                                            // The whole response is also parsed into UploadResult.
                                            String realKey = response.getString("key");
                                            String webPrefix = isPublic
                                                    ? NetworkModule.backend("/files/", "http://bucket1.example/") :
                                                    NetworkModule.backend("/files/", "http://bucket2.example/");
                                            cb.onSuccess(webPrefix + realKey,
                                                    gson.fromJson(response.toString(), UploadResult.class));
                                            Logger.d("upload %s(size=%s) \n cost %d ms",
                                                    file.getName(),
                                                    Formatter.formatFileSize(context, file.length()),
                                                    SystemClock.uptimeMillis() - currentTimeMillis);
                                        } catch (JSONException e) {
                                            // A response without "key" becomes a failure with a
                                            // fixed message.
                                            cb.onFailure(e, "json解析异常");
                                        }
                                    } else if (!info.isCancelled()) {
                                        // The info.error text becomes both the exception message
                                        // and the message passed to the callback.
                                        String message = info.error;
                                        cb.onFailure(new Exception(message), message);
                                    }
                                }
                            }
                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String fileKey, double percent) {
                        // Uses get, not remove, because progress can arrive repeatedly before
                        // completion.
                        UploadCallback cb = callbacks.get(key);
                        if (cb != null) {
                            cb.onProgress(percent);
                        }
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        // The entry is put before the upload and removed when it ends; a missing
                        // entry counts as not cancelled.
                        return Boolean.TRUE.equals(cancelled.get(key));
                    }
                }))).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        // Stored so that cancel can dispose the chain, which stops a token request still in
        // flight.
        disposables.put(key, observer);

        return key;
    }

    /**
     * Cancelling an unknown or finished id just leaves a true flag in cancelled. For a running
     * put, this flag is what the cancellation signal reports, and removing the callback keeps any
     * later result from reaching the caller.
     */
    public void cancel(String key) {
        cancelled.put(key, true);
        callbacks.remove(key);
        if (disposables.get(key) != null) {
            disposables.get(key).dispose();
            disposables.remove(key);
        }
    }

    /**
     * Success carries the public URL and the parsed result; failure carries the error and a
     * message fit to show.
     */
    public interface UploadCallback {
        void onProgress(double percent);

        void onSuccess(String url, UploadResult result);

        void onFailure(Throwable err, String msg);
    }

}
