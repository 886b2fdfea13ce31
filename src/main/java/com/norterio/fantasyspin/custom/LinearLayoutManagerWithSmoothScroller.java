/*
 * Linear layout manager, vertical by default, whose smooth scrolls end with the target item
 * aligned to the start of the list. Each smoothScrollToPosition call builds a new inner scroller.
 * That scroller takes its scroll direction from the outer manager, snaps the target to the start,
 * and caps the distance used to compute the scroll time.
 */
package com.norterio.fantasyspin.custom;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TopSnappedSmoothScroller topSnappedSmoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        topSnappedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSnappedSmoothScroller);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START places the target item's top at the list's top instead of the nearest
            // visible edge.
            return SNAP_TO_START;
        }


        /**
         * Distances over 3000 pixels are timed as 3000, so dx 8000 takes the same time as a
         * 3000-pixel scroll and long jumps stay short.
         */
        @Override
        protected int calculateTimeForScrolling(int dx) {
            final int defaultTime = 3000;
            return super.calculateTimeForScrolling(dx > defaultTime ? defaultTime : dx);
        }
    }
}
