// Stand-in for PictureSelector 2.x PictureMimeType: the media kinds a picker is opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() { return 1; }
}
