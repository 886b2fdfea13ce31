/*
 * Binds a header row for ScoringRecyclerAdapter, storing the title view and the left and right
 * field views in HeaderViewHolder's fields. unbind nulls all three fields and the holder
 * reference. All lookups are required, so a layout lacking any of these ids fails at bind time.
 * Calling unbind again throws.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class ScoringRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private ScoringRecyclerAdapter.HeaderViewHolder target;

    public ScoringRecyclerAdapter$HeaderViewHolder_ViewBinding(ScoringRecyclerAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        // The header and item holders both bind an id named tv_title, each from its own layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
        target.tvFieldLeft = Utils.findRequiredViewAsType(source, R.id.tv_field_left, "field 'tvFieldLeft'", FSTextView.class);
        target.tvFieldRight = Utils.findRequiredViewAsType(source, R.id.tv_field_right, "field 'tvFieldRight'", FSTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ScoringRecyclerAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvFieldLeft = null;
        target.tvFieldRight = null;
    }
}
