/*
 * Binds the views of a ViewHolder from its row view with ButterKnife and wires the info icon's
 * click to the holder's onClick. The constructor must finish before unbind can be called. Unbind
 * nulls every bound field, detaches the click listener and throws if run twice. The info view is
 * kept in a field so that unbind can remove its listener.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TournamentRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TournamentRecyclerAdapter.ViewHolder target;
    private View infoView;

    /**
     * target is final so the anonymous listener can call target.onClick, and that listener keeps a
     * reference to the holder for as long as it stays on the view.
     */
    public TournamentRecyclerAdapter$ViewHolder_ViewBinding(final TournamentRecyclerAdapter.ViewHolder target, View view) {
        this.target = target;
        target.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", FSTextView.class);
        target.tvPlayers = Utils.findRequiredViewAsType(view, R.id.tv_players, "field 'tvPlayers'", FSTextView.class);
        target.tvStartIn = Utils.findRequiredViewAsType(view, R.id.tv_start_in, "field 'tvStartIn'", FSTextView.class);
        target.tvEntered = Utils.findRequiredViewAsType(view, R.id.tv_entered, "field 'tvEntered'", FSTextView.class);
        target.tvEntryFeeTitle = Utils.findRequiredViewAsType(view, R.id.tv_entry_fee_title, "field 'tvEntryFeeTitle'", FSTextView.class);
        target.tvEntryFee = Utils.findRequiredViewAsType(view, R.id.tv_entry_fee, "field 'tvEntryFee'", FSTextView.class);
        target.ivEntryFee = Utils.findRequiredViewAsType(view, R.id.iv_entry_fee, "field 'ivEntryFee'", ImageView.class);
        target.btnEnter = Utils.findRequiredViewAsType(view, R.id.btn_enter, "field 'btnEnter'", RelativeLayout.class);
        target.tvPrizePoolTitle = Utils.findRequiredViewAsType(view, R.id.tv_prize_pool_title, "field 'tvPrizePoolTitle'", FSTextView.class);
        target.tvPrizePool = Utils.findRequiredViewAsType(view, R.id.tv_prize_pool, "field 'tvPrizePool'", FSTextView.class);
        // Looked up as a plain View, and the message names the bound method rather than a field,
        // so a missing iv_info is reported as method 'onClick'.
        View clickView = Utils.findRequiredView(view, R.id.iv_info, "method 'onClick'");
        this.infoView = clickView;
        // DebouncingOnClickListener suppresses clicks that arrive before it re-enables itself, and
        // then forwards each accepted click to doClick.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        TournamentRecyclerAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.tvType = null;
            target.tvPlayers = null;
            target.tvStartIn = null;
            target.tvEntered = null;
            target.tvEntryFeeTitle = null;
            target.tvEntryFee = null;
            target.ivEntryFee = null;
            target.btnEnter = null;
            target.tvPrizePoolTitle = null;
            target.tvPrizePool = null;
            // The listener is removed before the view reference is dropped; doing it afterwards
            // would hit a null infoView.
            this.infoView.setOnClickListener(null);
            this.infoView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
