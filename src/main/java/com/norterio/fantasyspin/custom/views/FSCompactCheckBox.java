/*
 * Checkbox that sets its label typeface during construction, the same way as the other custom text
 * widgets. init first picks the preview font named by font_Lt when in edit mode, or the
 * application's default typeface otherwise. When the view is inflated with attributes, the first
 * entry of attrSet68 gives a font path that replaces that default before setTypeface is called.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.AttrIdTable;

public class FSCompactCheckBox extends AppCompatCheckBox {

    /**
     * Built from code there are no attributes, so init keeps the mode-based default font.
     */
    public FSCompactCheckBox(Context context) {
        super(context);
        this.init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        Typeface typeface = null;

        if (isInEditMode()) {
            String defaultType = context.getString(R.string.font_Lt);
            typeface = FantasySpinApplication.getTypeface(context, defaultType, true);
        } else {
            typeface = FantasySpinApplication.getDefaultTypeface();
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrIdTable.attrSet68);

            String fontPath = a.getString(0);

            // The edit-mode flag is passed through so the application resolves the font path the
            // same way the preview branch above does.
            typeface = FantasySpinApplication.getTypeface(getContext(), fontPath, isInEditMode());
        }

        setTypeface(typeface);
    }

    public FSCompactCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public FSCompactCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }
}
