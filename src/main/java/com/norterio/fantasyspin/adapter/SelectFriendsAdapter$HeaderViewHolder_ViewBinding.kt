/*
 * Points the header holder's tvTitle field at the FSTextView with id tvCount inside source when
 * this binding is built, and sets the field back to null on unbind.
 */
package com.norterio.fantasyspin.adapter

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.custom.views.FSTextView

class `SelectFriendsAdapter$HeaderViewHolder_ViewBinding`(
    target: SelectFriendsAdapter.HeaderViewHolder,
    source: View,
) : Unbinder {
    private var target: SelectFriendsAdapter.HeaderViewHolder? = null

    init {
        this.target = target
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvTitle'", FSTextView::class.java)
    }

    override fun unbind() {
        // The first unbind sets target to null, so a second call finds nothing and throws instead
        // of clearing fields again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvTitle = null
    }
}
