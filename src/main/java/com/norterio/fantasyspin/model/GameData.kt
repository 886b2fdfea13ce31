/*
 * Holds the serializable state of one game session: picks, costs, flags and the tournament it
 * belongs to, with Gson names on the fields that arrive as JSON. Three companion factories build
 * instances for the crew, injured-player restore and lineup edit flows, and each sets a different
 * mix of the isCrewGame, isRestoreMode and isEditTournament flags. The derived getters prefer
 * values from the attached tournament game. updateTournamentId keeps that game, the tournamentId
 * field and joinedTournament in step once a tournament id is known.
 */
package com.norterio.fantasyspin.model

import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.LeagueType
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Represents data of the current game
 */
data class GameData(
  @SerializedName("gameId") var gameId: String? = null,
  @SerializedName("remain") var remain: Int = 0,
  @SerializedName("remainDefault") var remainDefault: Int = 0,
  @SerializedName("fee") var fee: Int = 0,
  @SerializedName("league") var league: String? = null,
  @SerializedName("gameTypeName") var gameTypeName: String? = null,
  @SerializedName("tournamentType") var tournamentType: String? = null,
  @SerializedName("gameKey") var gameKey: String? = null,
  @SerializedName("currentGame") var currentGame: AvailableGame? = null,
  @SerializedName("currentTournamentGame") var currentTournamentGame: TournamentGame<*>? = null,

  /* tournament id */
  var tournamentId: String? = null,

  var lineupId: String? = null,
  var players: ArrayList<PickedPlayer>? = null,
  var currentInjuredPlayerId: String? = null,
  var currentRestoreNotificationId: String? = null,
  var currentRespinPlayerIndex: Int = 0,
  var members: List<String>? = null,
  var isCrewGame: Boolean = false,
  var isEditTournament: Boolean = false,
  var isRestoreMode: Boolean = false,
  var totalScore: Double = 0.0,

  var starCount: Int = 0,
  var spinCost: Int = 0,
  var expectedRank: Int = 0,
  var expectedReward: Int = 0,
  var expectedRewardChip: Int = 0,
  var expectedRewardTicket: Int? = null,
  var errorData: Boolean = false,
  var message: String? = null,
  var backAction: String? = null,
  var lockCosts: List<Int>? = null,

  var joinedTournament: String? = null,

  var perIntst : Int = 0,

  /* balance */
  var bal: Int = 0,

  /* instant win data*/
  var hasInstantWin: Boolean = false,
  var instantWinType: Currency = Currency.CHIPS,

  var currencyType: Currency? = null,

  var types: List<String>? = null,
  var type: String? = null
) : Serializable {

  // Checks this object's own lockCosts first, then the tournament game's, then falls back to an
  // empty list, so callers never get null; for example, lockCosts null and tournament costs [1, 2]
  // yields [1, 2].
  val safeLockCost: List<Int>
    get() = lockCosts ?: currentTournamentGame?.lockCosts ?: emptyList()


  // Whenever a tournament game is attached, its _id is returned even if it is null, and the
  // tournamentId field is ignored.
  val singleTournamentId: String? get() =
    if (currentTournamentGame != null) currentTournamentGame!!._id else tournamentId

  // Computed from league on every read rather than stored, so changing league changes the result.
  val leagueType: LeagueType?
    get() = LeagueType.valueOfByLeague(league)

  // A null id is ignored entirely. joinedTournament is always set, the attached tournament game's
  // _id is updated if there is one, and the tournamentId field is overwritten only if it already
  // held a value, so a game that never had one keeps null there.
  fun updateTournamentId(tournamentId: String?) {
    if (tournamentId == null) return
    this.joinedTournament = tournamentId

    currentTournamentGame?.let {
      it._id = tournamentId;
      AppLogger.i("update currentTournament tournamentId: $tournamentId");
    }

    if (this.tournamentId != null) {
      this.tournamentId = tournamentId;
      AppLogger.i("update tournamentId: $tournamentId");
    }
  }

  companion object {
    /**
     * gameId, key, name and fee come from the given game and tournament; fee becomes 0 without a
     * tournament, and a null remain becomes 0 for both remain and remainDefault.
     */
    fun createForCrew(
      league: String?,
      availableGame: AvailableGame?,
      tournament: Tournament<GamePlayer>?,
      gameType: String?,
      members: List<String>,
      remain: Int?
    ): GameData {
      return GameData().apply {
        this.gameId = availableGame?._id
        this.gameKey = availableGame?.key
        this.gameTypeName = tournament?.gameName
        this.currentGame = availableGame
        this.fee = tournament?.fee ?: 0
        this.currentTournamentGame = tournament
        this.league = league
        this.remain = remain ?: 0
        this.remainDefault = remain ?: 0
        this.type = TYPE_CLASSIC
        this.tournamentType = gameType
        this.members = members
        this.isCrewGame = true
        this.isRestoreMode = false
        this.isEditTournament = false
      }
    }

    /**
     * Restore mode is on and edit mode is off; the instantWin argument is stored in perIntst and
     * the type is fixed to classic.
     */
    fun createForInjured(
      league: String,
      notificationId: String,
      lineupId: String,
      injuredPlayerId: String,
      tournamentId: String,
      instantWin: Int,
      remain: Int
    ): GameData {
      // The attached tournament game carries the tournament id; its currencies keep their defaults.
      return GameData().apply {
        this.isEditTournament = false
        this.lineupId = lineupId
        currentRestoreNotificationId = notificationId
        currentInjuredPlayerId = injuredPlayerId
        this.league = league
        isRestoreMode = true

        this.tournamentId = tournamentId
        this.currentTournamentGame = TournamentGame<GamePlayer>().apply { this._id = tournamentId }
        this.perIntst = instantWin
        this.type = TYPE_CLASSIC;
        this.remain = remain
        this.remainDefault = remain
      }
    }

    /**
     * Unlike the other factories, this one uses the caller's type for both this object and the
     * tournament game; currency becomes the winnings key and feeCurrency the fee currency key, and
     * either is left null when its argument is null.
     */
    fun createForEdit(
      league: String,
      lineupId: String,
      tournamentId: String,
      remain: Int,
      currency: Currency?,
      feeCurrency: Currency?,
      fee: Int,
      type: String,
      playerSize: Int = 0
    ): GameData {
      // Edit sets both the edit and restore flags. Because a tournament game is attached here,
      // getSingleTournamentId reads its _id, which is set to the tournamentId given.
      return GameData().apply {
        this.isEditTournament = true
        this.isRestoreMode = true
        this.lineupId = lineupId
        this.league = league
        this.tournamentId = tournamentId
        this.remain = remain
        this.remainDefault = remain
        this.type = type
        this.currencyType =  currency;
        this.currentTournamentGame = TournamentGame<GamePlayer>().apply {
          this.winnings = currency?.currencyKey
          this.currency = feeCurrency?.currencyKey
          this.playerSize = playerSize
          this.type = type
          this.fee = fee
          this._id = tournamentId
        }
      }
    }

    /**
     * Values written to type; createForCrew and createForInjured always use TYPE_CLASSIC, while
     * createForEdit takes any string.
     */
    const val TYPE_ALL = "all"
    const val TYPE_PRPO_BET = "prop_bet"
    const val TYPE_PRPO_BET_PARI = "prop_bet_pari"
    const val TYPE_CLASSIC = "classic"
  }
}
