/*
 * Edit field that shows a hint typeface while it is empty and a normal typeface once it holds
 * text. init resolves both faces from indices 0 and 1 of attrSet70 and applies the one that fits
 * the current text. After that, onTextChanged and both public setters call refreshTypeface. It
 * only reapplies a face when that face differs from mCurrentTypeface, which the setTypeface
 * override keeps up to date.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.AttrIdTable;

public class FSEditTextView extends AppCompatEditText {
    /**
     * Stays null when no attributes are given, because only the normal face has a mode-based
     * default.
     */
    private Typeface typefaceHint = null;
    private Typeface typefaceNormal = null;
    /**
     * The face most recently passed to setTypeface, compared by reference to skip repeat calls.
     */
    private Typeface mCurrentTypeface = null;

    public FSEditTextView(Context context) {
        super(context);
        this.init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            String defaultType = context.getString(R.string.font_Lt);
            typefaceNormal = FantasySpinApplication.getTypeface(context, defaultType, true);
        } else {
            typefaceNormal = FantasySpinApplication.getDefaultTypeface();
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIdTable.attrSet70);

            String fontPathNormal = a.getString(0);
            String fontPathHint = a.getString(1);

            typefaceNormal = FantasySpinApplication.getTypeface(getContext(), fontPathNormal, isInEditMode());
            typefaceHint = FantasySpinApplication.getTypeface(getContext(), fontPathHint, isInEditMode());

            a.recycle();
        }

        // Without attributes and with empty text, this passes the still-null hint face.
        if (TextUtils.isEmpty(getText().toString())) {
           setTypeface(typefaceHint);
        }else{
            setTypeface(typefaceNormal);
        }
    }

    // Uses the hint typeface while the field is empty, the normal one otherwise.
    private void refreshTypeface() {
       if (TextUtils.isEmpty(getText().toString())) {
           // Reference comparison: typing more characters into a non-empty field, or clearing an
           // already empty one, leaves the face alone instead of setting it again.
           if(mCurrentTypeface != typefaceHint) {
               setTypeface(typefaceHint);
           }
        }else{
           if(mCurrentTypeface != typefaceNormal) {
               setTypeface(typefaceNormal);
           }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refreshTypeface();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        // Recording the face after the super call means that init, refreshTypeface and outside
        // callers all keep mCurrentTypeface in step.
        mCurrentTypeface = tf;
    }

    public void setTypefaceHint(Typeface typeface) {
        typefaceHint = typeface;
        // Reapplies at once, so a new hint face shows immediately if the field is empty.
        refreshTypeface();
    }

    public void setTypefaceNormal(Typeface typeface) {
        typefaceNormal = typeface;
        refreshTypeface();
    }

    public FSEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public FSEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }
}
