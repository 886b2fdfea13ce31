/*
 * Lists the navigation bar modes, each with a numeric id and name, with lookups by id or by name
 * ignoring case.
 */
package com.norterio.fantasyspin.common;

public enum NavBarShowType
{
	logo(0, "logo"),
	menu(1, "menu"),
	back(2, "back"),
	/**
	 * The ids are not contiguous: -2, -1, 0, 1, 2, 4, 5.
	 */
	DoNotAnything(-1, "DoNotAnything"),
	Disable(-2,"Disable"),
	AdView(4, "AdView"),
	AdHiddenOnLoadFailed(5,"AdHiddenOnLoadFailed");
	private int id;
	private String name;
	private NavBarShowType(int id, String name)
	{
		this.id = id;
		this.name = name;
	}
	
	/**
	 * Returns null for an id no constant holds, such as 3.
	 */
	public static NavBarShowType byId(int id)
	{
		for(NavBarShowType mtt : NavBarShowType.values())
		{
			if(mtt.id == id)
			{
				return mtt;
			}
		}
		return null;
	}
	
	public static NavBarShowType byName(String name)
	{
		for(NavBarShowType mtt : NavBarShowType.values())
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
