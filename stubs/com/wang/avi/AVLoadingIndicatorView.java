// Stand-in for AVLoadingIndicatorView: a busy indicator whose show/hide toggle its visibility.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) { this(context, null); }
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void show() { setVisibility(VISIBLE); }
    public void hide() { setVisibility(GONE); }
}
