/*
 * Wraps a BaseResponse with the user's tournaments, whose players are typed by T, and the user's
 * lineups. Both lists are null until they are set.
 */
package com.norterio.fantasyspin.model;

import com.norterio.fantasyspin.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class UserTournamentResponse<T> extends BaseResponse implements Serializable {
    private List<Tournament<T>> tournaments;
    private List<Lineup> lineups;

    public List<Lineup> getLineups() {
        return lineups;
    }


    /**
     * Named in the singular, but this getter and setTournament read and write the whole
     * tournaments list.
     */
    public List<Tournament<T>> getTournament() {
        return tournaments;
    }

    public void setLineups(List<Lineup> lineups) {
        this.lineups = lineups;
    }

    public void setTournament(List<Tournament<T>> tournaments) {
        this.tournaments = tournaments;
    }

    @Override
    public String toString() {
        // Prints each list through its elements' toString, so tournaments show only the fields
        // that Tournament.toString includes.
        return "UserTournamentResponse{" +
                "tournaments=" + tournaments +
                ", lineups=" + lineups +
                '}';
    }
}
