/*
 * Response whose nullable sharing URL is read from the JSON key sharingURL.
 */
package com.norterio.fantasyspin.model.response

import com.google.gson.annotations.SerializedName

data class GetShareUrlResponse(
    @SerializedName("sharingURL")
    var sharingUrl: String?
) : DefaultResult()
