/*
 * Serializable record of one pickable entry, or of a team entry when type is "Team", carrying
 * identity, biography, team, game, scoring, medal, lock and note data. It implements Player by
 * returning the name, role and rpl fields. Two nested types hold grouped values: InstantWin with
 * chip, gold and token amounts, and Note with icon, text and color. Most accessors pass fields
 * through directly, while getLocked and isTeam derive their result. The fields declared after the
 * nested types have getters but no setters in this class.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Player, so code working through that interface sees only getName, getRole and
 * getRplString.
 */
public class PickedPlayer implements Serializable, Player {
    private String _id;
    private boolean isInjured;
    private String team;
    /**
     * Integer, so it may be null when never set, though setPlayerId takes an int and so never
     * stores null.
     */
    private Integer playerId;
    private String key;
    /**
     * The name and uniform strings start empty rather than null, so reading them gives no null
     * unless a setter is given null.
     */
    private String firstName = "";
    private String lastName = "";
    private String name = "";
    private boolean isActive;
    private String uniform = "";
    private int height;
    private int weight;
    private String birthday;
    /**
     * The position list is stored and returned as given; it is null until setPosition is called.
     */
    private List<String> position;
    private int experience;
    private long lut;
    private String luts;
    private String type;
    private String role;
    /**
     * nextGame and lastGames use GameInfo; their getters return the stored object and list, not
     * copies.
     */
    private GameInfo nextGame;
    private List<GameInfo> lastGames;
    private String location;
    private String abbr;
    /**
     * Like playerId, it is null only while unset, since setTeamId takes an int.
     */
    private Integer teamId;
    private String conference;
    private String division;
    private Jersey jersey;
    /**
     * score, points, rank and medal are primitives, so they read 0 until set.
     */
    private double score;
    private double points;
    private int rank;
    private String full_name;
    private String nickname;
    private String remark;
    private InstantWin instantWin;
    private int medal;
    /**
     * Can be null; it is read through getLocked, which turns null into 0.
     */
    private Integer locked;
    private String color;
    private List<Note> notes;

    public String getAbbr() {
        return abbr;
    }

    public String getAvgs() {
        return avgs;
    }

    public String getBetNote() {
        return betNote;
    }

