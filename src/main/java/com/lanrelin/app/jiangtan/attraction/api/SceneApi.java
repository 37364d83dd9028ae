/*
 * Retrofit interface for the scene endpoints; the paths are relative to the base URL of the
 * Retrofit instance that creates it.
 */
package com.lanrelin.app.jiangtan.attraction.api;

import io.reactivex.Single;

import com.lanrelin.app.jiangtan.attraction.api.resp.SceneDescriptionResponse;
import com.lanrelin.app.jiangtan.attraction.api.resp.SceneListResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SceneApi {

	@GET("scenes/map")
	Single<SceneListResponse> getSceneMap();

	/**
	 * Retrofit substitutes id into the path, URL-encoding it by default.
	 */
	@GET("scenes/{id}/get")
	Single<SceneDescriptionResponse> getSceneDetail(@Path("id") String id);
}
