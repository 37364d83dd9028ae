package com.lanrelin.app.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A vertical list's gap of spacing pixels between items, and before the first and after the last when includeEdge. */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;

    public LinearSpacingDecoration(Context context, int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position == 0 ? (includeEdge ? spacing : 0) : spacing;
        outRect.bottom = includeEdge && position == state.getItemCount() - 1 ? spacing : 0;
    }
}
