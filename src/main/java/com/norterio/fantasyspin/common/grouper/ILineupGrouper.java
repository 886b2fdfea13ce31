/*
 * Base type for strategies that turn a list of lineups into sections of type T.
 */
package com.norterio.fantasyspin.common.grouper;

import com.norterio.fantasyspin.model.Lineup;

import java.util.ArrayList;

public abstract class ILineupGrouper<T> {
    public abstract ArrayList<T> getSections(ArrayList<Lineup> lineups);
}
