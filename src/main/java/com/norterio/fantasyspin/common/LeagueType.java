/*
 * Lists the supported leagues with their lowercase key, the spin-player screen, a display name and
 * a sort order, and finds a league by its key.
 */
package com.norterio.fantasyspin.common;

import java.io.Serializable;

import app.fragments.FragmentScreen;

public enum LeagueType implements Serializable {
	NFL("nfl", FragmentScreen.SpinPlayerNFL, "NFL Football", 2),
	NBA("nba", FragmentScreen.SpinPlayerNBA, "NBA Basketball", 0),
	MLB("mlb", FragmentScreen.SpinPlayerMLB, "MLB Baseball", 3),
	NHL("nhl", FragmentScreen.SpinPlayerNHL, "NHL Hockey", 1),
	PGA("pga", FragmentScreen.SpinPlayerPGA, "PGA Golf", 4), 
	/**
	 * PRO and UNKNOW have no spin-player screen, so getFragment returns null for them.
	 */
	PRO("pro", null, "PRO Soccer", 5),
	UNKNOW("unknow" , null, "",6);
	
	String league;
	FragmentScreen fragment;
	String displayNameWithSport;
	/**
	 * Sort position, which differs from the declaration order: NBA is 0, NHL 1, NFL 2.
	 */
	int order;
	
	private LeagueType(String league, FragmentScreen fragment, String displayNameWithSport, int order)
	{
		this.league = league;
		this.fragment = fragment;
		this.displayNameWithSport = displayNameWithSport;
		this.order = order;
	}
	
	public String getLeague() {
		return league;
	}
	
	public FragmentScreen getFragment() {
		return fragment;
	}
	
	public String getDisplayNameWithSport() {
		return displayNameWithSport;
	}
	
	public int getOrder() {
		return order;
	}
	
	/**
	 * Compares keys ignoring case; a null or unmatched league gives null, not UNKNOW.
	 */
	public static LeagueType valueOfByLeague(String league)
	{
		if(league == null)
			return null;
		
		for(LeagueType lt : LeagueType.values())
		{
			if(lt.getLeague().toLowerCase().equals(league.toLowerCase()))
			{
				return lt;
			}
		}
		
		return null;
	}
}
