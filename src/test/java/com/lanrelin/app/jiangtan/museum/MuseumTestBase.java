package com.lanrelin.app.jiangtan.museum;

import static com.lanrelin.app.jiangtan.app.AppTests.laidOut;
import static com.lanrelin.app.jiangtan.app.AppTests.started;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.app.TestApp;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.framework.net.resp.TokenResponse;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public abstract class MuseumTestBase {
    protected static final String VALID_ID = "11010519491231002X";
    /** The ID number of the visitor of the seeded user (AppTests.USER), whose reservations stand in every state. */
    protected static final String SEED_ID = "420106199005011239";
    private static final AtomicInteger phones = new AtomicInteger();
    private static String token;

    /** Registers a fresh user on the stand-in and stores its tokens as the app does after a login. */
    protected static void newUser() {
        String phone = String.format("136%08d", phones.incrementAndGet());
        http("POST", "sms/send", "{\"phone\":\"" + phone + "\"}");
        login(http("POST", "user/register", "{\"phone\":\"" + phone + "\",\"sms\":\""
                + TestApp.backend.lastSmsCode(phone) + "\",\"pwd\":\"secret1\"}"));
    }

    protected static void login(String phone, String pwd) {
        login(http("POST", "user/login", "{\"phone\":\"" + phone + "\",\"pwd\":\"" + pwd + "\"}"));
    }

    private static void login(JsonElement tokens) {
        token = tokens.getAsJsonObject().get("access_token").getAsString();
        AppComponentHolder.getInstance().getComponent().getApiService()
                .saveTokens(new Gson().fromJson(tokens, TokenResponse.class));
    }

    /** A visitor of the current user, made on the stand-in; returns its account id. */
    protected static String visitor(String name) {
        http("POST", "reservations/account", "{\"id\":\"" + VALID_ID + "\",\"name\":\"" + name
                + "\",\"id_front\":\"f\",\"id_back\":\"b\"}");
        String id = null;
        for (JsonElement a : http("GET", "reservations/account", null).getAsJsonObject().getAsJsonArray("accounts")) {
            if (name.equals(a.getAsJsonObject().get("name").getAsString())) id = a.getAsJsonObject().get("account_id").getAsString();
        }
        return id;
    }

    /** The current user's call to the stand-in's API; null for an empty or error answer. */
    protected static JsonElement http(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestApp.backend.url() + "/riverbeach/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("X-token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() >= 400) return null;
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? new JsonParser().parse(s.next()) : null;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The ids of the current user's reservations the stand-in lists for that state query. */
    protected static JsonObject page(int state) {
        return http("GET", "reservations/museum?state=" + state + "&limit=100", null).getAsJsonObject();
    }

    /**
     * Opens a route and starts the activity it asked for. Green channel and this test's application:
     * ARouter keeps its first context and finds no interceptor service under Robolectric.
     */
    protected static <T extends Activity> T open(String path, String id, Class<T> type) {
        ARouter.getInstance().build(path).withString("id", id).greenChannel().navigation(RuntimeEnvironment.getApplication());
        return started(type);
    }

    /** The list of a fragment's layout, laid out so its rows exist. */
    protected static RecyclerView list(Fragment fragment) {
        return laidOut((RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0));
    }

    protected static View row(RecyclerView list, int position, int id) {
        return AppTests.row(list, position).findViewById(id);
    }
}
