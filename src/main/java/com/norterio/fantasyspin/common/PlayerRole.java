package com.norterio.fantasyspin.common;

/**
 * The role text a slot shows for its player, e.g. "QB" or "D/ST".
 */
public class PlayerRole {

    private final String role;

    public PlayerRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    /** The slot shows this text. */
    @Override
    public String toString() {
        return role;
    }
}
