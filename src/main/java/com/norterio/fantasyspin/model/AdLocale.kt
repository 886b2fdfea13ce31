/*
 * Lists ad placements, each pairing a localeKey with an adUnitId; only the four POPUP_ entries
 * carry a non-empty adUnitId. Every localeKey except currency_selection also appears as a JSON key
 * in AdSwitch.
 */
package com.norterio.fantasyspin.model

enum class AdLocale(var localeKey: String, var adUnitId: String) {
    SPIN("spin", ""),
    SELECT_TOURNAMENT("select_tournament", ""),
    MY_TOURNAMENTS("my_tournaments", ""),
    LOCK_PLAYER("lock_player", ""),
    SELECT_SPORT("select_sport", ""),
    CURRENCY_SELECTION("currency_selection", ""),
    TOURNAMENT_DETAIL("tournament_detail", ""),
    PLAYER_INFO("player_info", ""),
    GAME_STATS("player_stats", ""),

    POPUP_SELECT_TOURNAMENT("popup_select_tournament", "YOUR_AD_UNIT_ID_POPUP_SELECT_TOURNAMENT"),
    POPUP_CREW("popup_crew", "YOUR_AD_UNIT_ID_POPUP_CREW"),
    POPUP_MY_TOURNAMENTS("popup_my_tournaments", "YOUR_AD_UNIT_ID_POPUP_MY_TOURNAMENTS"),
    POPUP_LEADERBOARD("popup_leaderboard", "YOUR_AD_UNIT_ID_POPUP_LEADERBOARD")
}
