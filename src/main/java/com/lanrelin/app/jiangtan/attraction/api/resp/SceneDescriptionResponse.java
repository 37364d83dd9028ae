/*
 * Gson target for a description response; reflection fills its fields from the id and desc JSON
 * keys, and it has no setters.
 */
package com.lanrelin.app.jiangtan.attraction.api.resp;

public class SceneDescriptionResponse {
	@com.google.gson.annotations.SerializedName(value = "id")
	private String id;
	@com.google.gson.annotations.SerializedName(value = "desc")
	private String desc;

	public String getId() {
		return id;
	}

	public String getDesc() {
		return desc;
	}
}
