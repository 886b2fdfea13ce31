/*
 * Holds gold, chip, token and ticket counts for a uid, plus a flag marking placeholder balances.
 */
package com.norterio.fantasyspin.model

import java.io.Serializable

data class Balance(
    var uid: String? = null,
    var gold: Int = 0,
    var chip: Int = 0,
    var token: Int = -1,
    var ticket: Int? = null
) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    private var isFakeBalance: Boolean = false

    fun isFakeBalance() = isFakeBalance

    fun setFakeBalance(fakeBalance: Boolean) = this.also { isFakeBalance = fakeBalance }

    companion object {
        fun createFakeBalance() = Balance(token = 0).setFakeBalance(true)
    }
}
