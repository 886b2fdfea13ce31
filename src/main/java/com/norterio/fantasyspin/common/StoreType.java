/*
 * Enum of store categories, each with a numeric id and a display name, plus linear lookups by
 * either one; both lookups return null when nothing matches.
 */
package com.norterio.fantasyspin.common;

public enum StoreType {
    GOLD(0,"GOLD"),
    CHIPS(1,"CHIPS"),
    SPECIALS(2,"SPECIALS"),
    INTRODUCTORY(3,"INTRODUCTORY");

    private int id;
    private String name;
    StoreType(int id, String name){
        this.id = id;
        this.name = name;
    }


    public int getid() {
        return id;
    }

    public String toString(){
        return name;
    }

    /**
     * Scans values() in declaration order and returns the first match, so byId(3) gives
     * INTRODUCTORY and byId(4) gives null.
     */
    public static StoreType byId(int id) {
        StoreType result = null;
        for (StoreType value : StoreType.values()) {
            if (value.id == id) {
                result = value;
                break;
            }
        }

        return result;
    }

    /**
     * Compares ignoring case, so "chips" finds CHIPS.
     */
    public static StoreType byName(String sname) {
        StoreType result = null;
        for (StoreType value : StoreType.values()) {
            if (value.name.equalsIgnoreCase(sname)) {
                result = value;
                break;
            }
        }

        return result;
    }
}
