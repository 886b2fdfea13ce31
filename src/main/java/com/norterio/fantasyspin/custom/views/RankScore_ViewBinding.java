/*
 * Binds RankScore's five score views from ids under a source view. The single-argument constructor
 * uses the RankScore itself as the source. All five lookups are required, so whichever layout
 * RankScore inflates must contain every id with a matching type, or binding throws.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class RankScore_ViewBinding implements Unbinder {
  private RankScore target;

  public RankScore_ViewBinding(RankScore target) {
    this(target, target);
  }

  public RankScore_ViewBinding(RankScore target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", FSTextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", FSTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", FSTextView.class);
    target.tvNavScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_nav_score_total, "field 'tvNavScoreTotal'", FSTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", LevelColorProgressBar.class);
  }

  @Override
  public void unbind() {
    RankScore target = this.target;
    // A second unbind throws, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvLevel = null;
    target.tvScore = null;
    target.tvNavScoreTotal = null;
    target.progressBar = null;
  }
}
