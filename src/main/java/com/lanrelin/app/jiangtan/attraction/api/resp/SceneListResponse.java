/*
 * Gson target for the scene list; scenes stays null when the JSON omits the key.
 */
package com.lanrelin.app.jiangtan.attraction.api.resp;

import java.util.List;

public class SceneListResponse {
	@com.google.gson.annotations.SerializedName(value = "scenes")
	private List<SceneResponse> scenes;

	public List<SceneResponse> getScenes() {
		return scenes;
	}
}
