/*
 * Declares the Retrofit endpoints for activity reservations. Create and list share the collection
 * path, while fetch and cancel address one reservation by id. Every method returns an RxJava type
 * that does nothing until it is subscribed.
 */
package com.lanrelin.app.jiangtan.activity.reservation;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.lanrelin.app.jiangtan.activity.reservation.request.ReservationRequest;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationDetail;
import com.lanrelin.app.jiangtan.activity.reservation.response.ReservationPage;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReservationService {

    /**
     * The request goes out as the JSON body. A Completable only reports success or failure, so any
     * reply body is ignored.
     */
    @POST("reservations/activity")
    Completable createReservation(@Body ReservationRequest request);

    /**
     * The state filter, the cursor ids, the limit and the order all go in the query string.
     * Retrofit leaves a null cursor out of the URL.
     */
    @GET("reservations/activity")
    Single<ReservationPage> listReservations(@Query("state") int state, @Query("starting_after") String startingAfter,
                                        @Query("ending_before") String endingBefore, @Query("limit") int limit, @Query("order") String order);

    @GET("reservations/activity/{id}")
    Single<ReservationDetail> getReservation(@Path("id") String id);

    @DELETE("reservations/activity/{id}")
    Completable cancelReservation(@Path("id") String id);
}
