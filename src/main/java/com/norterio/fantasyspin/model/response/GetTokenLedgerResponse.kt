/*
 * Response model holding a list of Ledger entries and extending DefaultResult; ledger is an empty
 * list when not supplied.
 */
package com.norterio.fantasyspin.model.response

data class GetTokenLedgerResponse(
    val ledger: List<Ledger> = emptyList()
) : DefaultResult()
