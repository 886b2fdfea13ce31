/*
 * Declares crew and friend-tournament state as @Put and @Get pairs joined by key strings, and
 * every method names Storage.Memory. Each getter defaults to NULL except getCrewId, which defaults
 * to an empty string. Each put returns a boxed Boolean.
 */
package com.norterio.fantasyspin.data;

import com.norterio.fantasyspin.model.Crew;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Tournament;
import com.norterio.fantasyspin.model.response.GetCrewAvailableGamesResponse;
import com.grasea.grandroid.mvp.model.DefaultValue;
import com.grasea.grandroid.mvp.model.Get;
import com.grasea.grandroid.mvp.model.Put;
import com.grasea.grandroid.mvp.model.Storage;

import java.util.ArrayList;

public interface FriendModel {
    /**
     * Crew and CrewId are separate keys, and nothing here keeps the stored id in step with the
     * stored Crew object.
     */
    @Put(value = "Crew", storage = Storage.Memory)
    Boolean putCrew(Crew obj);

    @Get(value = "Crew", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    Crew getCrew();

    @Put(value = "CrewId", storage = Storage.Memory)
    Boolean putCrewId(String id);

    @Get(value = "CrewId", storage = Storage.Memory, defaultValue = DefaultValue.EMPTY_STRING)
    String getCrewId();

    /**
     * A single Tournament of GamePlayer is stored under CrewTournament, apart from the three
     * friend tournament lists below.
     */
    @Put(value = "CrewTournament", storage = Storage.Memory)
    Boolean putCrewTournament(Tournament<GamePlayer> jo);

    @Get(value = "CrewTournament", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    Tournament<GamePlayer> getCrewTournament();

    @Put(value = "CrewAvailableGames", storage = Storage.Memory)
    Boolean putCrewAvailableGames(GetCrewAvailableGamesResponse jo);

    @Get(value = "CrewAvailableGames", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    GetCrewAvailableGamesResponse getCrewAvailableGames();

    /**
     * Coming, active and history tournaments are three separate keys with the same list type, so
     * each list must be put and read under its own name.
     */
    @Put(value = "FriendComingTournaments", storage = Storage.Memory)
    Boolean putFriendComingTournaments(ArrayList<Tournament<GamePlayer>> list);

    @Get(value = "FriendComingTournaments", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    ArrayList<Tournament<GamePlayer>> getFriendComingTournaments();

    @Put(value = "FriendActiveTournaments", storage = Storage.Memory)
    Boolean putFriendActiveTournaments(ArrayList<Tournament<GamePlayer>> list);

    @Get(value = "FriendActiveTournaments", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    ArrayList<Tournament<GamePlayer>> getFriendActiveTournaments();

    @Put(value = "FriendHistoryTournaments", storage = Storage.Memory)
    Boolean putFriendHistoryTournaments(ArrayList<Tournament<GamePlayer>> list);

    @Get(value = "FriendHistoryTournaments", storage = Storage.Memory, defaultValue = DefaultValue.NULL)
    ArrayList<Tournament<GamePlayer>> getFriendHistoryTournaments();
}
