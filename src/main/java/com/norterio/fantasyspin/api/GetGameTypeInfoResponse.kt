/*
 * Models a game-type info response: a titled TypeInfo whose optional sections each pair a header
 * with text.
 */
package com.norterio.fantasyspin.api

import com.norterio.fantasyspin.model.response.BaseResponse

data class GetGameTypeInfoResponse(var typeInfo: TypeInfo) :
    BaseResponse() {
    data class TypeInfo(
        val title: String = "",
        val sections: List<Section>? = null
    )


    data class Section(
        val header: String = "",
        val text: String = ""
    )

}
