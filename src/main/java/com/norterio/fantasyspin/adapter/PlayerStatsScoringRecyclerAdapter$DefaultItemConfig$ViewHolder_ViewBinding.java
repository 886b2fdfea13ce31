/*
 * Binds tv_v1 and tv_v2 from a row view into the two text fields of DefaultItemConfig's holder.
 * unbind releases both fields and the stored holder. Both lookups are required, so a missing id
 * stops the binding with an exception.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayerStatsScoringRecyclerAdapter$DefaultItemConfig$ViewHolder_ViewBinding implements Unbinder {
    private PlayerStatsScoringRecyclerAdapter.DefaultItemConfig.ViewHolder target;

    public PlayerStatsScoringRecyclerAdapter$DefaultItemConfig$ViewHolder_ViewBinding(PlayerStatsScoringRecyclerAdapter.DefaultItemConfig.ViewHolder target, View source) {
        this.target = target;
        target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_v1, "field 'tvV1'", FSTextView.class);
        target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'tvV2'", FSTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PlayerStatsScoringRecyclerAdapter.DefaultItemConfig.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference makes unbind one-shot: a repeat call throws IllegalStateException
        // instead of clearing twice.
        this.target = null;
        target.tvV1 = null;
        target.tvV2 = null;
    }
}
