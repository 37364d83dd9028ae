/*
 * Wraps its content in a FrameLayout that can act as a nested-scrolling child. Each
 * NestedScrollingChild2 call is handed to a NestedScrollingChildHelper, which finds the
 * cooperating parent and relays scroll distances to it. Nested scrolling is switched on in the
 * constructor. The touch overrides only defer to FrameLayout, so nested scrolls start and dispatch
 * only when other code calls these methods.
 */
package com.lanrelin.app.jiangtan.shops.widgets.dropdownmenu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingChild2;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 描述：嵌套滑动包裹器
 */
public class NestedScrollWrapperView extends FrameLayout implements NestedScrollingChild2 {

    /**
     * Tracks the nested-scrolling parent separately for touch and non-touch scroll types.
     */
    private final NestedScrollingChildHelper scrollHelper;

    public NestedScrollWrapperView(@NonNull Context context) {
        this(context, null);
    }

    public NestedScrollWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollWrapperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollHelper = new NestedScrollingChildHelper(this);
        // Without this, the helper refuses to start any nested scroll.
        enableNestedScrolling();
    }

    private void enableNestedScrolling() {
        scrollHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        // The parent may write the distances it uses into consumed; a true result means it
        // consumed some.
        return scrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return scrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return scrollHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        // Returns false when no ancestor accepts a scroll on the given axes. The dispatch calls
        // then have no parent to reach.
        return scrollHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        scrollHelper.stopNestedScroll(type);
    }
}
