/*
 * Lets the normal measure pass run, then forces the height to equal the measured width.
 */
package com.lanrelin.app.jiangtan.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A NetworkImageView as tall as it is wide. */
public class SquaredImageView extends NetworkImageView {
    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored here: a cell measured 300 px wide becomes 300 px tall.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
