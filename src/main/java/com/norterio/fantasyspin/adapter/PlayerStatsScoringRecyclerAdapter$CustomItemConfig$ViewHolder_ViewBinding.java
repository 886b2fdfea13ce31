/*
 * Binds tv_v1 and tv_v2 from a row view into the two text fields of CustomItemConfig's holder.
 * unbind clears both fields along with its own holder reference. Both lookups are required, so a
 * layout missing either id fails while binding.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayerStatsScoringRecyclerAdapter$CustomItemConfig$ViewHolder_ViewBinding implements Unbinder {
    private PlayerStatsScoringRecyclerAdapter.CustomItemConfig.ViewHolder target;

    public PlayerStatsScoringRecyclerAdapter$CustomItemConfig$ViewHolder_ViewBinding(PlayerStatsScoringRecyclerAdapter.CustomItemConfig.ViewHolder target, View source) {
        this.target = target;
        target.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_v1, "field 'tvV1'", FSTextView.class);
        target.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_v2, "field 'tvV2'", FSTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PlayerStatsScoringRecyclerAdapter.CustomItemConfig.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the null check above and
        // throws.
        this.target = null;
        target.tvV1 = null;
        target.tvV2 = null;
    }
}
