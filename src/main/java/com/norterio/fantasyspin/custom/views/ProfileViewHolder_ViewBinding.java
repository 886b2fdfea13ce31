/*
 * Binds ProfileViewHolder's ten fields from ids under the source view. Only tvMainMemberName and
 * ivMainAvatar are required and throw when missing. The rest use findOptionalViewAsType and stay
 * null when the layout lacks them, so one holder can serve both a layout with direct rank, level
 * and score views and one that uses a RankScore instead. unbind nulls every field and the target.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class ProfileViewHolder_ViewBinding implements Unbinder {
  private ProfileViewHolder target;

  public ProfileViewHolder_ViewBinding(ProfileViewHolder target, View source) {
    this.target = target;

    // Optional lookups, but the withoutRankScore path calls these five without null checks, so
    // that layout needs all of them.
    target.tvRank = Utils.findOptionalViewAsType(source, R.id.tv_rank, "field 'tvRank'", FSTextView.class);
    target.tvLevel = Utils.findOptionalViewAsType(source, R.id.tv_level, "field 'tvLevel'", FSTextView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", FSTextView.class);
    target.tvNavScoreTotal = Utils.findOptionalViewAsType(source, R.id.tv_nav_score_total, "field 'tvNavScoreTotal'", FSTextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", LevelColorProgressBar.class);
    // Used only when withoutRankScore is false, where updates call rankScore directly.
    target.rankScore = Utils.findOptionalViewAsType(source, R.id.rank_score, "field 'rankScore'", RankScore.class);
    target.tvMainMemberName = Utils.findRequiredViewAsType(source, R.id.tv_main_member_name, "field 'tvMainMemberName'", FSATextView.class);
    target.tvMainMemberLevel = Utils.findOptionalViewAsType(source, R.id.tv_main_member_level, "field 'tvMainMemberLevel'", TextView.class);
    target.ivMainAvatar = Utils.findRequiredViewAsType(source, R.id.iv_main_avatar, "field 'ivMainAvatar'", ImageView.class);
    target.tagLayout = Utils.findOptionalViewAsType(source, R.id.tagLayout, "field 'tagLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProfileViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvLevel = null;
    target.tvScore = null;
    target.tvNavScoreTotal = null;
    target.progressBar = null;
    target.rankScore = null;
    target.tvMainMemberName = null;
    target.tvMainMemberLevel = null;
    target.ivMainAvatar = null;
    target.tagLayout = null;
  }
}
