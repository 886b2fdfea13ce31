package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.Crew
import com.google.gson.annotations.SerializedName

/**
 * Reply of get_user_crews: the crews the user belongs to.
 */
data class GetUserCrewsResponse(
    @SerializedName("crews")
    var crews: ArrayList<Crew>?
) : DefaultResult()
