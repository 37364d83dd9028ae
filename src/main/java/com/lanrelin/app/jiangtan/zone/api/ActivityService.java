/*
 * Declares the Retrofit endpoints for activities: publishing, reading the feed, reading one
 * activity and its likes, reading one user's activities, liking, deleting, and adding or deleting
 * comments. Calls that return data give an RxJava Single decoded into the response types. Calls
 * where only success or failure matters give a Completable. The list calls page by cursor through
 * starting_after, ending_before, limit and order.
 */
package com.lanrelin.app.jiangtan.zone.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.lanrelin.app.jiangtan.zone.api.request.CommentBody;
import com.lanrelin.app.jiangtan.zone.api.request.PublishBody;
import com.lanrelin.app.jiangtan.zone.api.response.ActivityFeed;
import com.lanrelin.app.jiangtan.zone.api.response.Comment;
import com.lanrelin.app.jiangtan.zone.api.response.LikeList;
import com.lanrelin.app.jiangtan.zone.api.response.UserActivityList;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActivityService {
    /**
     * Sends a PublishBody as the JSON body and completes with no payload, so no activity comes
     * back from this call.
     */
    @POST("activities")
    Completable publish(@Body PublishBody body);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a caller passes only the
     * cursor it needs; limit is an int and is always sent.
     */
    @GET("activities")
    Single<ActivityFeed> getActivityFeed(@Query("starting_after") String startAfter,
                                    @Query("ending_before") String endingBefore,
                                    @Query("limit") int limit,
                                    @Query("order") String order);

    /**
     * Returns a bare Activity2, not one wrapped in an ActivityFeed page.
     */
    @GET("activities/{id}/get")
    Single<ActivityFeed.Activity2> getActivity(@Path("id") String id);

    /**
     * 获取某个动态的点赞
     */
    @GET("activities/{id}/likes")
    Single<LikeList> getActivities(@Path("id") String id,
                              @Query("starting_after") String startAfter,
                              @Query("ending_before") String endingBefore,
                              @Query("limit") int limit,
                              @Query("order") String order);

    /**
     * like and unlike share one path and differ only by POST versus DELETE; neither returns a
     * count, so the shown count has to be adjusted through Activity2.setLikeCount.
     */
    @POST("activities/{id}/likes")
    Completable like(@Path("id") String id);

    @DELETE("activities/{id}/likes")
    Completable unlike(@Path("id") String id);

    /**
     * 获取指定用户动态
     */
    @GET("activities/by/{userId}")
    Single<UserActivityList> getActivitiesByUser(@Path("userId") String userId,
                                            @Query("starting_after") String startAfter,
                                            @Query("ending_before") String endingBefore,
                                            @Query("limit") int limit,
                                            @Query("order") String order);

    /**
     * 删除某个动态
     */
    @DELETE("activities/{id}")
    Completable deleteActivity(@Path("id") String id);

    /**
     *  添加评论
     */
    @POST("activities/{id}/comments")
    Single<Comment> addComment(@Path("id") String id, @Body CommentBody body);

    /**
     * 删除评论
     */
    @DELETE("activities/{activityId}/comments/{commentId}")
    Completable deleteComment(@Path("activityId") String id, @Path("commentId") String commentId);

}
