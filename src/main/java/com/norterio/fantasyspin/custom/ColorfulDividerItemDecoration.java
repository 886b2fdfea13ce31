/*
 * Draws coloured horizontal divider bars between RecyclerView items. getItemOffsets reserves a top
 * gap of mOffsets above every item except position 0 and the positions in the no-line list.
 * onDrawOver paints a bar of mDividerHeight just below each attached child, moved further down
 * when centering is on. The margin, end-line suppression and no-line list are set through chained
 * setters.
 */
package com.norterio.fantasyspin.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ColorfulDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mDividerHeight;

    private int mColor;

    private int mOffsets;

    private int mDividerMargin;

    private boolean mToAdjustOffsets = false;

    private int mAdjustedOffsets;

    private boolean mEndNoLine = false;

    private List<Integer> noLineIndexList = new ArrayList<>();

    public ColorfulDividerItemDecoration(int dividerHeight, int color) {
        this.mDividerHeight = dividerHeight;
        this.mColor = color;
        // The gap equals the bar height, so the bar drawn at a child's bottom exactly fills the
        // space reserved above the next item.
        this.mOffsets = mDividerHeight;
    }

    public ColorfulDividerItemDecoration(int dividerHeight, int color, int offsets, boolean adjustOffsets) {
        if (offsets < dividerHeight) {
            throw new IllegalArgumentException("Offsets can not be less than divider height");
        }
        if (adjustOffsets) {
            mToAdjustOffsets = true;
            // This centers the bar in the gap: offsets 10 and height 2 give (10 - 2) / 2 = 4
            // pixels above and below the bar.
            mAdjustedOffsets = (offsets - dividerHeight) / 2;
        }
        this.mOffsets = offsets;
        this.mDividerHeight = dividerHeight;
        this.mColor = color;
    }

    /**
     * mOffsets stays 0 here, so getItemOffsets reserves no gap and the 1-pixel bars draw over
     * adjacent item content.
     */
    public ColorfulDividerItemDecoration() {
        mDividerHeight = 1;
        mColor = 0x8A000000;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            throw new RuntimeException("LayoutManager not found");
        }
        int position = layoutManager.getPosition(view);
        // The first item gets no top gap, so no space appears above the list.
        if (position == 0) {
            return;
        }
        if (!noLineIndexList.contains(Integer.valueOf(position))) {
            outRect.top = mOffsets;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        Paint paint = new Paint();
        paint.setColor(mColor);

        int left = parent.getPaddingLeft() + mDividerMargin;
        int right = parent.getPaddingLeft() + parent.getWidth() - parent.getPaddingRight() - mDividerMargin;

        int top;
        int bottom;
        for (int i = 0; i < parent.getChildCount(); i++) {
            // With mEndNoLine set, the last attached child gets no bar.
            if (mEndNoLine && i == parent.getChildCount() - 1) {
                break;
            }
            View child = parent.getChildAt(i);

            // The bar starts at the child's bottom edge, or mAdjustedOffsets below it when
            // centering inside a wider gap.
            top = (mToAdjustOffsets) ? child.getBottom() + mAdjustedOffsets : child.getBottom();
            bottom = top + mDividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    public ColorfulDividerItemDecoration setDividerMargin(int dividerMargin) {
        this.mDividerMargin = dividerMargin;
        return this;
    }

    public int getmDividerMargin() {
        return mDividerMargin;
    }

    public ColorfulDividerItemDecoration setEndNoLine(boolean endNoLine) {
        this.mEndNoLine = endNoLine;
        return this;
    }

    public ColorfulDividerItemDecoration setNoLineIndexList(@NonNull List<Integer> list) {
        noLineIndexList = list;
        return this;
    }
}
