/*
 * Draws one ranked entry per list row, where each item pairs a game player with an optional user.
 * fillItem writes the avatar, rank text, name, entry number, score, reward amounts and a
 * medal-style rank badge into the row's views. Settings kept on the adapter (status, tab,
 * currency, ticket and high-roller flags) steer how every row is drawn, and the setters do not
 * redraw rows themselves, so they belong before binding. Subclasses decide which entries are the
 * viewer's own through isMyEntries. The holder's view fields are filled by ButterKnife when a
 * holder is built.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.EntriesUser;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Reward;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class PlayerDetailRecyclerAdapter extends GrandroidRecyclerAdapter<PlayerDetailRecyclerAdapter.ItemObject, PlayerDetailRecyclerAdapter.ViewHolder> {
    private String type = "";
    /**
     * When tab is 1, the viewer's own entries get the gold background only if they won (getWin() >
     * 0); on any other tab they always do.
     */
    int tab = 0;
    /**
     * "UPCOMING" and "ACTIVE" switch the row labels to projected wording; the empty default
     * changes no label.
     */
    private String status = "";
    /**
     * CHIPS shows the chip amount and hides the token amount; any other currency does the reverse
     * unless isHighRoller is set.
     */
    private Currency currency = Currency.CHIPS;
    private boolean hasTicket = false;
    private boolean isHighRoller = false;
    Context context;

    public PlayerDetailRecyclerAdapter(Context context, ArrayList<ItemObject> dataList, RecyclerItemConfig config) {
        super(dataList, config);
        this.context = context;
    }

    /**
     * "UPCOMING" falls through into "ACTIVE", so it renames both the won and score labels, while
     * "ACTIVE" renames only the won label. Any other status leaves both labels with whatever text
     * the row view already holds. A null status throws inside the switch, and fillItem's catch
     * logs it.
     */
    private void changeLabel(final ViewHolder viewHolder) {
        switch (status) {
            case "UPCOMING":
                viewHolder.labelWon.setText("Proj. Win: ");
                viewHolder.labelScore.setText("Proj: ");
                // falls through
            case "ACTIVE":
                viewHolder.labelWon.setText("Proj. Win: ");
                return;
        }
    }

    @Deprecated
    private void onlyGoldFor1st(final ViewHolder viewHolder, int position, GamePlayer dataObject) {
        // Rank 1 gets the shield with its rank, ordinal suffix and gold background; any other rank
        // hides the shield and prints the plain rank in tvRankCount.
        if (dataObject.getRank() == 1) {
            viewHolder.tvRankCount.setText("");
            viewHolder.shieldLayout.setVisibility(View.VISIBLE);
            viewHolder.tvRankInShield.setText(String.valueOf(dataObject.getRank()));
            viewHolder.tvEndfix.setText(FormattingUtils.ordinal(dataObject.getRank(), 99).toUpperCase());
            if (dataObject.getRank() == 1) {
                viewHolder.shieldLayout.setBackgroundResource(R.drawable.gold_shield);
            }
        } else {
            viewHolder.tvRankCount.setText(String.valueOf(dataObject.getRank()));
            viewHolder.shieldLayout.setVisibility(View.GONE);
        }
    }

    @Deprecated
    private void onlyGoldForPayout(final ViewHolder viewHolder, int position, GamePlayer dataObject) {
        // Any positive total shows the shield, but only rank 1 sets the gold background; other
        // shielded ranks keep whatever background the view already had.
        if (dataObject.getTotal() > 0) {
            viewHolder.tvRankCount.setText("");
            viewHolder.shieldLayout.setVisibility(View.VISIBLE);
            viewHolder.tvRankInShield.setText(String.valueOf(dataObject.getRank()));
            viewHolder.tvEndfix.setText(FormattingUtils.ordinal(dataObject.getRank(), 99).toUpperCase());
            if (dataObject.getRank() == 1) {
                viewHolder.shieldLayout.setBackgroundResource(R.drawable.gold_shield);
            }
        } else {
            viewHolder.tvRankCount.setText(String.valueOf(dataObject.getRank()));
            viewHolder.shieldLayout.setVisibility(View.GONE);
        }
    }

    /**
     * payout is the player's win tier passed from fillItem. 1, 2 and 3 show the shield in gold,
     * silver and bronze; any other value, zero included, hides the shield and prints the rank
     * plainly. Shielded cases blank tvRankCount so the rank is not shown twice. Example: payout 3
     * with rank 12 puts "12" in the shield, the uppercased result of FormattingUtils.ordinal(12,
     * 99) as the suffix, and the bronze_shield_2 background.
     */
    private void setupShield(int payout, int rank, final ViewHolder viewHolder) {
        switch (payout) {
            case 1:
                viewHolder.tvRankCount.setText("");
                viewHolder.shieldLayout.setVisibility(View.VISIBLE);
                viewHolder.tvRankInShield.setText(String.valueOf(rank));
                viewHolder.tvEndfix.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());
                viewHolder.shieldLayout.setBackgroundResource(R.drawable.gold_shield);
                break;
            case 2:
                viewHolder.tvRankCount.setText("");
                viewHolder.shieldLayout.setVisibility(View.VISIBLE);
                viewHolder.tvRankInShield.setText(String.valueOf(rank));
                viewHolder.tvEndfix.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());
                viewHolder.shieldLayout.setBackgroundResource(R.drawable.silver_shield);
                break;
            case 3:
                viewHolder.tvRankCount.setText("");
                viewHolder.shieldLayout.setVisibility(View.VISIBLE);
                viewHolder.tvRankInShield.setText(String.valueOf(rank));
                viewHolder.tvEndfix.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());
                // The bronze background depends on rank size: rank 7 gets bronze_shield, 250 gets
                // bronze_shield_2, and 9999 or more, such as 12000, gets bronze_shield_4.
                if (rank < 10) viewHolder.shieldLayout.setBackgroundResource(R.drawable.bronze_shield);
                else if (rank < 9999) {
                    viewHolder.shieldLayout.setBackgroundResource(R.drawable.bronze_shield_2);
                } else {
                    viewHolder.shieldLayout.setBackgroundResource(R.drawable.bronze_shield_4);
                }
                break;
            default:
                viewHolder.shieldLayout.setVisibility(View.GONE);
                viewHolder.tvRankCount.setText(String.valueOf(rank));
        }
    }

    @Deprecated
    public abstract Integer getIndex(GamePlayer dataObject);

    @Deprecated
    public abstract Integer getTotalMyEntries(GamePlayer dataObject);

    public String getType() {
        return type;
    }

    /**
     * Decides the gold highlight for a row. fillItem calls it before checking the user for null,
     * so implementations receive null for items that have no user.
     */
    public abstract boolean isMyEntries(EntriesUser user);

    public boolean isHighRoller() {
        return isHighRoller;
    }

    /**
     * Row taps do nothing in this adapter unless a subclass overrides this.
     */
    @Override
    public void onItemClick(ViewHolder holder, int id, ItemObject info) {
    }

    public void setCurrency(@NotNull Currency type) {
        this.currency = type;
    }

    /**
     * When true, ticket amounts are written and the ticket text and icon are shown; when false
     * they are hidden.
     */
    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
    }

    public void setHighRoller(boolean highRoller) {
        isHighRoller = highRoller;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void fillItem(ViewHolder viewHolder, int position, ItemObject item) {
        GamePlayer dataObject = item.getDataObject();
        EntriesUser user = item.getUser();
        boolean isMyEntries = isMyEntries(user);

        // The entry number appears in brackets after the name, e.g. number 3 gives " (3)".
        String index = " (" + dataObject.getNo() + ")";
        // Every branch sets a background, so a recycled row never keeps the previous item's
        // highlight.
        if (isMyEntries) {
            if (tab != 1) {
                viewHolder.layoutContainer.setBackgroundResource(R.drawable.item_bg_entries_gold);
            } else if (tab == 1 && dataObject.getWin() > 0) {
                viewHolder.layoutContainer.setBackgroundResource(R.drawable.item_bg_entries_gold);
            } else {
                viewHolder.layoutContainer.setBackgroundResource(R.drawable.default_row_bg);
            }
        } else {
            viewHolder.layoutContainer.setBackgroundResource(R.drawable.default_row_bg);
        }

        if (user != null) {
            String url = user.getImage();
            // The avatar side is the dp_49 dimension in pixels, capped at 300, and used for both
            // width and height.
            final int DIMENSION = Math.min(300, FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_49));
            if (Utility.isNotEmptyOrNull(url)) {
                // A non-empty image path is appended to a fixed host; an empty or null path loads
                // the default avatar instead.
                Picasso.get().load("https://api.leaguegame.example" + url).resize(DIMENSION, DIMENSION).into(viewHolder.ivMainAvatar);
            } else {
                Picasso.get().load(AppLogger.DEFAULT_AVATAR).resize(DIMENSION, DIMENSION).into(viewHolder.ivMainAvatar);
            }
            viewHolder.tvRank.setText(user.getRank());
        } else {
            // With no user, the default avatar loads without resizing and the rank text is
            // blanked, so a recycled row does not keep the previous user's rank.
            Picasso.get().load(AppLogger.DEFAULT_AVATAR).into(viewHolder.ivMainAvatar);
            viewHolder.tvRank.setText("");
        }

        viewHolder.tvMainMemberName.setText(dataObject.getN());
        viewHolder.tvIndex.setText(index);

        viewHolder.tvScore.setText(Utility.doubleScoreFormat.format(item.getDataObject().getSc()));

        Reward reward = dataObject.getReward();
        // A null chip, token or ticket amount inside a reward shows zero.
        if (reward != null) {
            Integer chip = dataObject.getReward().getChip();
            Integer token = dataObject.getReward().getToken();
            Integer ticket = dataObject.getReward().getTicket();
            // Logs the three raw amounts, nulls included, before they are replaced by zero for
            // display.
            AppLogger.info("player:" + dataObject.getN() + ", earnChips=" + chip + " ,earnToken=" + token + " ,earnTicket=" + ticket);

            viewHolder.tvWon.setText(FormattingUtils.formatNumbersForApp(chip != null ? chip : 0, 1));
            viewHolder.tvWonToken.setText(FormattingUtils.formatNumbersForApp(token != null ? token : 0, 1));
            // Without tickets the ticket text is left unchanged; the ticket view is hidden further
            // down, so its old text is not seen.
            if (hasTicket) {
                viewHolder.tvWonTicket.setText(FormattingUtils.formatNumbersForApp(ticket != null ? ticket : 0, 1));
            }

            // visibility
            viewHolder.tvWon.setVisibility(Currency.CHIPS == currency || isHighRoller ? View.VISIBLE : View.GONE);
            viewHolder.ivCurrencyWin.setVisibility(Currency.CHIPS == currency || isHighRoller ? View.VISIBLE : View.GONE);

            // Together with the chip lines above: a high roller sees both chip and token amounts,
            // a CHIPS row that is not a high roller sees chips only, and any other currency
            // without the high-roller flag sees tokens only.
            viewHolder.tvWonToken.setVisibility(!isHighRoller && currency == Currency.CHIPS ? View.GONE : View.VISIBLE);
            viewHolder.ivCurrencyWonToken.setVisibility(!isHighRoller && currency == Currency.CHIPS ? View.GONE : View.VISIBLE);

            viewHolder.tvWonTicket.setVisibility(hasTicket ? View.VISIBLE : View.GONE);
            viewHolder.ivCurrencyWonTicket.setVisibility(hasTicket ? View.VISIBLE : View.GONE);

        } else {
            // Without a reward, only currency chooses the columns and the high-roller flag is
            // ignored, unlike the branch above.
            AppLogger.info("player:" + dataObject.getN() + ", won=0, isHighRoller=" + isHighRoller);
            if (Currency.CHIPS == currency) {
                // The ticket zero is written even when hasTicket is false; the ticket view is then
                // hidden by the visibility lines below.
                viewHolder.tvWonTicket.setText(FormattingUtils.formatNumbersForApp(0, 1));
                viewHolder.tvWon.setText(FormattingUtils.formatNumbersForApp(0, 1));
                viewHolder.tvWon.setVisibility(View.VISIBLE);
                viewHolder.ivCurrencyWin.setVisibility(View.VISIBLE);

                viewHolder.tvWonToken.setVisibility(View.GONE);
                viewHolder.ivCurrencyWonToken.setVisibility(View.GONE);

                viewHolder.tvWonTicket.setVisibility(hasTicket ? View.VISIBLE : View.GONE);
                viewHolder.ivCurrencyWonTicket.setVisibility(hasTicket ? View.VISIBLE : View.GONE);

            } else {
                // Here the ticket column is hidden whatever hasTicket says.
                viewHolder.tvWonToken.setText(FormattingUtils.formatNumbersForApp(0, 1));
                viewHolder.tvWonToken.setVisibility(View.VISIBLE);
                viewHolder.ivCurrencyWonToken.setVisibility(View.VISIBLE);

                viewHolder.tvWon.setVisibility(View.GONE);
                viewHolder.ivCurrencyWin.setVisibility(View.GONE);

                viewHolder.tvWonTicket.setVisibility(View.GONE);
                viewHolder.ivCurrencyWonTicket.setVisibility(View.GONE);
            }
        }

        // If setupShield throws, changeLabel is skipped; either way the exception is only logged,
        // and the views already set above keep their values.
        try {
            setupShield(dataObject.getWin(), dataObject.getRank(), viewHolder);
            changeLabel(viewHolder);
        } catch (Exception ex) {
            AppLogger.error(ex);
        }
    }

    /**
     * One row's data: the player is required by fillItem, while user may be null, which fillItem
     * handles.
     */
    public static class ItemObject {
        GamePlayer dataObject;
        EntriesUser user;

        public ItemObject(GamePlayer dataObject, EntriesUser user) {
            this.dataObject = dataObject;
            this.user = user;
        }

        public GamePlayer getDataObject() {
            return dataObject;
        }

        public EntriesUser getUser() {
            return user;
        }

    }

    /**
     * The annotation names the row layout and holder class for this config; the body adds nothing.
     */
    @ItemConfig(id = R.layout.row_user_tournament_details_player, viewHolder = ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutContainer)
        RelativeLayout layoutContainer;
        @BindView(R.id.iv_main_avatar)
        ImageView ivMainAvatar;
        @BindView(R.id.tv_main_member_name)
        FSTextView tvMainMemberName;
        @BindView(R.id.layout_name)
        LinearLayout layoutName;
        @BindView(R.id.tv_rank)
        FSTextView tvRank;
        @BindView(R.id.tagLayout)
        FrameLayout tagLayout;
        @BindView(R.id.labelRank)
        FSTextView labelRank;
        @BindView(R.id.labelScore)
        FSTextView labelScore;
        @BindView(R.id.tvScore)
        FSTextView tvScore;
        @BindView(R.id.labelWon)
        FSTextView labelWon;
        @BindView(R.id.tvWon)
        FSTextView tvWon;

        @BindView(R.id.tvWonToken)
        FSTextView tvWonToken;
        @BindView(R.id.tvWonTicket)
        FSTextView tvWonTicket;

        @BindView(R.id.tvIndex)
        FSTextView tvIndex;

        @BindView(R.id.shieldLayout)
        FrameLayout shieldLayout;
        @BindView(R.id.tvRankInShield)
        FSCompactTextView tvRankInShield;
        @BindView(R.id.tvEndfix)
        FSCompactTextView tvEndfix;
        @BindView(R.id.tvRankCount)
        FSTextView tvRankCount;

        @BindView(R.id.ivCurrencyWin)
        ImageView ivCurrencyWin;
        @BindView(R.id.ivCurrencyWonToken)
        ImageView ivCurrencyWonToken;
        @BindView(R.id.ivCurrencyWonTicket)
        ImageView ivCurrencyWonTicket;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
