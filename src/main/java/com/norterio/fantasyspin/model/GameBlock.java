/*
 * Groups a title with a list of AvailableGame objects. The getter returns the stored list itself,
 * so edits made by callers change this block.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GameBlock implements Serializable {
    private String title;
    private ArrayList<AvailableGame> games;

    public ArrayList<AvailableGame> getGames() {
        return games;
    }

    public String getTitle() {
        return title;
    }

    public void setGames(ArrayList<AvailableGame> games) {
        this.games = games;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
