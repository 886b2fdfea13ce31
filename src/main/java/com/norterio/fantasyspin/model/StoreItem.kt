package com.norterio.fantasyspin.model

import java.io.Serializable

/**
 * One pack of the store's goods list. key picks the row's icon, storeKey is the billing product
 * id, and price is the price text without the currency sign, e.g. "0.99".
 */
data class StoreItem(
    var key: String? = null,
    var storeKey: String? = null,
    var chip: Int? = null,
    var ticket: Int? = null,
    var price: String? = null,
    var remark: String? = null
) : Serializable
