/*
 * Displays tournament games in a RecyclerView and picks one of two row styles by holder type.
 * fillItem unwraps each ItemObject to its TournamentGame and passes it to bindDefaultHolder or
 * bindNewStyleHolder, which format counts, fees, prizes and start times into the row views. Enter
 * taps are throttled through RxBinding and routed to onClickEnter, and info taps in the new style
 * go to onClickTournamentInfo. Both hooks, like onItemClick, have empty bodies here, so a subclass
 * must override them for a tap to do anything. The two nested config classes name a layout and a
 * holder class in their ItemConfig annotations.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.TournamentGame;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.overlay.ImageOverlay;
import app.overlay.TextOverlay;
import spannable.SpannableBuilder;
import com.jakewharton.rxbinding2.view.RxView;

public class TournamentRecyclerAdapter extends GrandroidRecyclerAdapter<TournamentRecyclerAdapter.ItemObject, TournamentRecyclerAdapter.BaseHolder> {
    private int colorYellow = ContextCompat.getColor(FantasySpinApplication.getInstance(), R.color.game_selcetion_orange);
    private int colorGreen = ContextCompat.getColor(FantasySpinApplication.getInstance(), R.color.sys_green);
    /**
     * Decoded once in the constructor from the application resources and shared by the enter-by
     * text of every new-style row.
     */
    private Bitmap iconClock;
    Context context;
    String lineupId = "";

    public TournamentRecyclerAdapter(Context context, ArrayList<ItemObject> itemObjects, RecyclerItemConfig itemConfig) {
        super(itemObjects, itemConfig);
        this.context = context;
        iconClock = BitmapFactory.decodeResource(FantasySpinApplication.getInstance().getResources(), R.drawable.gameselection_icon_clock);
    }

    @Override
    public void fillItem(BaseHolder view, int position, ItemObject item) {
        // Holders other than the two known subclasses fall through both branches and are left
        // unfilled.
        TournamentGame<GamePlayer> dataModel = item.getDataObject();
        if(view instanceof  ViewHolder) {
            bindDefaultHolder((ViewHolder) view, position, dataModel);
        } else if (view instanceof NewStyleViewHolder) {
            bindNewStyleHolder((NewStyleViewHolder) view, position, dataModel);
        }
    }

    /**
     * Fills a default-style row, where the entered state is !isCanJoin(). Entered rows show the
     * entered label, swap the button background and hide the fee views; joinable rows show the fee
     * and accept throttled enter clicks.
     */
    private void bindDefaultHolder(ViewHolder holder, int position, TournamentGame<GamePlayer> dataModel) {

        holder.tvType.setText(dataModel.getName().toUpperCase());
        // Only mlb and nba titles are recoloured orange; other leagues keep whatever colour the
        // view already has.
        if (dataModel.getLeague().equals("mlb") || dataModel.getLeague().equals("nba")) {
            holder.tvType.setTextColor(ContextCompat.getColor(context, R.color.sys_orange));
        }
        // A room size of 0 shows just the player count: 7 players gives "7", while a room size of
        // 10 gives "7 / 10".
        if (dataModel.getRoomSize() == 0) {
            holder.tvPlayers.setText(String.valueOf(dataModel.getPlayerSize()));
        } else {
            holder.tvPlayers.setText(dataModel.getPlayerSize() + " / " + dataModel.getRoomSize());
        }
        // Time remaining is the first start minus System.currentTimeMillis(), so it turns negative
        // once the start has passed.
        long startTime = (dataModel.getFirstStart());
        long currentTime = System.currentTimeMillis();
        String startInTxt = FormattingUtils.formatStartInTimeWithDay(startTime - currentTime);
        holder.tvStartIn.setText(startInTxt);
        boolean entered = !dataModel.isCanJoin();
        holder.tvEntered.setVisibility(entered ? View.VISIBLE : View.GONE);
        int prizePool = dataModel.getPrizePool();
        String prizeTxt = FormattingUtils.formatNumbersForApp(prizePool);
        holder.tvPrizePool.setText(prizeTxt);
        if (entered) {
            holder.btnEnter.setBackgroundResource(R.drawable.tournament_selection_price2);
            // RxView.clicks works by installing its own OnClickListener, so setting null here
            // replaces it and stops enter clicks on this recycled row.
            holder.btnEnter.setOnClickListener(null);
            holder.tvEntryFee.setVisibility(View.GONE);
            holder.tvEntryFeeTitle.setVisibility(View.GONE);
            holder.ivEntryFee.setVisibility(View.GONE);
        } else {
            holder.btnEnter.setBackgroundResource(R.drawable.tournament_selection_price3);
            // throttleFirst passes the first click and drops the rest for 2 seconds: taps at 0 s,
            // 0.5 s and 2.1 s deliver the first and third. The position is passed both as position
            // and as viewId.
            RxView.clicks(holder.btnEnter).throttleFirst(2L, TimeUnit.SECONDS).subscribe(o -> onClickEnter(holder, position, dataModel, position));
            holder.tvEntryFee.setText(FormattingUtils.formatNumbersForApp(dataModel.getFee()));
            holder.tvEntryFee.setVisibility(View.VISIBLE);
            holder.tvEntryFeeTitle.setVisibility(View.VISIBLE);
            holder.ivEntryFee.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills a new-style row with the clock icon and enter time, the spin and lock counts with
     * icons, the entries, the first-place reward and the prize pool. A full game swaps the enter
     * button for the full one.
     */
    private void bindNewStyleHolder(NewStyleViewHolder holder, int position, TournamentGame<GamePlayer> dataModel) {
        holder.tvTitle.setText(dataModel.getName().toUpperCase());
        SpannableBuilder tvEnterByContent = new SpannableBuilder()
                .append(new ImageOverlay(context, iconClock).withPadding(1))
                .append(new TextOverlay(" " + dataModel.getEnterTime().toUpperCase()));
        holder.tvEnterBy.setText(tvEnterByContent.build());
        // A null type is treated as empty, so it does not count as quick-pick style and the lock
        // count is shown.
        String gameType = dataModel.getType() != null ? dataModel.getType() : "";
        Boolean quickPickStyle = gameType.startsWith("quick_pick");
        SpannableBuilder tvSpinContent = new SpannableBuilder();
        SpannableBuilder tvLockContent = new SpannableBuilder();
        // Both icons are scaled to 14dp, converted to pixels for the current screen density.
        tvSpinContent.append(new TextOverlay(dataModel.getSpin() + " "))
                .append(new ImageOverlay(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.gameselection_icon_spin), (int) Utility.dpToPixel(context, 14), (int) Utility.dpToPixel(context, 14)).withPadding(2));
        // Quick-pick types skip the lock count and icon, and tvLockCount still receives the result
        // of the empty builder.
        if (!quickPickStyle) {
            tvLockContent.append(new TextOverlay(dataModel.getLock() + " "))
                    .append(new ImageOverlay(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.gameselection_icon_lock), (int) Utility.dpToPixel(context, 14), (int) Utility.dpToPixel(context, 14)).withPadding(2));
        }
        holder.tvSpinCount.setText(tvSpinContent.build());
        holder.tvLockCount.setText(tvLockContent.build());

        String entriesContent = (dataModel.getPlayerSize() + " / " + dataModel.getRoomSize());
        // Same rule as the default row, applied by a string test: a room size of 0 yields "7 / 0",
        // which is trimmed to "7"; a room size of 20 yields "7 / 20", which does not end in " / 0"
        // and stays as it is.
        if(entriesContent.endsWith(" / 0"))
        {
            entriesContent = String.valueOf(dataModel.getPlayerSize());
        }
        // Full games hide the enter button and show the full one, and no new enter subscription is
        // made.
        if (dataModel.isFull()) {
            holder.btnEnter.setVisibility(View.GONE);
            holder.btnFull.setVisibility(View.VISIBLE);
        } else {
            holder.btnEnter.setVisibility(View.VISIBLE);
            holder.btnFull.setVisibility(View.GONE);
            holder.tvEntryFee.setText(FormattingUtils.formatNumbersForApp(dataModel.getFee()));
            RxView.clicks(holder.btnEnter).throttleFirst(2L, TimeUnit.SECONDS)
                    .subscribe(o -> onClickEnter(holder, position, dataModel, position));
        }
        // getBestReward() is narrowed with intValue() before formatting.
        holder.tvFirstPays.setText(FormattingUtils.formatNumbersForApp(dataModel.getBestReward().intValue()));
        holder.tvEntries.setText(entriesContent);
        holder.tvPrizePool.setText(FormattingUtils.formatNumbersForApp(dataModel.getPrizePool()));
        // The lambda captures position and dataModel from this bind; rebinding the holder replaces
        // the listener.
        holder.ivInfo.setOnClickListener(v -> onClickTournamentInfo(position, dataModel));
    }

    @Override
    public void onItemClick(BaseHolder holder, final int position, ItemObject item) {
    }

    /**
     * Empty hook; both bind methods pass the row position again as the last int.
     */
    public void onClickEnter(BaseHolder v, int position, TournamentGame<GamePlayer> dataModel, int viewId) {
    }

    public void onClickTournamentInfo(int position, @NonNull TournamentGame<GamePlayer> tournamentGame) {
    }

    @ItemConfig(id = R.layout.row_tournament, viewHolder = ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    public static class ViewHolder extends BaseHolder {
        @BindView(R.id.tv_type)
        FSTextView tvType;
        @BindView(R.id.tv_players)
        FSTextView tvPlayers;
        @BindView(R.id.tv_start_in)
        FSTextView tvStartIn;
        @BindView(R.id.tv_entered)
        FSTextView tvEntered;
        @BindView(R.id.tv_entry_fee)
        FSTextView tvEntryFee;
        @BindView(R.id.tv_entry_fee_title)
        FSTextView tvEntryFeeTitle;
        @BindView(R.id.tv_prize_pool)
        FSTextView tvPrizePool;
        @BindView(R.id.tv_prize_pool_title)
        FSTextView tvPrizePoolTitle;
        @BindView(R.id.btn_enter)
        RelativeLayout btnEnter;
        @BindView(R.id.iv_entry_fee)
        ImageView ivEntryFee;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_info)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_info:
                    break;
            }
        }
    }

    @ItemConfig(id = R.layout.row_tournament_selection, viewHolder = NewStyleViewHolder.class)
    public static class NewStyleItemConfig extends RecyclerItemConfig<NewStyleViewHolder> {
    }

    public static class NewStyleViewHolder extends BaseHolder {

        @BindView(R.id.tv_title)
        FSTextView tvTitle;
        @BindView(R.id.tvFirstPays)
        FSTextView tvFirstPays;
        @BindView(R.id.tv_entered)
        FSTextView tvEntered;
        @BindView(R.id.tv_entry_fee)
        FSTextView tvEntryFee;
        @BindView(R.id.tv_entry_fee_title)
        FSTextView tvEntryFeeTitle;
        @BindView(R.id.tv_prize_pool)
        FSTextView tvPrizePool;
        @BindView(R.id.tv_prize_pool_title)
        FSTextView tvPrizePoolTitle;
        @BindView(R.id.tvEntries)
        FSATextView tvEntries;
        @BindView(R.id.tv_num)
        TextView tvEnterBy;
        @BindView(R.id.tv_spin_count)
        TextView tvSpinCount;
        @BindView(R.id.tv_lock_count)
        TextView tvLockCount;
        @BindView(R.id.btn_enter)
        RelativeLayout btnEnter;
        @BindView(R.id.btnFull)
        RelativeLayout btnFull;
        @BindView(R.id.iv_info)
        ImageView ivInfo;

        public NewStyleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setLineupId(String lineupId) {
        this.lineupId = lineupId;
    }

    /**
     * Wraps one TournamentGame per list item, and fillItem reads it through getDataObject.
     */
    public static class ItemObject {
        TournamentGame<GamePlayer> dataObject;

        public ItemObject(TournamentGame<GamePlayer> dataObject) {
            this.dataObject = dataObject;
        }

        public TournamentGame<GamePlayer> getDataObject() {
            return dataObject;
        }

        public void setDataObject(TournamentGame<GamePlayer> dataObject) {
            this.dataObject = dataObject;
        }
    }

    /**
     * A common holder type, so the adapter can hold both row styles and fillItem can tell them
     * apart with instanceof.
     */
    public static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }
}
