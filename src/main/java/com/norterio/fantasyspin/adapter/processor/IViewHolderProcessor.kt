/*
 * Contract binding one data item into a RecyclerView holder, with a shared US 12-hour time
 * formatter.
 */
package com.norterio.fantasyspin.adapter.processor

import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

interface IViewHolderProcessor<VH : RecyclerView.ViewHolder, D> {
    fun doProcess(holder: VH, data: D)

    companion object {
        val timeFormatter = SimpleDateFormat("h:mm a", Locale.US)
    }
}
