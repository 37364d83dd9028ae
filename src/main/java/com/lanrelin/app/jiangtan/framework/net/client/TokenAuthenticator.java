/*
 * OkHttp Authenticator that answers authentication challenges for this project's API. Requests to
 * other hosts get no retry, and so do the register, password-reset, login and phone-verification
 * endpoints. If the failed request was the refresh call itself, or no refresh token is stored, the
 * tokens are cleared, the login screen opens on the main thread with a toast, and the call fails.
 * Otherwise it refreshes synchronously through AuthApi, stores the new tokens and retries the
 * request with the new X-token header.
 */
package com.lanrelin.app.jiangtan.framework.net.client;

import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.framework.net.resp.TokenResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;

public class TokenAuthenticator implements Authenticator {

    private TokenStore tokenStore;
    private AuthApi apiService;

    public TokenAuthenticator(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request request = response.request();
        String url = request.url().toString();
        // A request counts as this project's when its URL starts with the Retrofit base URL string
        // or its host is localhost. Each null return tells OkHttp not to retry, so the caller gets
        // the original response.
        if (url.startsWith(AppComponentHolder.getInstance().getComponent().getRetrofit().baseUrl().toString()) || "localhost".equalsIgnoreCase(request.url().host())) {
            //本项目域名
            if (url.contains("user/register") || url.contains("user/pwd/forget") ||
                    url.contains("user/login") || url.contains("user/info/phone/old") ||
                    url.contains("user/info/phone/new")) {
                //注册、重置密码、登录、身份验证和重置手机
                return null;
            } else if (url.contains("user/token") || StringUtils.isEmpty(tokenStore.getRefreshToken())) {
                //token过期，跳转登录
                tokenStore.clearTokens();
                // Navigation and the toast are posted to the Android main thread because
                // authenticate may run off it.
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    //主线程运行
                    ARouter.getInstance().build("/user/activity/login").navigation();
                    ToastUtils.showToast(BaseApplication.getInstance(), "您的登录已过期，需要重新登录~");
                });
                return null;
            } else {
                // Creates the AuthApi lazily on the first refresh, from the shared Retrofit.
                if(apiService == null){
                    apiService = AppComponentHolder.getInstance()
                            .getComponent()
                            .getRetrofit()
                            .create(AuthApi.class);
                }
                // blockingGet holds the current thread until the refresh finishes, and an error
                // from that call is thrown from here instead of yielding null. If the refresh
                // request is itself challenged and comes back here, the user/token check above
                // ends it instead of refreshing again.
                TokenResponse tokenResponse = apiService.requestToken(new AuthApi.TokenRequest(tokenStore.getRefreshToken()))
                        .blockingGet();
                if (tokenResponse != null) {
                    tokenStore.saveTokens(tokenResponse);
                    // header replaces any X-token the failed request carried, so the retry uses
                    // the access token just saved.
                    return request.newBuilder()
                            .header("X-token", tokenStore.getAccessToken())
                            .build();
                } else {
                    return null;
                }
            }
        } else {
            //非本项目域名
            return null;
        }
    }
}
