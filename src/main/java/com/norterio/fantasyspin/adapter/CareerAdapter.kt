/*
 * Shows DefaultCareer entries as rows of the row_career_stats layout in a RecyclerView.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its two text views once.
 * onBindViewHolder then fills those views from the entry at the given position, reading the list
 * property on each call.
 */
package com.norterio.fantasyspin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.model.DefaultCareer
import java.util.Locale

class CareerAdapter(var list: List<DefaultCareer> = listOf()): RecyclerView.Adapter<CareerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertion makes ViewHolder creation throw if the inflated layout has no
         * view with this id.
         */
        var tvValue: FSTextView = itemView.findViewById<FSTextView>(R.id.tv_value)!!
        var tvTitle: FSTextView = itemView.findViewById<FSTextView>(R.id.tv_title)!!
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tvValue = holder.tvValue
        val career = list[position]

        val icon = career.icon
        career.k
        // Only the exact string "chip" gets the trailing icon. Any other value, including null,
        // clears all four compound drawables, so a recycled row cannot keep an icon from an
        // earlier bind.
        if ("chip" == icon) {
            tvValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_fs, 0)
        } else {
            tvValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        tvValue.text = career.v
        // The title is uppercased with the device's default locale, so language-specific casing
        // rules apply.
        holder.tvTitle.text = career.t.uppercase(Locale.getDefault())

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_career_stats, parent, false)
        return ViewHolder(view)
    }
}
