/*
 * Maps app concepts such as player status, medal level, sport, tournament kind, notification,
 * linked account and currency to drawable resource ids, mostly through enums that each hold their
 * ids. Most enums also offer a lookup that turns a server key, name or numeric code into a
 * constant. The achievement helpers build a drawable name from a key and level, and one resolves
 * that name to a resource id.
 */
package com.norterio.fantasyspin.common;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.Utility;

import java.io.Serializable;

public class Icons {

	public enum PlayerStatus
	{
		/**
		 * A resource id of 0 in all three slots means there is no icon, sprite or flare to show.
		 */
		Default(0, 0 ,0), 
		Cold(R.drawable.cold_icon, R.drawable.sprite_ice, R.drawable.sprite_flare_ice), 
		Hot(R.drawable.hot_icon, R.drawable.sprite_fire, R.drawable.sprite_flare_hot), 
		Injured(R.drawable.injury_icon, R.drawable.sprite_injured, R.drawable.sprite_flare_injured);
		
		private int resId;
		private int spriteIcon;
		private int flareResId;
		
		private PlayerStatus(int resId, int spriteIcon, int flareIcon)
		{
			this.resId = resId;
			this.spriteIcon = spriteIcon;
			this.flareResId = flareIcon;
		}
		
		public int getIconResId()
		{
			return resId;
		}
		
		public int getSpriteIconResId(){
			return spriteIcon;
		}
		
		public int getFlareResId()
		{
			return flareResId;
		}
	}
	
	public enum PositionLevel implements Serializable
	{
		Gold(R.drawable.icon_metals_gold),
		Silver(R.drawable.icon_metals_silver),
		Bronze(R.drawable.icon_metals_copper),
		/**
		 * Holds 0, so callers get no medal drawable.
		 */
		None(0);
		
		private PositionLevel(int resId)
		{
			this.resId = resId;
		}
		
		private int resId;
		
		public int getIconResId()
		{
			return resId;
		}
	}
	
	public enum SportIcon
	{
		NFL(R.drawable.football_icon),
		NBA(R.drawable.basketball_new),
		MLB(R.drawable.baseball_new),
		NHL(R.drawable.hockey_pack_new),
		PGA(R.drawable.golf_new),
		PRO(R.drawable.ic_play_now_pro);
		
		private SportIcon(int resId)
		{
			iconResId = resId;
		}
		
		int iconResId;
		
		/**
		 * Matches the enum name ignoring case, so "nba" and "NBA" both give NBA; returns null when
		 * nothing matches. The league must not be null, because toLowerCase is called on it with
		 * no check.
		 */
		public static SportIcon valueOfByLeague(String league)
		{
			for(SportIcon si : SportIcon.values())
			{
				if(si.name().toLowerCase().equals(league.toLowerCase()))
				{
					return si;
				}
			}
			
			return null;
		}
		
		public int getIconResId(){
			return iconResId;
		}
	}
	
	public enum PlayNowIcon
	{
		NFL(R.drawable.football_icon),
		NBA(R.drawable.basketball_new),
		MLB(R.drawable.baseball_new),
		NHL(R.drawable.hockey_pack_new),
		PGA(R.drawable.golf_new),
		PRO(R.drawable.ic_play_now_pro);
		
		private PlayNowIcon(int resId)
		{
			iconResId = resId;
		}
		
		int iconResId;
		
		/**
		 * Same case-insensitive name match as SportIcon, but a null league returns null here
		 * instead of being dereferenced.
		 */
		public static PlayNowIcon valueOfByLeague(String league)
		{
			if(league == null)
				return null;
			
			for(PlayNowIcon si : PlayNowIcon.values())
			{
				if(si.name().toLowerCase().equals(league.toLowerCase()))
				{
					return si;
				}
			}
			
			return null;
		}
		
		public int getIconResId(){
			return iconResId;
		}
	}
	
	public enum Tournament
	{
		All(R.drawable.icon_all_tournaments), 
		Fifty(R.drawable.icon_5050), 
		Duel(R.drawable.icon_vs), 
		AllOrNothing(R.drawable.icon_winner_takes_all), 
		Standard(R.drawable.icon_srandard_tournament),
        QuickPick(R.drawable.ic_quick_pick),
		PropBet(R.drawable.prop_bet),
		PropBetPari(R.drawable.prop_bet),
		Unknow(0);

		int iconResId;

		Tournament(int resId) {
			iconResId = resId;
		}
		
		/**
		 * Any key starting with "quick_pick", in any case, maps straight to QuickPick. Other keys
		 * lose every underscore and are compared to the names ignoring case, e.g. "prop_bet_pari"
		 * becomes "propbetpari" and matches PropBetPari. Keys that match nothing give Unknow; key
		 * must not be null.
		 */
		public static Tournament valueOfByKey(String key)
		{
			if (key.toLowerCase().startsWith("quick_pick"))
				return QuickPick;

            // remove "_", ex. prop_bet_pari
            String newkey = key.replaceAll("[_]", "");
			for(Tournament tr : Tournament.values())
			{
				if(newkey.toLowerCase().equals(tr.name().toLowerCase()))
				{
					return tr;
				}
			}
			
			return Unknow;
		}

		public int getIconResId() {
			return iconResId;
		}
	}
	
