package com.norterio.fantasyspin.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.List;

/**
 * Base of the app's single-list adapters: rows come from the item config's layout, and
 * subclasses fill them in fillItem and handle taps in onItemClick.
 */
public abstract class BetterRecyclerView<T, VH extends RecyclerView.ViewHolder> extends GrandroidRecyclerAdapter<T, VH> {

    public BetterRecyclerView(List<T> list, RecyclerItemConfig itemConfig) {
        super(list, itemConfig);
    }
}
