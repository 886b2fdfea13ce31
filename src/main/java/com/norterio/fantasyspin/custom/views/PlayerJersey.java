/*
 * Compound view that inflates the jersey layout into itself and exposes the name, number and shirt
 * image as public fields for callers to fill. Every constructor calls init, so the fields are
 * bound whichever constructor the layout inflater or code uses.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;

public class PlayerJersey extends FrameLayout {

    @BindView(R.id.tv_name)
    public FSATextView tvName;

    @BindView(R.id.tv_num)
    public TextView tvNum;

    @BindView(R.id.iv_shirt)
    public ImageView ivShirt;

    public PlayerJersey(Context context) {
        super(context);
        init();
    }

    public PlayerJersey(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerJersey(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PlayerJersey(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true the inflated content becomes a child of this view and v is this
        // view, so binding against v finds the jersey's children.
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.view_player_jersey, this, true);
        ButterKnife.bind(this, v);
    }
}
