/*
 * A RecyclerView adapter for friend rows (row_friend) that shows each member's name and avatar,
 * with add-button items showing an invite icon. fillItem sets the name first, then resets the
 * avatar radius and cancels any pending Picasso load before choosing an image. Member avatars are
 * fetched from an image host plus the member's relative path; members without an image get solid
 * black. Clicking a row does nothing.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.CornerImageView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.Member;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FamilyRecyclerAdapter extends GrandroidRecyclerAdapter<FamilyRecyclerAdapter.ItemObject, FamilyRecyclerAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_main_avatar)
        CornerImageView ivMainAvatar;
        @BindView(R.id.tv_name)
        FSTextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemObject {
        /**
         * Both fields are package-private and are also read directly by fillItem. member must be
         * non-null even for add buttons, because its name is read before the add-button check.
         */
        Member member;
        boolean isAddButton = false;

        public ItemObject(Member member) {
            this.member = member;
        }

        public ItemObject(Member member, boolean isAddButton) {
            this.member = member;
            this.isAddButton = isAddButton;
        }

        public Member getMember() {
            return member;
        }

        public boolean isAddButton() {
            return isAddButton;
        }
    }

    @ItemConfig(id = R.layout.row_friend, viewHolder = ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {

    }

    public FamilyRecyclerAdapter(Context context, ArrayList<ItemObject> items, RecyclerItemConfig configs) {
        super(items, configs);
        this.context = context;
    }

    Context context;

    @Override
    public void fillItem(ViewHolder viewHolder, int pos, ItemObject data) {
        viewHolder.tvName.setText(data.member.getName());
        // The radius is reset to 0 on every bind, so recycled rows do not keep a previous radius.
        viewHolder.ivMainAvatar.setRadius(0f);
        // The cancel runs before both branches, so a recycled row's pending avatar load cannot
        // overwrite the icon or the new member's image.
        Picasso.get().cancelRequest(viewHolder.ivMainAvatar);
        if (data.isAddButton()) {
            viewHolder.ivMainAvatar.setImageResource(0);
            viewHolder.ivMainAvatar.setBackgroundResource(R.drawable.invitefriends_add);
        } else {
            viewHolder.ivMainAvatar.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            // The image is resized to padding_38 in both directions and center-cropped to fill
            // that square.
            if (Utility.isNotEmptyOrNull(data.member.getImage()))
                Picasso
                        .get()
                        .load(com.norterio.fantasyspin.api.APIHelper.getImageHost("https://api.gameserver.example") + data.member.getImage())
                        .resizeDimen(R.dimen.padding_38, R.dimen.padding_38)
                        .centerCrop()
                        .into(viewHolder.ivMainAvatar);
            else {
                // With no image path, a color resource is set as the image, so the avatar area is
                // solid black.
                viewHolder.ivMainAvatar.setImageResource(R.color.black);
            }
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, int pos, ItemObject data) {
    }
}
