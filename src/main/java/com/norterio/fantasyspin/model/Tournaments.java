/*
 * Groups tournament games under one category with a type key, a display name and an icon. The
 * three-argument constructor leaves tournamentItems null until the public field is assigned.
 */
package com.norterio.fantasyspin.model;

import com.norterio.fantasyspin.common.Icons;

import java.io.Serializable;
import java.util.List;

public class Tournaments implements Serializable {
    public Icons.Tournament icon;
    public String gameTypeName;
    public String type;
    /**
     * Each item fixes the player type to GamePlayer.
     */
    public List<TournamentGame<GamePlayer>> tournamentItems;

    public Tournaments(String type, String gameTypeName, Icons.Tournament icon) {
        this.gameTypeName = gameTypeName;
        this.type = type;
        this.icon = icon;
    }

    public Tournaments(String type, String gameTypeName, Icons.Tournament icon, List<TournamentGame<GamePlayer>> tournamentItems) {
        this.gameTypeName = gameTypeName;
        this.type = type;
        this.icon = icon;
        this.tournamentItems = tournamentItems;
    }
}
