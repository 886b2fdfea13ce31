/*
 * Models one player in a game's detail view as read from JSON through @SerializedName keys, and
 * exposes it through the Player interface via getName, getRole and getRplString. The class is
 * Serializable, so it can be passed inside larger game objects.
 */
package com.norterio.fantasyspin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameDetailPlayer implements Player, Serializable {
	@SerializedName("col") private String col;
	@SerializedName("name") private String name;
	@SerializedName("_id") private String id;
	@SerializedName("team") private String team;
	@SerializedName("position") private String position;
	/**
	 * The field is a primitive double, so it reads 0.0 when the key is absent.
	 */
	@SerializedName("points") private double points;

	/**
	 * This field has no setter, so only deserialization fills it. It is read back through
	 * getRplString.
	 */
	@SerializedName("rpl") private String rpl;



	public GameDetailPlayer() {
	}

	public String getCol() {
		return col;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	public double getPoints() {
		return points;
	}

	public String getPosition() {
		return position;
	}

	/**
	 * Returns an empty string for every instance; this class stores no role.
	 */
	@Override
	public String getRole() {
		return "";
	}

	@Override
	public String getRplString() {
		return rpl;
	}

	public String getTeam() {
		return team;
	}

	public void setCol(String col) {
		this.col = col;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPoints(double points) {
		this.points = points;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	/**
	 * Lists six fields for debugging. rpl is left out, and points is printed inside quotes even
	 * though it is a number.
	 */
	@Override
	public String toString() {
		return "GameDetailPlayer{" +
				"col = '" + col + '\'' +
				",name = '" + name + '\'' +
				",_id = '" + id + '\'' +
				",team = '" + team + '\'' +
				",position = '" + position + '\'' +
				",points = '" + points + '\'' +
				"}";
	}
}
