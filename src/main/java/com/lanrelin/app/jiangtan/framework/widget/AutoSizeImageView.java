/*
 * Keeps the width its parent assigns and derives the height from the picture's aspect ratio, but
 * only once setSize has stored a positive width and height.
 */
package com.lanrelin.app.jiangtan.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A NetworkImageView whose height follows its width in the aspect of the picture's known size. */
public class AutoSizeImageView extends NetworkImageView {
    private int imageWidth;
    private int imageHeight;

    public AutoSizeImageView(Context context) {
        super(context);
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        // A new size needs a fresh measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageWidth > 0 && imageHeight > 0) {
            int width = getMeasuredWidth();
            // The long arithmetic keeps the product from overflowing: width 1080 for a 4000×3000
            // picture gives 1080 × 3000 / 4000 = 810.
            setMeasuredDimension(width, (int) ((long) width * imageHeight / imageWidth));
        }
    }
}
