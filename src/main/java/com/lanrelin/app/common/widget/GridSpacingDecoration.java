/*
 * Offsets each grid cell using only its adapter position: the column is the position modulo
 * spanCount and the row is the position divided by spanCount. Outer columns and the first and last
 * rows get the edge sizes. Each inner side gets half the horizontal spacing, so two neighbouring
 * cells together make one full gap.
 */
package com.lanrelin.app.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Gaps between the cells of a grid of spanCount columns, and around its outer edges. */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int horizontalEdge;
    private final int verticalEdge;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, int horizontalEdge, int verticalEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // The row of the last item marks the last row: with spanCount 3 and 7 items it is 6 / 3 =
        // 2, so only position 6 counts.
        boolean lastRow = position / spanCount == (state.getItemCount() - 1) / spanCount;
        // Integer halving: a spacing of 10 puts 5 on each side of an inner boundary.
        outRect.left = column == 0 ? horizontalEdge : horizontalSpacing / 2;
        outRect.right = column == spanCount - 1 ? horizontalEdge : horizontalSpacing / 2;
        outRect.top = position < spanCount ? verticalEdge : 0;
        outRect.bottom = lastRow ? verticalEdge : verticalSpacing;
    }
}
