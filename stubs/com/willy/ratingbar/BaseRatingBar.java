// Stand-in for SimpleRatingBar's BaseRatingBar: a row of stars holding a float rating, set by code or by touch in whole steps.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numStars = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) { this(context, null); }
    public BaseRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setOnRatingChangeListener(OnRatingChangeListener listener) { this.listener = listener; }

    public void setRating(float rating) {
        rating = Math.max(0, Math.min(numStars, rating));
        if (this.rating == rating) return;
        this.rating = rating;
        if (listener != null) listener.onRatingChange(this, rating);
        invalidate();
    }

    public float getRating() { return rating; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        // The rating is set only where the finger lifts in this stub, whereas the library also
        // follows the finger while it moves.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((float) Math.ceil(event.getX() * numStars / getWidth()));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * numStars, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) numStars;
        float r = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < numStars; i++) {
            // Each star is drawn as a plain filled circle here instead of the library's star
            // drawables.
            paint.setColor(i < rating ? 0xFFFFB300 : Color.LTGRAY);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, r, paint);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }
}
