/*
 * Declares the remote calls used by the museum screens: registering a person's identity, listing
 * registered accounts, and creating, paging through, reading and deleting reservations. Request
 * and response bodies map to the request and response classes.
 */
package com.lanrelin.app.jiangtan.museum.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.lanrelin.app.jiangtan.museum.api.request.AccountVerificationRequest;
import com.lanrelin.app.jiangtan.museum.api.request.ReservationRequest;
import com.lanrelin.app.jiangtan.museum.api.response.AccountList;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationDetail;
import com.lanrelin.app.jiangtan.museum.api.response.ReservationPage;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for identity verification and museum reservations. The write calls return
 * Completable, and the reads return Single carrying the parsed body.
 */
public interface ReservationApi {

    @POST("reservations/account")
    Completable submitAccountVerification(@Body AccountVerificationRequest request);

    @GET("reservations/account")
    Single<AccountList> getAccounts();

    @POST("reservations/museum")
    Completable createMuseumReservation(@Body ReservationRequest request);

    /**
     * Cursor-style paging: startingAfter and endingBefore go out as query values alongside state,
     * limit and order. Retrofit leaves a null string out of the URL, while the int state and limit
     * are always sent. The response carries a pagination block beside the list.
     */
    @GET("reservations/museum")
    Single<ReservationPage> getReservations(@Query("state") int state, @Query("starting_after") String startingAfter, @Query("ending_before") String endingBefore, @Query("limit") int limit, @Query("order") String order);

    /**
     * The id is placed in the URL path. The result holds state, appointment time, the person the
     * reservation is for, and a cause.
     */
    @GET("reservations/museum/{id}")
    Single<ReservationDetail> getReservation(@Path("id") String id);

    /**
     * Completes with no body. Both detail screens finish on success.
     */
    @DELETE("reservations/museum/{id}")
    Completable deleteReservation(@Path("id") String id);
}
