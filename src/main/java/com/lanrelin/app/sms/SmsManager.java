// Stands in for the SMS verification SDK: asks the backend stand-in's SMS service (POST sms/send) to send a code.
package com.lanrelin.app.sms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SmsManager {

    private static final SmsManager instance = new SmsManager();
    private final OkHttpClient client = new OkHttpClient();

    public static SmsManager getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, String appSecret) {
    }

    public void sendSms(String phone, Callback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        Request request = new Request.Builder()
                .url(AppComponentHolder.getInstance().getComponent().getRetrofit().baseUrl().resolve("sms/send"))
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure("验证码发送失败", e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (response.isSuccessful()) {
                    main.post(callback::onSuccess);
                    return;
                }
                String message;
                try {
                    message = new JsonParser().parse(text).getAsJsonObject().get("message").getAsString();
                } catch (RuntimeException e) {
                    message = "验证码发送失败";
                }
                String shown = message;
                main.post(() -> callback.onFailure(shown, new IOException("HTTP " + response.code() + ": " + shown)));
            }
        });
    }

    public interface Callback {
        void onSuccess();

        void onFailure(String message, Throwable cause);
    }
}
