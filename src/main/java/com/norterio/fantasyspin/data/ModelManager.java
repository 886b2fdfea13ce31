/*
 * Keeps one process-wide access point to the user, game and common models and to the package-named
 * SharedPreferences file. Most put/get pairs turn an object into JSON with Gson and hand the
 * string to a model setter. Reading parses the string back, or returns null, an empty list or a
 * default object when nothing is stored. Teams are cached as a nested map from league key to team
 * key to Team, behind synchronized accessors. It also decides whether an ad may show, from the
 * user features and the last-shown times of the popups; copies cached state into a Bundle and
 * back; and wipes user state on logout.
 */
package com.norterio.fantasyspin.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.ads.AdTimeRecord;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.custom.jsons.Countrys;
import com.norterio.fantasyspin.model.AdLocale;
import com.norterio.fantasyspin.model.AdSwitch;
import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.FSDirectConfig;
import com.norterio.fantasyspin.model.GameData;
import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.League;
import com.norterio.fantasyspin.model.LeagueLight;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.UserFeatures;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.norterio.fantasyspin.model.response.Widget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.grasea.grandroid.mvp.model.ModelProxy;
import com.kochava.base.Tracker;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import badge.BadgeCounter;

/**
 * Single shared instance; every caller reaches the models through get(), so one set of model
 * objects is used across the app.
 */
public class ModelManager {

    /**
     * Model objects, each built on first request by its getter and then reused; logout swaps
     * userModel for a newly built one.
     */
    UserModel userModel;
    GameModel gameModel;
    CommonModel commonModel;
    /**
     * Preferences file named after the app package, opened in private mode; it holds the
     * don't-show-again flags and is cleared completely on logout.
     */
    SharedPreferences sp;

