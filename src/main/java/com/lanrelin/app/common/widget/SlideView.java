/*
 * Lays out the content child at full width and the menu child just past the right edge, then
 * reveals the menu by scrolling the row between 0 and the menu's width. onInterceptTouchEvent
 * watches the children's gestures until a horizontal move passes the touch slop; from then on
 * onTouchEvent follows the finger. Both share downX, lastX and dragging. On release the row
 * settles open or closed through a Scroller that computeScroll steps each frame. opened records
 * the settled state so that a later layout can restore it.
 */
package com.lanrelin.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child fills the row and whose second child, a menu, lies to its right and
 * is revealed by sliding the row left. The listener hears of drags and of animated opens and
 * closes; open(false) and close(false) only restore a state and tell no one.
 */
public class SlideView extends ViewGroup {
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * downX is where the gesture began, used for the slop test; lastX is the x of the previous
     * move, used for incremental scrolling.
     */
    private float downX, lastX;
    private boolean dragging;
    private boolean opened;
    private boolean slideEnabled = true;
    private SlideListener listener;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /** false stops the row from following drags. */
    public void setSlideEnable(boolean enabled) {
        slideEnabled = enabled;
    }

    public void open() {
        open(true);
    }

    public void open(boolean animate) {
        opened = true;
        // The menu width comes from the last measure pass, so opening before measurement scrolls
        // to 0. Because opened is set, the next layout then moves the row to the real width.
        slideTo(menuWidth(), animate);
        if (animate && listener != null) listener.onSlideOpen(this);
    }

    public void close() {
        close(true);
    }

    public void close(boolean animate) {
        opened = false;
        slideTo(0, animate);
        if (animate && listener != null) listener.onSlideClose(this);
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    private void slideTo(int x, boolean animate) {
        // Stops any running animation so the new target replaces it instead of competing with it.
        scroller.abortAnimation();
        if (animate) {
            // startScroll takes a start and a delta: going from scrollX 40 to 0 gives a dx of -40.
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
            postInvalidateOnAnimation();
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            // The menu is measured at its natural width and at exactly the content's height, so
            // both children match in height.
            measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) getChildAt(1).layout(width, 0, width + menuWidth(), b - t);
        // Runs only when idle, so a layout pass never yanks a row that is being dragged or
        // animated.
        if (!dragging && scroller.isFinished()) scrollTo(opened ? menuWidth() : 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
            // A new touch halts a settling animation, so the row stays where the finger caught it.
            scroller.abortAnimation();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfMoved(ev);
        }
        // Returning true takes the gesture from the child, and the events that follow go to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming DOWN is what brings the later MOVE and UP events here when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                if (dragging) {
                    // Moving the finger left makes lastX - x positive and opens the row further:
                    // scrollX 30, lastX 200 and x 190 give 40, which is then clamped to the range
                    // from 0 to menuWidth.
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Settles by the halfway point: with a 120-pixel menu, scrollX 61 opens the
                    // row and 60 closes it.
                    if (getScrollX() > menuWidth() / 2) open(); else close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfMoved(MotionEvent ev) {
        if (slideEnabled && !dragging && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            lastX = ev.getX();
            // Stops a scrolling parent from taking over the gesture once the horizontal drag has
            // begun.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) listener.onSlideStart(this);
        }
    }

    public interface SlideListener {
        void onSlideStart(SlideView slideView);

        void onSlideOpen(SlideView slideView);

        void onSlideClose(SlideView slideView);
    }
}
