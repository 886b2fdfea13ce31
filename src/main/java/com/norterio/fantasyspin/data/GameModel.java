/*
 * Declares game-flow state as @Put and @Get pairs joined by key strings. Most pairs name
 * Storage.Memory. AdTimeRecord, LastLeague, SelectedLeague, CurrentRemain, CallOfferWallOffer,
 * CurrentGameData, Countries, InitConfigs and LeagueDataFromInit name no storage, so they use the
 * default one. Getters default to NULL for objects and lists, EMPTY_STRING for Strings, ZERO for
 * numbers and FALSE for the one boolean.
 */
package com.norterio.fantasyspin.data;

import android.graphics.Bitmap;

import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Player;
import com.norterio.fantasyspin.model.Tournament;
import com.norterio.fantasyspin.model.response.GoodListResponse;
import com.grasea.grandroid.mvp.model.DefaultValue;
import com.grasea.grandroid.mvp.model.Get;
import com.grasea.grandroid.mvp.model.Put;
import com.grasea.grandroid.mvp.model.Storage;

import java.util.List;
import java.util.Map;

public interface GameModel {
    /**
     * Team pictures are kept as a String-to-Bitmap map, and both halves of the pair name memory
     * storage.
     */
    @Put(value = "TeamPictures", storage = Storage.Memory)
    boolean putTeamPictures(Map<String, Bitmap> bmps);

