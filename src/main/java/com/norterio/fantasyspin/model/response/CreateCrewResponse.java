/*
 * Extends DefaultResult with the Crew read from the crew key; setCrew returns this so it can be
 * chained.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Crew;
import com.google.gson.annotations.SerializedName;

public class CreateCrewResponse extends DefaultResult {
    @SerializedName("crew")
    Crew crew;

    public Crew getCrew() {
        return crew;
    }

    public CreateCrewResponse setCrew(Crew crew) {
        this.crew = crew;
        return this;
    }
}
