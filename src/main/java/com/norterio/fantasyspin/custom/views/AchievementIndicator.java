/*
 * Draws a row of equal-width bars separated by gaps. The first bars are filled in one color and
 * the rest in another, to show progress toward a maximum. applyStyle reads the count, colors,
 * maximum, spacing and a type string from XML attributes, then creates one inner Drawable chosen
 * by the type. The view keeps its own copy of every parameter. onMeasure records the measured
 * size, and onDraw copies all values into the drawable before calling its draw, so the drawable's
 * own values are rewritten each frame. The plain style draws one bar per unit of the maximum; the
 * present style caps the row at ten bars and scales the count to match.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.AttrIdTable;

public class AchievementIndicator extends View {
    /**
     * Measured size in pixels, set in onMeasure and handed to the drawable on each draw.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Number of filled bars; in the present style it is scaled before it is compared with bar
     * positions.
     */
    private int mCount;
    /**
     * Gap between bars in pixels; stays 8 unless the spacing attribute is set.
     */
    private int mSpacing = 8;
    /**
     * Color of unfilled bars. It stays 0, fully transparent, when the attribute is absent, because
     * applyStyle only visits attributes that have values.
     */
    private int mColorDefault;
    private int mColorFill;
    /**
     * Total number of bars; 0 or less makes the drawable return without drawing anything.
     */
    private int mMaxCount;
    private int mPaddingLeft;
    private int mPaddingRight;
    /**
     * Selects the drawable subtype by comparison with two string resources in generatorDrawable.
     */
    private String mType = "default";

    /**
     * Created once, by applyStyle or lazily in onDraw, and then kept even if mType changes later.
     */
    private IndicatorDrawable indicatorDrawable;

    /**
     * Picks the drawable by comparing mType with the two type string resources; any other value
     * yields null. The constructor arguments are overwritten by onDraw on every frame anyway.
     */
    private IndicatorDrawable generatorDrawable() {
        if (getContext().getString(R.string.achievement_indicator_type_default).equals(mType)) {
            return new LineIndicatorDrawable(mSpacing, mColorFill, mColorDefault, mMaxCount);
        } else if (getContext().getString(R.string.achievement_indicator_type_present).equals(mType)) {
            return new PresentLineIndicatorDrawable(mSpacing, mColorFill, mColorDefault, mMaxCount);
        } else {
            return null;
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        applyStyle(context, attrs, defStyleAttr, defStyleRes);
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);
    }

    /**
     * build sub Drawable
     */
    private abstract class IndicatorDrawable extends Drawable {
        /**
         * Holds copies of the drawing parameters. They shadow the outer view's fields of the same
         * names and are refreshed from them in onDraw before each draw.
         */
        private int mSpacing = 8;
        private int mColorDefault;
        private int mColorFill;
        private int mCount;
        private int mWidth;
        private int mHeight;
        private int mMaxCount;

        public IndicatorDrawable(int mSpacing, int colorFill, int mColorDefault, int mMaxCount) {
            this.mSpacing = mSpacing;
            this.mColorFill = colorFill;
            this.mColorDefault = mColorDefault;
            this.mMaxCount = mMaxCount;
        }

        public IndicatorDrawable() {
        }

        @Override
        public abstract void draw(@NonNull Canvas canvas);

        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return 0;
        }

        public int getSpacing() {
            return mSpacing;
        }

        public void setSpacing(int mSpacing) {
            this.mSpacing = mSpacing;
        }

        public int getColorDefault() {
            return mColorDefault;
        }

        public void setColorDefault(int mColorDefault) {
            this.mColorDefault = mColorDefault;
        }

        public int getColorFill() {
            return mColorFill;
        }

        public void setColorFill(int mColorFill) {
            this.mColorFill = mColorFill;
        }

        public int getCount() {
            return mCount;
        }

        public void setCount(int mCount) {
            this.mCount = mCount;
        }

        /**
         * Width of the whole row in pixels, not of a single bar.
         */
        public int getViewWidth() {
            return mWidth;
        }

        public void setViewWidth(int width) {
            this.mWidth = width;
        }

        public int getViewHeight() {
            return mHeight;
        }

        public void setViewHeight(int height) {
            this.mHeight = height;
        }

        public int getMaxCount() {
            return mMaxCount;
        }

        public void setMaxCount(int mMaxCount) {
            this.mMaxCount = mMaxCount;
        }
    }

    /**
     * 畫線製作隊每個drawable
     */
    public class LineIndicatorDrawable extends IndicatorDrawable {
        /**
         * p paints filled bars and pp unfilled ones. Both are recolored at each draw, so color
         * changes made after construction still show.
         */
        Paint p;
        Paint pp;

        public LineIndicatorDrawable(int mSpacing, int colorFill, int mColorDefault, int mMaxCount) {
            super(mSpacing, colorFill, mColorDefault, mMaxCount);
            p = new Paint();
            p.setColor(colorFill);
            pp = new Paint();
            pp.setColor(mColorDefault);
        }

        @Override
        public synchronized void draw(Canvas canvas) {
            int count = getMaxCount();
            if (count <= 0) {
                return;
            }
            p.setColor(getColorFill());
            pp.setColor(getColorDefault());
            int spacing = getSpacing();
            // Bar width divides the space left after count-1 gaps, truncating. Width 100, 4 bars
            // and spacing 8 give (100-24)/4 = 19, so bars start at 0, 27, 54 and 81 and the last
            // ends at 100. Pixels lost to truncation stay empty at the right.
            int orifoineWidth = (getViewWidth() - (count - 1) * spacing) / count;
            int myCount = getCount();


            for (int i = 0; i < count; ) {
                int left = (orifoineWidth + spacing) * i;
                canvas.save();
                AppLogger.info("畫線_" + i + ":" + left);

                Rect rect = new Rect(left, 0, left + orifoineWidth, getViewHeight());
                // i now counts bars from 1, so bar n is filled when n <= count. With count 2 the
                // first two bars are filled; a count of 0 or less fills none, and a count above
                // the maximum fills all.
                ++i;
                if (i <= myCount) {
                    canvas.drawRect(rect, p);
                } else {
                    canvas.drawRect(rect, pp);
                }
                canvas.restore();
            }
        }
    }

    public class PresentLineIndicatorDrawable extends IndicatorDrawable {
        Paint p;
        Paint pp;

        public PresentLineIndicatorDrawable(int mSpacing, int colorFill, int mColorDefault, int mMaxCount) {
            super(mSpacing, colorFill, mColorDefault, mMaxCount);
            p = new Paint();
            p.setColor(colorFill);
            pp = new Paint();
            pp.setColor(mColorDefault);
        }

        @Override
        public synchronized void draw(Canvas canvas) {
            // At most ten bars are drawn, however large the maximum is.
            int count = getMaxCount() > 10 ? 10 : getMaxCount();
            if (count <= 0) {
                return;
            }
            p.setColor(getColorFill());
            pp.setColor(getColorDefault());
            int spacing = getSpacing();
            int orifoineWidth = (getViewWidth() - (count - 1) * spacing) / count;
            // Above ten, the count is divided by the integer maximum/10. Maximum 35 and count 14
            // give 14 / 3 = 4 filled bars. The divisor is at least 1 here; with a maximum of 11 to
            // 19 it is exactly 1, so the raw count is compared directly.
            int myCount = getMaxCount() > 10 ? getCount() / (getMaxCount() / 10) : getCount();

            for (int i = 0; i < count; ) {
                int left = (orifoineWidth + spacing) * i;
                canvas.save();
                AppLogger.info("畫線_" + i + ":" + left);

                Rect rect = new Rect(left, 0, left + orifoineWidth, getViewHeight());
                ++i;
                if (i <= myCount) {
                    canvas.drawRect(rect, p);
                } else {
                    canvas.drawRect(rect, pp);
                }
                canvas.restore();
            }
        }
    }

    public AchievementIndicator(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public AchievementIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public AchievementIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public AchievementIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads the styled attributes and then makes sure a drawable exists; every constructor runs
     * this once through init.
     */
    protected void applyStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attrArray = context.obtainStyledAttributes(attrs, AttrIdTable.achievementIndicatorAttrs, defStyleAttr, defStyleRes);
        if (attrArray != null) {
            int count = attrArray.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int index = attrArray.getIndex(i);
                // Indices are positions in AttrIdTable.achievementIndicatorAttrs: 0 count, 1
                // unfilled color, 2 filled color, 3 maximum, 4 spacing, 5 type. Only attributes
                // with values are visited, so absent ones keep the field initializers.
                switch (index) {
                    case 0:
                        mCount = attrArray.getInteger(index, 0);
                        break;
                    case 1:
                        mColorDefault = attrArray.getColor(index, Color.WHITE);
                        break;
                    case 2:
                        mColorFill = attrArray.getColor(index, Color.BLACK);
                        break;
                    case 3:
                        mMaxCount = attrArray.getInteger(index, 2);
                        break;
                    case 4:
                        mSpacing = attrArray.getDimensionPixelSize(index, 0);
                        break;
                    case 5:
                        mType = attrArray.getString(index);
                        // An empty or missing type string falls back to "default".
                        if (!Utility.isNotEmptyOrNull(mType)) {
                            mType = "default";
                        }
                        break;
                }
            }
            // Returns the TypedArray to the framework; it must not be read after this.
            attrArray.recycle();
        }

        onParamsChanged();
    }

    /**
     * Only creates the drawable when none exists. Later parameter changes reach it through onDraw,
     * not through a new drawable.
     */
    private void onParamsChanged() {
        if (indicatorDrawable == null) {
            indicatorDrawable = generatorDrawable();
        }
    }

    public int getColorDefault() {
        return mColorDefault;
    }

    /**
     * Like the other setters except setSpacing, this does not request a redraw; the new value
     * shows up at the next onDraw.
     */
    public void setColorDefault(int mEmptyColor) {
        this.mColorDefault = mEmptyColor;
    }

    public int getColorFill() {
        return mColorFill;
    }

    public void setColorFill(int mFillColor) {
        this.mColorFill = mFillColor;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    /**
     * Replaces the style-chosen drawable; the new one is fed the view's parameters on the next
     * draw.
     */
    public void setIndicatorDrawable(IndicatorDrawable drawable) {
        this.indicatorDrawable = drawable;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(int max) {
        this.mMaxCount = max;
    }

    public int getSpacing() {
        return mSpacing;
    }

    public void setSpacing(int mSpacing) {
        this.mSpacing = mSpacing;
        // Only this setter requests a redraw.
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorDrawable == null) {
            indicatorDrawable = generatorDrawable();

        }

        // Pushes every view parameter into the drawable each frame, so the view's fields decide
        // what is drawn.
        indicatorDrawable.setSpacing(mSpacing);
        indicatorDrawable.setMaxCount(mMaxCount);
        indicatorDrawable.setColorDefault(mColorDefault);
        indicatorDrawable.setColorFill(mColorFill);
        indicatorDrawable.setCount(mCount);
        indicatorDrawable.setViewHeight(mHeight);
        indicatorDrawable.setViewWidth(mWidth);
        indicatorDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the measured size for onDraw; the drawable lays the bars across this width and
        // fills this height.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

    }
}
