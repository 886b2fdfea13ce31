/*
 * Binds a crew ViewHolder's ivPhoto and tvRowName fields to the iv_photo and tv_row_name views of
 * its row, and nulls both on unbind. Binding throws if either view is missing or of the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class CrewMemberRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrewMemberRecyclerAdapter.ViewHolder target;

  public CrewMemberRecyclerAdapter$ViewHolder_ViewBinding(CrewMemberRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fields are bound in declaration order, so a missing iv_photo throws before tv_row_name is
    // looked up.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvRowName = Utils.findRequiredViewAsType(source, R.id.tv_row_name, "field 'tvRowName'", FSTextView.class);
  }

  @Override
  public void unbind() {
    CrewMemberRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvRowName = null;
  }
}
