/*
 * Maps a list of leagues to upper-cased display strings, either each league's abbreviation or its
 * sport name, keeping list order and duplicates.
 */
package com.norterio.fantasyspin.common.utils;

import com.norterio.fantasyspin.model.League;

import java.util.ArrayList;
import java.util.List;

public class FantasyUtils {

    public static ArrayList<String> bindLeagueNameList(List<League> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        // A list that fails Utility.isNotEmptyOrNull yields a new empty list rather than null.
        if (Utility.isNotEmptyOrNull(list)) {
            for (League league : list) {
                arrayList.add(league.getAbbr().toUpperCase());
            }
        }
        return arrayList;
    }

    public static ArrayList<String> bindSportList(List<League> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (Utility.isNotEmptyOrNull(list)) {
            for (League league : list) {
                arrayList.add(league.getSportName().toUpperCase());
            }
        }
        return arrayList;
    }

}
