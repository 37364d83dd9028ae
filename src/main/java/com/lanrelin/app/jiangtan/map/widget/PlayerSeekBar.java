/*
 * Seek bar whose thumb can show a spinning loading image. While the loading flag is set, each draw
 * paints the bitmap over the thumb's centre, turned 3 degrees further than last time, and then
 * requests another draw, so the spin runs frame by frame until the flag is cleared. It also keeps
 * its own reference to the thumb drawable, so the thumb can be read below API 16 and keeps its
 * bounds when it is swapped.
 */
package com.lanrelin.app.jiangtan.map.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.lanrelin.app.jiangtan.map.R;

public class PlayerSeekBar extends SeekBar {

	private Drawable thumbDrawable;
	private boolean loading = false;
	/**
	 * Current angle in degrees, kept in 0..359; at 3 degrees per frame one full turn takes 120
	 * frames.
	 */
	private int rotation = 0;
	private Matrix rotateMatrix = new Matrix();
	private Bitmap loadingBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_plybar_btn_loading);

	public PlayerSeekBar(Context context) {
		super(context);
	}

	public PlayerSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		setThumb(getContext().getResources().getDrawable(R.drawable.play_plybar_btn));
	}

	@Override
	public Drawable getThumb() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			return super.getThumb();
		} else {
			return thumbDrawable;
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (loading) {
			// Draw the loading bitmap rotating over the thumb
			canvas.save();
			rotation += 3;
			rotation %= 360;
			rotateMatrix.reset();
			rotateMatrix.postRotate(rotation, loadingBitmap.getWidth() / 2, loadingBitmap.getHeight() / 2);
			// Adds the padding and the thumb bounds, minus the thumb offset that the seek bar also
			// applies to its thumb, then shifts by half of each size so the two centres line up.
			canvas.translate(getPaddingLeft() + getThumb().getBounds().left + thumbDrawable.getIntrinsicWidth() / 2 - loadingBitmap.getWidth() / 2 - getThumbOffset(), getPaddingTop() + getThumb().getBounds().top + thumbDrawable.getIntrinsicHeight() / 2 - loadingBitmap.getHeight() / 2);
			canvas.drawBitmap(loadingBitmap, rotateMatrix, null);
			canvas.restore();
			invalidate();
		}
	}

	public void setLoading(boolean loading) {
		if (loading != this.loading) {
			if (loading) {
				this.loading = true;
				invalidate();
			} else {
				this.loading = false;
			}
		}
	}

	@Override
	public void setThumb(Drawable thumb) {
		Rect bounds = null;
		if (thumbDrawable != null) {
			bounds = thumbDrawable.getBounds();
		}
		super.setThumb(thumb);
		thumbDrawable = thumb;

		if (bounds != null && thumbDrawable != null) {
			thumbDrawable.setBounds(bounds);
		}
	}

}
