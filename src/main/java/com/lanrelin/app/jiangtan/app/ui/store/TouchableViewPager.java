/*
 * A ViewPager that moves forward one page every 3000 ms once startAutoScroll is called, using a
 * Handler that reposts the same task after each step. A touch down cancels pending steps, and
 * lifting or cancelling the touch restarts the 3000 ms wait. Detaching from the window clears the
 * handler's queue.
 */
package com.lanrelin.app.jiangtan.app.ui.store;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TouchableViewPager extends ViewPager {

    private Handler handler;
    private Runnable scrollTask;

    public TouchableViewPager(Context context) {
        super(context);
    }

    public TouchableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // new Handler() binds to the calling thread's Looper, so startAutoScroll must run on a
        // thread that has one, such as the main thread.
        handler = new Handler();
        scrollTask = new Runnable() {
            @Override
            public void run() {
                setCurrentItem(getCurrentItem() + 1);
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(scrollTask, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // Pauses auto-scrolling while the user touches the pager.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (handler != null) {
                    // Removing the task first leaves only one pending step, so repeated up or
                    // cancel events do not stack several timers.
                    handler.removeCallbacks(scrollTask);
                    handler.postDelayed(scrollTask, 3000);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
