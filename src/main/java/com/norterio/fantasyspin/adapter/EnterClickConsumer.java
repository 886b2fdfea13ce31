/*
 * Turns an Rx click emission into a call to TournamentGameAdapter.onClickEnter, carrying the row
 * holder, two ints and the game that were captured when the consumer was built.
 */
package com.norterio.fantasyspin.adapter;

import com.norterio.fantasyspin.model.TournamentGame;

import io.reactivex.functions.Consumer;

public final class EnterClickConsumer implements Consumer<Object> {
    public final TournamentGameAdapter.NormalItemViewHolder holder;

    public final TournamentGameAdapter adapter;

    public final int position;

    public final int index;

    public final TournamentGame game;

    /**
     * Stores the arguments as given; position and index are forwarded to onClickEnter in that same
     * order.
     */
    public EnterClickConsumer(TournamentGameAdapter tournamentGameAdapter, TournamentGameAdapter.NormalItemViewHolder normalItemViewHolder, int i, int i2, TournamentGame tournamentGame) {
        this.adapter = tournamentGameAdapter;
        this.holder = normalItemViewHolder;
        this.position = i;
        this.index = i2;
        this.game = tournamentGame;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted object is not used; the captured values go to the adapter.
        this.adapter.onClickEnter(this.holder, this.position, this.index, this.game);
    }
}
