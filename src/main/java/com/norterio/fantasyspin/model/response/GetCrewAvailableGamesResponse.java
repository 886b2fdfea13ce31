/*
 * Extends DefaultResult with several lists, a tip string and an int count read from the reply.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.GameBlock;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCrewAvailableGamesResponse extends DefaultResult {
    @SerializedName("emptyTip")
    private String emptyTip;
    /**
     * Integer elements are boxed, as generic lists require, so a null entry in the reply stays
     * null in the list.
     */
    @SerializedName("fees")
    private ArrayList<Integer> fees;
    @SerializedName("gameBlocks")
    private ArrayList<GameBlock> gameBlocks;
    @SerializedName("games")
    private ArrayList<AvailableGame> games;
    /**
     * A primitive int, so a missing key reads as 0, the same as an explicit 0.
     */
    @SerializedName("remain")
    private int remain;

    public String getEmptyTip() {
        return emptyTip;
    }

    public ArrayList<Integer> getFees() {
        return fees;
    }

    public ArrayList<GameBlock> getGameBlocks() {
        return gameBlocks;
    }

    public ArrayList<AvailableGame> getGames() {
        return games;
    }

    public int getRemain() {
        return remain;
    }

    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    public void setFees(ArrayList<Integer> fees) {
        this.fees = fees;
    }

    public void setGameBlocks(ArrayList<GameBlock> gameBlocks) {
        this.gameBlocks = gameBlocks;
    }

    public void setGames(ArrayList<AvailableGame> games) {
        this.games = games;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
