/*
 * Spinner that can report each programmatic selection, including a reselect of the current
 * position, through its own listener field. setSelection runs the superclass selection and then,
 * if that listener is set, calls onItemSelected directly with the position. The constructors only
 * forward to the matching superclass constructors.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class FSSpinner extends AppCompatSpinner {

    /**
     * Separate from the listener set through the standard setOnItemSelectedListener; only this
     * override reads it.
     */
    OnItemSelectedListener listener;

    public FSSpinner(Context context) {
        super(context);
    }

    // Listener is notified on every setSelection call, even if the position did not change.
    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        if (listener != null) {
            // The parent and view arguments are null and the id is always 0, so receivers must
            // work from the position alone.
            listener.onItemSelected(null, null, position, 0);
        }
    }

    public FSSpinner(Context context, int mode) {
        super(context, mode);
    }

    public FSSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FSSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FSSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
        super(context, attrs, defStyle, mode);
    }

    public FSSpinner(Context context, AttributeSet attrs, int defStyle, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyle, mode, popupTheme);
    }
}
