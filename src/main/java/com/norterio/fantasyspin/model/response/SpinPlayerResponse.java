/*
 * Holds the result of a player spin: picked players, lineup and tournament ids, the tournament,
 * spin cost, lock costs, remaining count, stars, total score, instant-win data, rank, lineup count
 * and balance. Every field carries a Gson @SerializedName whose key equals the field name, so
 * renaming a Java field keeps its JSON key. The only constructor takes a Balance, so the class has
 * no no-argument constructor. title starts empty, hasInstantWin false, and rank and totalLineups
 * "0".
 */
package com.norterio.fantasyspin.model.response;

import androidx.annotation.NonNull;

import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.TournamentGame;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpinPlayerResponse extends BaseResponse {
    /**
     * Boxed Boolean with no default, so getFirstLineup() returns null when no value is present;
     * unboxing it in a condition without a null check throws NullPointerException.
     */
    @SerializedName("firstLineup")
    private Boolean firstLineup;
    @SerializedName("instantWin")
    private int instantWin;
    @SerializedName("invalid")
    private String invalid;
    @SerializedName("joinedTournamentId")
    private String joinedTournamentId;
    @SerializedName("lineupId")
    private String lineupId;
    @SerializedName("lockCosts")
    private List<Integer> lockCosts;
    @SerializedName("pickedPlayers")
    private ArrayList<PickedPlayer> pickedPlayers;
    @SerializedName("remain")
    private int remain;
    @SerializedName("spinCost")
    private int spinCost;
    @SerializedName("stars")
    private int stars;
    @SerializedName("totalScore")
    private double totalScore;
    @SerializedName("tournament")
    private TournamentGame<GamePlayer> tournament;

    @SerializedName("title")
    private String title = "";

    /**
     * Kept apart from the int instantWin above; as a boxed Boolean it can still hold null, so
     * Boolean.TRUE.equals(getHasInstantWin()) is the null-tolerant test.
     */
    @SerializedName("hasInstantWin")
    private Boolean hasInstantWin = false;

    @SerializedName("rank")
    @NonNull
    private String rank = "0";

    @SerializedName("totalLineups")
    @NonNull
    private String totalLineups = "0";

    @SerializedName("balance")
    private Balance balance;

    /**
     * Sole constructor; it sets only balance and leaves every other field at its declared default.
     */
    public SpinPlayerResponse(Balance balance) {
        this.balance = balance;
    }

    public Balance getBalance() {
        return this.balance;
    }

    public Boolean getFirstLineup() {
        return this.firstLineup;
    }

    public Boolean getHasInstantWin() {
        return this.hasInstantWin;
    }

    public int getInstantWin() {
        return this.instantWin;
    }

    public String getInvalid() {
        return this.invalid;
    }

    public String getJoinedTournamentId() {
        return this.joinedTournamentId;
    }

    public String getLineupId() {
        return this.lineupId;
    }

    public List<Integer> getLockCosts() {
        return this.lockCosts;
    }

    /**
     * Returns the message field inherited from BaseResponse; getReason and getResult below read
     * their inherited fields the same way.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    public ArrayList<PickedPlayer> getPickedPlayers() {
        return this.pickedPlayers;
    }

    public String getRank() {
        return this.rank;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    public int getRemain() {
        return this.remain;
    }

    @Override
    public int getResult() {
        return this.result;
    }

    public int getSpinCost() {
        return this.spinCost;
    }

    public int getStars() {
        return this.stars;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTotalLineups() {
        return this.totalLineups;
    }

    public double getTotalScore() {
        return this.totalScore;
    }

    public TournamentGame<GamePlayer> getTournament() {
        return this.tournament;
    }

    /**
     * Setters exist only for pickedPlayers, remain, result, spinCost and stars; the other fields
     * have no setter in this class.
     */
    public void setPickedPlayers(ArrayList<PickedPlayer> pickedPlayers) {
        this.pickedPlayers = pickedPlayers;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    @Override
    public void setResult(int result) {
        this.result = result;
    }

    public void setSpinCost(int spinCost) {
        this.spinCost = spinCost;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
