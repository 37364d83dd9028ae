package com.lanrelin.app.jiangtan.framework.upload;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.Formatter;

import com.c.a.e_2;
import com.d.a.e.g;
import com.d.a.e.h;
import com.d.a.e.i;
import com.d.a.e.k;
import com.d.a.e.l;
import com.google.gson.Gson;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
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


    private static QiniuUploader instance;
    private final Context context;
    private final k uploadManager;
    private final UploadTokenService uploadService;

    /**
     * All three maps are keyed by the UUID that upload returns; they are synchronized because SDK
     * callbacks arrive on other threads.
     */
    private Map<String, Boolean> cancelled;
    private Map<String, c.a.b.b_2> disposables;
    private Map<String, UploadCallback> callbacks;

    private Gson gson;

    private QiniuUploader(Context context) {
        cancelled = Collections.synchronizedMap(new HashMap<>());
        disposables = Collections.synchronizedMap(new HashMap<>());
        callbacks = Collections.synchronizedMap(new HashMap<>());
        gson = new Gson();

        this.context = context.getApplicationContext();

        // If the recorder cannot be created, it is left null and uploads run without it.
        File recorderFolder = new File(context.getFilesDir(), "recorder");
        if (!recorderFolder.exists()) {
            recorderFolder.mkdirs();
        }

        com.d.a.e.a.a_2 recorder;
        try {
            recorder = new com.d.a.e.a.a_2(recorderFolder.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            recorder = null;
        }
        // Sizes work out to 256 * 1024 = 262144 and 512 * 1024 = 524288 bytes.
        com.d.a.e.a_2 config = new com.d.a.e.a_2.a_3()
                .a(256 * 1024)
                .b(512 * 1024)
                .c(10)
                .d(60)
                .a(recorder)
                .a(com.d.a.b.a_2.a)
                .a();
        uploadManager = new k(config);

        uploadService =
                AppComponentHolder.getInstance().getComponent().retrofit().create(UploadTokenService.class);
    }

    /**
     * The first call creates the instance; context arguments on later calls are ignored.
     */
    public static QiniuUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (QiniuUploader.class) {
                if (instance == null) {
                    // Keeps only the application context, so passing an Activity does not keep it
                    // alive.
                    instance = new QiniuUploader(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    private String toErrorMessage(Throwable throwable) {
        return ErrorMessageResolver.getInstance().getErrorMessage(throwable);
    }

    public String upload(File file, UploadCallback callback) {
        return upload(file, false, callback);
    }

    public String upload(File file, boolean isPublic, UploadCallback callback) {
        // Local handle for cancel and the callback maps; it is not the storage key, which the
        // server assigns.
        final String key = UUID.randomUUID().toString();

        // Registered before the request starts, so every SDK callback can find its entries.
        cancelled.put(key, false);
        callbacks.put(key, callback);

        c.a.g.c_2 observer = new c.a.g.c_2() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Reports only while the callback is still registered; after cancel the caller
                // gets nothing.
                UploadCallback cb = callbacks.get(key);
                if (cb != null) {
                    cb.onFailure(e, toErrorMessage(e));
                }
            }
        };

        // uptimeMillis does not jump with wall-clock changes; the logged cost includes fetching
        // the token.
        long currentTimeMillis = SystemClock.uptimeMillis();
        // isPublic true sends resType 0, false sends 1.
        uploadService.requestUploadToken(new UploadTokenService.UploadTokenRequest(isPublic ? 0 : 1))
                .b(response -> c.a.b_2.a(() -> uploadManager.a(file, null, response.getUploadToken(),
                        new h() {
                            @Override
                            public void a(String fileKey, com.d.a.d.h info, JSONObject response) {
                                UploadCallback cb = callbacks.get(key);
                                if (cb != null) {
                                    // Failure is reported only when info.a() is false; otherwise
                                    // this callback stays silent.
                                    if (info.b()) {
                                        try {
                                            // The URL uses the key the server returned, with the
                                            // prefix chosen by isPublic.
                                            String realKey = response.getString("key");
                                            String webPrefix = isPublic
                                                    ? "http://bucket1.example/" :
                                                    "http://bucket2.example/";
                                            cb.onSuccess(webPrefix + realKey,
                                                    gson.fromJson(response.toString(), UploadResult.class));
                                            e_2.b("upload %s(size=%s) \n cost %d ms",
                                                    file.getName(),
                                                    Formatter.formatFileSize(context, file.length()),
                                                    SystemClock.uptimeMillis() - currentTimeMillis);
                                        } catch (JSONException e) {
                                            // A response without "key" ends as a failure, not as a
                                            // success.
                                            cb.onFailure(e, "json解析异常");
                                        }
                                    } else if (!info.a()) {
                                        String message = info.e;
                                        cb.onFailure(new Exception(message), message);
                                    }
                                }
                            }
                        }, new l(null, null, false, new i() {
                    @Override
                    public void a(String fileKey, double percent) {
                        UploadCallback cb = callbacks.get(key);
                        if (cb != null) {
                            cb.onProgress(percent);
                        }
                    }
                }, new g() {
                    @Override
                    public boolean a() {
                        // Unboxes, so the entry must exist; it is put before the upload and never
                        // removed.
                        return cancelled.get(key);
                    }
                }))).b(c.a.a.b.a_2.a()))
                .b(c.a.j.a_2.a(ThreadPools.balanceExecutor))
                .a(c.a.a.b.a_2.a())
                .c(observer);

        // Callers learn the key only after this return, so cancel normally finds the disposable.
        disposables.put(key, observer);

        return key;
    }

    public void cancel(String key) {
        // The flag is set first so the SDK cancel check sees it, then the callback is removed so
        // no later event reaches the caller.
        cancelled.put(key, true);
        callbacks.remove(key);
        if (disposables.get(key) != null) {
            disposables.get(key).dispose();
            disposables.remove(key);
        }
    }

    public interface UploadCallback {
        void onProgress(double percent);

        void onSuccess(String url, UploadResult result);

        void onFailure(Throwable err, String msg);
    }

}
