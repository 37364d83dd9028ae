/*
 * Checks that the singleton resolver takes an HTTP error's text from the "message" field of its
 * JSON body, here a 400 response, and that an IOException gets a fixed retry prompt whatever its
 * own message.
 */
package com.lanrelin.app.jiangtan.framework.net;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessageResolverTest {
    @Test
    public void httpErrorShowsTheBodysMessageAndIoErrorAskForRetry() {
        // The body is JSON with a single message field; its text is what the resolver must return
        // unchanged.
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{\"message\":\"密码错误\"}");
        ErrorMessageResolver resolver = ErrorMessageResolver.getInstance();

        assertEquals("密码错误", resolver.getErrorMessage(new HttpException(Response.error(400, body))));
        assertEquals("网络错误，请重试", resolver.getErrorMessage(new IOException("reset")));
    }
}
