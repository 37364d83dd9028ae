/*
 * Gson target for one entry in the scene list; AttractionRepositoryImpl copies each of its fields
 * into a Scene.
 */
package com.lanrelin.app.jiangtan.attraction.api.resp;

import com.lanrelin.app.jiangtan.framework.net.resp.Location;

public class SceneResponse {
	@com.google.gson.annotations.SerializedName(value = "id")
	private String id;
	@com.google.gson.annotations.SerializedName(value = "name")
	private String name;
	/**
	 * Parsed into the shared framework Location type.
	 */
	@com.google.gson.annotations.SerializedName(value = "location")
	private Location location;
	@com.google.gson.annotations.SerializedName(value = "thumbnail")
	private String thumbnail;
	/**
	 * The JSON key abstract is a Java keyword and cannot be a field name, so it is read into
	 * summary.
	 */
	@com.google.gson.annotations.SerializedName(value = "abstract")
	private String summary;
	@com.google.gson.annotations.SerializedName(value = "audio")
	private String audio;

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
