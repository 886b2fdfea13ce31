/*
 * Lists the currency kinds, and each entry overrides currencyKey with its lookup string.
 * valueOfByKey maps a key string back to its entry, and CHIPS_AND_TOKENS uses the key "all".
 */
package com.norterio.fantasyspin.common

import java.io.Serializable

enum class Currency(currencyName: String) : Serializable {

    CHIPS_AND_TOKENS("Chips_And_Token") {
        override val currencyKey: String
            get() = "all"
    },

    CHIPS("Chips") {
        override val currencyKey: String
            get() = "chip"
    },

    TOKEN("Token") {
        override val currencyKey: String
            get() = "token"
    },

    TICKET("Ticket") {
        override val currencyKey: String
            get() = "ticket"
    };

    abstract val currencyKey: String

    companion object {
        /**
         * Get Currency via key
         *
         * @return the currency enum contains key, or null when not found.
         */

        fun valueOfByKey(key: String?): Currency? {
            // Scans the entries in declaration order, comparing case-sensitively.
            // valueOfByKey("token") gives TOKEN, while "Token" or a null key gives null.
            for (currency in values()) {
                if (currency.currencyKey == key) {
                    return currency
                }
            }
            return null
        }

    }
}
