/*
 * Generic single-text list adapter for any item type T. Every row uses the row_drop layout with
 * one TextView, and each subclass decides in fillItem how its item becomes text. Row taps do
 * nothing here.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public abstract class PickObjectRecyclerAdapter<T> extends GrandroidRecyclerAdapter<T, PickObjectRecyclerAdapter.ViewHolder> {
    Context context;

    public PickObjectRecyclerAdapter(Context context, ArrayList<T> dataArray, RecyclerItemConfig simpleConfig) {
        super(dataArray, simpleConfig);
        this.context = context;
    }

    @Override
    public void onItemClick(ViewHolder holder, int i, T text) {

    }

    @Override
    public abstract void fillItem(ViewHolder holder, int position, T position1);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        public TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @ItemConfig(id = R.layout.row_drop, viewHolder = PickObjectRecyclerAdapter.ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<PickObjectRecyclerAdapter.ViewHolder> {
    }
}
