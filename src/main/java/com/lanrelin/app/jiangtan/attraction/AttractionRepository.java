/*
 * Loads the scene list and per-scene description text, each as an RxJava Single.
 */
package com.lanrelin.app.jiangtan.attraction;

import io.reactivex.Single;

import java.util.List;

public interface AttractionRepository {
	Single<List<Scene>> getScenes();

	Single<String> loadDescription(String id);
}
