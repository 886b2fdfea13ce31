/*
 * Binds the received-invite name views onto a ReceivedViewHolder after the base binding has filled
 * the shared row views. Unbind clears both name fields, then delegates so the base fields are
 * cleared too.
 */
package com.norterio.fantasyspin.adapter

import android.view.View
import butterknife.internal.Utils
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.custom.views.FSTextView

class `InviteAdapter$ReceivedViewHolder_ViewBinding`(target: InviteAdapter.ReceivedViewHolder,
                                                 view: View)
    : `InviteAdapter$ViewHolder_ViewBinding`(target, view) {
    private var target: InviteAdapter.ReceivedViewHolder? = target

    init {
        this.target!!.tvFrom = Utils.findRequiredViewAsType(view, R.id.tvFrom, "field 'tvFrom'", FSTextView::class.java)
        this.target!!.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", FSTextView::class.java)
    }

    override fun unbind() {
        // This class keeps its own reference and nulls it first, so a second unbind call throws
        // instead of clearing the fields twice.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvFrom = null
        target.tvName = null

        super.unbind()
    }
}
