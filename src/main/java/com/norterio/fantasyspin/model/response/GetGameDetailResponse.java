/*
 * Holds the parsed body of a game-detail reply: a nested Game with its lists, plus a title and
 * type text. There are getters only, so values reach the fields through Gson reflection rather
 * than through setters.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.GameDetailPlayer;
import com.norterio.fantasyspin.model.GameInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetGameDetailResponse extends BaseResponse {

    private Game game;
    private String title;
    @SerializedName("typeInfo")
    private String typeInfo;

    public Game getGame() {
        return game;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public class Game {
        @SerializedName("additionalInfo")
        private String additionalInfo;
        @SerializedName("goldPlayers")
        private List<GameDetailPlayer> goldPlayers;
        /**
         * The JSON key eventDetails is read into the field info, so getInfo returns that array;
         * renaming the field keeps the mapping, but changing the annotation does not.
         */
        @SerializedName("eventDetails")
        private List<GameInfo> info;
        @SerializedName("teampool")
        private List<String> teampool;

        public String getAdditionalInfo() {
            return additionalInfo;
        }

        public List<GameDetailPlayer> getGoldPlayers() {
            return goldPlayers;
        }

        public List<GameInfo> getInfo() {
            return info;
        }

        public List<String> getTeampool() {
            return teampool;
        }
    }
}
