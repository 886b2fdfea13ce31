/*
 * Binds ivShirt, tvName and tvNum of PlayerJersey from the source view by id and nulls them on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class PlayerJersey_ViewBinding implements Unbinder {
  private PlayerJersey target;

  public PlayerJersey_ViewBinding(PlayerJersey target) {
    this(target, target);
  }

  /**
   * With the one-argument constructor the target itself is searched, so its layout must contain
   * all three ids, each of the declared type.
   */
  public PlayerJersey_ViewBinding(PlayerJersey target, View source) {
    this.target = target;

    target.ivShirt = Utils.findRequiredViewAsType(source, R.id.iv_shirt, "field 'ivShirt'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", FSATextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerJersey target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShirt = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
