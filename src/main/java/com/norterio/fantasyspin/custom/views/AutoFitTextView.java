/*
 * Resizes the text to fit the view's box by binary-searching a font size and measuring an
 * off-screen TextView at each trial size. Sizes are searched in pixels from 10 to 400 and
 * converted to sp through the scaled density before each setTextSize. A refit runs once after the
 * first layout via a one-shot global-layout listener, again on later size changes, and in setText
 * once the view has a size. Single-line mode, set through setSingleLine or setMaxLines(1),
 * searches on width and then on height; otherwise only height is searched.
 */
package com.norterio.fantasyspin.custom.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.AttrIdTable;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that automatically resizes text to fit perfectly within the view
 * bounds.
 */
public class AutoFitTextView extends AppCompatTextView {

    private static final String TAG = "AutoFitTextView";

    // 文字大小範圍
    private final int MIN_TEXT_SIZE = 10;
    private final int MAX_TEXT_SIZE = 400;
    private boolean mSingleLine = false;
    /**
     * The search stops once the upper and lower bounds differ by at most this many pixels.
     */
    private final float mThreshold = 0.5f; // How  close we have to get

    /**
     * Pixels per sp, used to turn the pixel sizes of the search into sp values for setTextSize.
     */
    private float mScaledDensityFactor;
    private Paint mTestPaint;
    /**
     * Off-screen view that is measured at each trial size; it is not added to any layout.
     */
    private TextView mTestView;

    public AutoFitTextView(final Context context) {
        this(context, null);
    }

    public AutoFitTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoFitTextView(
            final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        final TypedArray mAttributes = context.obtainStyledAttributes(attrs, AttrIdTable.autoFitTextViewAttrs);
        // Attribute 0 of AttrIdTable.autoFitTextViewAttrs names a font asset; a null or empty name
        // falls back to the app's default typeface.
        setCustomFont(context, mAttributes.getString(0));
        mAttributes.recycle();
        mScaledDensityFactor = context.getResources().getDisplayMetrics().scaledDensity;

        mTestView = new TextView(context);

        // 初始化paint class
        mTestPaint = new Paint();
        // Copies the current text paint; it is only used for width checks in multi-line mode.
        mTestPaint.set(this.getPaint());

        // 確保初始化完成
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Passing 0 as the old size forces a refit whenever the laid-out width or height
                // is non-zero. The listener then removes itself, so this runs only once.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                removeOnGlobalLayoutListener(AutoFitTextView.this, this);
            }
        });
    }

    /**
     * 調整文字大小
     */
    private void refitText(String text, final int textWidth, final int textHeight) {
        // Also caps the view's own width at the given width.
        setMaxWidth(textWidth);

        // view 寬高
        int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();
        int availableHeight = textHeight - getPaddingTop() - getPaddingBottom();

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                availableWidth, availableHeight);

        mTestView.setLayoutParams(layoutParams);
        // With the unspecified measure specs used below, this max width is what limits the test
        // view's width, so multi-line text wraps at it.
        mTestView.setMaxWidth(availableWidth);

        float lowTextSize = MIN_TEXT_SIZE;
        float targetTextSize = MAX_TEXT_SIZE;
        float testTextSize;

        if (mSingleLine) {
            // Binary search for the largest size whose width still fits
            testTextSize = MIN_TEXT_SIZE;
            // Width search: a trial at or above the available width lowers the upper bound,
            // otherwise testTextSize rises. Over 10..400 the gap halves from 390 to under 0.5
            // after 10 trials, leaving testTextSize as the largest size known to fit.
            while (targetTextSize - testTextSize > mThreshold) {
                float midTextSize = (targetTextSize + testTextSize) / 2;
                mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        midTextSize / mScaledDensityFactor);
                mTestView.setText(text);
                mTestView.measure(0, 0);
                int textViewWidth = mTestView.getMeasuredWidth();
                if (textViewWidth >= availableWidth) {
                    targetTextSize = midTextSize;  // reduce the font size
                } else {
                    testTextSize = midTextSize;  // increase the font size
                }
            }

            // Remeasures at the last trial size to check whether the height fits too.
            mTestView.measure(0, 0);

            // 如果文字高度大於 view，再縮小
            if (mTestView.getMeasuredHeight() > availableHeight) {
                // Height search between 10 and the width result. lowTextSize ends as the largest
                // size found to fit the height, and it replaces the width result.
                while (testTextSize - lowTextSize > mThreshold) {
                    float midTextSize = (testTextSize + lowTextSize) / 2;
                    mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            midTextSize / mScaledDensityFactor);
                    mTestView.setText(text);
                    mTestView.measure(0, 0);
                    int textViewHeight = mTestView.getMeasuredHeight();
                    if (textViewHeight >= availableHeight) {
                        testTextSize = midTextSize;  // reduce the font size
                    } else {
                        lowTextSize = midTextSize;  // increase the font size
                    }
                }
                testTextSize = lowTextSize;
            }
        } else {
            // Auto resize text to height
            while (targetTextSize - lowTextSize > mThreshold) {
                float midTextSize = (targetTextSize + lowTextSize) / 2;
                mTestView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        midTextSize / mScaledDensityFactor);
                mTestView.setText(text);
                mTestView.measure(0, 0);
                int textViewHeight = mTestView.getMeasuredHeight();
                if (textViewHeight >= availableHeight) {
                    targetTextSize = midTextSize;
                } else {
                    lowTextSize = midTextSize;
                }
            }

            // check if fits in a single line
            mTestPaint.setTextSize(lowTextSize);

            List<String> lines = new ArrayList<>();
            for (String word : text.split(" ")) {
                Log.i("tag", "Word: " + word);
                lines.add(word);
            }
            // 處理每行文字
            for (String line : lines) {
                if (mTestPaint.measureText(line) >= availableWidth) {
                    List<String> longWordLines = new ArrayList<>();
                }
            }
            // The height-search result is the final size in this mode.
            testTextSize = lowTextSize;
        }

        // 設定最終的文字大小
        setTextSize(TypedValue.COMPLEX_UNIT_SP, testTextSize / mScaledDensityFactor);
    }

    @SuppressLint("NewApi")
    public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A refit happens when either the width or the height differs from the old values.
        if (w != oldw || h != oldh) {
            refitText(getText().toString(), w, h);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public boolean setCustomFont(final Context context, final String asset) {
        // In the layout editor the typeface is left unchanged and false is returned.
        if (isInEditMode()) {
            return false;
        }
        Typeface mTypeface = FantasySpinApplication.getDefaultTypeface();
        if (!TextUtils.isEmpty(asset)) {
            mTypeface = FantasySpinApplication.getTypeface(getContext(), asset);
        }
        setTypeface(mTypeface);
        return true;
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Not supported in this version, you will need to implement this for your own
        if (maxlines != 1) {
            // Any value other than 1 throws; 1 turns on single-line mode through setSingleLine.
            throw new UnsupportedOperationException("MaxLines != 1 are not implemented in AutoFitText yet, use TextView instead");
        }
        setSingleLine(true);
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        // Recorded so refitText chooses the width-first search.
        mSingleLine = singleLine;
        super.setSingleLine(singleLine);
    }

    @Override
    public void setText(final CharSequence text, BufferType type) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // During construction the view has no size yet, so no refit runs before init has created
        // the test view.
        if (viewWidth > 0 && viewHeight > 0) {
            if (text != null && !text.equals("")) {
                refitText(text.toString(), viewWidth, viewHeight);
            }
        }
        // The refit runs before the text is stored, so it measures the new text and the new size
        // is in place when that text is applied.
        super.setText(text, type);
    }

}
