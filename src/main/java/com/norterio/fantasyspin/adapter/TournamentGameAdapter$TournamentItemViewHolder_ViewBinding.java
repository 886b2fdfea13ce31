/*
 * Binds the first-pay views that a standard tournament row adds to the normal row: chip, token and
 * ticket amounts, their currency icons and the ticket layout. Construction chains through the
 * normal-row and shared-row bindings first. unbind clears these seven fields before passing up the
 * chain, so one unbind call empties every level.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class TournamentGameAdapter$TournamentItemViewHolder_ViewBinding extends TournamentGameAdapter$NormalItemViewHolder_ViewBinding {
  private TournamentGameAdapter.TournamentItemViewHolder target;

  public TournamentGameAdapter$TournamentItemViewHolder_ViewBinding(TournamentGameAdapter.TournamentItemViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // All seven lookups are required, so the row_tournament_selection layout that the adapter
    // inflates for view type 1 must contain each id.
    target.tvFirstPays = Utils.findRequiredViewAsType(source, R.id.tvFirstPays, "field 'tvFirstPays'", FSTextView.class);
    target.tvFirstPaysToken = Utils.findRequiredViewAsType(source, R.id.tvFirstPaysToken, "field 'tvFirstPaysToken'", FSTextView.class);
    target.tvFirstPaysTicket = Utils.findRequiredViewAsType(source, R.id.tvFirstPaysTicket, "field 'tvFirstPaysTicket'", FSTextView.class);
    target.ivCurrencyPay = Utils.findRequiredViewAsType(source, R.id.ivCurrencyPay, "field 'ivCurrencyPay'", ImageView.class);
    target.ivCurrencyPayToken = Utils.findRequiredViewAsType(source, R.id.ivCurrencyPayToken, "field 'ivCurrencyPayToken'", ImageView.class);
    target.ivCurrencyPayTicket = Utils.findRequiredViewAsType(source, R.id.ivCurrencyPayTicket, "field 'ivCurrencyPayTicket'", ImageView.class);
    target.layoutFirstPayTicket = Utils.findRequiredViewAsType(source, R.id.layoutFirstPayTicket, "field 'layoutFirstPayTicket'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TournamentGameAdapter.TournamentItemViewHolder target = this.target;
    // Throws on a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstPays = null;
    target.tvFirstPaysToken = null;
    target.tvFirstPaysTicket = null;
    target.ivCurrencyPay = null;
    target.ivCurrencyPayToken = null;
    target.ivCurrencyPayTicket = null;
    target.layoutFirstPayTicket = null;

    super.unbind();
  }
}
