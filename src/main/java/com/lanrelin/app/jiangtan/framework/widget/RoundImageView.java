/*
 * Clips the image to the oval inscribed in the view's bounds through the platform outline API.
 */
package com.lanrelin.app.jiangtan.framework.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/** A NetworkImageView clipped to a circle, for avatars. */
public class RoundImageView extends NetworkImageView {
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the size on each outline query, so the oval follows resizes; equal sides
                // give a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without clipping, the outline would only shape shadows, not the drawn image.
        setClipToOutline(true);
    }
}
