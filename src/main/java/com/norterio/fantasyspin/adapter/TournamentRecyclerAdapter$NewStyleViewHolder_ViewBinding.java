/*
 * Binds the views of a NewStyleViewHolder from its row view using ButterKnife lookups, and clears
 * them again on unbind. The constructor fills every field in one pass, and unbind nulls the same
 * fields so the holder stops referencing the views. The binding is single-use: after one unbind, a
 * second call throws.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TournamentRecyclerAdapter$NewStyleViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private TournamentRecyclerAdapter.NewStyleViewHolder target;

    public TournamentRecyclerAdapter$NewStyleViewHolder_ViewBinding(TournamentRecyclerAdapter.NewStyleViewHolder target, View view) {
        this.target = target;
        // Each required lookup throws IllegalStateException when the id is absent or the view has
        // another type, and the string argument names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", FSTextView.class);
        target.ivInfo = Utils.findRequiredViewAsType(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        target.tvEntries = Utils.findRequiredViewAsType(view, R.id.tvEntries, "field 'tvEntries'", FSATextView.class);
        target.tvFirstPays = Utils.findRequiredViewAsType(view, R.id.tvFirstPays, "field 'tvFirstPays'", FSTextView.class);
        target.tvEntered = Utils.findRequiredViewAsType(view, R.id.tv_entered, "field 'tvEntered'", FSTextView.class);
        target.tvEntryFeeTitle = Utils.findRequiredViewAsType(view, R.id.tv_entry_fee_title, "field 'tvEntryFeeTitle'", FSTextView.class);
        target.tvEntryFee = Utils.findRequiredViewAsType(view, R.id.tv_entry_fee, "field 'tvEntryFee'", FSTextView.class);
        target.btnEnter = Utils.findRequiredViewAsType(view, R.id.btn_enter, "field 'btnEnter'", RelativeLayout.class);
        target.tvPrizePoolTitle = Utils.findRequiredViewAsType(view, R.id.tv_prize_pool_title, "field 'tvPrizePoolTitle'", FSTextView.class);
        target.tvPrizePool = Utils.findRequiredViewAsType(view, R.id.tv_prize_pool, "field 'tvPrizePool'", FSTextView.class);
        target.btnFull = Utils.findRequiredViewAsType(view, R.id.btnFull, "field 'btnFull'", RelativeLayout.class);
        // The last three lookups are optional: if the layout lacks the id, the field is left null
        // instead of failing, so a layout may omit these views.
        target.tvEnterBy = Utils.findOptionalViewAsType(view, R.id.tv_num, "field 'tvEnterBy'", TextView.class);
        target.tvSpinCount = Utils.findOptionalViewAsType(view, R.id.tv_spin_count, "field 'tvSpinCount'", TextView.class);
        target.tvLockCount = Utils.findOptionalViewAsType(view, R.id.tv_lock_count, "field 'tvLockCount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TournamentRecyclerAdapter.NewStyleViewHolder target = this.target;
        // Clears the target reference first and then each field, so a second unbind finds null and
        // falls through to the exception.
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.ivInfo = null;
            target.tvEntries = null;
            target.tvFirstPays = null;
            target.tvEntered = null;
            target.tvEntryFeeTitle = null;
            target.tvEntryFee = null;
            target.btnEnter = null;
            target.tvPrizePoolTitle = null;
            target.tvPrizePool = null;
            target.btnFull = null;
            target.tvEnterBy = null;
            target.tvSpinCount = null;
            target.tvLockCount = null;
            return;
        }
        // Reached when target is already null, as after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
