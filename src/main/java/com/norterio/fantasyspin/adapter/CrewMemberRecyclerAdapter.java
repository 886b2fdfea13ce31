/*
 * A RecyclerView adapter for crew member rows, using either a black-background layout
 * (NewTournamentItemConfig) or a plain one (SimpleItemConfig). An item is either a Member, shown
 * with a photo and name, or an add button shown with an invite icon. fillItem resets each recycled
 * holder and sets its swipe flag, so add-button rows report that they cannot be swiped. Photo
 * images come from an image host plus the member's relative path, or from a default avatar
 * resource.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.Member;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CrewMemberRecyclerAdapter extends GrandroidRecyclerAdapter<CrewMemberRecyclerAdapter.ItemObject, CrewMemberRecyclerAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_row_name)
        FSTextView tvRowName;

        /**
         * Defaults to true; fillItem sets it on every bind, because holders are reused across
         * items.
         */
        boolean canSwipe = true;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * canSwipe() and isCanSwipe() both return the same field.
         */
        public boolean canSwipe() {
            return isCanSwipe();
        }

        public boolean isCanSwipe() {
            return canSwipe;
        }

        public void setCanSwipe(boolean canSwipe) {
            this.canSwipe = canSwipe;
        }
    }

    /**
     * dataObject must be non-null even for add-button items, because fillItem reads its name in
     * both branches.
     */
    public static class ItemObject  {
        public Member dataObject;
        public boolean isAddButton = false;

        public ItemObject(Member dataObject) {
            this.dataObject = dataObject;
        }

        public ItemObject(Member member, boolean isAddButton) {
            this.dataObject = member;
            this.isAddButton = isAddButton;
        }
    }


    @ItemConfig(id = R.layout.row_crew_info_black_bg, viewHolder = ViewHolder.class)
    public static class NewTournamentItemConfig extends RecyclerItemConfig<ViewHolder> {

    }

    @ItemConfig(id = R.layout.row_crew_info, viewHolder = ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {

    }


    public CrewMemberRecyclerAdapter(Context context, ArrayList<ItemObject> items, RecyclerItemConfig configs) {
        super(items, configs);
        this.context = context;
    }

    Context context;

    @Override
    public void fillItem(ViewHolder viewHolder, int pos, ItemObject data) {
        // Reset first so that a holder last used for an add button becomes swipeable again when it
        // shows a member.
        viewHolder.canSwipe = true;
        if (data.isAddButton) {
            // Cancelling any pending load stops an earlier member's photo from landing in this row
            // later. Clearing the image with resource 0 leaves only the invite-icon background
            // visible.
            Picasso.get().cancelRequest(viewHolder.ivPhoto);
            viewHolder.ivPhoto.setImageResource(0);
            viewHolder.ivPhoto.setBackgroundResource(R.drawable.invitefriends_add);
            viewHolder.setCanSwipe(false);
        } else {
            viewHolder.ivPhoto.setBackgroundResource(R.drawable.stroke_store_w);
            // For a non-empty image path, the URL is the image host followed by the path, loaded
            // at 300 by 300 pixels. An empty or null path uses the default avatar resource at the
            // same size.
            if (Utility.isNotEmptyOrNull(data.dataObject.getImage()))
                Picasso
                        .get()
                        .load(com.norterio.fantasyspin.api.APIHelper.getImageHost("https://api.gameserver.example") + data.dataObject.getImage())
                        .resize(300, 300)
                        .into(viewHolder.ivPhoto);
            else {
                Picasso
                        .get()
                        .load(AppLogger.defaultAvatarRes)
                        .resize(300, 300)
                        .into(viewHolder.ivPhoto);
            }
        }
        // The name is shown for both member rows and add-button rows.
        viewHolder.tvRowName.setText(data.dataObject.getName());
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, int pos, ItemObject data) {

    }

    public void onItemInfoButtonClick(int pos, ItemObject data) {

    }
}
