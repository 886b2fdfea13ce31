/*
 * Custom view that builds a ProgressBarDrawable with four level thresholds (20, 40, 60, 80), four
 * matching color entries and the primary color as background, and then reads its styled
 * attributes. The drawable stores the level and color arrays, plus the view size it receives
 * through setters. When drawn, it fills the canvas with the background tint only if there are no
 * more levels than colors; otherwise it logs a message.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;

import tw.yalan.slot.SlotStyleable;

public class MultipleColorProgressBar extends View {

    private ProgressBarDrawable mDrawable;

    public MultipleColorProgressBar(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MultipleColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MultipleColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MultipleColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int bgColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // The level and color arrays line up by index, with one color entry per threshold.
        mDrawable = new ProgressBarDrawable(new int[]{20,40,60,80}, new int[]{R.color.menu_score_range_1, R.color.menu_score_range_2, R.color.menu_score_range_3, R.color.menu_score_range_4}, bgColor);
        applyStyle(context, attrs, defStyleAttr, defStyleRes);
    }

    private void onParamsChanged() {
    }

    protected void applyStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Obtains the attributes using the default style attribute and style resource, visits each
        // attribute index that is set, and recycles the array before onParamsChanged runs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SlotStyleable.multipleColorProgressBar, defStyleAttr, defStyleRes);
        if (typedArray != null) {
            int n = typedArray.getIndexCount();
            for (int i = 0; i < n; i++) {
                int index = typedArray.getIndex(i);
            }
            typedArray.recycle();
        }

        onParamsChanged();
    }

    /**
     * Holds thresholds, color entries, a background tint and the view size for drawing a
     * multi-level bar.
     */
    public class ProgressBarDrawable extends Drawable {

        private int[] mColorList;
        private int[] mLevels;
        private int mBackgroundTint, mViewHeight, mViewWidth;

        public ProgressBarDrawable(int[] levels, int[] colorList, int backgroundTint) {
            mBackgroundTint = backgroundTint;
            mColorList = colorList;
            mLevels = levels;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            //Check the level and the color list size.
            if (mLevels != null && mLevels.length <= mColorList.length) {

                // Only this branch draws, and it fills the whole canvas with the background tint.
                canvas.drawColor(mBackgroundTint);

                Paint progressPaint = new Paint();
                progressPaint.setColor(mColorList[0]);

            } else {
                AppLogger.i("Level length small than colorList.");
            }
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Reports the drawable as fully opaque, matching the full-canvas fill in draw.
            return PixelFormat.OPAQUE;
        }

        /**
         * These setters only store values and do not request a redraw.
         */
        public void setViewWidth(int mViewWidth) {
            this.mViewWidth = mViewWidth;
        }

        public void setViewHeight(int mViewHeight) {
            this.mViewHeight = mViewHeight;
        }

        public void setLevels(int[] levels) {
            this.mLevels = levels;
        }

        public void setBackgroundTint(int backgroundTint) {
            this.mBackgroundTint = backgroundTint;
        }
    }
}
