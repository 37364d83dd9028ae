/*
 * Maps a fetched description response to its text, after writing that text into the file cache.
 * The key is CacheKeys.keyOf of the response id, which is where DescriptionLoader looks for it
 * later.
 */
package com.lanrelin.app.jiangtan.attraction;

import com.lanrelin.app.common.util.CacheKeys;
import com.lanrelin.app.jiangtan.attraction.api.resp.SceneDescriptionResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

final class DescriptionCacheWriter implements io.reactivex.functions.Function<SceneDescriptionResponse, String> {
	private final DescriptionLoader loader;

	private DescriptionCacheWriter(DescriptionLoader loader) {
		this.loader = loader;
	}

	public static io.reactivex.functions.Function<SceneDescriptionResponse, String> of(DescriptionLoader loader) {
		return new DescriptionCacheWriter(loader);
	}

	@Override
	public String apply(SceneDescriptionResponse r) throws Exception {
		// getBytes uses the platform charset, the same one DescriptionLoader's InputStreamReader
		// uses. A null desc throws before anything is written.
		InputStream inputStream = new ByteArrayInputStream(r.getDesc().getBytes());
		loader.repository.cache.writeStream(CacheKeys.keyOf(r.getId()), inputStream);
		return r.getDesc();
	}
}
