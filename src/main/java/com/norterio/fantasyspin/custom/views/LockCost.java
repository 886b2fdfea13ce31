/*
 * Compound view that inflates a lock layout into itself and exposes its cost text and icon for
 * callers to fill in; every constructor runs the same inflation.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norterio.fantasyspin.R;

public class LockCost extends LinearLayout {

    public static final int LOCK = 1;

    public TextView tvLockCost;
    public ImageView ivIcon1;

    public LockCost(Context context) {
        super(context);

        init();
    }

    public LockCost(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public LockCost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public LockCost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        // Attaching to this layout makes the inflated children part of it, and the returned root
        // is used only to look them up.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_lock, this, true);

        tvLockCost = view.findViewById(R.id.tv_lock_cost);
        ivIcon1 = view.findViewById(R.id.ivIcon1);
    }

    /**
     * Only the LOCK id shows the icon; any other id leaves its visibility as it was, and nothing
     * here hides it.
     */
    public void setupIcon(int id) {
        if(id == LOCK)
            ivIcon1.setVisibility(View.VISIBLE);
    }

}
