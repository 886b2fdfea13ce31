/*
 * Feeds a ViewPager with one banner page per promotion. instantiateItem inflates a page, keeps its
 * ViewHolder in the view's tag, loads the promotion image if there is one, and adds the page to
 * the container. It returns the view itself as the page key, which isViewFromObject and
 * destroyItem rely on. Clicks reach onItemClick with the list index from getRealPosition, and
 * setList replaces the list that getCount and instantiateItem read.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.common.utils.ViewUtils;
import com.norterio.fantasyspin.model.response.GetPromotionResponse;
import com.grasea.grandroid.adapter.OnClickable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter implements OnClickable<HomeBannerAdapter.ItemObject, HomeBannerAdapter.ViewHolder> {
    Context context;

    List<ItemObject> list;


    public HomeBannerAdapter(Context context, List<ItemObject> list) {
        this.context = context;
        this.list = list;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the page view itself as its
        // key.
        return view == ((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public List<ItemObject> getList() {
        return list;
    }

    // Maps a pager position onto an index of the backing list.
    public int getRealPosition(int position){
        // Positions below count - 1 pass through unchanged, and the rest wrap by modulo. With 3
        // items, position 1 gives 1, position 2 gives 2 % 3 = 2, and position 5 gives 5 % 3 = 2.
        // With an empty list the modulo divides by zero and throws ArithmeticException.
        if(position < getRealCount() -1){
            return position;
        }

        return position % getRealCount();
    }

    public int getRealCount(){
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final HomeBannerAdapter.ItemObject dataObject = getList().get(getRealPosition(position));

        // Because the parent is null, the root layout parameters from the layout file are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.row_home_banner, null);
        HomeBannerAdapter.ViewHolder holder = new HomeBannerAdapter.ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder comes from the tag set just below, which is in place before any click
                // can arrive; position is the value captured when the page was created.
                HomeBannerAdapter.ViewHolder holder = (HomeBannerAdapter.ViewHolder) v.getTag();
                onItemClick(holder, getRealPosition(position), list.get(getRealPosition(position)));
            }
        });
        view.setTag(holder);

        // A page whose promotion has no image is still added, but ivPic stays as the layout
        // defines it.
        if(Utility.isNotEmptyOrNull(dataObject.getPromotion().getImage())){
            // Glide decodes to the full screen width and the dp_203 height, in RGB_565, which uses
            // two bytes per pixel instead of four.
            Glide.with(context)
                    .load("https://api.sample.example" + dataObject.getPromotion().getImage())
                    .apply(new RequestOptions().
                            override(ViewUtils.INSTANCE.getFullScreenWidth(context), (int) context.getResources().getDimension(R.dimen.dp_203))
                            .format(DecodeFormat.PREFER_RGB_565))
                    .into(holder.ivPic);
        }

        container.addView(view);

        return view;
    }


    @Override
    public void onItemClick(HomeBannerAdapter.ViewHolder holder, int position, HomeBannerAdapter.ItemObject dataObject) {

    }

    public static class ViewHolder {


        @BindView(R.id.ivPic)
        ImageView ivPic;

        public ViewHolder(View inflate) {
            ButterKnife.bind(this, inflate);
        }
    }

    public static class ItemObject {

        private GetPromotionResponse.Promotion promotion;

        public ItemObject(GetPromotionResponse.Promotion promotion) {
            this.promotion = promotion;
        }

        public GetPromotionResponse.Promotion getPromotion() {
            return promotion;
        }
    }

    public void setList(List<ItemObject> list){
        this.list = list;
    }
}