    /**
     * Runs once, while ourInstance is initialized during class loading, so the application
     * instance must already exist the first time this class is touched.
     */
    private ModelManager() {
        sp = FantasySpinApplication.getInstance().getSharedPreferences(FantasySpinApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }
    private static ModelManager ourInstance = new ModelManager();

    public static ModelManager get() {
        return ourInstance;
    }

    /**
     * Builds the user model through ModelProxy.reflect on the first call and returns that same
     * object on later calls, until logout replaces it.
     */
    public UserModel getUserModel() {
        if (userModel == null) {
            userModel = ModelProxy.reflect(UserModel.class);
        }
        return userModel;
    }

    public GameModel getGameModel() {
        if (gameModel == null) {
            gameModel = ModelProxy.reflect(GameModel.class);
        }
        return gameModel;
    }

    public CommonModel getCommonModel() {
        if (commonModel == null) {
            commonModel = ModelProxy.reflect(CommonModel.class);
        }
        return commonModel;
    }

    public String getUUID() {
        return getCommonModel().getUUID();
    }

    public String getUserId() {
        return getUserModel().getUserId();
    }

    /**
     * A null list is ignored and the stored value stays; otherwise the whole list is written as
     * one JSON array and logged at info level.
     */
    public void putLeaguesFromInit(List<League> leagues) {
        if (leagues == null)
            return;
        String string = new Gson().toJson(leagues);
        AppLogger.info("put leagueDataFromInit:" + string);
        getGameModel().putLeagueDataFromInit(string);
    }

    /**
     * Returns null when the stored string is null or empty; otherwise each call parses a new list,
     * so a caller's edits reach storage only if passed back through putLeaguesFromInit.
     */
    public ArrayList<League> getLeaguesFromInit() {
        String string = getGameModel().getLeagueDataFromInit();
        if (Utility.isNotEmptyOrNull(string))
            return new Gson().fromJson(string, new TypeToken<ArrayList<League>>() {
            }.getType());
        else
            return null;
    }


    /**
     * A null config is replaced by a default-constructed one, so some JSON object is always stored
     * and getFSRedirect returns non-null after this call.
     */
    public void putFSDirectConfig(FSDirectConfig redirectBtn) {
        if (redirectBtn == null)
            redirectBtn = new FSDirectConfig();

        AppLogger.debug("===========print FSDirectConfig====================");
        AppLogger.debug("MenuButton: " + redirectBtn.getMenuButton());
        AppLogger.debug("============================================");
        AppLogger.debug("popup: " + redirectBtn.getPopup());
        AppLogger.debug("============================================");
        AppLogger.debug("PopupPeriodHour: " + redirectBtn.getPopupPeriodHour());
        AppLogger.debug("===========print FSDirectConfig====================");

        String string = new Gson().toJson(redirectBtn, FSDirectConfig.class);


        getUserModel().putNewFsRedirect(string);
    }

    /**
     * Null only when no string or an empty string is stored.
     */
    public FSDirectConfig getFSRedirect() {
        String string = getUserModel().getNewFsRedirect();
        if (Utility.isNotEmptyOrNull(string)
                ) {
            return new Gson().fromJson(string, FSDirectConfig.class);
        } else
            return null;
    }

    /**
     * initConfigs and its stores, surveys and enableOfferwalls values must be non-null, because
     * toString is called on each for logging before serialization; a null would throw
     * NullPointerException before anything is stored.
     */
    public void putInitConfig(InitConfigs initConfigs) {
        AppLogger.debug("===========print configs====================");
        AppLogger.debug("store: " + initConfigs.getStores().toString());
        AppLogger.debug("============================================");
        AppLogger.debug("survey: " + initConfigs.getSurveys().toString());
        AppLogger.debug("============================================");
        AppLogger.debug("enableOfferWall: " + initConfigs.getEnableOfferwalls().toString());
        AppLogger.debug("===========print configs====================");

        String string = new Gson().toJson(initConfigs, InitConfigs.class);

        getGameModel().putInitConfigs(string);
    }

    public InitConfigs getInitConfig() {
        String string = getGameModel().getInitConfigs();
        if (Utility.isNotEmptyOrNull(string))
            return new Gson().fromJson(string, InitConfigs.class);
        else
            return null;
    }

    /**
     * Same store-as-JSON scheme as the init leagues, but into the common model; a null list leaves
     * the stored value as it was.
     */
    public void putLeaguesLightList(List<LeagueLight> leagues) {
        if (leagues == null)
            return;
        String string = new Gson().toJson(leagues);
        getCommonModel().putLeagueLightList(string);
    }


    /**
     * Null when nothing is stored; otherwise a freshly parsed list.
     */
    public ArrayList<LeagueLight> getLeaguesLightList(){
        String string = getCommonModel().getLeagueLightList();
        if (Utility.isNotEmptyOrNull(string))
            return new Gson().fromJson(string, new TypeToken<ArrayList<LeagueLight>>() {
            }.getType());
        else
            return null;

    }

    /**
     * A null list is ignored; otherwise the list is stored as one JSON array string.
     */
    public void putWidgetList(List<Widget> widgets){
        if (widgets == null)
            return;
        String string = new Gson().toJson(widgets);
        getCommonModel().putWidgetList(string);
    }

    public ArrayList<Widget> getWidgetList(){
        String string = getCommonModel().getWidgetList();
        if (Utility.isNotEmptyOrNull(string))
            return new Gson().fromJson(string, new TypeToken<ArrayList<Widget>>() {
            }.getType());
        else
            return null;
    }

    /**
     * Creates the outer league map the first time, then builds a new team map keyed by each team's
     * key and puts it under leagueKey, which replaces any earlier teams for that league as a
     * whole. teams must be non-null, and with duplicate keys the later team wins. Example: teams
     * A(key "1") and B(key "1") leave only B under "1".
     */
    public synchronized void putTeams(String leagueKey, ArrayList<Team> teams) {
        if(getCommonModel().getLeagueMap() == null){
            HashMap<String, HashMap<String, Team>> leagueMap = new HashMap<>();
            getCommonModel().putLeagueMap(leagueMap);
        }

        HashMap<String, Team> teamMap = new HashMap<>();
        for (Team team : teams) {
            teamMap.put(team.getKey(), team);
        }
        getCommonModel().getLeagueMap().put(leagueKey, teamMap);
    }

    /**
     * crewId is used as the outer league key; the result is null if the league map, the league
     * entry or the team is missing.
     */
    public synchronized Team getTeam(String crewId, String teamId) {
        HashMap<String, HashMap<String, Team>> leagueMap = getCommonModel().getLeagueMap();
        if (leagueMap == null)
            return null;
        HashMap<String, Team> teamMap = leagueMap.get(crewId);
        if (teamMap == null)
            return null;

        return teamMap.get(teamId);
    }

    /**
     * Returns the inner map object taken from the league map rather than a copy, so changes by the
     * caller alter that map.
     */
    public synchronized HashMap<String,Team> getTeamByLeague(String leagueKey){
        HashMap<String, HashMap<String, Team>> leagueMap = getCommonModel().getLeagueMap();
        if (leagueMap == null)
            return null;
        HashMap<String, Team> teamMap = leagueMap.get(leagueKey);
        if (teamMap == null)
            return null;

        return teamMap ;
    }

    /**
     * Slot 0 gets the team at userTeamIndex and slot 1 gets any other id; with more than two ids
     * the last non-user id wins slot 1. Example: ids ["a","b"] with index 1 give [b, a]. Missing
     * teams, a null id list or an index outside the list leave slots null. The call through get()
     * reaches this same instance and reenters the lock that findTeams already holds.
     */
    public synchronized Team[] findTeams(String crewId, List<String> teamIds, int userTeamIndex) {
        Team[] teams = new Team[2];
        if (teamIds != null) {
            for (int i = 0; i < teamIds.size(); i++) {
                Team team = ModelManager.get().getTeam(crewId, teamIds.get(i));
                if (i == userTeamIndex) {
                    teams[0] = team;
                } else {
                    teams[1] = team;
                }
            }
        }
        return teams;
    }

    /**
     * Adds up the sizes of every league's team map; 0 when no league map exists. Example: leagues
     * with 3 and 5 teams give 8.
     */
    public int getTeamsCount() {
        int teamsCount = 0;

        if (getCommonModel().getLeagueMap() == null)
            return 0;

        Iterator<HashMap<String, Team>> iterator = getCommonModel().getLeagueMap().values().iterator();
        while (iterator.hasNext()) {
            HashMap<String, Team> teamMap = iterator.next();
            teamsCount += teamMap.values().size();
        }

        return teamsCount;
    }

    /**
     * Counts the teams across all leagues whose jersey is non-null; 0 when no league map exists.
     */
    public int getHasJerseyTeamsCount() {
        int hasJerseyTeamsCount = 0;

        HashMap<String, HashMap<String, Team>> leagueMap = getCommonModel().getLeagueMap();


        if(leagueMap == null)
            return 0;

        Iterator<HashMap<String, Team>> iterator = getCommonModel().getLeagueMap().values().iterator();
        while (iterator.hasNext()) {
            HashMap<String, Team> teamMap = iterator.next();
            Iterator<Team> teamIterator = teamMap.values().iterator();
            while (teamIterator.hasNext()) {
                Team team = teamIterator.next();
                if (team.getJersey() != null) {
                    hasJerseyTeamsCount++;
                }
            }
        }

        return hasJerseyTeamsCount;
    }

    /**
     * Expects the picture map and each bitmap in it to be non-null; after recycle a bitmap can no
     * longer be drawn, so the map is cleared so that no recycled bitmap is handed out again.
     */
    public void recyclerAllTeamBitmap() {
        Map<String, Bitmap> teamPictures = getGameModel().getTeamPictures();
        for (Bitmap teamPicture : teamPictures.values()) {
            teamPicture.recycle();
        }
        teamPictures.clear();
    }

    /**
     * A null key is ignored; apply writes in the background, and the new value can be read at once
     * from the same preferences object.
     */
    public void updateDontShowAgain(String dontShowAgainKey, boolean val) {
        if (dontShowAgainKey != null) {
            sp.edit().putBoolean(dontShowAgainKey, val).apply();
        }
    }

    /**
     * An unknown key reads as false, so a popup is allowed until its key is set to true.
     */
    public boolean canShowWarningPopup(@NotNull String dontShowAgainKey) {
        boolean dontShowAgain = sp.getBoolean(dontShowAgainKey, false);
        return !dontShowAgain;
    }

    /**
     * Reads the stored detail before overwriting it, so the level comparison sees the previous
     * level. The score is then posted to the event bus, and the new detail is stored along with
     * its two tutorial flags.
     */
    public void updateUserAccountDetail(LoginResponse.UserAccountDetail userAccountDetail) {
        // A reply without a user has nothing to store, and the stored detail stays.
        if (userAccountDetail == null) {
            return;
        }

        // Never null: loadUserAccountDetail returns an empty detail when nothing is stored.
        LoginResponse.UserAccountDetail userDetail = loadUserAccountDetail();
        // Logs a level event only when an old score exists, a new score exists, the levels differ
        // and the new level is at least 2. Example: stored 1 and new 2 logs; stored 3 and new 1
        // does not, since 1 is below 2.
        if (Utility.isNotEmptyOrNull(userDetail.getScore())
                && userAccountDetail.getScore() != null
                && userDetail.getScore().getLv() != userAccountDetail.getScore().getLv()
                    && userAccountDetail.getScore().getLv() >= 2
                ) {

            // The name comes from the stored detail, which still holds the previous record at this
            // point because the new one is written further down.
            Bundle bundle = new Bundle();
            bundle.putString("userId",ModelManager.get().getUserModel().getUserId());
            bundle.putString("userName",ModelManager.get().loadUserAccountDetail().getName());
            bundle.putString("level",String.valueOf(userAccountDetail.getScore().getLv()));
            FirebaseAnalytics.getInstance(FantasySpinApplication.getInstance()).logEvent("level_complete", bundle);


            // One Calendar instance supplies both the formatted date string and the event date, so
            // the two always match.
            Calendar calendar = Calendar.getInstance();
            Tracker.Event event = new Tracker.Event(5)
                    .setUserId(ModelManager.get().getUserModel().getUserId()).setUserName(ModelManager.get().loadUserAccountDetail().getName())
                    .setLevel(String.valueOf(userAccountDetail.getScore().getLv()))
                    .addCustom("dateString", FormattingUtils.TRACKER_FORMAT.format(calendar.getTime())).setDate(calendar.getTime());
            Tracker.sendEvent(event);
        }

        // Posted on every update, not only when the level changes; the score passed may be null.
        EventBusHelper.updateUserScore(userAccountDetail.getScore());

        String string = new Gson().toJson(userAccountDetail);
        getUserModel().putUserAccountDetail(string);
        // The tutorial flags are also stored as separate fields, so they can be read without
        // parsing the whole detail.
        getUserModel().putNeedTutorial(userAccountDetail.isNeedTutorial());
        getUserModel().putNeedCrewTutorial(userAccountDetail.isNeedCrewTutorial());
    }

    /**
     * A null list is ignored and the stored countries stay.
     */
    public void putCountries(ArrayList<Countrys.Country> countries) {
        if (countries != null) {
            String string = new Gson().toJson(countries);
            getGameModel().putCountries(string);
        }
    }

    /**
     * Returns an empty list instead of null when nothing is stored, so callers can iterate the
     * result directly.
     */
    public ArrayList<Countrys.Country> loadCountries() {
        String countriesString = getGameModel().getCountries();
        if (Utility.isNotEmptyOrNull(countriesString)) {
            return new Gson().fromJson(countriesString, new TypeToken<ArrayList<Countrys.Country>>() {
            }.getType());
        } else {
            return new ArrayList();
        }
    }


    /**
     * Never returns null; with nothing stored it returns a newly constructed, empty detail.
     */
    public LoginResponse.UserAccountDetail loadUserAccountDetail() {
        Gson gson = new Gson();
        String user = getUserModel().getUserAccountDetail();

        if (Utility.isNotEmptyOrNull(user)) {
            LoginResponse.UserAccountDetail userAccountDetail = gson.fromJson(user, LoginResponse.UserAccountDetail.class);
            return userAccountDetail;
        } else {
            return new LoginResponse.UserAccountDetail();
        }

    }

    /**
     * Null is stored as an empty string, which restoreGameData reads back as no game.
     */
    public void saveGameData(GameData gameData) {
        if (gameData == null) {
            getGameModel().putCurrentGameData("");
            return;
        }

        String string = new Gson().toJson(gameData);
        getGameModel().putCurrentGameData(string);
    }

    /**
     * getCurrentGameData must not return null, because isEmpty is called on the result directly;
     * an empty string gives null.
     */
    public GameData restoreGameData() {
        String gameDataStr = getGameModel().getCurrentGameData();
        if (!gameDataStr.isEmpty()) {
            return new Gson().fromJson(gameDataStr, GameData.class);
        }

        return null;
    }

    public void updateBalance(Balance balance) {
        updateBalance(balance, false);
    }

    /**
     * A null balance is ignored and the stored values stay.
     */
    public void updateBalance(Balance balance, boolean ignoreToken) {
        if (balance == null) {
            return;
        }
        setBalance(balance, ignoreToken);
    }

    /**
     * Gold and chip are always written; ticket only when non-null. The token is written when
     * ignoreToken is false and the token is 0 or more; otherwise the stored token is copied into
     * the caller's balance object. That way the saved JSON carries the same token as the token
     * field. Example: ignoreToken false, token -1, stored token 7 gives a balance saved with token
     * 7.
     */
    private void setBalance(Balance balance, boolean ignoreToken) {
        getUserModel().putGold(balance.getGold());
        getUserModel().putChip(balance.getChip());
        if (balance.getTicket() != null) {
            getUserModel().putTicket(balance.getTicket());
        }
        if (!ignoreToken && balance.getToken() >= 0) {
            getUserModel().putToken(balance.getToken());
        } else {
            balance.setToken(getUserModel().getToken());
        }
        String string = new Gson().toJson(balance);
        getUserModel().putBalance(string);
    }

    /**
     * Falls back to Balance.Companion.createFakeBalance() when nothing is stored, so the result is
     * never null from this path.
     */
    public Balance loadBalance() {
        String balanceString = getUserModel().getBalance();
        if (Utility.isNotEmptyOrNull(balanceString)) {
            return new Gson().fromJson(balanceString, Balance.class);
        } else {
            return Balance.Companion.createFakeBalance();
        }
    }

    /**
     * An empty stored string is treated as an empty JSON array; the stored value must not be null,
     * because isEmpty is called on it. Indexes are kept as strings.
     */
    public ArrayList<String> getCrewTutorialIndexList() {
        String indexListString = getUserModel().getCrewTutorialIndex();
        if (indexListString.isEmpty()) {
            indexListString = "[]";
        }

        ArrayList<String> arr = new Gson().fromJson(indexListString, new TypeToken<ArrayList<String>>() {
        }.getType());
        return arr;
    }

    /**
     * Each index is stored at most once and new ones are appended, so the list keeps the order of
     * first insertion. Example: adding 3, then 1, then 3 again stores ["3","1"].
     */
    public void putCrewTutorialIndex(int index) {
        Gson gson = new Gson();
        ArrayList<String> arr = getCrewTutorialIndexList();
        String indexStr = String.valueOf(index);
        if (arr.contains(indexStr)) {
            return;
        }
        arr.add(indexStr);
        getUserModel().putCrewTutorialIndex(gson.toJson(arr));
    }

    /**
     * Takes the last-appended entry, not the largest. Example: ["3","1"] gives 1. The result is 8
     * when the list is empty or the last entry does not parse as an integer.
     */
    public Integer getLastCrewTutorialIndex() {
        ArrayList<String> arr = getCrewTutorialIndexList();
        try {
            if (arr.size() > 0) {
                return Integer.valueOf(arr.get(arr.size() - 1));
            }
        } catch (Exception e) {
            return 8;
        }

        return 8;
    }

    public void putInvitation(String invite) {
        getUserModel().putInvitation(invite);
    }

    public String getInvitation() {
        return getUserModel().getInvitation();
    }

    /**
     * Clears the package-named preferences file, then resets each user field to blank, false or
     * zero, with a few exceptions set to fixed values. Next it clears the selected league, ad time
     * record and shown board keys, resets the launcher badge and builds a new user model object.
     * Finally it recycles cached team bitmaps and asks Firebase Messaging to delete the push token
     * without waiting for the result.
     */
    public void logout() {
        sp.edit().clear().apply();

        UserModel userModel = getUserModel();
        userModel.putShownMascot(false);
        userModel.putLogining(false);
        userModel.putFacebookAccessToken("");
        userModel.putFacebookUserId("");
        userModel.putUserId("");

        userModel.putUserAccountDetail("");
        userModel.putChip(0);
        userModel.putToken(0);
        userModel.putGold(0);
        userModel.putTicket(0);
        userModel.putGoogleAccountId("");
        userModel.putGoogleAccessToken("");
        userModel.putFirebaseRegistrationId("");
        userModel.putUserAccount("");

        userModel.putBalance("");
        userModel.putNeedTutorial(false);
        userModel.putNeedCrewTutorial(false);
        userModel.putTutorialIndex(0);
        userModel.putNotificationsList(new ArrayList<>());
        userModel.putTutorialFeedbackShowTime(0L);
        userModel.putTutorialFeedback(false);

        userModel.putCrewTutorialIndex("");
        // Set to true rather than false, unlike the other flags here.
        userModel.putFirstJoinTournament(true);
        userModel.putFirstJoinOfferWallShown(false);
        userModel.putCanDoCheckOfferWallPopup(false);
        userModel.putLastCheckOfferwallPopup(0L);
        userModel.putUserFeatures(null);
        // Reset to an empty JSON array rather than an empty string.
        userModel.putFacebookUserFriends("[]");

        userModel.putLoginPosition(0);
        userModel.putDeviceChanged(false);

        // for daily spin
        userModel.putCanDailySpin(false);
        userModel.putCanGambling(false);
        userModel.putAppReviewShown(false);

        //for check feature offer
        userModel.putLastCheckFeatureOfferPopup(0L);
        userModel.putCanShowFeatureOfferPopup(false);

        // Stored as an empty JSON object, so getFSRedirect parses it into a default FSDirectConfig
        // instead of returning null.
        userModel.putNewFsRedirect("{}");

        getGameModel().putSelectedLeague("");
        // An empty record makes loadAdTimeRecord return null, so every time-gated popup is allowed
        // again at once.
        getGameModel().putAdTimeRecord("");
        getCommonModel().putShownBoardKeys(new ArrayList<>());

        // Any exception from the badge update is swallowed, so logout goes on to the later steps.
        try {
            BadgeCounter.update(FantasySpinApplication.getInstance(), 0);
        } catch (Exception ignore) {
        }


        // The new object replaces the cached one for later getUserModel calls; references that
        // callers already hold still point to the old object.
        this.userModel = ModelProxy.reflect(UserModel.class);

        // Unlike recyclerAllTeamBitmap, this step tolerates a null map, null entries and bitmaps
        // that are already recycled.
        Map<String, Bitmap> teamPictures = getGameModel().getTeamPictures();
        if (teamPictures != null) {
            for (Bitmap teamPicture : teamPictures.values()) {
                if (teamPicture != null && !teamPicture.isRecycled()) {
                    teamPicture.recycle();
                }
            }
            teamPictures.clear();
        }

        FirebaseMessaging.getInstance().deleteToken();
    }

    /**
     * Copies cached values into the Bundle under fixed keys that restore reads back. Nulls, zeros
     * and empty strings are skipped, so restore leaves those fields at whatever the models hold.
     * An exception stops the copy at that point, is printed, and leaves the later keys unwritten.
     */
    public void save(Bundle outState) {
        try {
            AppLogger.info("Start save cache data.");
            if (getUserModel().getUserChooseTempPhoto() != null) {
                outState.putSerializable("UserChooseTempPhoto", getUserModel().getUserChooseTempPhoto());
            }
            if (getCommonModel().getLeagueList() != null) {
                outState.putSerializable("LeagueList", getCommonModel().getLeagueList());
            }
            if (getCommonModel().getLeagueMap() != null) {
                outState.putSerializable("LeagueMap", getCommonModel().getLeagueMap());
            }
            if (getCommonModel().getGameTypes() != null) {
                outState.putSerializable("GameTypes", getCommonModel().getGameTypes());
            }
            if (getGameModel().getPlayers() != null) {
                // The player list is cast to Serializable; a list type that is not serializable
                // throws ClassCastException, which the outer catch handles.
                outState.putSerializable("PickedPlayers", (Serializable) getGameModel().getPlayers());
            }
            if (getGameModel().getSelectedGameStartTime() != 0) {
                outState.putLong("SelectedGameStartTime", getGameModel().getSelectedGameStartTime());
            }
            if (getGameModel().getFriendTournamentFee() != 0) {
                outState.putInt("FriendTournamentFee", getGameModel().getFriendTournamentFee());
            }
            if (Utility.isNotEmptyOrNull(getGameModel().getSelectedLeague())) {
                outState.putString("SelectedLeague", getGameModel().getSelectedLeague());
            }
            if (Utility.isNotEmptyOrNull(getGameModel().getSelectedGameKey())) {
                outState.putString("SelectedGameKey", getGameModel().getSelectedGameKey());
            }
            if (Utility.isNotEmptyOrNull(getGameModel().getSelectedGameId())) {
                outState.putString("SelectedGameId", getGameModel().getSelectedGameId());
            }
            if (Utility.isNotEmptyOrNull(getGameModel().getLastJoinedLineupId())) {
                outState.putString("LastJoinedLineupId", getGameModel().getLastJoinedLineupId());
            }
            if (Utility.isNotEmptyOrNull(getGameModel().getCurrentRestoreLineupId())) {
                outState.putString("CurrentRestoreLineupId", getGameModel().getCurrentRestoreLineupId());
            }
            if (Utility.isNotEmptyOrNull(getGameModel().getCurrentRestoreNotificationId())) {
                outState.putString("CurrentRestoreNotificationId", getGameModel().getCurrentRestoreNotificationId());
            }

            if (Utility.isNotEmptyOrNull(getGameModel().getCurrentInjuredPlayerId())) {
                outState.putString("CurrentInjuredPlayerId", getGameModel().getCurrentInjuredPlayerId());
            }

            if (Utility.isNotEmptyOrNull(getGameModel().getCurrentRespinPlayerIndex())) {
                outState.putInt("CurrentRespinPlayerIndex", getGameModel().getCurrentRespinPlayerIndex());
            }

            if (Utility.isNotEmptyOrNull(getGameModel().getFriendTournamentName())) {
                outState.putString("FriendTournamentName", getGameModel().getFriendTournamentName());
            }
            if (Utility.isNotEmptyOrNull(getGameModel().getFriendOpponentId())) {
                outState.putString("FriendOpponentId", getGameModel().getFriendOpponentId());
            }

            if (getGameModel().getCurrentAvailableGame() != null) {
                // AvailableGame and UserFeatures go in as Parcelables, not Serializables, and
                // restore reads them back the same way.
                outState.putParcelable("AvailableGame", getGameModel().getCurrentAvailableGame());
            }
            if (getUserModel().getUserFeature() != null) {
                outState.putParcelable("UserFeature", getUserModel().getUserFeature());
            }
            AppLogger.info("Save cache data done.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts back each value whose key is present in the Bundle and leaves the others untouched. The
     * casts are unchecked, so a value of the wrong type throws ClassCastException; the catch then
     * prints it and skips all remaining keys.
     */
    public void restore(Bundle outState) {
        try {
            AppLogger.info("Start restore cache data.");
            if (outState.containsKey("UserChooseTempPhoto")) {
                getUserModel().putUserChooseTempPhoto(
                        (File) outState
                                .getSerializable(
                                        "UserChooseTempPhoto"
                                )
                );
            }
            if (outState.containsKey("LeagueList")) {
                getCommonModel().putLeagueList(
                        (ArrayList) outState
                                .getSerializable(
                                        "LeagueList"
                                )
                );
            }
            if (outState.containsKey("LeagueMap")) {
                getCommonModel().putLeagueMap(
                        (HashMap<String, HashMap<String, Team>>) outState
                                .getSerializable(
                                        "LeagueMap"
                                )
                );
            }
            if (outState.containsKey("GameTypes")) {
                getCommonModel().putGameTypes(
                        ((ArrayList) outState
                                .getSerializable(
                                        "GameTypes"
                                )
                        )
                );
            }
            if (outState.containsKey("PickedPlayers")) {
                getGameModel().putPlayers(
                        (ArrayList) outState
                                .getSerializable(
                                        "PickedPlayers"
                                )
                );
            }
            if (outState.containsKey("SelectedGameStartTime")) {
                getGameModel().putSelectedGameStartTime(outState.getLong("SelectedGameStartTime"));
            }
            if (outState.containsKey("SelectedLeague")) {
                getGameModel().putSelectedLeague(outState.getString("SelectedLeague"));
            }
            if (outState.containsKey("SelectedGameKey")) {
                getGameModel().putSelectedGameKey(outState.getString("SelectedGameKey"));
            }
            if (outState.containsKey("SelectedGameId")) {
                getGameModel().putSelectedGameId(outState.getString("SelectedGameId"));
            }
            if (outState.containsKey("LastLineUpId")) {
                getGameModel().putLastLineUpId(outState.getString("LastLineUpId"));
            }
            if (outState.containsKey("LastJoinedLineupId")) {
                getGameModel().putLastJoinedLineupId(outState.getString("LastJoinedLineupId"));
            }
            if (outState.containsKey("CurrentRestoreLineupId")) {
                getGameModel().putCurrentRestoreLineupId(outState.getString("CurrentRestoreLineupId"));
            }
            if (outState.containsKey("CurrentRestoreNotificationId")) {
                getGameModel().putCurrentRestoreNotificationId(outState.getString("CurrentRestoreNotificationId"));
            }
            if (outState.containsKey("CurrentInjuredPlayerId")) {
                getGameModel().putCurrentInjuredPlayerId(outState.getString("CurrentInjuredPlayerId"));
            }
            if (outState.containsKey("CurrentRespinPlayerIndex")) {
                getGameModel().putCurrentRespinPlayerIndex(outState.getInt("CurrentRespinPlayerIndex"));
            }
            if (outState.containsKey("FriendTournamentName")) {
                getGameModel().putFriendTournamentName(outState.getString("FriendTournamentName"));
            }
            if (outState.containsKey("FriendOpponentId")) {
                getGameModel().putFriendOpponentId(outState.getString("FriendOpponentId"));
            }
            if (outState.containsKey("FriendTournamentFee")) {
                getGameModel().putFriendTournamentFee(outState.getInt("FriendTournamentFee"));
            }
            if (outState.containsKey("AvailableGame")) {
                // Read with getParcelable, matching how save wrote it.
                getGameModel().putCurrentAvailableGame((AvailableGame) outState.getParcelable("AvailableGame"));
            }
            if (outState.containsKey("TeamPictures")) {
                getGameModel().putTeamPictures(
                        (HashMap<String, Bitmap>) outState
                                .getSerializable(
                                        "TeamPictures"
                                )
                );
            }
            if (outState.containsKey("UserFeature")) {
                getUserModel().putUserFeatures(
                        (UserFeatures) outState
                                .getParcelable(
                                        "UserFeature"
                                )
                );
            }

            AppLogger.info("Restore cache data done.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Schedules the feedback tutorial for midnight three days from now, once.
    public void logFeedbackTutorialShowtime() {
        // Only acts while no time is stored (0), so repeated calls keep the first date. Example: a
        // call on the 10th at 15:30 stores the 13th at hour 0, minute 0; Calendar.add rolls over
        // month ends, so 30 January plus 3 gives 2 February.
        if (get().getUserModel().getTutorialFeedbackShowTime() == 0) {
            Calendar pastDueDate = Calendar.getInstance();
            pastDueDate.add(Calendar.DAY_OF_MONTH, 3);
            pastDueDate.set(Calendar.HOUR_OF_DAY, 0);
            pastDueDate.set(Calendar.MINUTE, 0);
            pastDueDate.set(Calendar.MILLISECOND, 0);
            get().getUserModel().putTutorialFeedbackShowTime(pastDueDate.getTimeInMillis());
        }
    }

    /**
     * Stamps the current time on the matching popup field of the stored record, or of a new record
     * when none exists. Only the four popup locations gated by enableAd are recorded; any other
     * location returns without saving.
     */
    public void recordAdShownTime(AdLocale adLocale) {
        AdTimeRecord adTimeRecord = loadAdTimeRecord();
        if (adTimeRecord == null) {
            adTimeRecord = new AdTimeRecord();
        }

        switch (adLocale) {
            case POPUP_SELECT_TOURNAMENT:
                adTimeRecord.setPopupSelectTournament(System.currentTimeMillis());
                break;
            case POPUP_MY_TOURNAMENTS:
                adTimeRecord.setPopupMyTournaments(System.currentTimeMillis());
                break;
            case POPUP_CREW:
                adTimeRecord.setPopupCrew(System.currentTimeMillis());
                break;
            case POPUP_LEADERBOARD:
                adTimeRecord.setPopupLeaderBoard(System.currentTimeMillis());
                break;
            default:
                return;
        }
        saveAdTimeRecord(adTimeRecord);
    }

    /**
     * Null is stored as an empty string, which loadAdTimeRecord reads back as no record.
     */
    public void saveAdTimeRecord(AdTimeRecord adTimeRecord) {
        if (adTimeRecord == null) {
            getGameModel().putAdTimeRecord("");
            return;
        }

        String string = new Gson().toJson(adTimeRecord);
        getGameModel().putAdTimeRecord(string);
    }

    /**
     * getAdTimeRecord must not return null, because isEmpty is called on it; an empty string gives
     * null.
     */
    public AdTimeRecord loadAdTimeRecord() {
        String adTimeRecordString = getGameModel().getAdTimeRecord();
        if (!adTimeRecordString.isEmpty()) {
            return new Gson().fromJson(adTimeRecordString, AdTimeRecord.class);
        }

        return null;
    }

    // Popup ads are allowed again only 12 hours after they were last shown.
    public Boolean enableAd(AdLocale adLocale) {
        UserFeatures uf = getUserModel().getUserFeature();
        if (uf != null) {
            // Becomes 1 when the popup window allows showing; stays 0 for locations that never set
            // it.
            int canUse = 0;
            AdSwitch showAd = uf.getShowAd();

            switch (adLocale) {
                case SPIN:
                    return uf.getEnableAd()
                            && showAd.getSpin() == 1;
                case PLAYER_INFO:
                    return uf.getEnableAd()
                            && showAd.getPlayerInfo() == 1;
                case LOCK_PLAYER:
                    return uf.getEnableAd()
                            && showAd.getLockPlayer() == 1;
                case SELECT_SPORT:
                    return uf.getEnableAd()
                            && showAd.getSelectSport() == 1;
                case MY_TOURNAMENTS:
                    return uf.getEnableAd()
                            && showAd.getMyTournaments() == 1;
                case POPUP_MY_TOURNAMENTS:
                    AdTimeRecord adTimeRecordPopupMyTournaments = loadAdTimeRecord();
                    if (adTimeRecordPopupMyTournaments == null) {
                        adTimeRecordPopupMyTournaments = new AdTimeRecord();
                    }
                    // A zero timestamp means the popup was never recorded, so it may show right
                    // away.
                    if (adTimeRecordPopupMyTournaments.getPopupMyTournaments() == 0) {
                        canUse = 1;
                    }

                    if (canUse == 0) {
                        // Example: a popup recorded at 08:00 may show again from 20:00 the same
                        // day onward, because the check uses greater-or-equal.
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(adTimeRecordPopupMyTournaments.getPopupMyTournaments());
                        cal.add(Calendar.HOUR, 12);
                        if (System.currentTimeMillis() >= cal.getTimeInMillis()) {
                            canUse = 1;
                        }
                    }
                    return uf.getEnableAd()
                            && showAd.getPopupMyTournaments() == 1
                            && canUse == 1;
                case SELECT_TOURNAMENT:
                    return uf.getEnableAd()
                            && showAd.getSelectTournament() == 1;
                case POPUP_SELECT_TOURNAMENT:
                    // Same 12-hour rule, read from the select-tournament timestamp.
                    AdTimeRecord adTimeRecordPopupSelectTournament = loadAdTimeRecord();
                    if (adTimeRecordPopupSelectTournament == null) {
                        adTimeRecordPopupSelectTournament = new AdTimeRecord();
                    }
                    if (adTimeRecordPopupSelectTournament.getPopupSelectTournament() == 0) {
                        canUse = 1;
                    }

                    if (canUse == 0) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(adTimeRecordPopupSelectTournament.getPopupSelectTournament());
                        cal.add(Calendar.HOUR, 12);
                        if (System.currentTimeMillis() >= cal.getTimeInMillis()) {
                            canUse = 1;
                        }
                    }
                    return uf.getEnableAd()
                            && showAd.getPopupSelectTournament() == 1
                            && canUse == 1;
                case TOURNAMENT_DETAIL:
                    return uf.getEnableAd()
                            && showAd.getTournamentDetail() == 1;
                case POPUP_LEADERBOARD:
                    // Same 12-hour rule, read from the leaderboard timestamp.
                    AdTimeRecord adTimeRecordPopupLeaderboard = loadAdTimeRecord();
                    if (adTimeRecordPopupLeaderboard == null) {
                        adTimeRecordPopupLeaderboard = new AdTimeRecord();
                    }
                    if (adTimeRecordPopupLeaderboard.getPopupLeaderBoard() == 0) {
                        canUse = 1;
                    }

                    if (canUse == 0) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(adTimeRecordPopupLeaderboard.getPopupLeaderBoard());
                        cal.add(Calendar.HOUR, 12);
                        if (System.currentTimeMillis() >= cal.getTimeInMillis()) {
                            canUse = 1;
                        }
                    }
                    return uf.getEnableAd()
                            && showAd.getPopupLeaderboard() == 1
                            && canUse == 1;
                case GAME_STATS:
                    return uf.getEnableAd()
                            && showAd.getGameStats() == 1;
                case POPUP_CREW:
                    // Same 12-hour rule, read from the crew timestamp.
                    AdTimeRecord adTimeRecordPopupCrew = loadAdTimeRecord();
                    if (adTimeRecordPopupCrew == null) {
                        adTimeRecordPopupCrew = new AdTimeRecord();
                    }
                    if (adTimeRecordPopupCrew.getPopupCrew() == 0) {
                        canUse = 1;
                    }

                    if (canUse == 0) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(adTimeRecordPopupCrew.getPopupCrew());
                        cal.add(Calendar.HOUR, 12);
                        if (System.currentTimeMillis() >= cal.getTimeInMillis()) {
                            canUse = 1;
                        }
                    }
                    return uf.getEnableAd()
                            && showAd.getPopupCrew() == 1
                            && canUse == 1;
                // Depends only on the master flag; no per-location switch is checked.
                case CURRENCY_SELECTION:
                    return uf.getEnableAd();
            }
        }

        // Also reached for any location that has no case in the switch above.
        return false;
    }

    /**
     * Master ad flag alone; false when no user features are stored.
     */
    public Boolean enableAd() {
        UserFeatures uf = getUserModel().getUserFeature();
        if (uf != null) {
            return uf.getEnableAd();
        }

        return false;
    }
}
