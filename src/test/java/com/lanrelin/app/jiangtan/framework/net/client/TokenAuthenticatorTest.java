/*
 * Runs the app's OkHttpClient synchronously against the backend at Retrofit's base url. The first
 * test logs in, keeps the real refresh token but stores "stale" as the access token, and expects
 * user/info to succeed with a new access token. That token must be both stored and sent in the
 * X-token header. The second test stores an empty refresh token and expects the 401 to come back.
 * The stored access token must then be cleared, the login route opened and a toast shown.
 */
package com.lanrelin.app.jiangtan.framework.net.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.framework.di.AppComponent;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.framework.net.resp.TokenResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The app's HTTP client against the backend stand-in: X-token on each call, and what a 401 does. */
@RunWith(RobolectricTestRunner.class)
public class TokenAuthenticatorTest {
    /**
     * Empty activity registered under the login route in setUp, so that navigating to login starts
     * something the test can see.
     */
    public static class LoginStandIn extends Activity {
    }

    private AppComponent component;
    private TokenStore tokens;

    @Before
    public void setUp() {
        // The api service serves as the TokenStore; tests write tokens into it and read back what
        // the client stored.
        component = AppComponentHolder.getInstance().getComponent();
        tokens = component.getApiService();
        // Registers the "/user/activity/login" route in group "user" to LoginStandIn, with no
        // parameter types, priority -1 and extra Integer.MIN_VALUE.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/user/activity/login", RouteMeta.build(
                RouteType.ACTIVITY, LoginStandIn.class, "/user/activity/login", "user", null, -1, Integer.MIN_VALUE)));
    }

    /**
     * Retrofit base urls end in a slash, so a relative path such as "user/login" can be appended
     * as is. A null json gives no body, which GET needs. execute runs the call through the
     * client's interceptors and authenticator on the calling thread.
     */
    private Response call(String method, String path, String json) throws Exception {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(component.getRetrofit().baseUrl() + path).method(method, body).build();
        return component.getOkHttpClient().newCall(request).execute();
    }

    /**
     * Builds a TokenResponse from JSON with the app's Gson, so the values reach saveTokens through
     * the same field mapping as a server reply.
     */
    private void saveTokens(String access, String refresh) {
        tokens.saveTokens(component.getGson().fromJson(
                "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh + "\"}", TokenResponse.class));
    }

    @Test
    public void staleTokenIsRefreshedAndTheCallRepeated() throws Exception {
        Response login = call("POST", "user/login", "{\"phone\":\"13800000001\",\"pwd\":\"user1234\"}");
        TokenResponse pair = component.getGson().fromJson(login.body().string(), TokenResponse.class);
        saveTokens("stale", pair.getRefreshToken());

        Response info = call("GET", "user/info", null);

        assertEquals(200, info.code());
        assertTrue(info.body().string().contains("13800000001"));
        assertNotEquals("stale", tokens.getAccessToken());
        // info.request() is the request behind the final response, so after a refresh it is the
        // repeated call and must carry the new token.
        assertEquals(tokens.getAccessToken(), info.request().header("X-token"));
    }

    @Test
    public void unauthorizedWithoutRefreshTokenClearsTokensAndOpensLogin() throws Exception {
        saveTokens("stale", "");

        Response info = call("GET", "user/info", null);
        // Idling the main looper lets the toast and the login navigation run before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(401, info.code());
        // Clearing leaves the access token as an empty string, not null.
        assertEquals("", tokens.getAccessToken());
        assertEquals(LoginStandIn.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertEquals("您的登录已过期，需要重新登录~", ShadowToast.getTextOfLatestToast());
    }
}
