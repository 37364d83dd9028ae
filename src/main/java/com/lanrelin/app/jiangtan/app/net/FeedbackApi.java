/*
 * Retrofit endpoint that posts a FeedbackRequest as the JSON body; the Completable reports only
 * success or error.
 */
package com.lanrelin.app.jiangtan.app.net;

import com.lanrelin.app.jiangtan.app.net.req.FeedbackRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackApi {

    @POST("feedback")
    io.reactivex.Completable submitFeedback(@Body FeedbackRequest req);
}
