/*
 * Lists the three tournament list tabs, each with a numeric id and a display name, and looks them
 * up by either.
 */
package com.norterio.fantasyspin.common;

import java.io.Serializable;

public enum MyTournamentType implements Serializable
{
	HISTORY(2, "HISTORY"), ACTIVE(1, "ACTIVE"), UPCOMING(0, "UPCOMING");
	
	private int id;
	private String name;
	private MyTournamentType(int id, String name)
	{
		this.id = id;
		this.name = name;
	}
	
	/**
	 * Returns null when no constant has the id, e.g. byId(3).
	 */
	public static MyTournamentType byId(int id)
	{
		for(MyTournamentType mtt : MyTournamentType.values())
		{
			if(mtt.id == id)
			{
				return mtt;
			}
		}
		return null;
	}
	
	/**
	 * Matching ignores case, so "active" gives ACTIVE; no match gives null.
	 */
	public static MyTournamentType byName(String name)
	{
		for(MyTournamentType mtt : MyTournamentType.values())
		{
			if(mtt.name.equalsIgnoreCase(name))
			{
				return mtt;
			}
		}
		return null;
	}
	
	@Override
	public String toString() 
	{
		return name;
	}
	
	public int getid()
	{
		return id;
	}
	
}
