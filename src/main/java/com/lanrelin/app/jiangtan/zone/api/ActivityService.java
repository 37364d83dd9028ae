package com.lanrelin.app.jiangtan.zone.api;

import c.a.b_2;
import c.a.w;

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
    @POST("activities")
    b_2 publish(@Body PublishBody body);

    @GET("activities")
    w<ActivityFeed> getActivityFeed(@Query("starting_after") String startAfter,
                                    @Query("ending_before") String endingBefore,
                                    @Query("limit") int limit,
                                    @Query("order") String order);

    /**
     * This returns a single Activity2, not a page wrapped in ActivityFeed.
     */
    @GET("activities/{id}/get")
    w<ActivityFeed.Activity2> getActivity(@Path("id") String id);

    /**
     * 获取某个动态的点赞
     */
    @GET("activities/{id}/likes")
    w<LikeList> getActivities(@Path("id") String id,
                              @Query("starting_after") String startAfter,
                              @Query("ending_before") String endingBefore,
                              @Query("limit") int limit,
                              @Query("order") String order);

    /**
     * like and unlike use the same path and differ only in the HTTP method, POST or DELETE.
     */
    @POST("activities/{id}/likes")
    b_2 like(@Path("id") String id);

    @DELETE("activities/{id}/likes")
    b_2 unlike(@Path("id") String id);

    /**
     * 获取指定用户动态
     */
    @GET("activities/by/{userId}")
    w<UserActivityList> getActivitiesByUser(@Path("userId") String userId,
                                            @Query("starting_after") String startAfter,
                                            @Query("ending_before") String endingBefore,
                                            @Query("limit") int limit,
                                            @Query("order") String order);

    /**
     * 删除某个动态
     */
    @DELETE("activities/{id}")
    b_2 deleteActivity(@Path("id") String id);

    /**
     *  添加评论
     */
    @POST("activities/{id}/comments")
    w<Comment> addComment(@Path("id") String id, @Body CommentBody body);

    /**
     * 删除评论
     */
    @DELETE("activities/{activityId}/comments/{commentId}")
    b_2 deleteComment(@Path("activityId") String id, @Path("commentId") String commentId);

}
