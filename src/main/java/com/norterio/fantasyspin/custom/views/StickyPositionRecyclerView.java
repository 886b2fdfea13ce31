/*
 * RecyclerView that, after each fling, issues a smooth scroll to the item before or after the
 * first visible one. fling keeps the superclass result as its return value. For a horizontal
 * LinearLayoutManager it passes the X velocity to adjustPositionX, and for a vertical one it
 * passes the Y velocity to adjustPositionY. Every smooth scroll goes through the overridden
 * smoothScrollToPosition, which unfreezes layout first.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norterio.fantasyspin.AppLogger;

public class StickyPositionRecyclerView extends RecyclerView {
    public StickyPositionRecyclerView(Context context) {
        super(context);
    }

    public StickyPositionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyPositionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Callers get the superclass fling result back, and the position adjustment that follows
        // does not change it.
        boolean flag = super.fling(velocityX, velocityY);
        // Managers other than LinearLayoutManager and its subclasses skip the adjustment and keep
        // the plain fling.
        if(this.getLayoutManager()!=null&&this.getLayoutManager() instanceof LinearLayoutManager){
            if(((LinearLayoutManager)this.getLayoutManager()).canScrollHorizontally()){
                adjustPositionX(velocityX);
            }else{
                adjustPositionY(velocityY);
            }
        }
        return flag;

    }

    @Override
    public void smoothScrollToPosition(int position) {
        // A frozen RecyclerView drops smoothScrollToPosition requests, so layout is unfrozen
        // first, and it stays unfrozen afterwards.
        this.setLayoutFrozen(false);
        super.smoothScrollToPosition(position);
    }

    private void adjustPositionX(int velocityX){
        int count = this.getChildCount();
        if(count>0){
            int itemWidth = this.getWidth()-this.getPaddingLeft()-this.getPaddingRight();
            int reviseValue = velocityX>0?1:-1;
            // Starting from the first visible item, a forward fling targets the next item and any
            // other fling the previous one, never below 0; a target equal to count-1 is stepped back.
            int firstVisibleChildPosition = ((LinearLayoutManager)this.getLayoutManager()).findFirstVisibleItemPosition();
            int nextPosition = Math.max(0, firstVisibleChildPosition+reviseValue);
            AppLogger.i("childCount:"+count+", 目前position: "+String.valueOf(firstVisibleChildPosition)+", item寬度:"+itemWidth+", 下一個position:"+String.valueOf(nextPosition));
            // count is the number of attached child views, not the adapter size. With 3 children,
            // first visible position 1 and a forward fling, nextPosition is 2, which equals
            // count-1, so the scroll goes to 2-1 = 1.
            if(nextPosition==count-1) {
                this.smoothScrollToPosition(nextPosition - reviseValue);
            }else{
                this.smoothScrollToPosition(nextPosition);
            }
        }

    }
    private void adjustPositionY(int velocityY){
        this.getChildCount();
    }
}
