/*
 * Holds a game type's key, name and integer winningRule, mapped from JSON through @SerializedName
 * and Serializable for passing between components. winningRule is a primitive, so it reads 0 when
 * the key is absent.
 */
package com.norterio.fantasyspin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameType implements Serializable {
    @SerializedName("key") private String key;
    @SerializedName("name") private String name;
    @SerializedName("winningRule") private int winningRule;

    public GameType() {
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getWinningRule() {
        return winningRule;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWinningRule(int winningRule) {
        this.winningRule = winningRule;
    }
}
