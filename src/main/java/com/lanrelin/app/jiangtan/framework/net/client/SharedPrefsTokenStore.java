/*
 * TokenStore backed by SharedPrefsHelper under the keys access_token and refresh_token. Both
 * tokens are read once in the constructor, defaulting to empty strings, and kept in memory. Saves
 * and clears update memory and write through to storage, while the getters never read storage
 * again.
 */
package com.lanrelin.app.jiangtan.framework.net.client;

import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.jiangtan.framework.net.resp.TokenResponse;

public class SharedPrefsTokenStore implements TokenStore {

    private String accessToken;
    private String refreshToken;

    private SharedPrefsHelper prefs;

    public SharedPrefsTokenStore(SharedPrefsHelper prefs) {
        this.prefs = prefs;
        this.accessToken = prefs.getString("access_token", "");
        this.refreshToken = prefs.getString("refresh_token", "");
    }

    @Override
    public void clearTokens() {
        // Uses the same empty-string value that the constructor defaults to when nothing is
        // stored.
        accessToken = "";
        refreshToken = "";
        prefs.putString("access_token", accessToken);
        prefs.putString("refresh_token", refreshToken);
    }

    @Override
    public void saveTokens(TokenResponse response) {
        accessToken = response.getAccessToken();
        refreshToken = response.getRefreshToken();
        prefs.putString("access_token", accessToken);
        prefs.putString("refresh_token", refreshToken);
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

}
