/*
 * Gives access to the scene repository built by the attraction dependency graph.
 */
package com.lanrelin.app.jiangtan.attraction;

public interface AttractionComponent {
	AttractionRepository getRepository();
}
