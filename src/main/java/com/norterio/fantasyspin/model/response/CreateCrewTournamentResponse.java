/*
 * Extends DefaultResult with a Tournament of GamePlayer entries and an invalid string; setInvalid
 * returns this but setTournament returns void, so setTournament has to come last in a chain.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Tournament;

public class CreateCrewTournamentResponse extends DefaultResult {
    private String invalid;
    private Tournament<GamePlayer> tournament;

    public String getInvalid() {
        return invalid;
    }


    public Tournament<GamePlayer> getTournament() {
        return tournament;
    }

    public CreateCrewTournamentResponse setInvalid(String invalid) {
        this.invalid = invalid;
        return this;
    }

    public void setTournament(Tournament<GamePlayer> tournament) {
        this.tournament = tournament;
    }


}
