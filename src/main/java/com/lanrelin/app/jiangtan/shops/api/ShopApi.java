/*
 * Declares the store endpoints as a Retrofit interface; ShopModule turns it into a client and
 * ShopService adds threading to each call. Writes (posting or deleting a comment, favoriting,
 * unfavoriting) return a Completable that reports only success or error, while reads return a
 * Single holding the parsed body. The paged lists share the starting_after, limit and order query
 * parameters, and store or comment ids go into the URL path.
 */
package com.lanrelin.app.jiangtan.shops.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.lanrelin.app.jiangtan.shops.bean.ShopDetail;
import com.lanrelin.app.jiangtan.shops.api.request.CommentRequest;
import com.lanrelin.app.jiangtan.shops.api.response.CommentsResponse;
import com.lanrelin.app.jiangtan.shops.api.response.StoresResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopApi {
    /**
     * The CommentRequest is serialized as the JSON body under its SerializedName keys rate, imgs
     * and content.
     */
    @POST("stores/{store_id}/comments")
    Completable postComment(@Path("store_id") String storeId, @Body CommentRequest commentRequest);

    @DELETE("stores/{store_id}/comments/{comment_id}")
    Completable deleteComment(@Path("store_id") String storeId, @Path("comment_id") String id);

    /**
     * Longitude and latitude travel as strings, so the caller decides their text form in the
     * query.
     */
    @GET("stores")
    Single<StoresResponse> listStores(@Query("type") int type,
                                 @Query("sortby") int sortby,
                                 @Query("starting_after") String order,
                                 @Query("limit") int pageSize,
                                 @Query("order") String startId,
                                 @Query("longitude") String longitude,
                                 @Query("latitude") String latitude);

    @GET("stores/{id}/get")
    Single<ShopDetail> getStore(@Path("id") String id);

    @GET("stores/favorites")
    Single<StoresResponse> listFavorites(@Query("starting_after") String order,
                                    @Query("limit") int pageSize,
                                    @Query("order") String startId);

    @GET("stores/{store_id}/comments")
    Single<CommentsResponse> listComments(@Path("store_id") String storeId,
                                     @Query("starting_after") String order,
                                     @Query("limit") int pageSize,
                                     @Query("order") String startId);

    @POST("stores/{store_id}/favorite")
    Completable favoriteStore(@Path("store_id") String storeId);

    /**
     * Takes no store id, so the server picks the comments from the request itself rather than from
     * the path.
     */
    @GET("stores/comments/mine")
    Single<CommentsResponse> listMyComments(@Query("starting_after") String order,
                                    @Query("limit") int pageSize,
                                    @Query("order") String startId);

    /**
     * Uses the same path as favoriteStore; only the HTTP method tells the server whether to add or
     * remove the favorite.
     */
    @DELETE("stores/{store_id}/favorite")
    Completable unfavoriteStore(@Path("store_id") String storeId);
}
