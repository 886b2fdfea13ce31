/*
 * Binds ivNumberBg on top of the base card's bindings. On unbind it clears ivNumberBg first and
 * then the base fields.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class PlayerJerseyWithMetalPGA_ViewBinding extends PlayerJerseyWithMetal_ViewBinding {
  private PlayerJerseyWithMetalPGA target;

  public PlayerJerseyWithMetalPGA_ViewBinding(PlayerJerseyWithMetalPGA target) {
    this(target, target);
  }

  public PlayerJerseyWithMetalPGA_ViewBinding(PlayerJerseyWithMetalPGA target, View source) {
    super(target, source);

    this.target = target;

    target.ivNumberBg = Utils.findRequiredViewAsType(source, R.id.ivNumberBg, "field 'ivNumberBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerJerseyWithMetalPGA target = this.target;
    // Target is nulled by the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNumberBg = null;

    super.unbind();
  }
}
