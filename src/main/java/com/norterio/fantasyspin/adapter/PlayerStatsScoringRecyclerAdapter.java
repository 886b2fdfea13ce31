/*
 * Shows scoring rules as two-column text rows, inheriting the list handling and the context field
 * from SimpleTextRecyclerAdapter. fillItem always writes both values. Only when the adapter was
 * built with CustomItemConfig does it also colour the row and its text from the rule's own colour
 * strings. In that case it falls back to fixed colours when a string is null. With any other
 * config, the layout's own colours are kept.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.response.ScoringIntroResponse;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public class PlayerStatsScoringRecyclerAdapter extends SimpleTextRecyclerAdapter<ScoringIntroResponse.LeagueScoring.ScoringRule,
        PlayerStatsScoringRecyclerAdapter.CustomItemConfig.ViewHolder> {

    public PlayerStatsScoringRecyclerAdapter(Context context, ArrayList<ItemObject<ScoringIntroResponse.LeagueScoring.ScoringRule>> list, RecyclerItemConfig
            recyclerItemConfig) {
        super(context, list, recyclerItemConfig);
    }

    @Override
    public void onItemClick(CustomItemConfig.ViewHolder viewHolder, int i, ItemObject<ScoringIntroResponse.LeagueScoring.ScoringRule> itemObject) {

    }

    @Override
    public void fillItem(CustomItemConfig.ViewHolder viewHolder, int i, ItemObject<ScoringIntroResponse.LeagueScoring.ScoringRule> itemObject) {
        viewHolder.tvV1.setText(itemObject.getDataObject().getV1());
        viewHolder.tvV2.setText(itemObject.getDataObject().getV2());

        // Colouring depends on the adapter's config, not on the row, so either every row is
        // coloured or none is.
        if (getRecyclerItemConfig() instanceof CustomItemConfig) {
            if (itemObject.getDataObject().getBg() != null) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on a string it cannot read. For example, a bg of
                // "#1A1A1A" gives an opaque dark grey.
                viewHolder.itemView.setBackgroundColor(Color.parseColor(itemObject.getDataObject().getBg()));
            } else {
                // Both branches set a background because holders are recycled; without this, a row
                // with no bg would keep the previous row's colour.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            if (itemObject.getDataObject().getTc() != null) {
                viewHolder.tvV1.setTextColor(Color.parseColor(itemObject.getDataObject().getTc()));
                viewHolder.tvV2.setTextColor(Color.parseColor(itemObject.getDataObject().getTc()));
            } else {
                // The fallback pairs a white first column with a second column in sys_orange.
                viewHolder.tvV1.setTextColor(Color.WHITE);
                viewHolder.tvV2.setTextColor(ContextCompat.getColor(context, R.color.sys_orange));
            }
        }
    }

    /**
     * This annotation names CustomItemConfig.ViewHolder, the adapter's holder type, so rows under
     * either config are bound to that class.
     */
    @ItemConfig(id = R.layout.row_player_stats_scoring, viewHolder = CustomItemConfig.ViewHolder.class)
    public static class DefaultItemConfig extends RecyclerItemConfig<DefaultItemConfig.ViewHolder> {

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_v1)
            FSTextView tvV1;
            @BindView(R.id.tv_v2)
            FSTextView tvV2;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

    @ItemConfig(id = R.layout.row_game_stats, viewHolder = CustomItemConfig.ViewHolder.class)
    public static class CustomItemConfig extends RecyclerItemConfig<CustomItemConfig.ViewHolder> {

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_v1)
            FSTextView tvV1;
            @BindView(R.id.tv_v2)
            FSTextView tvV2;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }
}
