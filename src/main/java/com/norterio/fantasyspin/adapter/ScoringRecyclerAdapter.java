/*
 * Lists scoring rules under section headers, using one list that mixes HeaderObject and ItemObject
 * entries, both subclasses of BaseObject. getItemViewType gives headers type 1 and every other
 * element type 0. fillItem switches on the holder's view type to cast the holder and the element
 * to the matching pair. Header rows get HeaderItemConfig through createHeaderRecyclerItemConfig,
 * and SimpleItemConfig is the item-row counterpart.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.response.ScoringIntroResponse;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

public class ScoringRecyclerAdapter extends GrandroidRecyclerAdapter<ScoringRecyclerAdapter.BaseObject,
        ScoringRecyclerAdapter.BaseHolder> {

    Context context;

    public ScoringRecyclerAdapter(Context context, ArrayList<BaseObject> list, RecyclerItemConfig
            recyclerItemConfig) {
        super(list, recyclerItemConfig);
        this.context = context;
    }

    @Override
    public RecyclerItemConfig createHeaderRecyclerItemConfig(ViewGroup viewGroup, int i) {
        // Returns a fresh config on each call; it pairs header rows with
        // view_header_setting_scoring and HeaderViewHolder.
        return new HeaderItemConfig();
    }

    @Override
    public int getItemViewType(int i) {
        // Any element that is not a HeaderObject, even a plain BaseObject, reports type 0 and is
        // then cast to ItemObject in fillItem.
        if (getList().get(i) instanceof HeaderObject) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onItemClick(BaseHolder baseHolder, int i, BaseObject baseObject) {

    }

    @Override
    public void fillItem(BaseHolder baseHolder, int i, BaseObject baseObject) {
        // Branches on the holder's type, which getItemViewType derived from this same element, so
        // each cast below matches its element.
        if (baseHolder.getItemViewType() == 0) {
            ItemViewHolder viewHolder = (ItemViewHolder) baseHolder;
            ItemObject itemObject = (ItemObject) baseObject;

            // Stripes follow the absolute adapter position, headers included. With a header at 0,
            // items at 1, 2 and 3 are transparent, scoring_black and transparent. Both branches
            // set a background so a recycled row never keeps the other stripe.
            if (i % 2 == 1) {
                viewHolder.root.setBackgroundColor(Color.TRANSPARENT);
            } else {
                viewHolder.root.setBackgroundResource(R.color.scoring_black);
            }

            viewHolder.tvTitle.setText(itemObject.dataObject.getV1());
            viewHolder.tvValue.setText(itemObject.dataObject.getV2());
        } else if (baseHolder.getItemViewType() == 1) {
            HeaderObject header = (HeaderObject) baseObject;
            HeaderViewHolder holder = (HeaderViewHolder) baseHolder;

            // Only the title is upper-cased; the two field labels are shown exactly as given.
            holder.tvTitle.setText(header.title.toUpperCase());
            holder.tvFieldLeft.setText(header.leftStr);
            holder.tvFieldRight.setText(header.rightStr);
        }
    }

    public static class ItemObject extends BaseObject {
        ScoringIntroResponse.LeagueScoring.ScoringRule dataObject;

        public ItemObject(ScoringIntroResponse.LeagueScoring.ScoringRule dataObject) {
            this.dataObject = dataObject;
        }
    }


    public static class HeaderObject extends BaseObject {
        String title;
        String leftStr;
        String rightStr;

        public HeaderObject(String title, String leftStr, String rightStr) {
            this.title = title;
            this.leftStr = leftStr;
            this.rightStr = rightStr;
        }
    }

    /**
     * Common base so headers and items can share one list; it carries no data.
     */
    public static class BaseObject {

    }

    public static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View v) {
            super(v);
        }
    }

    public static class HeaderViewHolder extends BaseHolder {
        @BindView(R.id.tv_title)
        FSTextView tvTitle;
        @BindView(R.id.tv_field_left)
        FSTextView tvFieldLeft;
        @BindView(R.id.tv_field_right)
        FSTextView tvFieldRight;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class ItemViewHolder extends BaseHolder {
        @BindView(R.id.tv_title)
        FSTextView tvTitle;
        @BindView(R.id.tv_value)
        FSTextView tvValue;
        @BindView(R.id.root)
        RelativeLayout root;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @ItemConfig(id = R.layout.row_setting_scoring, viewHolder = ItemViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ItemViewHolder> {
    }

    @ItemConfig(id = R.layout.view_header_setting_scoring, viewHolder = HeaderViewHolder.class)
    public static class HeaderItemConfig extends RecyclerItemConfig<HeaderViewHolder> {
    }


}
