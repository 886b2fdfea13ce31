package app.fragments

/**
 * The ticket ledger, laid out as the token one.
 */
class TicketHistoryFragment : TokenHistoryFragment() {
    override val title = "Ticket History"
}
