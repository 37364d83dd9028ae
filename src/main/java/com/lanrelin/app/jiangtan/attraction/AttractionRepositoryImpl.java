/*
 * Implements the repository over the scene HTTP API and a file cache. getScenes maps the list
 * response into Scene objects, and each Scene gets a description Single from loadDescription. That
 * Single reads the cache, or fetches the text and stores it. Both Singles subscribe on an executor
 * taken from ThreadPools.
 */
package com.lanrelin.app.jiangtan.attraction;

import io.reactivex.Single;

import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.common.util.ThreadPools;
import com.lanrelin.app.jiangtan.attraction.api.SceneApi;
import com.lanrelin.app.jiangtan.attraction.api.resp.SceneListResponse;
import com.lanrelin.app.jiangtan.attraction.api.resp.SceneResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AttractionRepositoryImpl implements AttractionRepository {
	/**
	 * Package-visible so that DescriptionLoader and DescriptionCacheWriter can reach the API and
	 * the cache through this instance.
	 */
	final SceneApi api;
	final FileCache cache;

	public AttractionRepositoryImpl(SceneApi api, FileCache cache) {
		this.api = api;
		this.cache = cache;
	}

	@Override
	public Single<List<Scene>> getScenes() {
		return api.getSceneMap()
				.map(new io.reactivex.functions.Function<SceneListResponse, List<Scene>>() {
					@Override
					public List<Scene> apply(SceneListResponse sceneListResponse) throws Exception {
						List<Scene> list;
						// If CollectionUtils reports the response list empty, the result is an
						// immutable empty list rather than an error.
						if (CollectionUtils.isEmpty(sceneListResponse.getScenes())) {
							list = Collections.emptyList();
						} else {
							list = new ArrayList<>(sceneListResponse.getScenes().size());
							for (SceneResponse r : sceneListResponse.getScenes()) {
								// loadDescription only builds a Single here. No cache read or
								// request happens until someone subscribes to that Single.
								list.add(new Scene(
										r.getId()
										, r.getName()
										, r.getLocation()
										, r.getThumbnail()
										, r.getSummary()
										, r.getAudio()
										, loadDescription(r.getId())
								));
							}
						}
						return list;
					}
				})
				.subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor));
	}

	@Override
	public Single<String> loadDescription(String id) {
		// flatMap defers DescriptionLoader until subscription, so each subscriber repeats the
		// cache lookup and, on a miss, the request.
		return Single.just(id)
				.flatMap(new DescriptionLoader(this))
				.subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPools.balanceExecutor));
	}
}
