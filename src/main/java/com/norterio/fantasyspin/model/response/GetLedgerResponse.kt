/*
 * Response wrapping a list of Ledger entries, empty by default.
 */
package com.norterio.fantasyspin.model.response

data class GetLedgerResponse(
    val ledger: List<Ledger> = listOf()
) : DefaultResult()
