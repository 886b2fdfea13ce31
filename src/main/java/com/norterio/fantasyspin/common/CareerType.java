/*
 * Career categories, each with a numeric id and a display name that toString returns and byName
 * matches.
 */
package com.norterio.fantasyspin.common;

public enum CareerType {
    TROPHIES ( 0,  "TROPHIES"),
    ACHIEVEMENTS ( 1,  "ACHIEVEMENTS"),
    STATS ( 2,  "SPECIALS");

    private int id; //原始值
    private String name;    //名稱

    CareerType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static CareerType byId(int id)
    {
        // byId(2) returns STATS, and an unknown id such as 5 returns null.
        CareerType[] carts = values();
        for (CareerType cart : carts) {
            if (cart.id == id) {
                return cart;
            }
        }
        return null;
    }

    public static CareerType byName(String name)
    {
        // Matching ignores case against the display name, so byName("specials") returns STATS
        // while byName("STATS") returns null.
        CareerType[] carts = values();
        for (CareerType cart : carts) {
            if (cart.name.equalsIgnoreCase(name)) {
                return cart;
            }
        }
        return null;
    }

    public int getid() {
        return id;
    }


    @Override
    public String toString()
    {
        return name;
    }
}
