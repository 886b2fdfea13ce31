/*
 * Looks up the eight sent-invite text views in the row view and stores them on a SentViewHolder,
 * on top of the five shared fields the superclass constructor binds first. Unbind reverses this:
 * it clears the eight subclass fields, then delegates so the base class clears the shared ones,
 * leaving the holder with no view references.
 */
package com.norterio.fantasyspin.adapter

import android.view.View
import butterknife.internal.Utils
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.custom.views.FSTextView

class `InviteAdapter$SentViewHolder_ViewBinding`(target: InviteAdapter.SentViewHolder,
                                             view: View)
    : `InviteAdapter$ViewHolder_ViewBinding`(target, view) {
    private var target: InviteAdapter.SentViewHolder? = target

    init {
        // Each lookup throws if the row layout lacks the id or the view is not an FSTextView, and
        // the message names the field, so the sent layout must contain all eight ids.
        this.target!!.tvLeftLabel1 = Utils.findRequiredViewAsType(view, R.id.tvLeftLabel1, "field 'tvLeftLabel1'", FSTextView::class.java)
        this.target!!.tvLeft1 = Utils.findRequiredViewAsType(view, R.id.tvLeft1, "field 'tvLeft1'", FSTextView::class.java)
        this.target!!.tvLeftLabel2 = Utils.findRequiredViewAsType(view, R.id.tvLeftLabel2, "field 'tvLeftLabel2'", FSTextView::class.java)
        this.target!!.tvLeft2 = Utils.findRequiredViewAsType(view, R.id.tvLeft2, "field 'tvLeft2'", FSTextView::class.java)
        this.target!!.tvRightLabel1 = Utils.findRequiredViewAsType(view, R.id.tvRightLabel1, "field 'tvRightLabel1'", FSTextView::class.java)
        this.target!!.tvRight1 = Utils.findRequiredViewAsType(view, R.id.tvRight1, "field 'tvRight1'", FSTextView::class.java)
        this.target!!.tvSent = Utils.findRequiredViewAsType(view, R.id.tvSent, "field 'tvSent'", FSTextView::class.java)
        this.target!!.tvCancel = Utils.findRequiredViewAsType(view, R.id.tvCancel, "field 'tvCancel'", FSTextView::class.java)
    }

    override fun unbind() {
        // A null reference means this level was already unbound, so repeated calls fail fast
        // rather than silently succeeding.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvLeftLabel1 = null
        target.tvLeft1 = null
        target.tvLeftLabel2 = null
        target.tvLeft2 = null
        target.tvRightLabel1 = null
        target.tvRight1 = null
        target.tvSent = null
        target.tvCancel = null

        super.unbind()
    }
}
