/*
 * Turns vertical touch movement and flings into a stream of pixel deltas for a ScrollListener, and
 * then runs a separate justify phase. Drags are reported straight from ACTION_MOVE events, while
 * flings and startScroll drive an Android Scroller that a Handler polls by reposting its own
 * message, reporting each change in the current Y. When a scroll-phase animation finishes, the
 * handler calls onJustify and starts a justify-phase loop. When that loop finishes, onScrollEnd
 * fires. The scrolling flag keeps onScrollStart and onScrollEnd to one pair per run.
 */
package com.lanrelin.app.jiangtan.framework.widget.pickerview.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {

    private final int scrollMessage = 0x0;
    private final int justifyMessage = 0x1;
    private Context context;
    private GestureDetector gestureDetector;
    private Scroller scroller;
    private int lastY = 0;
    private float lastTouchY;
    private boolean scrolling;

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The sign is inverted relative to the Scroller's Y. For example, if lastY is 0 and
            // currY is 10, the listener receives -10, so startScroll(30) reports a total of -30.
            int delta = lastY - currY;
            lastY = currY;
            if (delta != 0) {
                listener.onScroll(delta);
            }
            // Once within a pixel of the target, the animation is forced to finish so the loop
            // stops instead of polling sub-pixel steps.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.getFinalY();
                scroller.forceFinished(true);
            }
            // Reposting the same message type keeps one loop running until the Scroller finishes,
            // and the message type then decides the next phase.
            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == scrollMessage) {
                startJustify();
            } else {
                finishScrolling();
            }
        }
    };

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // Returns true without acting, because drag deltas are already delivered by
            // handleTouch on ACTION_MOVE.
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            // Flings start from Y 0 so that the handler's first delta is measured from the fling
            // origin.
            lastY = 0;
            // The velocity is negated so that, after the handler's inversion, a downward fling
            // reports positive deltas like a downward drag. The huge bounds leave the fling
            // effectively unlimited vertically.
            scroller.fling(0, lastY, 0, (int) -velocityY, 0, 0, -2147483647,
                    0x7fffffff);
            scheduleMessage(scrollMessage);
            return true;
        }
    };
    private ScrollListener listener;

    public WheelScroller(Context context, ScrollListener listener) {
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Both message types are cleared first so only one polling loop is ever pending.
     */
    private void scheduleMessage(int what) {
        clearMessages();
        handler.sendEmptyMessage(what);
    }

    private void clearMessages() {
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    private void startJustify() {
        listener.onJustify();
        scheduleMessage(justifyMessage);
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStart();
        }
    }

    public void forceStop() {
        scroller.forceFinished(true);
    }

    void finishScrolling() {
        if (scrolling) {
            listener.onScrollEnd();
            scrolling = false;
        }
    }

    /**
     * Restarts from offset 0 and animates to dy. A duration of 0 is replaced by 400 ms.
     */
    public void startScroll(int dy, int duration) {
        scroller.forceFinished(true);
        lastY = 0;
        if(duration == 0) duration = 400;
        scroller.startScroll(0, 0, 0, dy, duration);
        scheduleMessage(scrollMessage);
        startScrolling();
    }

    /**
     * The handler reads whichever Scroller this field holds, so the old one is stopped before it
     * is swapped out.
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down halts any animation and pending poll, so the wheel stops under the
                // touch.
                lastTouchY = event.getY();
                // Stop scrolling
                scroller.forceFinished(true);
                clearMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // started dragging
                int dy = (int) (event.getY() - lastTouchY);
                if(dy != 0){
                    startScrolling();
                    listener.onScroll(dy);
                    lastTouchY = event.getY();
                }
                break;
        }
        // On release without a fling the detector does not consume the event, so the wheel is
        // justified. A fling instead runs the scroll loop, which leads into justify when it ends.
        if (!gestureDetector.onTouchEvent(event)
                && event.getAction() == MotionEvent.ACTION_UP) {
            startJustify();
        }
        return true;
    }

    public interface ScrollListener {
        void onScrollStart();

        void onScroll(int distance);

        void onScrollEnd();

        void onJustify();
    }
}
