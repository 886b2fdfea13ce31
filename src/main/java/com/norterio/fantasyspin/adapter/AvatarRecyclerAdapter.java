/*
 * A RecyclerView adapter that shows one avatar image per row_avatar_editor row. Each item holds
 * either an image path or a drawable resource id. fillItem rounds the image corners and loads the
 * image through Picasso, resized to the avatar dimensions and center-cropped. Clicking a row does
 * nothing.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.CornerImageView;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AvatarRecyclerAdapter extends GrandroidRecyclerAdapter<AvatarRecyclerAdapter.ItemObject, AvatarRecyclerAdapter.ViewHolder> {
    /**
     * Each constructor sets only one source: path stays null for resource items, and resId stays 0
     * for path items, with 0 meaning no resource.
     */
    public static class ItemObject {
        public String path;
        public int resId;

        public ItemObject(String path) {
            this.path = path;
        }

        public ItemObject(int resId) {
            this.resId = resId;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_main_avatar)
        CornerImageView ivMainAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The annotation ties the row_avatar_editor layout to ViewHolder; the class body is empty.
     */
    @ItemConfig(id = R.layout.row_avatar_editor, viewHolder = ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {

    }

    public AvatarRecyclerAdapter(Context context, ArrayList<ItemObject> items, RecyclerItemConfig itemConfig) {
        super(items, itemConfig);
        // The application context is kept rather than the given one, so the adapter does not hold
        // on to an Activity.
        this.context = context.getApplicationContext();
    }

    ImageLoader loader = ImageLoader.getInstance();
    Context context;

    @Override
    public void fillItem(ViewHolder viewHolder, int pos, ItemObject data) {
        viewHolder.ivMainAvatar.setRadius(context.getResources().getDimension(R.dimen.corner_radius));
        // A non-empty path takes priority over resId. If neither is set, no load starts and the
        // view keeps whatever image it already has.
        if (data.path != null && !data.path.isEmpty()) {
            Picasso
                    .get()
                    .load(data.path)
                    .resizeDimen(R.dimen.avatar_w, R.dimen.avatar_h)
                    .centerCrop()
                    .into(viewHolder.ivMainAvatar);
        } else if (data.resId != 0) {
            // Resource images bypass Picasso's memory cache in both directions: NO_CACHE skips the
            // lookup and NO_STORE skips storing the decoded result.
            Picasso
                    .get()
                    .load(data.resId)
                    .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                    .resizeDimen(R.dimen.avatar_w, R.dimen.avatar_h).centerCrop().into(viewHolder.ivMainAvatar);
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, int pos, ItemObject data) {
    }
}
