/*
 * Declares the Retrofit calls for messages. One is a POST to msgs that sends a MessageRequest body
 * and reports only completion; the other is a GET on msgs, paged by the cursor, limit and order
 * query values.
 */
package com.lanrelin.app.jiangtan.message.net;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApi {

    @POST("msgs")
    Completable createMessage(@Body MessageRequest req);

    @GET("msgs")
    Single<MessageListResponse> listMessages(
            @Query("starting_after") String cursor,
            @Query("limit") int limit,
            @Query("order") String order);

}
