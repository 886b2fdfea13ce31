// Stand-in for grandroid's OnClickable: an adapter whose items can be clicked.
package com.grasea.grandroid.adapter;

public interface OnClickable<T, VH> {
    void onItemClick(VH holder, int position, T item);
}
