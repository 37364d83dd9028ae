package com.lanrelin.app.jiangtan.attraction;

import c.a.w;

import java.util.List;

/**
 * Source of the scene list and of per-scene descriptions, read from cache or network.
 */
public interface AttractionRepository {
	w<List<Scene>> getScenes();

	w<String> loadDescription(String id);
}
