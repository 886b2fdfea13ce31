/*
 * Looks up each bound child of PlayerJerseyWithMetal by id in the source view, assigns it to the
 * matching field, and nulls them all again on unbind. The one-argument constructor searches the
 * target view itself. Utils.findRequiredViewAsType throws an exception naming the field when an id
 * is missing or has the wrong type, so the inflated layout must contain every id listed here.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class PlayerJerseyWithMetal_ViewBinding implements Unbinder {
  private PlayerJerseyWithMetal target;

  public PlayerJerseyWithMetal_ViewBinding(PlayerJerseyWithMetal target) {
    this(target, target);
  }

  /**
   * Subclass bindings call this constructor first and then bind their own fields to the same
   * source.
   */
  public PlayerJerseyWithMetal_ViewBinding(PlayerJerseyWithMetal target, View source) {
    this.target = target;

    target.ivMetal = Utils.findRequiredViewAsType(source, R.id.iv_metal, "field 'ivMetal'", ImageView.class);
    target.ivShirt = Utils.findRequiredViewAsType(source, R.id.iv_shirt, "field 'ivShirt'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPositionShadow = Utils.findRequiredViewAsType(source, R.id.tv_position_shadow, "field 'tvPositionShadow'", FSATextView.class);
    // colorView1 and colorView2 are plain Views, so they are found without a type cast.
    target.colorView1 = Utils.findRequiredView(source, R.id.colorView1, "field 'colorView1'");
    target.colorView2 = Utils.findRequiredView(source, R.id.colorView2, "field 'colorView2'");
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'", FrameLayout.class);
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.ivTeamLogo, "field 'ivTeamLogo'", ImageView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tvNumber2, "field 'tvNumber2'", FSTextView.class);
    target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tvPosition2, "field 'tvPosition2'", FSTextView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.teamLayout, "field 'teamLayout'", LinearLayout.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", FSATextView.class);
    target.tvPlayerName1 = Utils.findRequiredViewAsType(source, R.id.tv_player_name1, "field 'tvPlayerName1'", FSATextView.class);
    target.tvPlayerName2 = Utils.findRequiredViewAsType(source, R.id.tv_player_name2, "field 'tvPlayerName2'", FSATextView.class);
    target.tvPlayDetail = Utils.findRequiredViewAsType(source, R.id.tvPlayDetail, "field 'tvPlayDetail'", FSATextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlayerJerseyWithMetal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMetal = null;
    target.ivShirt = null;
    target.ivPlayer = null;
    target.tvPosition = null;
    target.tvPositionShadow = null;
    target.colorView1 = null;
    target.colorView2 = null;
    target.photoLayout = null;
    target.ivTeamLogo = null;
    target.tvNumber2 = null;
    target.tvPosition2 = null;
    target.teamLayout = null;
    target.tvTeamName = null;
    target.tvPlayerName1 = null;
    target.tvPlayerName2 = null;
    target.tvPlayDetail = null;
    target.contentLayout = null;
  }
}
