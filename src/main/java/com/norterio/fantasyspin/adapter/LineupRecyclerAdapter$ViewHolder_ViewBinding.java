/*
 * Wires the eight views of a LineupRecyclerAdapter.ViewHolder from a row view by id. The
 * constructor looks up each view with findRequiredViewAsType, which throws if an id is missing
 * from the layout or the view has the wrong type. unbind drops the target first and then nulls
 * every field, so the holder keeps no view references. Calling unbind a second time throws
 * IllegalStateException because the target is already null.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class LineupRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineupRecyclerAdapter.ViewHolder target;

  public LineupRecyclerAdapter$ViewHolder_ViewBinding(LineupRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.expendLayout = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'expendLayout'", LinearLayout.class);
    target.expendBackground = Utils.findRequiredViewAsType(source, R.id.iv_extend, "field 'expendBackground'", ImageView.class);
    target.expendRL = Utils.findRequiredViewAsType(source, R.id.rl_extend, "field 'expendRL'", RelativeLayout.class);
    target.tvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'tvScoreType'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivSportType = Utils.findRequiredViewAsType(source, R.id.iv_sport_type, "field 'ivSportType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tvDateRange'", TextView.class);
  }

  @Override
  public void unbind() {
    LineupRecyclerAdapter.ViewHolder target = this.target;
    // The null target marks bindings that were already cleared; the reference is dropped before
    // the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendLayout = null;
    target.expendBackground = null;
    target.expendRL = null;
    target.tvScoreType = null;
    target.tvScore = null;
    target.ivSportType = null;
    target.tvTitle = null;
    target.tvDateRange = null;
  }
}
