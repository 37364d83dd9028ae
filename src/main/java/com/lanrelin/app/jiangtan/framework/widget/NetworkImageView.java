/*
 * Each setter stores its argument in one shared field and starts a Glide load tied to this view's
 * context; getUrl returns whichever source was set last.
 */
package com.lanrelin.app.jiangtan.framework.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import java.io.File;

/** An ImageView that loads its picture through Glide from a URL or a local file path. */
public class NetworkImageView extends AppCompatImageView {
    /**
     * After setPath this holds a file path, not a URL.
     */
    private String url;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
        Glide.with(getContext()).load(url).into(this);
    }

    public String getUrl() {
        return url;
    }

    public void setPath(String path) {
        this.url = path;
        // Wrapping the path in a File makes Glide read it from local storage.
        Glide.with(getContext()).load(new File(path)).into(this);
    }
}
