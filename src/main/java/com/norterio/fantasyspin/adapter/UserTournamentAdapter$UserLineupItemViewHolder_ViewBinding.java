/*
 * Extends the item binding for the lineup row. The parent constructor first fills the shared item
 * fields with optional lookups, then this constructor adds the lineup-only views with required
 * lookups, so a lineup layout missing any of them throws at binding time. labelCrew and tvCrewName
 * are redeclared in UserLineupItemViewHolder and hide the parent's fields of the same name. Both
 * copies are therefore filled: the parent's optionally, and this class's as required.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class UserTournamentAdapter$UserLineupItemViewHolder_ViewBinding extends UserTournamentAdapter$ItemViewHolder_ViewBinding {
  /**
   * Kept separately from the parent binding's private target, so each level checks and clears its
   * own reference.
   */
  private UserTournamentAdapter.UserLineupItemViewHolder target;

  public UserTournamentAdapter$UserLineupItemViewHolder_ViewBinding(
      UserTournamentAdapter.UserLineupItemViewHolder target, View source) {
    super(target, source);

    // Stored after super returns, so the parent's fields are already filled before any lineup-only
    // lookup runs.
    this.target = target;

    target.labelHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.labelHeaderRight2, "field 'labelHeaderRight2'", FSTextView.class);
    target.labelScore = Utils.findRequiredViewAsType(source, R.id.labelScore, "field 'labelScore'", FSTextView.class);
    target.layoutHeader3 = Utils.findRequiredViewAsType(source, R.id.layoutHeader3, "field 'layoutHeader3'", RelativeLayout.class);
    target.recyclerLineup = Utils.findRequiredViewAsType(source, R.id.recyclerLineup, "field 'recyclerLineup'", RecyclerView.class);
    target.shieldLayout = Utils.findRequiredViewAsType(source, R.id.shieldLayout, "field 'shieldLayout'", FrameLayout.class);
    target.tvRankInShield = Utils.findRequiredViewAsType(source, R.id.tvRankInShield, "field 'tvRankInShield'", FSCompactTextView.class);
    target.tvEndfix = Utils.findRequiredViewAsType(source, R.id.tvEndfix, "field 'tvEndfix'", FSCompactTextView.class);
    target.labelCrew = Utils.findRequiredViewAsType(source, R.id.labelCrew, "field 'labelCrew'", FSTextView.class);
    target.tvCrewName = Utils.findRequiredViewAsType(source, R.id.tvCrewName, "field 'tvCrewName'", FSTextView.class);
    target.rankLayoutOnTop = Utils.findRequiredViewAsType(source, R.id.rankLayoutOnTop, "field 'rankLayoutOnTop'", FrameLayout.class);
    target.labelRankOnTop = Utils.findRequiredViewAsType(source, R.id.labelRankOnTop, "field 'labelRankOnTop'", FSTextView.class);
    target.tvRankOnTop = Utils.findRequiredViewAsType(source, R.id.tvRankOnTop, "field 'tvRankOnTop'", FSTextView.class);
    target.tvRpl = Utils.findRequiredViewAsType(source, R.id.tvRpl, "field 'tvRpl'", FSTextView.class);
  }

  @Override
  public void unbind() {
    UserTournamentAdapter.UserLineupItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelHeaderRight2 = null;
    target.labelScore = null;
    target.layoutHeader3 = null;
    target.recyclerLineup = null;
    target.shieldLayout = null;
    target.tvRankInShield = null;
    target.tvEndfix = null;
    target.labelCrew = null;
    target.tvCrewName = null;
    target.rankLayoutOnTop = null;
    target.labelRankOnTop = null;
    target.tvRankOnTop = null;
    target.tvRpl = null;

    // Clears the lineup fields before delegating, so the parent's check and clearing run last; a
    // second unbind throws here before it reaches the parent.
    super.unbind();
  }
}
