/*
 * Holds one notification record as Gson reads it from the server: a flat set of optional
 * properties plus four nested payload types (Achievement, ButtonAction, Place, Player). No field
 * is required, and the class only stores values without checking them, so callers decide what to
 * show from getType() and whichever other fields are filled. The nested objects hang off the
 * top-level instance and, like it, implement Serializable, which Java serialization needs of every
 * non-null object reached through its fields. Only six setters (setBanner, setFbName, setFriendId,
 * setRefundChips, setRemain, setReward) return this for chaining; the others return void and must
 * end a chain.
 */
package com.norterio.fantasyspin.model.notifications;

import com.norterio.fantasyspin.model.Reward;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class APINotification implements Serializable {

    /**
     * Starts as the empty string, not null, so when the input has no type key getType() returns a
     * non-null value that can be compared without a null check; an explicit null in the input
     * still overwrites it.
     */
    private String type = "";
    private String name;
    /**
     * The leading underscore is part of the name Gson matches by default, so this field is filled
     * from the _id key; get_id and set_id keep that spelling, and renaming the field would change
     * which key is read.
     */
    private String _id;
    /**
     * Held as a long, so values past the int range fit; it stays 0 when the key is absent.
     */
    private long ct;
    private String userId;
    private String image;
    private String description;
    private String title;

    /**
     * A primitive int, so a missing key and an explicit 0 both read as 0 and cannot be told apart.
     */
    private int remain;

    private String league;
    private String tournament;
    private String tournamentId;
    private String hint;
    /**
     * Null when the input has no rank list; callers iterating it need a null check.
     */
    private List<String> rank;
    private Reward reward;
    private String rewardId;
    private String icon;
    private Player player;
    private int instantWin;
    private Achievement achievement;
    /**
     * Kept as an int rather than a boolean, so whatever number the input carries is stored
     * unchanged; 0 when absent.
     */
    private int read;
    /**
     * Defaults to -1 instead of 0, so code reading getDialog() can tell a record with no dialog
     * key from one whose value is 0.
     */
    private int dialog = -1;
    private Place place;
    private int refundChips;
    /**
     * Holds the button payloads; null, not empty, when the input carries no btns list.
     */
    private List<ButtonAction> btns;
    /**
     * False when the key is absent, the Java default for a boolean.
     */
    private boolean canRespin;
    private String lineupId;
    private String fbName;
    private String friendId;
    private String lowCurrency;
    private String header;
    private String message;
    private String banner;

    public Achievement getAchievement() {
        return achievement;
    }

    public String getBanner() {
        return banner;
    }

    public List<ButtonAction> getBtns() {
        return btns;
    }

    public long getCt() {
        return ct;
    }

    public String getDescription() {
        return description;
    }

    public int getDialog() {
        return dialog;
    }

    public String getFbName() {
        return fbName;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getHeader() {
        return header;
    }

    public String getHint() {
        return hint;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public int getInstantWin() {
        return instantWin;
    }

    public String getLeague() {
        return league;
    }

    public String getLineupId() {
        return lineupId;
    }

    public String getLowCurrency() {
        return lowCurrency;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public Place getPlace() {
        return place;
    }

    public Player getPlayer() {
        return player;
    }

    public List<String> getRank() {
        return rank;
    }

    public int getRead() {
        return read;
    }

    public int getRefundChips() {
        return refundChips;
    }

    public int getRemain() {
        return remain;
    }

    public Reward getReward() {
        return reward;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getTitle() {
        return title;
    }

    public String getTournament() {
        return tournament;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public boolean isCanRespin() {
        return canRespin;
    }

    public void setAchievement(Achievement achievement) {
        this.achievement = achievement;
    }

    /**
     * Returns this so the call can be chained with the other setters that also return this.
     */
    public APINotification setBanner(String banner) {
        this.banner = banner;
        return this;
    }

    public void setBtns(List<ButtonAction> btns) {
        this.btns = btns;
    }

    public void setCanRespin(boolean canRespin) {
        this.canRespin = canRespin;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDialog(int dialog) {
        this.dialog = dialog;
    }

    public APINotification setFbName(String fbName) {
        this.fbName = fbName;
        return this;
    }

    public APINotification setFriendId(String friendId) {
        this.friendId = friendId;
        return this;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setLineupId(String lineupId) {
        this.lineupId = lineupId;
    }

    public void setLowCurrency(String lowCurrency) {
        this.lowCurrency = lowCurrency;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setRank(List<String> rank) {
        this.rank = rank;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public APINotification setRefundChips(int refundChips) {
        this.refundChips = refundChips;
        return this;
    }

    public APINotification setRemain(int remain) {
        this.remain = remain;
        return this;
    }

    public APINotification setReward(Reward reward) {
        this.reward = reward;
        return this;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(String id) {
        this._id = id;
    }

    /**
     * Achievement payload; its reward reuses the same Reward type as the outer notification's
     * reward field.
     */
    public static class Achievement implements Serializable {
        private String action;
        private String key;
        private int max;
        private Reward reward;
        /**
         * Reads the title key into titleX, so renaming the Java field leaves parsing unchanged,
         * while editing the annotation changes which key fills it.
         */
        @SerializedName("title")
        private String titleX;
        private int v;

        public String getAction() {
            return action;
        }

        public String getKey() {
            return key;
        }

        public int getMax() {
            return max;
        }

        public Reward getReward() {
            return reward;
        }

        public String getTitleX() {
            return titleX;
        }

        public int getV() {
            return v;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setReward(Reward reward) {
            this.reward = reward;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        public void setV(int v) {
            this.v = v;
        }
    }

    /**
     * A button payload: action is stored as a plain String, so a value outside the constants below
     * is kept as is rather than rejected.
     */
    public static class ButtonAction implements Serializable {

        /**
         * The constant is named GOLD but its value is the string token, so code that matches
         * action against GOLD matches the token action.
         */
        public static final String GOLD = "token";
        public static final String SPECIAL = "special";
        public static final String CHIP = "chip";
        public static final String CLOSE = "close";
        /**
         * Still declared so existing references to the premium action keep working, but marked
         * deprecated.
         */
        @Deprecated
        public static final String PREMIUM = "premium";
        /*Actions*/
        // token, special, chip, premium, close

        private String action;
        private String label;

        public String getAction() {
            return action;
        }

        public String getLabel() {
            return label;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Three int amounts; each reads as 0 when its key is missing from the input.
     */
    public static class Place implements Serializable {
        private int gold;
        private int chip;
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

        public void setToken(int token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "Place{" +
                    "token=" + gold +
                    ", chip=" + chip +
                    ", token=" + token +
                    '}';
        }
    }

    /**
     * Player payload of plain strings, including injuredPlayerId next to the player's own key; no
     * field is checked or required.
     */
    public static class Player implements Serializable {
        private String injuredPlayerId;
        private String key;
        private String name;
        private String team;
        private String uniform;

        public String getInjuredPlayerId() {
            return injuredPlayerId;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getTeam() {
            return team;
        }

        public String getUniform() {
            return uniform;
        }

        public void setInjuredPlayerId(String injuredPlayerId) {
            this.injuredPlayerId = injuredPlayerId;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public void setUniform(String uniform) {
            this.uniform = uniform;
        }
    }
}
