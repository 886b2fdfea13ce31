/*
 * Enum of fantasy positions across four sports, each holding a display string that getType and
 * toString return. valueOfByType parses by constant name, then maps "1B", "2B" and "3B", which
 * can't be Java identifiers, to OB, SB and TB. Anything else is logged and yields null.
 */
package com.norterio.fantasyspin.common;

import com.norterio.fantasyspin.AppLogger;

public enum PlayerPosition {
    QB("QB"),RB("RB"),WR("WR"),TE("TE"),FLEX("FLEX"),K("K"),DST("D/ST"), // NFL
    PG("PG"),SG("SG"),SF("SF"),PF("PF"),C("C"),G("G"),F("F"),UTIL("UTIL"), // NBA
    SP("SP"),SS("SS"),OB("1B"),SB("2B"),TB("3B"),OF("OF"),CF("CF"),RF("RF"), // MLB
    W("W"),D("D");      //  NHL

    private String type;
    PlayerPosition(String t ){
        type = t ;
    }
    public static PlayerPosition valueOfByType(String posName) {

        try {

            // Matches constant names only, so "DST" parses but "D/ST" falls through to null. A
            // null argument throws NullPointerException here, which the catch doesn't handle.
            return PlayerPosition.valueOf(posName);

        } catch (IllegalArgumentException e) {

            if (posName.equals("1B")){
                return PlayerPosition.OB;
            }

            if (posName.equals("2B")){
                return PlayerPosition.SB;
            }

            if (posName.equals("3B")){
                return PlayerPosition.TB;
            }

            AppLogger.info("Parse PlayerPotion Failed:"+posName);

            return null;
        }

    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return type;
    }
}
