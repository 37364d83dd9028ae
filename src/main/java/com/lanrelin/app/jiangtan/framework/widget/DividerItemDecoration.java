/*
 * Reserves a gap under each item in getItemOffsets and paints a rectangle of that height into it
 * in onDraw. Both consult hasDivider, so the painted lines always match the gaps.
 */
package com.lanrelin.app.jiangtan.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A line of the given height and colour under each item of a vertical list, the last one too when drawLast. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final boolean drawLast;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int height, @ColorRes int color, boolean drawLast) {
        this.height = height;
        this.drawLast = drawLast;
        // The colour resource is resolved once here, and the paint keeps that colour.
        paint.setColor(ContextCompat.getColor(context, color));
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        // With drawLast false, the final adapter item gets no line: in a list of 5, only positions
        // 0 to 3 get one.
        return drawLast || parent.getChildAdapterPosition(view) < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = hasDivider(view, parent, state) ? height : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent, state)) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }
}
