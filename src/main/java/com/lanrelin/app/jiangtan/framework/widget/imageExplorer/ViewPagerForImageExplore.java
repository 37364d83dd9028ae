/*
 * Drops any IllegalArgumentException thrown by ViewPager's own touch handling: it prints the stack
 * trace and reports the event as not intercepted or not consumed. Gestures keep working instead of
 * crashing the app. ExplorePictureDialog inflates it as its image pager.
 */
package com.lanrelin.app.jiangtan.framework.widget.imageExplorer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
   * 捕获触摸事件处理中抛出的 IllegalArgumentException，避免崩溃
   */
public class ViewPagerForImageExplore extends ViewPager {
    public ViewPagerForImageExplore(Context context) {
        super(context);
    }

    public ViewPagerForImageExplore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean touchIntercept = false;

        // If the superclass throws, false is returned, so the pager does not take the gesture away
        // from its children.
        try{
            touchIntercept = super.onInterceptTouchEvent(ev);
        }catch(IllegalArgumentException ex){
            ex.printStackTrace();
        }
        return touchIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean onTouch = false;

        // On an exception the event counts as not handled, and the pager ignores the rest of that
        // touch.
        try{
            onTouch =  super.onTouchEvent(ev);
        } catch(IllegalArgumentException ex){
            ex.printStackTrace();
        }

        return onTouch;
    }
}
