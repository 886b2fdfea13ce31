/*
 * Compound view of four text views, a key, a separator, a value and a slash, inflated from one
 * layout into this LinearLayout. It has no setters, so callers fill the bound public fields
 * directly after construction.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;

public class KeyValue extends LinearLayout {

    @BindView(R.id.tv_key)
    public TextView tvKey;

    @BindView(R.id.tv_semicolon)
    public TextView tvSemicolon;

    @BindView(R.id.tv_value)
    public TextView tvValue;

    @BindView(R.id.tv_slash)
    public TextView tvSlash;

    /**
     * Every constructor ends in init, so the fields are bound however the view is created, from
     * code or from XML.
     */
    public KeyValue(Context context) {
        super(context);
        init();
    }

    public KeyValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyValue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KeyValue(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Binding must follow inflation, because it looks up the four ids inside the tree just
     * attached to this view.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_key_value, this, true);
        ButterKnife.bind(this, view);
    }
}
