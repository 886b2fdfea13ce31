// Stand-in for grandroid's RecyclerItemConfig: a row type, described by its @ItemConfig annotation.
package com.grasea.grandroid.adapter;

public abstract class RecyclerItemConfig<VH> {
}
