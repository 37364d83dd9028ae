/*
 * Builds the scene repository by pairing a Retrofit-created SceneApi with the shared FileCache.
 * The attraction component's factory calls it.
 */
package com.lanrelin.app.jiangtan.attraction;

import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.jiangtan.attraction.api.SceneApi;

import retrofit2.Retrofit;

public class AttractionModule {
	public AttractionRepository provideRepository(Retrofit retrofit, FileCache cache) {
		SceneApi api = retrofit.create(SceneApi.class);
		return new AttractionRepositoryImpl(api, cache);
	}
}
