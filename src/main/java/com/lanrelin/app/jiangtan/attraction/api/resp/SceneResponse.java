package com.lanrelin.app.jiangtan.attraction.api.resp;

import com.lanrelin.app.jiangtan.framework.net.resp.Location;

/**
 * Server record for one scene, which the repository turns into a Scene.
 */
public class SceneResponse {
	@com.google.gson.a.c_2(a = "id")
	private String id;
	@com.google.gson.a.c_2(a = "name")
	private String name;
	@com.google.gson.a.c_2(a = "location")
	private Location location;
	@com.google.gson.a.c_2(a = "thumbnail")
	private String thumbnail;
	/**
	 * Mapped from "abstract", which is a Java keyword and so cannot be a field name.
	 */
	@com.google.gson.a.c_2(a = "abstract")
	private String summary;
	@com.google.gson.a.c_2(a = "audio")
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
