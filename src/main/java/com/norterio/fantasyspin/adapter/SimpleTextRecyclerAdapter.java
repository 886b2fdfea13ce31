/*
 * Base adapter whose rows each hold an ItemObject wrapping a value of any type; it passes the list
 * and row config to GrandroidRecyclerAdapter and keeps the context for subclasses. It also
 * declares SimpleItemConfig, a single-text row on layout row_simple_text whose holder binds
 * tv_text as soon as it is constructed.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public abstract class SimpleTextRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends GrandroidRecyclerAdapter<SimpleTextRecyclerAdapter.ItemObject<T>, V> {

    /**
     * Stored as passed, unlike SimpleRowRecyclerAdapter, which keeps only a weak reference to the
     * application context.
     */
    Context context;

    public SimpleTextRecyclerAdapter(Context context, ArrayList<ItemObject<T>> data, RecyclerItemConfig config) {
        super(data, config);
        this.context = context;
    }

    /**
     * Wraps one row's value; the setter lets that value be replaced in place without replacing the
     * list entry itself.
     */
    public static class ItemObject<T> {
        T dataObject;

        public ItemObject(T data) {
            this.dataObject = data;
        }

        public T getDataObject() {
            return dataObject;
        }

        public void setDataObject(T dataObject) {
            this.dataObject = dataObject;
        }
    }

    @ItemConfig(id = R.layout.row_simple_text, viewHolder = SimpleItemConfig.ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<SimpleItemConfig.ViewHolder> {

        public static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_text)
            FSTextView tvText;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
