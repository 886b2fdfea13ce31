/*
 * Shows one row per league with its sport icon, sport name and current favorite team, and lets the
 * user pick a new favorite from a drop-down list. fillItem binds a row and puts a click handler on
 * its drop area. The click builds a PickObjectRecyclerAdapter over that row's teams and hands it
 * to the holder. The holder builds a DropDownRecyclerView anchored to the drop area and toggles
 * it. Picking a team writes its upper-cased name into the row, hides the list and passes the
 * league and team to updateFavoriteTeam.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.DropDownRecyclerView;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.model.Team;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTeamRecyclerAdapter extends GrandroidRecyclerAdapter<FavoriteTeamRecyclerAdapter.ItemObject, FavoriteTeamRecyclerAdapter.ViewHolder> {

    /**
     * Holds the application context taken in the constructor, and every drop-down adapter built on
     * click receives it.
     */
    Context context;

    public FavoriteTeamRecyclerAdapter(Context context, ArrayList<ItemObject> dataList, RecyclerItemConfig itemConfig) {
        super(dataList, itemConfig);
        // Storing the application context rather than the given one keeps the adapter from
        // referencing a shorter-lived component such as an Activity; the argument must be
        // non-null.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onItemClick(FavoriteTeamRecyclerAdapter.ViewHolder viewHolder, int index, FavoriteTeamRecyclerAdapter.ItemObject object) {

    }

    /**
     * Receives the row's league and the picked team after the row text has changed; its body is
     * empty, so the choice goes no further unless a subclass overrides this public method.
     */
    public void updateFavoriteTeam(LeagueType leagueType, Team team) {
    }


    @Override
    public void fillItem(final ViewHolder holder, final int position, final ItemObject data) {

        // The icon is looked up by the league constant's name, so league and icon constants must
        // share names; a null result clears the image by setting resource id 0.
        Icons.SportIcon sportIcon = Icons.SportIcon.valueOf(data.leagueType.name());
        if (sportIcon != null) {
            holder.ivLeagueIcon.setImageResource(sportIcon.getIconResId());
        } else {
            holder.ivLeagueIcon.setImageResource(0);
        }
        // The text comes from the item's currentFavoriteTeam, which the pick handler below never
        // changes, so a pick updates only the view and a later rebind shows the stored value
        // again.
        holder.tvDrop.setText(data.currentFavoriteTeam);
        holder.tvSport.setText(data.sportName);
        // Setting a new listener on each bind replaces the old one, so a recycled holder always
        // opens the list for the item it was bound to last.
        holder.dropLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                // The cast needs the item's teams to really be an ArrayList; any other List type
                // throws ClassCastException when the row is clicked.
                PickObjectRecyclerAdapter adapter = new PickObjectRecyclerAdapter<Team>(context, (ArrayList<Team>) data.teams, new PickObjectRecyclerAdapter.SimpleItemConfig()) {

                    @Override
                    public void fillItem(PickObjectRecyclerAdapter.ViewHolder viewHolder, int position, Team obj) {
                        // Names are upper-cased here and again in the row on pick, so list and row
                        // show the same spelling.
                        viewHolder.tvText.setText(obj.getFull_name().toUpperCase());
                    }

                    @Override
                    public void onItemClick(PickObjectRecyclerAdapter.ViewHolder viewHolder, int index, Team obj) {
                        // Writes the choice into the row that opened the list and closes the list
                        // before notifying updateFavoriteTeam.
                        holder.getTvDrop().setText(obj.getFull_name().toUpperCase());
                        holder.hide();
                        updateFavoriteTeam(data.leagueType, obj);
                    }

                };
                holder.showDropDown(adapter);
            }
        });
    }

    /**
     * Plain data for one row: its fields are package-private and set only by the constructor.
     */
    public static class ItemObject {
        LeagueType leagueType;
        String currentFavoriteTeam;
        String sportName;
        List<Team> teams;

        public ItemObject(LeagueType leagueType, String currentFavoriteTeam, String sportName, List<Team> teams) {
            this.leagueType = leagueType;
            this.currentFavoriteTeam = currentFavoriteTeam;
            this.sportName = sportName;
            this.teams = teams;
        }

        @Override
        public String toString() {
            return "ItemObject{" +
                    "leagueType=" + leagueType +
                    ", currentFavoriteTeam='" + currentFavoriteTeam + '\'' +
                    ", sportName='" + sportName + '\'' +
                    ", teams=" + teams +
                    '}';
        }
    }

    /**
     * Pairs the row_favorite layout with ViewHolder for the item config passed to this adapter.
     */
    @ItemConfig(
            id = R.layout.row_favorite,
            viewHolder = ViewHolder.class
    )
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_league_icon)
        ImageView ivLeagueIcon;
        @BindView(R.id.tv_sport)
        FSATextView tvSport;
        @BindView(R.id.tv_drop)
        FSATextView tvDrop;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.drop_layout)
        RelativeLayout dropLayout;
        /**
         * Set by showDropDown and reset to null by the drop-down's dismiss listener, so a non-null
         * value means this row has a list that has not been dismissed.
         */
        DropDownRecyclerView dropDownRecyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public DropDownRecyclerView getDropDownRecyclerView() {
            return dropDownRecyclerView;
        }

        public FSATextView getTvDrop() {
            return tvDrop;
        }

        /**
         * The null check makes hide do nothing when no list was opened or it has already been
         * dismissed.
         */
        public void hide() {
            if (dropDownRecyclerView != null) dropDownRecyclerView.hide();
        }

        public void showDropDown(PickObjectRecyclerAdapter adapter) {

            // Each call builds a fresh drop-down sized to the drop area's width and replaces any
            // earlier reference. The dismiss listener clears the field so hide never acts on a
            // closed list.
            dropDownRecyclerView = new DropDownRecyclerView.Builder(FantasySpinApplication.getAppContext())
                    .setRecyclerAdapter(adapter)
                    .setLayoutManager(new LinearLayoutManager(FantasySpinApplication.getAppContext()))
                    .setParentView(dropLayout)
                    .setOnDismissListener(() -> dropDownRecyclerView = null)
                    .matchParentWidth()
                    .build();
            dropDownRecyclerView.toggle();
        }
    }
}
