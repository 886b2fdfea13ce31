/*
 * Looks up the five child views of a link-account row by resource id and stores them in the row
 * holder's fields, then clears them again in unbind. The constructor fails at once through
 * findRequiredViewAsType if any id is missing or its view has the wrong type. unbind may run only
 * once: a second call finds the target already null and throws.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class LinkAccountsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinkAccountsRecyclerAdapter.ViewHolder target;

  public LinkAccountsRecyclerAdapter$ViewHolder_ViewBinding(LinkAccountsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAccountTypeName = Utils.findRequiredViewAsType(source, R.id.tv_account_type_name, "field 'tvAccountTypeName'", FSTextView.class);
    target.tvLinkStatus = Utils.findRequiredViewAsType(source, R.id.tv_link_status, "field 'tvLinkStatus'", FSTextView.class);
    target.btnLink = Utils.findRequiredViewAsType(source, R.id.FSLAlnkacct, "field 'btnLink'", FSTextView.class);
    target.btnUnlink = Utils.findRequiredViewAsType(source, R.id.FSLAunlnkacct, "field 'btnUnlink'", FSTextView.class);
  }

  @Override
  public void unbind() {
    LinkAccountsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are, so any later unbind hits the guard above and
    // throws.
    this.target = null;

    target.ivIcon = null;
    target.tvAccountTypeName = null;
    target.tvLinkStatus = null;
    target.btnLink = null;
    target.btnUnlink = null;
  }
}
