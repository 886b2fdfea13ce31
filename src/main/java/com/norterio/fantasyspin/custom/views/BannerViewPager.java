/*
 * A ViewPager that reports the start and end of each touch to an optional listener, then lets the
 * pager handle the event as usual.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {
    private boolean noScroll = false;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, boolean noScroll) {
        super(context);
        this.noScroll = noScroll;
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN and ACTION_UP are reported; a cancelled gesture or extra pointers
        // produce no callback. The return value is the pager's own, so the listener cannot consume
        // events.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onTouchUp();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }


    /**
     * Holds at most one listener; passing null stops the callbacks.
     */
    private OnViewPagerTouchEvent listener;

    public void setOnViewPagerTouchEventListener(OnViewPagerTouchEvent listener) {
        this.listener = listener;
    }

    public interface OnViewPagerTouchEvent {
        public void onTouchDown();

        public void onTouchUp();
    }
}