	/**
	 * Achievement keys whose drawable name takes the level as a "_<level>" suffix.
	 */
	private static final String[] groupKeys = new String[]{"shares","win_chip","watch_ad","spin_gold","enter","spin"};
	
	
	/**
	 * Only "link_sm" and the group keys are changed; any other key comes back as is. Examples:
	 * ("link_sm", 3) gives "link_sm_3", ("link_sm", 2) gives "link_sm_a", ("spin", 2) gives
	 * "spin_2". A suffixed "link_sm" never equals a group key, so it is not suffixed twice.
	 */
	public static String parseAchievementDrawableName(String key, int level)
	{
		if(key.equals("link_sm"))
		{// levels 1 and 3 have their own icon, the others share the "_a" one
			if(level == 1 || level == 3)
				key += "_" + level;
			else
				key += "_a";
		}
		
		for(String gk : groupKeys)
		{
			if(key.equals(gk))
			{
				key = key + "_" + level;
				break;
			}
		}
		
		return key;
	}
	
	/**
	 * Builds the name with the same rules as parseAchievementDrawableName and then looks the
	 * drawable up by that name in the application context.
	 */
	public static int parseAchievementDrawableResByKey(String key, int level)
	{
		int res = 0;
		
		if(key.equals("link_sm"))
		{// levels 1 and 3 have their own icon, the others share the "_a" one
			if(level == 1 || level == 3)
				key += "_" + level;
			else
				key += "_a";
		}
		
		for(String gk : groupKeys)
		{
			if(key.equals(gk))
			{
				key = key + "_" + level;
				break;
			}
		}
		
		res = com.norterio.fantasyspin.common.utils.Utility.getDrawableByName(FantasySpinApplication.getAppContext(), key);
		
		return res;
	}
	
	
	/**
	 * The second value is the numeric type code used by parse; codes 6 and 7 belong to no
	 * constant, and REWARD and REFOUND share one icon.
	 */
	public enum NotificationType
	{
		PlayerStatusChange(R.drawable.notification_list_icon4, 0), 
		WinningATournament(R.drawable.notification_list_icon6, 1), 
		AchievementEarned(R.drawable.notification_list_icon5, 2), 
		Promotions(R.drawable.notification_list_icon7, 3), 
		DailySpinAvailable(R.drawable.notification_list_icon3, 4), 
		LowOnGoldChips(R.drawable.notification_list_icon1, 5),
		FSNews(R.drawable.ic_wifi, 8),
		REWARD(R.drawable.notification_list_9, 9),
		REFOUND(R.drawable.notification_list_9, 10),
		INAPP(R.drawable.notification_list_11, 11),
		FbFriendJoined(R.drawable.new_friend, 12),
		UNKNOW(0, -1);
		
		int iconResId;
		int type;
		
		private NotificationType( int resId, int type)
		{
			this.iconResId = resId;
			this.type = type;
		}
		
		public int getIconResId()
		{
			return iconResId;
		}
		
		public int getType()
		{
			return type;
		}
		
		/**
		 * Returns the first constant with that code, or UNKNOW when none has it, e.g. parse(7)
		 * gives UNKNOW.
		 */
		public static NotificationType parse(int type)
		{
			for(NotificationType t : NotificationType.values())
			{
				if(t.getType() == type)
				{
					return t;
				}
			}
			return UNKNOW;
		}
	}
	
	public enum LinkAccount
	{
		/**
		 * Every account is declared with a link bonus of 0.
		 */
		FantasySpin(1, 0, "FantasySpin", R.drawable.linkaccounts_icon1), 
		Facebook(2, 0, "Facebook", R.drawable.linkaccounts_icon2), 
		Google(3, 0, "Google", R.drawable.linkaccounts_icon3), 
		Twitter(4, 0, "Twitter", R.drawable.linkaccounts_icon4), 
		Snapchat(5, 0, "Snapchat", R.drawable.linkaccounts_icon5), 
		GameCenter(6, 0, "Game Center", R.drawable.linkaccounts_icon6), 
		Instagram(7, 0, "Instagram", R.drawable.linkaccounts_icon7);
		
		public String getAccountName() {
			return accountName;
		}

		public int getIconResId() {
			return iconResId;
		}

		public int getId() {
			return id;
		}

		public int getLinkBonus() {
			return linkBonus;
		}

		int id;
		int linkBonus;
		String accountName;
		int iconResId;
		
		private LinkAccount(int id, int linkBonus, String accountName, int iconResId){
			this.id = id;
			this.linkBonus = linkBonus;
			this.accountName = accountName;
			this.iconResId = iconResId;
		}
	}

	public enum CurrencyIcon{
		UNKNOW(0),
		CHIPS(R.drawable.chip_with_fs),
		CHIPS_AND_TOKENS(R.drawable.chip_and_token),
		TOKEN(R.drawable.token);
		
		int iconResId;
		private CurrencyIcon(int resId)
		{
			iconResId = resId;
		}
        
		/**
		 * Matches on the Currency constant's name; a name with no CurrencyIcon constant makes
		 * valueOf throw, which is caught and turned into UNKNOW, as is a null currency.
		 */
		public static CurrencyIcon valueOfByCurrency(Currency currency)
		{
			if(currency == null)
				return UNKNOW;
			try{
				return CurrencyIcon.valueOf(currency.name());
			}catch(Exception e)
			{
				return UNKNOW;
			}
				
		}
		
		/**
		 * Only the exact keys "token" and "chip" map to an icon; null, empty or any other key,
		 * including other cases, gives UNKNOW.
		 */
		public static CurrencyIcon valueOfByKey(String key)
		{
			if(key == null || key.isEmpty())
				return UNKNOW;
			try{
				if(key.equals("token"))
				{
					return TOKEN;
				}
				
				if(key.equals("chip"))
				{
					return CHIPS;
				}
			}catch(Exception e)
			{
                return UNKNOW;
			}
				
			return UNKNOW;
		}
        
		public int getIconResId(){
			return iconResId;
		}
	}
}
