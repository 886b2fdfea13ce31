// Stand-in for grandroid's model DefaultValue: what a @Get returns when nothing is stored.
package com.grasea.grandroid.mvp.model;

public enum DefaultValue {
    NULL, EMPTY_STRING, ZERO, FALSE, TRUE, EMPTY_JSONARRAY
}
