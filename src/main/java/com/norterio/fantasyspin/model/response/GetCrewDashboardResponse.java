/*
 * Extends DefaultResult with a Crew and three UserTournamentResponse<GamePlayer> groups held as
 * active, coming and history, each parsed from the key of the same name. All three groups share
 * one type, so code written for one group works for the others. Each group is null when its key is
 * absent from the reply.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.UserTournamentResponse;

public class GetCrewDashboardResponse extends DefaultResult {
    private UserTournamentResponse<GamePlayer> active;
    private UserTournamentResponse<GamePlayer> coming;
    private Crew crew;
    private UserTournamentResponse<GamePlayer> history;

    public UserTournamentResponse<GamePlayer> getActive() {
        return active;
    }

    public UserTournamentResponse<GamePlayer> getComing() {
        return coming;
    }

    public Crew getCrew() {
        return crew;
    }

    public UserTournamentResponse<GamePlayer> getHistory() {
        return history;
    }

    public void setActive(UserTournamentResponse<GamePlayer> active) {
        this.active = active;
    }

    public void setComing(UserTournamentResponse<GamePlayer> coming) {
        this.coming = coming;
    }

    public void setCrew(Crew crew) {
        this.crew = crew;
    }

    public void setHistory(UserTournamentResponse<GamePlayer> history) {
        this.history = history;
    }
}
