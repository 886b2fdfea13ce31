/*
 * Shows a spin cost row by inflating R.layout.view_spin into this LinearLayout and binding four
 * child views. Callers fill those views directly through the public fields. hideLock and showLock
 * toggle the lock icon and its joining label together.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;

public class SpinCost extends LinearLayout {

    @BindView(R.id.tv_cost_chip)
    public TextView tvCostChip;

    @BindView(R.id.tvPer)
    public TextView tvPer;

    @BindView(R.id.tvAnd)
    public TextView tvAnd;

    @BindView(R.id.ivIconLock)
    public ImageView ivIconLock;

    public SpinCost(Context context) {
        super(context);
        init();
    }

    public SpinCost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinCost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpinCost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * With attachToRoot true, the inflated views are added under this layout and the returned view
     * is this layout itself, so binding searches its children.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_spin, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * GONE takes both views out of the layout so the row closes up; showLock brings both back.
     */
    public void hideLock() {
        tvAnd.setVisibility(GONE);
        ivIconLock.setVisibility(GONE);
    }

    public void showLock(){
        tvAnd.setVisibility(VISIBLE);
        ivIconLock.setVisibility(VISIBLE);
    }
}
