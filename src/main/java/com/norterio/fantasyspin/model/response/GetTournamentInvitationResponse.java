/*
 * Pairs a tournament whose players are typed as GamePlayer with the invitation to it, on top of
 * DefaultResult, with plain getters and setters.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Tournament;

public class GetTournamentInvitationResponse extends DefaultResult {
    private Tournament<GamePlayer> tournament;
    /**
     * This invitation type is the one nested in Crew, not the CrewInvitation used by
     * GetInvitationResponse.
     */
    private Crew.TournamentInvitation tournamentInvitation;

    public Tournament<GamePlayer> getTournament() {
        return tournament;
    }

    public Crew.TournamentInvitation getTournamentInvitation() {
        return tournamentInvitation;
    }

    public void setTournament(Tournament<GamePlayer> tournament) {
        this.tournament = tournament;
    }

    public void setTournamentInvitation(Crew.TournamentInvitation tournamentInvitation) {
        this.tournamentInvitation = tournamentInvitation;
    }
}
