/*
 * Extends DefaultResult, so the status fields and isSuccess come from there, and adds three career
 * collections filled from the reply.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.AchievementCareer;
import com.norterio.fantasyspin.model.DefaultCareer;
import com.norterio.fantasyspin.model.TrophiesCareer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A response object for requesting career profile.
 */
public class CareerResponse extends DefaultResult {
    private ArrayList<AchievementCareer> achievements;
    /**
     * Maps each string key to its own list of DefaultCareer entries; a key missing from the reply
     * is simply absent from the map, and the map itself is null if the reply has no stats.
     */
    private Map<String, List<DefaultCareer>> stats;
    private ArrayList<TrophiesCareer> trophies;

    public ArrayList<AchievementCareer> getAchievements() {
        return achievements;
    }

    public Map<String, List<DefaultCareer>> getStats() {
        return stats;
    }

    public ArrayList<TrophiesCareer> getTrophies() {
        return trophies;
    }

    public void setAchievements(ArrayList<AchievementCareer> achievements) {
        this.achievements = achievements;
    }

    public void setStats(Map<String, List<DefaultCareer>> stats) {
        this.stats = stats;
    }

    public void setTrophies(ArrayList<TrophiesCareer> trophies) {
        this.trophies = trophies;
    }
}
