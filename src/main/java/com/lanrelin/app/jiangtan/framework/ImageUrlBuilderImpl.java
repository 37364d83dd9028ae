/*
 * Appends a thumbnail parameter to rawUrl. For example, build("a.png", 200, 0) on API 17 or later
 * gives "a.png?imageView2/2/w/200/format/jpg/ignore-error/1".
 */
package com.lanrelin.app.jiangtan.framework;

import android.os.Build;

public class ImageUrlBuilderImpl implements ImageUrlBuilder {
    @Override
    public String build(String rawUrl, int width, int height) {
        StringBuilder builder = new StringBuilder(rawUrl);
        // A URL that already has a query gets the parameter joined with & instead of ?.
        if (rawUrl.contains("?")) {
            //追加缩略图参数, 模式 2
            builder.append("&imageView2/2");
        } else {
            builder.append("?imageView2/2");
        }
        // A width or height of zero leaves that dimension out of the suffix.
        if (width != 0) {
            builder.append("/w/").append(width);
        }
        if (height != 0) {
            builder.append("/h/").append(height);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.append("/format/jpg");
        }
        return builder.append("/ignore-error/1").toString();
    }
}
