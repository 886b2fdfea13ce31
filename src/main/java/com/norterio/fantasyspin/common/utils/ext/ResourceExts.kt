package com.norterio.fantasyspin.common.utils.ext

import android.content.Context

/**
 * The string array resource id, or null when there is no context (a detached fragment).
 */
fun bindStringArray(id: Int, context: Context?): Array<String>? =
    context?.resources?.getStringArray(id)
