/*
 * Holds scoring introductions for four leagues, each as a list of LeagueScoring entries. Each
 * entry carries a title, subtitle, tour name, score message, two column headings and two lists of
 * ScoringRule rows. Each ScoringRule row holds four strings. setMlb and LeagueScoring.setScores
 * return this for chaining, while the other setters return void.
 */
package com.norterio.fantasyspin.model.response;

import java.util.List;

public class ScoringIntroResponse extends BaseResponse {
    private List<LeagueScoring> mlb;
    private List<LeagueScoring> nba;
    private List<LeagueScoring> nfl;
    /**
     * Unlike mlb, nba and nfl, this list has a getter but no setter, so it cannot be assigned
     * through this class's methods.
     */
    private List<LeagueScoring> nhl;

    public List<LeagueScoring> getMlb() {
        return this.mlb;
    }

    public List<LeagueScoring> getNba() {
        return this.nba;
    }

    public List<LeagueScoring> getNfl() {
        return this.nfl;
    }

    public List<LeagueScoring> getNhl() {
        return this.nhl;
    }

    public ScoringIntroResponse setMlb(List<LeagueScoring> mlb) {
        this.mlb = mlb;
        return this;
    }

    public void setNba(List<LeagueScoring> nba) {
        this.nba = nba;
    }

    public void setNfl(List<LeagueScoring> nfl) {
        this.nfl = nfl;
    }

    /**
     * Only tourName and scoreMessage lack setters here; every field starts null.
     */
    public static class LeagueScoring {
        private String colum_left;
        private String column_right;
        private String scoreMessage;
        /**
         * scores and scoring_rules are two independent lists of the same row type; nothing here
         * links or merges them, so each is read through its own getter.
         */
        private List<ScoringRule> scores;
        private List<ScoringRule> scoring_rules;
        private String subtitle;
        private String title;
        private String tourName;

        public String getColum_left() {
            return this.colum_left;
        }

        public String getColumn_right() {
            return this.column_right;
        }

        public String getScoreMessage() {
            return this.scoreMessage;
        }

        public List<ScoringRule> getScores() {
            return this.scores;
        }

        public List<ScoringRule> getScoring_rules() {
            return this.scoring_rules;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public String getTitle() {
            return this.title;
        }

        public String getTourName() {
            return this.tourName;
        }

        public void setColum_left(String colum_left) {
            this.colum_left = colum_left;
        }

        public void setColumn_right(String column_right) {
            this.column_right = column_right;
        }

        public LeagueScoring setScores(List<ScoringRule> scores) {
            this.scores = scores;
            return this;
        }

        public void setScoring_rules(List<ScoringRule> scoring_rules) {
            this.scoring_rules = scoring_rules;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Four strings, all null by default; only v1 and v2 have setters, so bg and tc keep
         * whatever value the object was filled with.
         */
        public static class ScoringRule {
            private String bg;

            private String tc;

            private String v1;

            private String v2;


            public String getBg() {
                return bg;
            }

            public String getTc() {
                return tc;
            }

            public String getV1() {
                return this.v1;
            }

            public String getV2() {
                return v2;
            }

            public void setV1(String v1) {
                this.v1 = v1;
            }

            public void setV2(String v2) {
                this.v2 = v2;
            }

        }
    }
}
