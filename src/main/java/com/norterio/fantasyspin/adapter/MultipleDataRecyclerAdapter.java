/*
 * Generic base adapter whose items pair a main data value of type T with an extra value of type E,
 * for any holder type H. It keeps the context and passes the list and config to the constructor.
 * Both row filling and click handling stay abstract, so every concrete subclass must implement
 * them.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public abstract class MultipleDataRecyclerAdapter<T, E, H extends RecyclerView.ViewHolder>
        extends GrandroidRecyclerAdapter<MultipleDataRecyclerAdapter.ItemObject<T, E>, H> {
    Context context;

    public MultipleDataRecyclerAdapter(Context context, ArrayList<ItemObject<T, E>> dataArray,
                                       RecyclerItemConfig simpleConfig) {
        super(dataArray, simpleConfig);
        this.context = context;
    }


    @Override
    public abstract void onItemClick(H holder, int position, ItemObject<T, E> object);

    @Override
    public abstract void fillItem(H holder, int position, ItemObject<T, E> object);

    /**
     * Item Object
     */
    public static class ItemObject<T, E> {
        public T dataObject;
        /**
         * The second payload stored beside dataObject. The constructor checks neither argument, so
         * either may be null.
         */
        public E expendObject;

        public ItemObject(T dataObject, E expendObject) {
            this.dataObject = dataObject;
            this.expendObject = expendObject;
        }
    }
}
