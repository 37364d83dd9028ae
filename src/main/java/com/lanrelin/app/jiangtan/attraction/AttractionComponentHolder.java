/*
 * Process-wide holder for the attraction component. getInstance lazily creates the one holder, and
 * init must run before getComponent, which returns null until then.
 */
package com.lanrelin.app.jiangtan.attraction;

import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

public class AttractionComponentHolder {
	private static AttractionComponentHolder instance;

	public static AttractionComponentHolder getInstance() {
		if (instance == null) {
			synchronized (AttractionComponentHolder.class) {
				if (instance == null) {
					instance = new AttractionComponentHolder();
				}
			}
		}
		return instance;
	}

	private AttractionComponent component;

	/**
	 * The app-level component in AppComponentHolder must already be set. A second call replaces
	 * the stored component with a new graph.
	 */
	public void init(AttractionModule module) {
		component = DaggerAttractionComponent.builder()
				.setComponent(AppComponentHolder.getInstance().getComponent())
				.setModule(module)
				.build();
	}

	public AttractionComponent getComponent() {
		return component;
	}
}
