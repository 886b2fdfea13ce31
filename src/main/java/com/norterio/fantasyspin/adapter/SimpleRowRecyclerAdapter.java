/*
 * Abstract base for simple list rows: it hands the data list and a row config to
 * GrandroidRecyclerAdapter, leaves click handling empty and fill logic to subclasses, and gathers
 * nested config and ViewHolder pairs for setting, user filter, tournament sport, tournament type
 * and entry-fee rows. Each config's @ItemConfig annotation names a layout and the holder class for
 * it. Each holder's constructor calls ButterKnife.bind, which fills its @BindView fields from that
 * row view through the matching _ViewBinding class.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SimpleRowRecyclerAdapter<D, VH extends RecyclerView.ViewHolder>
        extends GrandroidRecyclerAdapter<D, VH> {

    /**
     * Weak, so the adapter never keeps the context alive; get() may return null and callers must
     * check it.
     */
    WeakReference<Context> contextRef;

    public SimpleRowRecyclerAdapter(Context context,
                                    ArrayList<D> data,
                                    RecyclerItemConfig config
    ) {
        super(data, config);
        // Taking getApplicationContext means an Activity passed in is not retained; a null context
        // throws NullPointerException here.
        this.contextRef = new WeakReference<>(context.getApplicationContext());

    }

    /**
     * Empty, so tapping a row does nothing unless a subclass overrides this.
     */
    @Override
    public void onItemClick(VH holder, int position, D data) {

    }

    /**
     * Redeclared abstract so each concrete adapter must supply how data is written into the
     * holder's views for the given position.
     */
    @Override
    public abstract void fillItem(VH holder, int position, D data);

    //우리가 원하는만큼 row를 디자인하기 위한 xml비들
//==================================================Setting======================================================

    //아이템의 내용을 표시하기 위한 객체
    public static class SettingItemObject {
        public String mainText;
        public String subText;

        /**
         * Either text may be null; nothing here checks it.
         */
        public SettingItemObject(String mainText, String subText) {
            this.mainText = mainText;
            this.subText = subText;
        }

    }

    /**
     * The annotation links layout row_setting to SettingViewHolder; the class body is empty
     * because the annotation carries all of it.
     */
    @ItemConfig(id = R.layout.row_setting, viewHolder = SettingViewHolder.class)
    public static class SettingItemConfig extends RecyclerItemConfig<SettingViewHolder> {
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_row_name)
        public FSTextView tvRowName;
        @BindView(R.id.tv_row_sub)
        public FSTextView tvRowSub;

        public SettingViewHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields right away; a layout lacking either id fails here, when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

//==========================================Switch User Setting==================================================

    @ItemConfig(id = R.layout.row_friend_complete, viewHolder = FilterUserViewHolder.class)
    public static class FilterUserItemConfig extends RecyclerItemConfig<FilterUserViewHolder> {

    }

    public static class FilterUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text)
        public FSTextView tvText;


        public FilterUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

//=============================================Tournament Sports System================================================

    @ItemConfig(id = R.layout.row_crew_tournament_sport, viewHolder = TournamentSportViewHolder.class)
    public static class TournamentSportItemConfig extends RecyclerItemConfig<TournamentSportViewHolder> {

    }

    public static class TournamentSportViewHolder extends RecyclerView.ViewHolder {
        /**
         * The sport row holds an icon and one text view; both ids must exist in
         * row_crew_tournament_sport.
         */
        @BindView(R.id.ivSport)
        public ImageView ivSport;
        @BindView(R.id.tvText)
        public FSTextView tvText;

        public TournamentSportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

//===================================Tournament Types System=========================================

    @ItemConfig(id = R.layout.row_tournament_type, viewHolder = TournamentTypeViewHolder.class)
    public static class TournamentTypeItemConfig extends RecyclerItemConfig<TournamentTypeViewHolder> {

    }

    public static class TournamentTypeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Named ivSport but bound to iv_icon_main, the same mapping its binding class uses.
         */
        @BindView(R.id.iv_icon_main)
        public ImageView ivSport;
        @BindView(R.id.tv_tournament_type_name)
        public FSTextView tvText;
        @BindView(R.id.ivInfo)
        public ImageView ivInfo;

        public TournamentTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
//==========================================================================

    @ItemConfig(id = R.layout.row_entry_fee, viewHolder = EntryFeeViewHolder.class)
    public static class EntryFeeItemConfig extends RecyclerItemConfig<EntryFeeViewHolder> {

    }

    public static class EntryFeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivChip)
        public ImageView ivChip;
        @BindView(R.id.tvFee)
        public FSTextView tvFee;

        public EntryFeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
