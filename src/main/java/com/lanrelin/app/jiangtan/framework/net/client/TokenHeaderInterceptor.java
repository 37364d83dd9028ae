/*
 * Adds the stored access token as the X-token header to each outgoing request and leaves the
 * request unchanged when no token is stored. The store is read on every request, so tokens saved
 * by TokenAuthenticator apply from the next call on.
 */
package com.lanrelin.app.jiangtan.framework.net.client;

import com.lanrelin.app.common.util.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class TokenHeaderInterceptor implements Interceptor {

    private TokenStore tokenStore;

    public TokenHeaderInterceptor(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (StringUtils.isEmpty(tokenStore.getAccessToken())) {
            return chain.proceed(request);
        } else {
            // header replaces any X-token already set on the request instead of adding a second
            // one.
            Request.Builder builder = request.newBuilder()
                    .header("X-token", tokenStore.getAccessToken());
            return chain.proceed(builder.build());
        }
    }
}
