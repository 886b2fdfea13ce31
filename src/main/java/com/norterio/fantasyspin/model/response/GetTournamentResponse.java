/*
 * Carries one tournament with GamePlayer entries and a list of EntriesUser users, on top of
 * DefaultResult.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.EntriesUser;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Tournament;

import java.util.ArrayList;

public class GetTournamentResponse extends DefaultResult {
    private Tournament<GamePlayer> tournament;
    /**
     * Has a getter but no setter, unlike tournament, so nothing in this class replaces it after
     * construction.
     */
    private ArrayList<EntriesUser> users;

    public Tournament<GamePlayer> getTournament() {
        return tournament;
    }

    public ArrayList<EntriesUser> getUsers() {
        return users;
    }

    public void setTournament(Tournament<GamePlayer> tournament) {
        this.tournament = tournament;
    }
}
