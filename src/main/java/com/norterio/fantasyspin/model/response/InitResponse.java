/*
 * Holds the startup payload: client version strings, a board, app config, lists of countries, game
 * types and leagues, a list of preload image strings and a result code. Unlike the other replies
 * here, it extends no base class, so it declares its own result field. Every field carries an
 * explicit JSON key that matches its name.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.custom.jsons.Countrys;
import com.norterio.fantasyspin.model.GameType;
import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.League;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InitResponse {

    /**
     * The version values are kept as raw strings, and nothing here compares them against anything.
     */
    @SerializedName("androidVersion")
    private String androidVersion;


    /**
     * board, gameTypes and preloadImages have getters but no setters, so only parsing fills them.
     */
    @SerializedName("board")
    private Board board;
    @SerializedName("config")
    private InitConfigs config;
    @SerializedName("countries")
    private ArrayList<Countrys.Country> countries;
    @SerializedName("gameTypes")
    private ArrayList<GameType> gameTypes;
    @SerializedName("iosVersion")
    private String iosVersion;
    @SerializedName("leagues")
    private ArrayList<League> leagues;
    @SerializedName("preloadImages")
    private ArrayList<String> preloadImages;
    /**
     * An int, so a reply without result reads as 0.
     */
    @SerializedName("result")
    private int result;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public Board getBoard() {
        return board;
    }

    public InitConfigs getConfig() {
        return config;
    }

    public ArrayList<Countrys.Country> getCountries() {
        return countries;
    }

    public ArrayList<GameType> getGameTypes() {
        return gameTypes;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public ArrayList<League> getLeagues() {
        return leagues;
    }

    public ArrayList<String> getPreloadImages() {
        return preloadImages;
    }

    public int getResult() {
        return result;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setConfig(InitConfigs config) {
        this.config = config;
    }

    public void setCountries(ArrayList<Countrys.Country> countries) {
        this.countries = countries;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public void setLeagues(ArrayList<League> leagues) {
        this.leagues = leagues;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
