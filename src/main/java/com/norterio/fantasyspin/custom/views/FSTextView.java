package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.AttrIdTable;

/**
 * Text view that shows a hint typeface while empty and a normal one otherwise; setFont switches
 * fonts by string resource.
 */
public class FSTextView extends AppCompatTextView {

    /**
     * Font string from the last setFont that got past the early return; used to skip repeat calls.
     */
    String currentType = "";
    private Typeface typefaceHint = null;
    private Typeface typefaceNormal = null;
    private Typeface mCurrentTypeface = null;

    public FSTextView(Context context) {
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
            // Uses the same attribute set as FSATextView: index 0 names the normal font and index
            // 1 the hint font.
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIdTable.attrSet72);

            String fontPathNormal = a.getString(0);
            String fontPathHint = a.getString(1);

            typefaceNormal = FantasySpinApplication.getTypeface(getContext(), fontPathNormal, isInEditMode());
            typefaceHint = FantasySpinApplication.getTypeface(getContext(), fontPathHint, isInEditMode());

            a.recycle();
        }

        // Any text already set by the super constructor decides the starting typeface.
        if (TextUtils.isEmpty(getText())) {
            setTypeface(typefaceHint);
        } else {
            setTypeface(typefaceNormal);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // The typefaces are compared by reference. A font applied by setFont is replaced here on
        // the next text change unless it is the same object as the hint or normal typeface.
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

    public void setFont(int stringId) {
        try {
            String type = getContext().getString(stringId);

            // A call that resolves to the same string as the previous call returns early without
            // applying the typeface again.
            if (currentType.equals(type)) {
                return;
            }

            currentType = type;

            Typeface typeface = FantasySpinApplication.getTypeface(getContext(), type, isInEditMode());

            setTypeface(typeface);
            // Font padding is turned off only when setFont applies a new font.
            setIncludeFontPadding(false);
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }

    /**
     * Records the applied typeface so onTextChanged can tell whether a switch is needed.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        mCurrentTypeface = tf;
    }

    public FSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public FSTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }
}
