// Stand-in for grandroid's model Storage: where a @Put/@Get value lives.
package com.grasea.grandroid.mvp.model;

public enum Storage {
    /** SharedPreferences: kept across launches. */
    Sp,
    /** Process memory, shared by every model proxy. */
    Memory
}
