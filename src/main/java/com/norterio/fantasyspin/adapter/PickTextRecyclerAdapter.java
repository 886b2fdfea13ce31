/*
 * Lists plain strings, one per row, writing each string straight into the row's FSTextView. Two
 * item configs share the same holder but use different layouts: a tournament-selection row and the
 * plain drop row. The caller chooses the look by which config it passes to the constructor.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public class PickTextRecyclerAdapter extends GrandroidRecyclerAdapter<String, PickTextRecyclerAdapter.ViewHolder> {
    Context context;

    public PickTextRecyclerAdapter(Context context, ArrayList<String> dataArray, RecyclerItemConfig simpleConfig) {
        super(dataArray, simpleConfig);
        // Only the application context is kept, so the adapter holds no reference to the calling
        // Activity.
        this.context = context.getApplicationContext();
    }


    @Override
    public void onItemClick(PickTextRecyclerAdapter.ViewHolder holder, int i, String text) {

    }


    @Override
    public void fillItem(PickTextRecyclerAdapter.ViewHolder holder, int position, String text) {
        holder.tvText.setText(text);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the package-private FSTextView as a plain TextView to callers outside the
         * package.
         */
        public TextView getTvText() {
            return tvText;
        }

        @BindView(R.id.tv_text)
        FSTextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @ItemConfig(id = R.layout.row_drop_tournament_selection, viewHolder = ViewHolder.class)
    public static class TournamentSelectionItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    @ItemConfig(id = R.layout.row_drop, viewHolder = ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }
}
