/*
 * Binds an item row for ScoringRecyclerAdapter: the title view, the value view and the root layout
 * that carries the stripe background. unbind nulls those three fields, then refuses a second call
 * by throwing. Every lookup is required.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class ScoringRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ScoringRecyclerAdapter.ItemViewHolder target;

    public ScoringRecyclerAdapter$ItemViewHolder_ViewBinding(ScoringRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", FSTextView.class);
        // root must be a RelativeLayout in the row layout, or the typed lookup fails.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ScoringRecyclerAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvValue = null;
        target.root = null;
    }
}
