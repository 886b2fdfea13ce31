/*
 * Wires the four views of a gold-player row into a GoldPlayerRecyclerAdapter.ViewHolder and later
 * releases them. The constructor fills the holder's fields from the row view as soon as it runs,
 * and unbind nulls them again.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class GoldPlayerRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldPlayerRecyclerAdapter.ViewHolder target;

  public GoldPlayerRecyclerAdapter$ViewHolder_ViewBinding(GoldPlayerRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or the view has another type, the
    // lookup throws instead of leaving the field null.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", FSTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", FSTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", FSTextView.class);
  }

  @Override
  public void unbind() {
    GoldPlayerRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvPosition = null;
    target.tvName = null;
    target.tvScore = null;
  }
}
