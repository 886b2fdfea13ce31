/*
 * Carries a lineup lookup reply that extends BaseResponse; all five fields are nullable, mutable
 * and default to null.
 */
package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.EntriesUser
import com.norterio.fantasyspin.model.Lineup

data class LineupInfoResponse(
    var stars: Int? = null,
    var remain: Int? = null,
    var status: Int? = null,
    var user: EntriesUser? = null,
    var lineupInfo: Lineup? = null
) : BaseResponse()
