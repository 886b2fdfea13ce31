/*
 * Carries the UI setup an activity applies: a nav bar mode, an optional league header and a
 * background drawable.
 */
package com.norterio.fantasyspin.common;

import com.norterio.fantasyspin.R;
import com.grasea.grandroid.mvp.GrandroidActivity;

public class FantasyUIEvent implements GrandroidActivity.UISettingEvent {
	/**
	 * The constructor runs after the field initializers, so the passed showType replaces the logo
	 * default.
	 */
	public FantasyUIEvent(NavBarShowType showType) {
		this.showType = showType;
	}
	public NavBarShowType showType = NavBarShowType.logo;
	public LeagueType headerType;
	public int resBg = R.drawable.play_now_bg;

}
