/*
 * Turns a raw image URL plus a target width and height into a sized image URL.
 */
package com.lanrelin.app.jiangtan.framework;

public interface ImageUrlBuilder {
    String build(String rawUrl, int width, int height);
}
