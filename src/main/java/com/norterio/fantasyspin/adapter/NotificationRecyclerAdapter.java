/*
 * Shows each notification as an icon plus one line of text. The icon comes from parsing the
 * notification's dialog value into an Icons.NotificationType. The text is the notification's name,
 * falling back to its title. Taps on rows are ignored.
 */
package com.norterio.fantasyspin.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

/**
 * Adapter for notifications
 */
public class NotificationRecyclerAdapter extends GrandroidRecyclerAdapter<NotificationRecyclerAdapter.ItemObject, NotificationRecyclerAdapter.ViewHolder> {

    public NotificationRecyclerAdapter(ArrayList<NotificationRecyclerAdapter.ItemObject> dataArray, RecyclerItemConfig simpleConfig) {
        super(dataArray, simpleConfig);
    }

    @Override
    public void onItemClick(NotificationRecyclerAdapter.ViewHolder holder, int i, NotificationRecyclerAdapter.ItemObject object) {

    }


    @Override
    public void fillItem(ViewHolder holder, int position, NotificationRecyclerAdapter.ItemObject object) {
        Icons.NotificationType type = Icons.NotificationType.parse(object.dataObject.getDialog());
        // When parse yields null, the icon is hidden with INVISIBLE rather than GONE. It keeps its
        // space, so the text lines up with rows that do show an icon.
        if (type != null) {
            // Visibility is set back to VISIBLE because a reused holder may have been hidden by an
            // earlier row.
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIcon.setImageResource(type.getIconResId());
        } else {
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }

        // The name wins whenever it is non-null, even if empty. Only a null name falls back to the
        // title, which may itself be null.
        String sName = object.dataObject.getName() != null ? object.dataObject.getName() : object.dataObject.getTitle();

        holder.tvRowName.setText(sName);
    }


    /**
     * Item Object
     */
    public static class ItemObject {
        APINotification dataObject;

        public ItemObject(APINotification dataObject) {
            this.dataObject = dataObject;
        }

        public APINotification getDataObject() {
            return dataObject;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_row_name)
        FSTextView tvRowName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @ItemConfig(id = R.layout.row_notification, viewHolder = NotificationRecyclerAdapter.ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<NotificationRecyclerAdapter.ViewHolder> {
    }
}
