/*
 * Holds the result of starting a respin: the game, tournament, picked players, a list of lock
 * values and their costs, the respin index, remaining count, spin cost, stars, total score,
 * instant-win data, rank and lineup count. Unlike SpinPlayerResponse, it has no @SerializedName
 * annotations, no balance field and an implicit no-argument constructor. Its rank and totalLineups
 * default to empty strings instead of "0".
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.TournamentGame;

import java.util.ArrayList;
import java.util.List;

public class StartRespinResponse extends BaseResponse {
    private AvailableGame game;
    private int instantWin;
    /**
     * lockCosts has only a getter, while locks has both, and locks is typed as a concrete
     * ArrayList, so setLocks needs an ArrayList.
     */
    private List<Integer> lockCosts;
    private ArrayList<Integer> locks;
    private ArrayList<PickedPlayer> pickedPlayers;
    private int remain;
    private int respinIndex;
    private int spinCost;
    private int stars;
    private double totalScore;
    private TournamentGame<GamePlayer> tournament;

    private String title = "";
    /**
     * Empty by default; Integer.parseInt on this default throws NumberFormatException, so code
     * that parses it must check for the empty string first, and totalLineups below is the same.
     */
    private String rank = "";
    private String totalLineups = "";
    /**
     * Boxed and defaulting to false, but setHasInstantWin accepts null, after which unboxing
     * getHasInstantWin() throws NullPointerException.
     */
    private Boolean hasInstantWin = false;

    public AvailableGame getGame() {
        return this.game;
    }

    public Boolean getHasInstantWin() {
        return this.hasInstantWin;
    }

    public int getInstantWin() {
        return this.instantWin;
    }

    public List<Integer> getLockCosts() {
        return this.lockCosts;
    }

    public ArrayList<Integer> getLocks() {
        return this.locks;
    }

    public ArrayList<PickedPlayer> getPickedPlayers() {
        return this.pickedPlayers;
    }

    public String getRank() {
        return this.rank;
    }

    public int getRemain() {
        return this.remain;
    }

    public int getRespinIndex() {
        return this.respinIndex;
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

    public void setGame(AvailableGame game) {
        this.game = game;
    }

    public void setHasInstantWin(Boolean hasInstantWin) {
        this.hasInstantWin = hasInstantWin;
    }

    public void setLocks(ArrayList<Integer> locks) {
        this.locks = locks;
    }

    public void setPickedPlayers(ArrayList<PickedPlayer> pickedPlayers) {
        this.pickedPlayers = pickedPlayers;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setRespinIndex(int respinIndex) {
        this.respinIndex = respinIndex;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
}
