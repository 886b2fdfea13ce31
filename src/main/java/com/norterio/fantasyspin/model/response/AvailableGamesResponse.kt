/*
 * Holds a title, an empty-state tip, a remaining count and lists of available games and game
 * blocks, on top of BaseResponse.
 */
package com.norterio.fantasyspin.model.response

import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.GameBlock

data class AvailableGamesResponse (
    var title: String? = null,
    val emptyTip : String = "",
    var remain : Int = 0,
    val games: ArrayList<AvailableGame> = arrayListOf(),
    val gameBlocks: ArrayList<GameBlock> = arrayListOf(),

): BaseResponse()
