package com.norterio.fantasyspin.event;

/**
 * The user's new balance. tickets may be null when the reply carried none.
 */
public class BalanceEvent {
    public final int tokens;
    public final int chips;
    public final Integer tickets;

    public BalanceEvent(int tokens, int chips, Integer tickets) {
        this.tokens = tokens;
        this.chips = chips;
        this.tickets = tickets;
    }
}
