package com.lanrelin.app.jiangtan.attraction.api.resp;

/**
 * This id, not the requested one, becomes the cache key for desc.
 */
public class SceneDescriptionResponse {
	@com.google.gson.a.c_2(a = "id")
	private String id;
	@com.google.gson.a.c_2(a = "desc")
	private String desc;

	public String getId() {
		return id;
	}

	public String getDesc() {
		return desc;
	}
}
