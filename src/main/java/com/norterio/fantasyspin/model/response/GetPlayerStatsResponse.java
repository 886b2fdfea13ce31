/*
 * Wraps one LeagueScoring value, the type nested in ScoringIntroResponse, on top of DefaultResult;
 * its setter returns this for chaining.
 */
package com.norterio.fantasyspin.model.response;

public class GetPlayerStatsResponse extends DefaultResult {
    private ScoringIntroResponse.LeagueScoring scoring;

    public ScoringIntroResponse.LeagueScoring getScoring() {
        return scoring;
    }

    public GetPlayerStatsResponse setScoring(ScoringIntroResponse.LeagueScoring scoring) {
        this.scoring = scoring;
        return this;
    }
}
