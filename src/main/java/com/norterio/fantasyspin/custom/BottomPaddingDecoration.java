/*
 * Adds extra space below the last item of a RecyclerView: the bottom offset is set only when the
 * view's adapter position equals the adapter's item count minus one.
 */
package com.norterio.fantasyspin.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomPaddingDecoration extends RecyclerView.ItemDecoration {
    private final int bottomPadding;

    public BottomPaddingDecoration(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = lp.getViewAdapterPosition();
        int itemCount = parent.getAdapter().getItemCount();

        // With 5 items only position 4 gets the padding; every other item gets no offset from this
        // decoration.
        if (position == itemCount - 1) {
            outRect.set(0, 0, 0, bottomPadding);
        }
    }
}
