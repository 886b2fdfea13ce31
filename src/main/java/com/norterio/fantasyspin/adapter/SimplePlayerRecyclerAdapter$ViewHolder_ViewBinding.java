/*
 * Binds the role and name TextViews of a SimplePlayerRecyclerAdapter.ViewHolder from its row view.
 * unbind nulls both fields and the held holder. Both ids are required. A second unbind throws
 * IllegalStateException.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class SimplePlayerRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SimplePlayerRecyclerAdapter.ViewHolder target;

    public SimplePlayerRecyclerAdapter$ViewHolder_ViewBinding(SimplePlayerRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SimplePlayerRecyclerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvRole = null;
        target.tvName = null;
    }
}
