/*
 * Lists players as rows of role and name text; every element is an ItemObject wrapping a Player.
 * fillItem upper-cases both strings. The role goes through the public getRole, so overriding
 * getRole changes the role shown in every row. The two configs, one per row layout, bind into the
 * same ViewHolder.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.model.Player;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public class SimplePlayerRecyclerAdapter extends GrandroidRecyclerAdapter<SimplePlayerRecyclerAdapter
        .ItemObject, SimplePlayerRecyclerAdapter.ViewHolder> {
    Context context;

    public SimplePlayerRecyclerAdapter(Context context, ArrayList<ItemObject> list, RecyclerItemConfig recyclerItemConfig) {
        super(list, recyclerItemConfig);
        this.context = context;
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, int i, ItemObject itemObject) {

    }

    /**
     * Upper-cases the player's role, for example "captain" becomes "CAPTAIN".
     */
    public String getRole(ItemObject itemObject) {
        return itemObject.dataObject.getRole().toUpperCase();
    }

    @Override
    public void fillItem(ViewHolder viewHolder, int i, ItemObject itemObject) {
        viewHolder.tvRole.setText(getRole(itemObject));
        viewHolder.tvName.setText(itemObject.dataObject.getName().toUpperCase());
    }

    @ItemConfig(id = R.layout.row_simple_player, viewHolder = ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    @ItemConfig(id = R.layout.row_crew_torunament_player, viewHolder = ViewHolder.class)
    public static class CrewTournamentItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * Binding here sets tvRole and tvName before fillItem writes to them.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class ItemObject {
        Player dataObject;

        public ItemObject(Player dataObject) {
            this.dataObject = dataObject;
        }

        public Player getDataObject() {
            return dataObject;
        }
    }
}
