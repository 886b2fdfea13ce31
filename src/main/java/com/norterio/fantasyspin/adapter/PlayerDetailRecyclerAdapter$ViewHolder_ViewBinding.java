/*
 * Looks up each view field of the adapter's row holder inside one row view by its id, and clears
 * those fields again on unbind. The constructor must run with the row view before the holder's
 * fields are read. After that, unbind nulls every field and drops the held holder, so only the
 * first unbind succeeds and any later one throws.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class PlayerDetailRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private PlayerDetailRecyclerAdapter.ViewHolder target;

  /**
   * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which finds the id under
   * source and casts it to the given class. A row layout that lacks one of these ids, or holds a
   * view of another type there, fails with an exception that quotes the field description, so
   * every id listed must exist in the row layout with a matching type.
   */
  public PlayerDetailRecyclerAdapter$ViewHolder_ViewBinding(PlayerDetailRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", RelativeLayout.class);
    target.ivMainAvatar = Utils.findRequiredViewAsType(source, R.id.iv_main_avatar, "field 'ivMainAvatar'", ImageView.class);
    target.tvMainMemberName = Utils.findRequiredViewAsType(source, R.id.tv_main_member_name, "field 'tvMainMemberName'", FSTextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", FSTextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", FrameLayout.class);
    target.labelRank = Utils.findRequiredViewAsType(source, R.id.labelRank, "field 'labelRank'", FSTextView.class);
    target.labelScore = Utils.findRequiredViewAsType(source, R.id.labelScore, "field 'labelScore'", FSTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", FSTextView.class);
    target.labelWon = Utils.findRequiredViewAsType(source, R.id.labelWon, "field 'labelWon'", FSTextView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tvWon, "field 'tvWon'", FSTextView.class);
    target.tvWonToken = Utils.findRequiredViewAsType(source, R.id.tvWonToken, "field 'tvWonToken'", FSTextView.class);
    target.tvWonTicket = Utils.findRequiredViewAsType(source, R.id.tvWonTicket, "field 'tvWonTicket'", FSTextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", FSTextView.class);
    target.shieldLayout = Utils.findRequiredViewAsType(source, R.id.shieldLayout, "field 'shieldLayout'", FrameLayout.class);
    // These two fields use the compact text view class rather than FSTextView, so the holder's
    // declared types and the layout's views must both match that class.
    target.tvRankInShield = Utils.findRequiredViewAsType(source, R.id.tvRankInShield, "field 'tvRankInShield'", FSCompactTextView.class);
    target.tvEndfix = Utils.findRequiredViewAsType(source, R.id.tvEndfix, "field 'tvEndfix'", FSCompactTextView.class);
    target.tvRankCount = Utils.findRequiredViewAsType(source, R.id.tvRankCount, "field 'tvRankCount'", FSTextView.class);
    target.ivCurrencyWin = Utils.findRequiredViewAsType(source, R.id.ivCurrencyWin, "field 'ivCurrencyWin'", ImageView.class);
    target.ivCurrencyWonToken = Utils.findRequiredViewAsType(source, R.id.ivCurrencyWonToken, "field 'ivCurrencyWonToken'", ImageView.class);
    target.ivCurrencyWonTicket = Utils.findRequiredViewAsType(source, R.id.ivCurrencyWonTicket, "field 'ivCurrencyWonTicket'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before this.target is cleared, so the fields can still be
    // nulled once this object no longer refers to the holder.
    PlayerDetailRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and stops here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views, so any later read
    // of these fields in the holder sees null.
    target.layoutContainer = null;
    target.ivMainAvatar = null;
    target.tvMainMemberName = null;
    target.layoutName = null;
    target.tvRank = null;
    target.tagLayout = null;
    target.labelRank = null;
    target.labelScore = null;
    target.tvScore = null;
    target.labelWon = null;
    target.tvWon = null;
    target.tvWonToken = null;
    target.tvWonTicket = null;
    target.tvIndex = null;
    target.shieldLayout = null;
    target.tvRankInShield = null;
    target.tvEndfix = null;
    target.tvRankCount = null;
    target.ivCurrencyWin = null;
    target.ivCurrencyWonToken = null;
    target.ivCurrencyWonTicket = null;
  }
}
