/*
 * ViewPager whose user swiping can be switched off with a flag. While noScroll is true, touch
 * events are neither intercepted nor consumed, so they stay with child views and parents.
 * setCurrentItem still changes pages, so code can move between pages while swiping is disabled.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    /**
     * Defaults to false, so the pager swipes normally unless the boolean constructor or
     * setNoScroll turns swiping off.
     */
    private boolean noScroll = false;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonSwipeableViewPager(Context context, boolean noScroll) {
        super(context);
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets child views receive the touch instead of the pager taking over the
        // gesture.
        if (noScroll) return false;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so the pager never starts a drag.
        if (noScroll) return false;
        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
