/*
 * Fills the five views that every invite row shares (title, sport icon, start label, time and
 * action button) onto an InviteAdapter.ViewHolder. It is the superclass of the sent and received
 * bindings, so its constructor runs before theirs.
 */
package com.norterio.fantasyspin.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import butterknife.Unbinder
import butterknife.internal.Utils
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.custom.views.FSTextView

open class `InviteAdapter$ViewHolder_ViewBinding`(target: InviteAdapter.ViewHolder,
                                              view: View) : Unbinder {
    private var target: InviteAdapter.ViewHolder? = target

    /**
     * ViewHolder has no bind call of its own; these fields are set here when a subclass's
     * ButterKnife.bind constructs the matching subclass binding.
     */
    init {
        this.target!!.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", FSTextView::class.java)
        this.target!!.ivSport = Utils.findRequiredViewAsType(view, R.id.ivSport, "field 'ivSport'", ImageView::class.java)
        this.target!!.tvStarts = Utils.findRequiredViewAsType(view, R.id.tvStarts, "field 'tvStarts'", FSTextView::class.java)
        this.target!!.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", FSTextView::class.java)
        this.target!!.btn = Utils.findRequiredViewAsType(view, R.id.btn, "field 'btn'", AppCompatButton::class.java)
    }

    override fun unbind() {
        // This is the last step of the unbind chain, and it has no super call because Unbinder is
        // an interface.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvTitle = null
        target.ivSport = null
        target.tvStarts = null
        target.tvTime = null
        target.btn = null
    }
}
