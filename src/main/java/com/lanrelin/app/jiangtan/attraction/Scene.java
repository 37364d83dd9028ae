/*
 * Immutable model of one scene, built by AttractionRepositoryImpl from a SceneResponse and its
 * description loader.
 */
package com.lanrelin.app.jiangtan.attraction;

import io.reactivex.Single;

import com.lanrelin.app.jiangtan.framework.net.resp.Location;

public class Scene {
	private String id;
	private String name;
	private Location location;
	private String thumbnail;
	private String summary;
	private String audio;
	/**
	 * Holds an unsubscribed description load; the cache read or HTTP fetch starts only when
	 * something subscribes.
	 */
	private Single<String> descriptionSingle;

	/**
	 * All fields are set once here and no setters exist, so an instance does not change after it
	 * is built.
	 */
	public Scene(
			String id,
			String name,
			Location location,
			String thumbnail,
			String summary,
			String audio,
			Single<String> descriptionSingle) {
		this.id = id;
		this.name = name;
		this.location = location;
		this.thumbnail = thumbnail;
		this.summary = summary;
		this.audio = audio;
		this.descriptionSingle = descriptionSingle;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getSummary() {
		return summary;
	}

	public String getAudio() {
		return audio;
	}
}
