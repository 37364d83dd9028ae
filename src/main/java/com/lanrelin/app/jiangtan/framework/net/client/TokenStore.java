/*
 * Holds the access and refresh tokens shared by the header interceptor, which reads the access
 * token, and the authenticator, which reads, saves and clears them.
 */
package com.lanrelin.app.jiangtan.framework.net.client;

import com.lanrelin.app.jiangtan.framework.net.resp.TokenResponse;

public interface TokenStore {
    void saveTokens(TokenResponse response);
    String getAccessToken();
    String getRefreshToken();
    void clearTokens();
}
