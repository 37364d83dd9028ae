// Stand-in for MagicIndicator's LinePagerIndicator: a line under the selected title that follows page scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private List<PositionData> mPositionDataList;
    private float mLeft, mRight;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) { mMode = mode; }
    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; }
    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; }
    /**
     * Only the first colour is kept here, while the library keeps them all and blends between them
     * as pages scroll.
     */
    public void setColors(Integer... colors) { if (colors.length > 0) mPaint.setColor(colors[0]); }

    private float[] span(int index) {
        PositionData d = mPositionDataList.get(Math.max(0, Math.min(index, mPositionDataList.size() - 1)));
        if (mMode == MODE_EXACTLY) {
            return new float[]{d.horizontalCenter() - mLineWidth / 2, d.horizontalCenter() + mLineWidth / 2};
        }
        // In wrap-content mode this stub insets a quarter of the title width, while the library
        // follows the title's measured content edges.
        float inset = mMode == MODE_WRAP_CONTENT ? d.width() / 4f : 0;
        return new float[]{d.mLeft + inset, d.mRight - inset};
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        float[] from = span(position), to = span(position + 1);
        mLeft = from[0] + (to[0] - from[0]) * positionOffset;
        mRight = from[1] + (to[1] - from[1]) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) { onPageScrolled(position, 0, 0); }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) { mPositionDataList = dataList; }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mLeft, getHeight() - mLineHeight, mRight, getHeight(), mPaint);
    }
}
