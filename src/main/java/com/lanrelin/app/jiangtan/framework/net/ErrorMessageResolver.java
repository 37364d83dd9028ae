/*
 * Turns errors from network calls into a message string for the user. For an HTTP error response
 * it parses the error body as the app's BaseResponse JSON with the app-wide Gson and returns its
 * message. I/O failures get a fixed network-error prompt, and any other throwable returns its own
 * message. One lazily created instance is shared.
 */
package com.lanrelin.app.jiangtan.framework.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.framework.net.resp.BaseResponse;

import java.io.IOException;
import java.io.Reader;

import retrofit2.HttpException;

public class ErrorMessageResolver {

    private static ErrorMessageResolver instance;

    private final Gson gson;

    private ErrorMessageResolver() {
        this.gson = AppComponentHolder.getInstance().getComponent().getGson();
    }

    /**
     * Creates the instance lazily with double-checked locking. The first call needs the app
     * component already set up, because the constructor fetches Gson from it.
     */
    public static ErrorMessageResolver getInstance() {
        if (instance == null) {
            synchronized (ErrorMessageResolver.class) {
                if (instance == null) {
                    instance = new ErrorMessageResolver();
                }
            }
        }
        return instance;
    }

    public String getErrorMessage(Throwable e) {
        if (e instanceof HttpException) {
            try {
                Reader reader = ((HttpException) e).response().errorBody().charStream();
                // Gson returns null for an empty body, which falls through to the exception's
                // message; a body that is not valid JSON falls through the same way.
                BaseResponse response = gson.fromJson(reader, BaseResponse.class);
                if (response != null) {
                    return response.getMessage();
                }
            } catch (JsonParseException ignored) {
            }
            return e.getMessage();
        } else if (e instanceof IOException) {
            return "网络错误，请重试";
        } else {
            return e.getMessage();
        }
    }
}
