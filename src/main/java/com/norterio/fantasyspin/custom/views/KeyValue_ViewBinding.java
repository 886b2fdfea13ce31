/*
 * Looks up the four text views of a KeyValue by id and writes them into its public fields. unbind
 * sets all of them back to null.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class KeyValue_ViewBinding implements Unbinder {
  private KeyValue target;

  /**
   * The view itself is used both as the holder of the fields and as the tree in which the ids are
   * searched.
   */
  public KeyValue_ViewBinding(KeyValue target) {
    this(target, target);
  }

  /**
   * If any id is missing from source or is not a TextView, the lookup fails with an exception
   * naming the field.
   */
  public KeyValue_ViewBinding(KeyValue target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvSemicolon = Utils.findRequiredViewAsType(source, R.id.tv_semicolon, "field 'tvSemicolon'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvSlash = Utils.findRequiredViewAsType(source, R.id.tv_slash, "field 'tvSlash'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and cleared first, so a second unbind throws instead of clearing
    // the fields twice.
    KeyValue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvSemicolon = null;
    target.tvValue = null;
    target.tvSlash = null;
  }
}
