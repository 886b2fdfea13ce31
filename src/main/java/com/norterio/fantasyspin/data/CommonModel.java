/*
 * Declares shared app state as @Put and @Get methods paired by a key string. The key, not the
 * method name, links a pair: putLeagueMap and getLeagueMap share League. Board, GameTypes,
 * LeagueList and League name Storage.Memory, and the rest use the default storage. Each getter
 * names its default value through DefaultValue.
 */
package com.norterio.fantasyspin.data;

import com.norterio.fantasyspin.model.GameType;
import com.norterio.fantasyspin.model.League;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.response.Board;
import com.norterio.fantasyspin.model.response.InvitationStatusResponse;
import com.grasea.grandroid.mvp.model.DefaultValue;
import com.grasea.grandroid.mvp.model.Get;
import com.grasea.grandroid.mvp.model.Put;
import com.grasea.grandroid.mvp.model.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface CommonModel {
    @Put("FSUUID")
    boolean putUUID(String status);

    @Get(value = "FSUUID", defaultValue = DefaultValue.EMPTY_STRING)
    String getUUID();

    @Put("MusicStatus")
    boolean putMusicStatus(boolean status);

    /**
     * MusicStatus and SoundFXStatus default to TRUE, and every other getter here defaults to NULL
     * or an empty value.
     */
    @Get(value = "MusicStatus", defaultValue = DefaultValue.TRUE)
    boolean getMusicStatus();

    @Get(value = "Board", defaultValue = DefaultValue.NULL, storage = Storage.Memory)
    Board getBoard();

    @Put(value = "Board", storage = Storage.Memory)
    Boolean putBoard(Board data);

    @Get(value = "GameTypes", defaultValue = DefaultValue.NULL, storage = Storage.Memory)
    ArrayList<GameType> getGameTypes();

    @Put(value = "GameTypes", storage = Storage.Memory)
    boolean putGameTypes(ArrayList<GameType> data);

    @Put("LeagueLightList")
    boolean putLeagueLightList(String data);

    @Get(value = "LeagueLightList", defaultValue = DefaultValue.NULL)
    String getLeagueLightList();

    @Put(value = "LeagueList", storage = Storage.Memory)
    Boolean putLeagueList(ArrayList<League> data);

    @Get(value = "LeagueList", defaultValue = DefaultValue.NULL, storage = Storage.Memory)
    ArrayList<League> getLeagueList();

    @Put(value = "League", storage = Storage.Memory)
    boolean putLeagueMap(HashMap<String, HashMap<String, Team>> data);

    /**
     * The map nests two levels: an outer String key leads to an inner map from String to Team.
     */
    @Get(value = "League", defaultValue = DefaultValue.NULL, storage = Storage.Memory)
    HashMap<String, HashMap<String, Team>> getLeagueMap();

    @Put("WidgetList")
    boolean putWidgetList(String data);

    @Get(value = "WidgetList", defaultValue = DefaultValue.NULL)
    String getWidgetList();

    @Put("SoundFXStatus")
    boolean putSoundFXStatus(boolean status);

    @Get(value = "SoundFXStatus", defaultValue = DefaultValue.TRUE)
    boolean getSoundFXStatus();

    @Put(value = "ShownBoardKeys")
    Boolean putShownBoardKeys(ArrayList<String> keys);

    /**
     * ShownBoardKeys defaults to an empty JSON array, while the other list getters here default to
     * NULL.
     */
    @Get(value = "ShownBoardKeys", defaultValue = DefaultValue.EMPTY_JSONARRAY)
    ArrayList<String> getShownBoardKeys();

    @Put("PurchaseRecord")
    boolean putPurchaseRecord(String status);

    @Get(value = "PurchaseRecord", defaultValue = DefaultValue.NULL)
    String getPurchaseRecord();

    /**
     * Like ShownBoardKeys, CrewMenuNote is a list kept in the default storage, whereas GameTypes
     * and LeagueList name Storage.Memory.
     */
    @Put("CrewMenuNote")
    Boolean putCrewMenuNote(List<InvitationStatusResponse.Note> dataObj);

    @Get(value = "CrewMenuNote", defaultValue = DefaultValue.NULL)
    List<InvitationStatusResponse.Note> getCrewMenuNote();
}
