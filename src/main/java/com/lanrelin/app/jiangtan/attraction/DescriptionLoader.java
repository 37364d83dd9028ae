package com.lanrelin.app.jiangtan.attraction;

import io.reactivex.Single;

import com.lanrelin.app.common.util.CacheKeys;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a scene description from the file cache, or fetches it and caches it when missing.
 */
class DescriptionLoader implements io.reactivex.functions.Function<String, Single<String>> {
	final AttractionRepositoryImpl repository;

	DescriptionLoader(AttractionRepositoryImpl repository) {
		this.repository = repository;
	}

	@Override
	public Single<String> apply(String id) throws Exception {
		// A null stream means there is no cached entry under this id's key, so the network path
		// runs.
		InputStream inputStream = repository.cache.openStream(CacheKeys.keyOf(id));
		if (inputStream != null) {
			// Decodes with the platform default charset, the same one getBytes() uses when the
			// entry is written.
			BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
			try {
				StringBuilder builder = new StringBuilder();
				char[] buffer = new char[4096];
				int count;
				// Reads raw characters, so line breaks in the cached entry are kept as written.
				while ((count = br.read(buffer)) != -1) {
					builder.append(buffer, 0, count);
				}
				return Single.just(builder.toString());
			} finally {
				br.close();
			}
		} else {
			return repository.api.getSceneDetail(id)
					.map(DescriptionCacheWriter.of(this));
		}
	}
}
