package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.emoji.widget.EmojiTextView;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.AttrIdTable;

public class FSEmojiTextView extends EmojiTextView {
    String currentType = "";
    private Typeface typefaceHint = null;
    private Typeface typefaceNormal = null;
    private Typeface mCurrentTypeface = null;

    public FSEmojiTextView(Context context) {
        super(context);
        init(context, null);
    }

    public FSEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FSEmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {

        // Set normal typeface
        typefaceNormal = isInEditMode() ? FantasySpinApplication.getTypeface(context, context.getString(R.string.font_Lt), true) : FantasySpinApplication.getDefaultTypeface();

        // Read normal and hint typefaces from the attributes if given
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIdTable.attrSet72);
            // Index 0 holds the normal font, index 1 the hint font
            final String normal = array.getString(0);
            final String hint = array.getString(1);

            typefaceNormal = FantasySpinApplication.getTypeface(getContext(), normal, isInEditMode());
            typefaceHint = FantasySpinApplication.getTypeface(getContext(), hint, isInEditMode());

            array.recycle();
        }

        // Apply the matching typeface now, because text set while the superclass was constructing
        // arrived before these typefaces were loaded.
        if (TextUtils.isEmpty(getText())) {
            setTypeface(typefaceHint);
        } else {
            setTypeface(typefaceNormal);
        }
    }

    /**
     * Switches between the hint and normal typeface as the text becomes empty or non-empty,
     * skipping the call when that typeface is already applied.
     */
    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text is empty, so set to hint typeface
        if (TextUtils.isEmpty(text)) {
            if (mCurrentTypeface != typefaceHint) {
                setTypeface(typefaceHint);
            }
        } else {
            if (mCurrentTypeface != typefaceNormal) {
                setTypeface(typefaceNormal);
            }
        }
    }

    public void setFont(int resId){
        try {
            String type = getContext().getString(resId);
            // Requesting the same font string again is a no-op, so the lookup is not repeated.
            if(currentType.equals(type)){
                return;
            }
            currentType = type;
            setTypeface(FantasySpinApplication.getTypeface(getContext(), type, isInEditMode()));
            setIncludeFontPadding(false);
        } catch (Exception e){
            AppLogger.log(e);
        }
    }

    /**
     * Records every applied typeface so onTextChanged can compare by reference.
     */
    @Override
    public void setTypeface(final Typeface tf) {
        super.setTypeface(tf);
        mCurrentTypeface = tf;
    }

}
