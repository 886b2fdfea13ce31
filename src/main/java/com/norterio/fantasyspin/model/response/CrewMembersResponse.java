/*
 * Extends DefaultResult with a single Crew read from the crew key of the reply.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Crew;
import com.google.gson.annotations.SerializedName;

public class CrewMembersResponse extends DefaultResult {
    @SerializedName("crew")
    Crew crew;

    public Crew getCrew() {
        return crew;
    }

    public void setCrew(Crew crew) {
        this.crew = crew;
    }
}
