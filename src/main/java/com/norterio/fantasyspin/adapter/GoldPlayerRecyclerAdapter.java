/*
 * Shows one row per gold player. fillItem loads the team logo from a URL built from the current
 * league and the player's team, then fills in the name, the upper-cased position and the formatted
 * points. Rows are inflated from the layout named on SimpleItemConfig, and their ViewHolder gets
 * its views through ButterKnife. setLeague changes the league for rows bound after the call.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.GameDetailPlayer;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GoldPlayerRecyclerAdapter extends GrandroidRecyclerAdapter<GoldPlayerRecyclerAdapter.ItemObject
        , GoldPlayerRecyclerAdapter.ViewHolder> {
    Context context;


    /**
     * The pattern "0.##" keeps at most two fraction digits and drops trailing zeros, so 10.0 shows
     * as "10" and 7.5 as "7.5".
     */
    private static final DecimalFormat decimalFormat = FormattingUtils.createDecimalFormat("0.##");
    private String league = "";

    public GoldPlayerRecyclerAdapter(Context context, ArrayList<ItemObject> itemObjects
            , RecyclerItemConfig simpleItemConfig) {
        super(itemObjects, simpleItemConfig);
        this.context = context;
    }

    /**
     * fillItem reads league on each bind, so rows already on screen keep their old logo until they
     * are bound again.
     */
    public void setLeague(String league) {
        this.league = league;
    }

    @Override
    public void onItemClick(ViewHolder holder, int position, ItemObject dataObject) {

    }

    @Override
    public void fillItem(ViewHolder holder, int position, ItemObject dataObject) {

        GameDetailPlayer goldPlayer = dataObject.dataObject;

        String imageUrl = "https://api.sample.example/team/" + league + "/" + dataObject.dataObject.getTeam() + ".png";
        // Glide cancels any earlier load into the same ImageView, so a recycled row takes this
        // team's logo rather than a late result for its previous player.
        Glide.with(context)
                .load(imageUrl)
                .into(holder.ivLogo);

        holder.tvName.setText(goldPlayer.getName());
        holder.tvPosition.setText(goldPlayer.getPosition().toUpperCase());
        holder.tvScore.setText(decimalFormat.format(goldPlayer.getPoints()));
    }


    public void onItemInfoButtonClick(int position, ItemObject dataObject) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvPosition)
        FSTextView tvPosition;
        @BindView(R.id.tvName)
        FSTextView tvName;
        @BindView(R.id.tvScore)
        FSTextView tvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the four annotated fields from itemView through the matching
            // ViewBinding class, so they are set before fillItem uses them.
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ItemObject {
        public GameDetailPlayer dataObject;

        public ItemObject(GameDetailPlayer dataObject) {
            this.dataObject = dataObject;
        }

    }

    /**
     * The annotation pairs the gold-player row layout with ViewHolder, and an instance of this
     * class fits the constructor's RecyclerItemConfig argument.
     */
    @ItemConfig(id = R.layout.row_game_detail_gold_player, viewHolder = ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {

    }
}