    @Get(value = "TeamPictures", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    Map<String, Bitmap> getTeamPictures();

    @Put(value = "CurrentAvailableGame", storage = Storage.Memory)
    Boolean putCurrentAvailableGame(AvailableGame ag);

    @Get(value = "CurrentAvailableGame", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    AvailableGame getCurrentAvailableGame();

    /**
     * The put accepts a list of any Player subtype, while the get under the same PickedPlayers key
     * is typed List<Player>. The key differs from both method names.
     */
    @Put(value = "PickedPlayers", storage = Storage.Memory)
    boolean putPlayers(List<? extends Player> players);

    @Get(value = "PickedPlayers", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    List<Player> getPlayers();

    @Put(value = "CurrentRespinPlayerIndex", storage = Storage.Memory)
    boolean putCurrentRespinPlayerIndex(int index);

    /**
     * With ZERO as the default, an index that was never put points at the first list entry.
     */
    @Get(value = "CurrentRespinPlayerIndex", storage = Storage.Memory, defaultValue = DefaultValue.ZERO)
    int getCurrentRespinPlayerIndex();

    /**
     * AdTimeRecord is a plain String in the default storage; its content is whatever the caller
     * puts.
     */
    @Put("AdTimeRecord")
    Boolean putAdTimeRecord(String adTimeRecord);

    @Get(value = "AdTimeRecord", defaultValue = DefaultValue.EMPTY_STRING)
    String getAdTimeRecord();

    /**
     * CurrentSelectCrew is its own key, distinct from FriendModel's Crew key, although both hold a
     * Crew.
     */
    @Put(value = "CurrentSelectCrew", storage = Storage.Memory)
    Boolean putCurrentSelectCrew(Crew crew);

    @Get(value = "CurrentSelectCrew", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    Crew getCurrentSelectCrew();

    /**
     * LastLeague and SelectedLeague are separate keys, both Strings in the default storage with an
     * empty-string default.
     */
    @Put("LastLeague")
    boolean putLastLeague(String league);

    @Get(value = "LastLeague", defaultValue = DefaultValue.EMPTY_STRING)
    String getLastLeague();

    @Put("SelectedLeague")
    boolean putSelectedLeague(String league);

    @Get(value = "SelectedLeague", defaultValue = DefaultValue.EMPTY_STRING)
    String getSelectedLeague();

    /**
     * CurrentRemain is an int in the default storage, unlike FriendTournamentFee, which is an int
     * kept in memory storage.
     */
    @Put("CurrentRemain")
    boolean putCurrentRemain(int remain);

    @Get(value = "CurrentRemain", defaultValue = DefaultValue.ZERO)
    int getCurrentRemain();

    /**
     * This put and the get below both name Storage.Memory, and every pair in this interface
     * matches its storage the same way.
     */
    @Put(value = "LastLineUpId", storage = Storage.Memory)
    boolean putLastLineUpId(String id);


    @Get(value = "LastLineUpId", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getLastLineUpId();

    @Put(value = "FriendGameType", storage = Storage.Memory)
    boolean putFriendGameType(String type);

    @Get(value = "FriendGameType", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getFriendGameType();

    @Put(value = "SelectedGameId", storage = Storage.Memory)
    boolean putSelectedGameId(String gameId);

    @Get(value = "SelectedGameId", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getSelectedGameId();

    /**
     * The parameter envGameKey is stored under the key SelectedGameKey.
     */
    @Put(value = "SelectedGameKey", storage = Storage.Memory)
    boolean putSelectedGameKey(String envGameKey);

    @Get(value = "SelectedGameKey", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getSelectedGameKey();

    @Put(value = "LastJoinedLineupId", storage = Storage.Memory)
    boolean putLastJoinedLineupId(String lineupId);

    @Get(value = "LastJoinedLineupId", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getLastJoinedLineupId();

    @Put(value = "FriendCreatedTournament", storage = Storage.Memory)
    boolean putFriendCreatedTournament(Tournament<GamePlayer> t);

    @Get(value = "FriendCreatedTournament", defaultValue = DefaultValue.NULL, storage = Storage.Memory)
    Tournament<GamePlayer> getFriendCreatedTournament();

    /**
     * The start time is stored as a long, and the ZERO default serves this long key as well as the
     * int keys.
     */
    @Put(value = "SelectedGameStartTime", storage = Storage.Memory)
    boolean putSelectedGameStartTime(long startTimeMills);

    @Get(value = "SelectedGameStartTime", defaultValue = DefaultValue.ZERO, storage = Storage.Memory)
    long getSelectedGameStartTime();

    /**
     * FriendOpponentId and FriendCrewId are memory-only Strings, with key strings distinct from
     * FriendModel's CrewId.
     */
    @Put(value = "FriendOpponentId", storage = Storage.Memory)
    boolean putFriendOpponentId(String id);

    @Get(value = "FriendOpponentId", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getFriendOpponentId();

    @Put(value = "FriendCrewId", storage = Storage.Memory)
    boolean putFriendCrewId(String id);

    @Get(value = "FriendCrewId", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getFriendCrewId();

    /**
     * CallOfferWallOffer is the only boolean here; it defaults to FALSE and lives in the default
     * storage.
     */
    @Put("CallOfferWallOffer")
    boolean putCallOfferWallOffer(boolean callOfferWallOffer);

    @Get(value = "CallOfferWallOffer", defaultValue = DefaultValue.FALSE)
    boolean getCallOfferWallOffer();

    /**
     * The CurrentRestoreLineupId, CurrentRestoreNotificationId and CurrentInjuredPlayerId pairs
     * are memory-only Strings that default to empty.
     */
    @Put(value = "CurrentRestoreLineupId", storage = Storage.Memory)
    boolean putCurrentRestoreLineupId(String id);

    @Get(value = "CurrentRestoreLineupId", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getCurrentRestoreLineupId();

    @Put(value = "CurrentRestoreNotificationId", storage = Storage.Memory)
    boolean putCurrentRestoreNotificationId(String id);

    @Get(value = "CurrentRestoreNotificationId", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getCurrentRestoreNotificationId();

    @Put(value = "CurrentInjuredPlayerId", storage = Storage.Memory)
    boolean putCurrentInjuredPlayerId(String gamePlayerId);

    @Get(value = "CurrentInjuredPlayerId", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getCurrentInjuredPlayerId();

    /**
     * CurrentGameData, Countries, InitConfigs and LeagueDataFromInit are Strings in the default
     * storage, and of these only putCurrentGameData returns a boxed Boolean.
     */
    @Put("CurrentGameData")
    Boolean putCurrentGameData(String gameData);

    @Get(value = "CurrentGameData", defaultValue = DefaultValue.EMPTY_STRING)
    String getCurrentGameData();

    @Put("Countries")
    boolean putCountries(String countries);

    @Get(value = "Countries", defaultValue = DefaultValue.EMPTY_STRING)
    String getCountries();

    @Put("InitConfigs")
    boolean putInitConfigs(String initConfigs);

    @Get(value = "InitConfigs", defaultValue = DefaultValue.EMPTY_STRING)
    String getInitConfigs();

    @Put("LeagueDataFromInit")
    boolean putLeagueDataFromInit(String leagueDataFromInit);

    @Get(value = "LeagueDataFromInit", defaultValue = DefaultValue.EMPTY_STRING)
    String getLeagueDataFromInit();

    /**
     * FriendTournamentFee is an int and FriendTournamentName a String, both kept in memory
     * storage.
     */
    @Put(value = "FriendTournamentFee", storage = Storage.Memory)
    boolean putFriendTournamentFee(int fee);

    @Get(value = "FriendTournamentFee", defaultValue = DefaultValue.ZERO, storage = Storage.Memory)
    int getFriendTournamentFee();

    @Put(value = "FriendTournamentName", storage = Storage.Memory)
    boolean putFriendTournamentName(String tournamentName);

    @Get(value = "FriendTournamentName", defaultValue = DefaultValue.EMPTY_STRING, storage = Storage.Memory)
    String getFriendTournamentName();


    /**
     * StoreList holds a whole GoodListResponse object in memory storage, with a NULL default.
     */
    @Put(value = "StoreList", storage = Storage.Memory)
    boolean putStoreList(GoodListResponse storeList);

    @Get(value = "StoreList", defaultValue = DefaultValue.NULL, storage = Storage.Memory)
    GoodListResponse getStoreList();
}
