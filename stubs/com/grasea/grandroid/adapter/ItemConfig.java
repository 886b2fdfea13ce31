// Stand-in for grandroid's @ItemConfig: the row layout and ViewHolder class of a RecyclerItemConfig.
package com.grasea.grandroid.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemConfig {
    int id();

    Class<? extends RecyclerView.ViewHolder> viewHolder();
}