    public String getBetNote2() {
        return betNote2;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getColor() {
        return color;
    }

    public String getConference() {
        return conference;
    }

    public String getCuts() {
        return cuts;
    }

    public String getDivision() {
        return division;
    }

    public int getExperience() {
        return experience;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFull_name() {
        return full_name;
    }

    public int getHeight() {
        return height;
    }

    public InstantWin getInstantWin() {
        return instantWin;
    }

    public Jersey getJersey() {
        return jersey;
    }

    public String getKey() {
        return key;
    }

    public List<GameInfo> getLastGames() {
        return lastGames;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Maps an unset lock to 0: with locked never assigned the result is 0, and after setLocked(3)
     * it is 3.
     */
    public int getLocked() {
        return locked == null ? 0 : locked;
    }

    public long getLut() {
        return lut;
    }

    public String getLuts() {
        return luts;
    }

    public int getMedal() {
        return medal;
    }

    @Override
    public String getName() {
        return name;
    }

    public GameInfo getNextGame() {
        return nextGame;
    }

    public String getNickname() {
        return nickname;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public String getPlayed() {
        return played;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public double getPoints() {
        return points;
    }

    public List<String> getPosition() {
        return position;
    }

    /**
     * Returns the boxed value, which is null when prop was never given a value.
     */
    public Double getProp() {
        return prop;
    }

    public int getRank() {
        return rank;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String getRole() {
        return role;
    }

    /**
     * Player's rpl string, taken straight from the rpl field.
     */
    @Override
    public String getRplString() {
        return rpl;
    }

    public double getScore() {
        return score;
    }

    public String getT10s() {
        return t10s;
    }

    public String getTeam() {
        return team;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public String getType() {
        return type;
    }

    public String getUniform() {
        return uniform;
    }

    public int getWeight() {
        return weight;
    }

    public String get_id() {
        return _id;
    }

    public boolean isGt() {
        return gt;
    }

    /**
     * Named with a doubled is prefix to match the isActive field; it is the only getter for that
     * flag here.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public boolean isIsInjured() {
        return isInjured;
    }

    /**
     * Exact, case-sensitive match: type "Team" gives true, while "team", any other value or null
     * gives false.
     */
    public boolean isTeam() {
        return "Team".equals(type);
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConference(String conference) {
        this.conference = conference;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInstantWin(InstantWin instantWin) {
        this.instantWin = instantWin;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    public void setIsInjured(boolean injured) {
        isInjured = injured;
    }

    public void setJersey(Jersey jersey) {
        this.jersey = jersey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastGames(List<GameInfo> lastGames) {
        this.lastGames = lastGames;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * The int is boxed into the Integer field, so after this call getLocked no longer falls back
     * to 0 for null.
     */
    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setLut(long lut) {
        this.lut = lut;
    }

    public void setLuts(String luts) {
        this.luts = luts;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    /**
     * Overwrites the empty default; passing null makes getName, the Player name, return null.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNextGame(GameInfo nextGame) {
        this.nextGame = nextGame;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Sets what getRole returns for the Player interface.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniform(String uniform) {
        this.uniform = uniform;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Prints the main fields, with notes and nextGame turned to text by string concatenation.
     * avgs, cuts, t10s, rpl, played, prop, the bet notes and gt are not included.
     */
    @Override
    public String toString() {
        return "PickedPlayer{" +
                "_id='" + _id + '\'' +
                ", isInjured=" + isInjured +
                ", team='" + team + '\'' +
                ", playerId=" + playerId +
                ", key='" + key + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", uniform='" + uniform + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", birthday='" + birthday + '\'' +
                ", position=" + position +
                ", experience=" + experience +
                ", lut=" + lut +
                ", luts='" + luts + '\'' +
                ", type='" + type + '\'' +
                ", role='" + role + '\'' +
                ", nextGame=" + nextGame +
                ", notes=" + notes +
                ", lastGames=" + lastGames +
                ", location='" + location + '\'' +
                ", abbr='" + abbr + '\'' +
                ", teamId=" + teamId +
                ", conference='" + conference + '\'' +
                ", division='" + division + '\'' +
                ", jersey=" + jersey +
                ", score=" + score +
                ", points=" + points +
                ", rank=" + rank +
                ", full_name='" + full_name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", remark='" + remark + '\'' +
                ", instantWin=" + instantWin +
                ", medal=" + medal +
                ", locked=" + locked +
                ", color='" + color + '\'' +
                '}';
    }

    /**
     * Amounts of chip, gold and token, each 0 until set; token has a getter but no setter here.
     */
    public static class InstantWin implements Serializable {
        private int chip;
        private int gold;
        private int token;

        public int getChip() {
            return chip;
        }

        public int getGold() {
            return gold;
        }

        public int getToken() {
            return token;
        }

        public void setChip(int chip) {
            this.chip = chip;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

    }

    /**
     * One note line with icon, text and color. The no-argument constructor leaves all three null,
     * and the three-argument one sets them in that order.
     */
    public static class Note implements Serializable {
        private String icon;
        private String note;
        private String color;

        public Note() {
        }

        public Note(String icon, String note, String color) {
            this.icon = icon;
            this.note = note;
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getNote() {
            return note;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Quotes each value, so a null shows as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "Note{" +
                    "icon='" + icon + '\'' +
                    ", note='" + note + '\'' +
                    ", color='" + color + '\'' +
                    '}';
        }
    }

    /**
     * These fields have getters only and no setters in this class, so they stay null, or false for
     * gt, unless filled without going through a setter.
     */
    private String avgs;
    private String cuts;
    private String t10s;
    private String rpl;
    private String played;
    private Double prop;
    private String betNote;
    private String betNote2;
    private boolean gt;
}
