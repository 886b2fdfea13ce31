/*
 * Drives a sticky-header tournament list: each Section supplies a header title and a list of
 * items, and each item becomes one of five view types. getSectionItemUserType picks the type from
 * the item's class: standard tournament, prop-bet tournament, type title, banner ad or
 * medium-rectangle ad. onCreateItemViewHolder builds the holder through the two lookup maps or an
 * ad frame, and onBindItemViewHolder fills it, sending tournament rows through onBindNormalItem
 * and handleCurrencyIcon and ad rows to AdLoader. Enter and info clicks end in public hook methods
 * that do nothing here, and release frees the shared clock bitmap, which the next bind decodes
 * again.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.base.NonCrashSectionAdapter;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.TournamentValidator;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.TournamentGame;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.function.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.zakariya.stickyheaders.SectioningAdapter;

import app.overlay.ImageOverlay;
import app.overlay.TextOverlay;

import spannable.SpannableBuilder;

public class TournamentGameAdapter extends NonCrashSectionAdapter {

    /**
     * Layout resource for each inflated view type: 1 is the standard tournament row, 2 the type
     * title, 3 the prop-bet tournament row. Its keys must match typeViewHolders, because
     * createInflatedViewHolder unboxes the lookup into an int and a missing key would throw a
     * NullPointerException.
     */
    private static Map<Integer, Integer> typeLayoutIds = new HashMap<Integer, Integer>() {
        {
            put(1, R.layout.row_tournament_selection);
            put(2, R.layout.row_game_title);
            put(3, R.layout.row_tournament_selection_prop);
        }
    };

    /**
     * Holder constructor for each inflated view type, applied to the view inflated from
     * typeLayoutIds. The type-2 entry also yields an ItemViewHolder, so all three entries share
     * one function type.
     */
    private static Map<Integer, Function<View, ItemViewHolder>> typeViewHolders = new HashMap<Integer, Function<View, ItemViewHolder>>() {
        {
            put(1, TournamentItemViewHolder::new);
            put(2, TypeHeaderViewHolder::new);
            put(3, PropTournamentItemViewHolder::new);
        }
    };

    private ArrayList<Section> sections = new ArrayList<>();

    private int colorYellow = ContextCompat.getColor(FantasySpinApplication.getAppContext(), R.color.game_selcetion_orange);
    private int colorGreen = ContextCompat.getColor(FantasySpinApplication.getAppContext(), R.color.sys_green);
    /**
     * Decoded once when the adapter is built and shared by the clock span of every row; release
     * recycles it, and onBindNormalItem decodes it again when needed.
     */
    private Bitmap iconClock = BitmapFactory.decodeResource(FantasySpinApplication.getAppContext().getResources(), R.drawable.gameselection_icon_clock);

    /**
     * A single gradient instance, set as the background of every section header.
     */
    private GradientDrawable titleDrawble = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF173154, 0xFF101A28, 0xFF101A28, 0xFF101A28});

    /**
     * Only standard tournament holders have first-pay views, so for a prop-bet holder this call
     * does nothing. The chip amount and its icon are toggled together.
     */
    private void showOfHideChipsFirstPay(NormalItemViewHolder holder, boolean toShow) {
        if (holder instanceof TournamentItemViewHolder) {
            int visibility = toShow ? View.VISIBLE : View.GONE;
            ((TournamentItemViewHolder) holder).ivCurrencyPay.setVisibility(visibility);
            ((TournamentItemViewHolder) holder).tvFirstPays.setVisibility(visibility);
        }
    }

    private void showOfHideTokenFirstPay(NormalItemViewHolder holder, boolean toShow) {
        if (holder instanceof TournamentItemViewHolder) {
            int visibility = toShow ? View.VISIBLE : View.GONE;
            ((TournamentItemViewHolder) holder).ivCurrencyPayToken.setVisibility(visibility);
            ((TournamentItemViewHolder) holder).tvFirstPaysToken.setVisibility(visibility);
        }
    }

    /**
     * The ticket first-pay amount and icon sit inside one layout, so toggling the layout toggles
     * both.
     */
    private void showOfHideTicketFirstPay(NormalItemViewHolder holder, boolean toShow) {
        if (holder instanceof TournamentItemViewHolder) {
            int visibility = toShow ? View.VISIBLE : View.GONE;
            ((TournamentItemViewHolder) holder).layoutFirstPayTicket.setVisibility(visibility);
        }
    }

    /**
     * Besides toggling the chip row, this sets the token row's top margin to dp_m_6 when chips are
     * shown and to dp_m_2 when they are hidden. The params are read, changed and passed back to
     * setLayoutParams so that the new margin is applied.
     */
    private void showOrHideChipsPrizePool(NormalItemViewHolder holder, boolean toShow) {
        int visibility = toShow ? View.VISIBLE : View.GONE;
        holder.rowPrizePool.setVisibility(visibility);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rowPrizePoolToken.getLayoutParams();
        layoutParams.topMargin = toShow ? holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_m_6) : holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_m_2);
        holder.rowPrizePoolToken.setLayoutParams(layoutParams);
    }

    private void showOrHideTokenPrizePool(NormalItemViewHolder holder, boolean toShow) {
        int visibility = toShow ? View.VISIBLE : View.GONE;
        holder.rowPrizePoolToken.setVisibility(visibility);
    }

    private void showOrHideTicketPrizePool(NormalItemViewHolder holder, boolean toShow) {
        int visibility = toShow ? View.VISIBLE : View.GONE;
        holder.rowPrizePoolTicket.setVisibility(visibility);
    }

    /**
     * Applies currency-specific visuals to a tournament row. It asks TournamentValidator about the
     * tournament's kind, best rewards and prize pools, then sets icons, widths, backgrounds,
     * colours, visibilities and amount texts. It runs at the start of onBindNormalItem for both
     * standard and prop-bet rows.
     */
    private void handleCurrencyIcon(NormalItemViewHolder holder, TournamentGame<GamePlayer> tournament) {
        tournament.getCurrency();
        TournamentValidator validator = TournamentValidator.INSTANCE;

        boolean isChipTournament = validator.isChipTournament(tournament);
        boolean isTicketTournament = validator.isTicketTournament(tournament);
        boolean isTokenTournament = validator.isTokenTournament(tournament);
        boolean isWinningTick = validator.isWinningTick(tournament);
        boolean shouldShowFirstPayChips = validator.isChipBestRewardExist(tournament);
        boolean shouldShowFirstPayToken = validator.isTokenBestRewardExist(tournament);
        boolean shouldShowFirstPayTicket = validator.isTicketBestRewardExist(tournament);
        boolean shouldShowChipPrizePool = validator.isChipsPrizePoolExist(tournament);
        boolean shouldShowTokenPrizePool = validator.isTokensPrizePoolExist(tournament);
        boolean shouldShowTicketPrizePool = validator.isTicketPrizePoolExist(tournament);

        boolean isTicketFeeTournament = validator.isTicketFee(tournament);


        boolean isHighRollerTournament = tournament.isHighRoller();

        int winningTicketDrawableId = validator.getWinningIconResId(tournament);

        int currencyFeeIconId = validator.getFeeIconResId(tournament);

        // The fee icon is 25dp wide for ticket-fee tournaments and 18dp otherwise. Both branches
        // set the width, because a recycled holder keeps the last width it was given.
        if (isTicketFeeTournament) {
            holder.ivCurrencyEnter.getLayoutParams().width = FantasySpinApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp_25);
        } else {
            holder.ivCurrencyEnter.getLayoutParams().width = FantasySpinApplication.getAppContext().getResources().getDimensionPixelOffset(R.dimen.dp_18);
        }

        int itemBgResId = validator.getItemBackgroundResId(tournament);

        // tvDebug is optional in the layout, hence the null check; it is visible only while
        // AppLogger.debugEnabled is set.
        if (holder.tvDebug != null) {
            holder.tvDebug.setVisibility(AppLogger.debugEnabled ? View.VISIBLE : View.GONE);
            holder.tvDebug.setText("winnings:" + tournament.getWinnings() + ", currency:" + tournament.getCurrency());
        }

        holder.ivCurrencyTitle.setImageResource(winningTicketDrawableId);
        holder.ivCurrencyEnter.setImageResource(currencyFeeIconId);

        holder.itemLayout.setBackgroundResource(itemBgResId);

        // The description is always hidden for these rows.
        holder.tvDescription.setVisibility(View.GONE);
        holder.btnInstantWin.setVisibility(validator.isInstantWin(tournament) ? View.VISIBLE : View.GONE);

        // High-roller tournaments get the selector_btn_edit_lineup background with black title and
        // token text; others get the grey pool background, white title text and sys_orange token
        // text.
        holder.layoutPrizePool.setBackgroundResource(isHighRollerTournament ? R.drawable.selector_btn_edit_lineup : R.drawable.bg_player_pool_bg_grey);
        holder.tvPrizePoolTitle.setTextColor(isHighRollerTournament ? Color.BLACK : Color.WHITE);
        holder.tvPrizePoolToken.setTextColor(isHighRollerTournament ? Color.BLACK : ContextCompat.getColor(holder.itemView.getContext(), R.color.sys_orange));
        // For high rollers the chip prize-pool row is hidden even when a chip pool exists,
        // although its text is still filled below.
        showOrHideChipsPrizePool(holder, shouldShowChipPrizePool && !isHighRollerTournament);
        showOrHideTokenPrizePool(holder, shouldShowTokenPrizePool);
        showOrHideTicketPrizePool(holder, shouldShowTicketPrizePool);
        // Chip first-pay is also shown for token tournaments that are not ticket tournaments when
        // getRe() is 1. In that case no chip best reward may exist, and tvFirstPays is cleared
        // below.
        showOfHideChipsFirstPay(holder, shouldShowFirstPayChips || (isTokenTournament && !isTicketTournament && tournament.getRe() == 1));
        // The token and ticket texts below are set only when they are shown, so a hidden view can
        // still hold a previous tournament's amount.
        showOfHideTokenFirstPay(holder, shouldShowFirstPayToken);
        showOfHideTicketFirstPay(holder, shouldShowFirstPayTicket);

        if (holder instanceof TournamentItemViewHolder) {
            if (shouldShowFirstPayChips) {
                int chipBestReward = validator.getChipBestReward(tournament);
                ((TournamentItemViewHolder) holder).tvFirstPays.setText(FormattingUtils.formatNumbersForApp(chipBestReward));
            } else {
                ((TournamentItemViewHolder) holder).tvFirstPays.setText("");
            }
            if (shouldShowFirstPayToken) {
                ((TournamentItemViewHolder) holder).tvFirstPaysToken.setText(FormattingUtils.formatNumbersFor1stPay(tournament.getBestReward()));
            }
            if (shouldShowFirstPayTicket) {
                ((TournamentItemViewHolder) holder).tvFirstPaysTicket.setText(FormattingUtils.formatNumbersFor1stPay(tournament.getBestRewardTicket()));
            }
        }

        // A null pool from the validator or the model prints as 0; formatNumbersForApp gets a
        // second argument of 0 here.
        if (shouldShowChipPrizePool) {
            Integer prizePool = validator.getChipPrizePool(tournament);
            holder.tvPrizePool.setText(FormattingUtils.formatNumbersForApp(prizePool != null ? prizePool : 0, 0));
        }

        if (shouldShowTokenPrizePool) {
            holder.tvPrizePoolToken.setText(FormattingUtils.formatNumbersForApp(tournament.getPrizePool() != null ? tournament.getPrizePool() : 0, 0));
        }

        if (shouldShowTicketPrizePool) {
            holder.tvPrizePoolTicket.setText(FormattingUtils.formatNumbersForApp(tournament.getPrizePoolTicket() != null ? tournament.getPrizePoolTicket() : 0, 0));
        }
    }

    /**
     * True when the currency's key equals currencyKey; a null currency, or a null key on it,
     * throws.
     */
    private boolean isCurrencyType(String currencyKey, Currency currency) {
        return currency.getCurrencyKey().equals(currencyKey);
    }


    public ArrayList<Section> getSections() {
        return sections;
    }

    /**
     * Stores the caller's list reference, not a copy, and calls no notify method.
     */
    public void setSections(ArrayList<Section> sections) {
        this.sections = sections;
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    /**
     * Every section shows a header row, built by onCreateHeaderViewHolder.
     */
    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    /**
     * items must be non-null here: a Section built with the two-argument constructor has no list
     * until setItems is called.
     */
    @Override
    public int getNumberOfItemsInSection(int section) {
        return sections.get(section).items.size();
    }

    /**
     * Chooses the view type from the item's class. A TournamentGame of type "prop_bet" with rule 6
     * is type 3, and any other TournamentGame is type 1. An AdItem is AD_BANNER when its size is
     * AdSize.BANNER and AD_MEDIUM_RECTANGLE otherwise, and anything else is type 2. For example, a
     * prop_bet tournament with rule 4 gets the standard layout, type 1.
     */
    @Override
    public int getSectionItemUserType(int section, int itemIndex) {
        if (sections.get(section).items.get(itemIndex) instanceof TournamentGame) {
            TournamentGame tournament = (TournamentGame) sections.get(section).items.get(itemIndex);
            return "prop_bet".equals(tournament.getType()) && tournament.getRule() == 6 ?
                    3 : 1;
        } else if (sections.get(section).items.get(itemIndex) instanceof AdItem) {
            return ((AdItem) sections.get(section).items.get(itemIndex)).getAdSize() == AdSize.BANNER
                    ? AD_BANNER : AD_MEDIUM_RECTANGLE;
        } else {
            return 2;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_section_title, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * Types 1 to 3 are inflated from layouts, the two ad types get a frame built in code, and any
     * other type falls back to a plain ItemViewHolder that wraps the parent.
     */
    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            return createInflatedViewHolder(parent, viewType);
        } else if (viewType == AD_BANNER || viewType == AD_MEDIUM_RECTANGLE) {
            return createPanelViewHolder(parent, viewType);
        }
        return new ItemViewHolder(parent);
    }

    private ItemViewHolder createInflatedViewHolder(ViewGroup parent, int viewType) {
        int layoutId = typeLayoutIds.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return typeViewHolders.get(viewType).apply(itemView);
    }

    /**
     * The frame is as wide as the RecyclerView's layout manager and wraps its content in height.
     * This requires parent to be a RecyclerView that has a layout manager set.
     */
    private ItemViewHolder createPanelViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        frameLayout.setLayoutParams(new RecyclerView.LayoutParams(((RecyclerView) parent).getLayoutManager().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == AD_BANNER) {
            return new BannerAdViewHolder(frameLayout);
        } else {
            return new MediumRectangleAdViewHolder(frameLayout);
        }
    }

    /**
     * The header text and the divider line share one colour: game_selcetion_orange when the title
     * contains "TODAY" (a case-sensitive check), otherwise the fixed hex colour. The title must be
     * non-null because toString is called on it.
     */
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int section, int itemIndex) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        Section section1 = sections.get(section);
        headerViewHolder.tvTitle.setText(section1.getTitle());
        headerViewHolder.bgLayout.setBackground(titleDrawble);

        if (section1.getTitle().toString().contains("TODAY")) {
            int color = ContextCompat.getColor(FantasySpinApplication.getAppContext(), R.color.game_selcetion_orange);
            headerViewHolder.tvTitle.setTextColor(color);
            headerViewHolder.line.setBackgroundColor(color);
        } else {
            int color = Color.parseColor("#74d9f2");
            headerViewHolder.tvTitle.setTextColor(color);
            headerViewHolder.line.setBackgroundColor(color);
        }
    }

    /**
     * Dispatches on the type returned by getSectionItemUserType. The holder casts rely on
     * onCreateItemViewHolder having built the matching holder class for that same type.
     */
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int section, int itemIndex, int itemType) {
        if (itemType == 1) {
            onBindNormalItem((TournamentItemViewHolder) holder, section, itemIndex);
        } else if (itemType == 2) {
            onBindTypeHeaderItem((TypeHeaderViewHolder) holder, section, itemIndex);
        } else if (itemType == 3) {
            onBindNormalItem((PropTournamentItemViewHolder) holder, section, itemIndex);
        } else if (itemType == AD_BANNER) {
            // Banner ads use the AdRequestConfig overload together with AdLoader's default config.
            // Both ad branches pass the item's unit id, its size and the value 5.
            AdLoader.INSTANCE.loadAd(((BannerAdViewHolder) holder).publisherAdView, new AdLoader.AdRequestConfig(((AdItem) sections.get(section).items.get(itemIndex)).getAdUnitId(), ((AdItem) sections.get(section).items.get(itemIndex)).getAdSize(), 5, AdLoader.AdRequestConfig.Companion.createDefault()));
        } else if (itemType == AD_MEDIUM_RECTANGLE) {
            AdLoader.INSTANCE.loadAd(((MediumRectangleAdViewHolder) holder).publisherAdView, ((AdItem) sections.get(section).items.get(itemIndex)).getAdUnitId(), ((AdItem) sections.get(section).items.get(itemIndex)).getAdSize(), 5);
        }

    }

    @Override
    public void onViewAttachedToWindow(SectioningAdapter.ViewHolder holderBase) {
        super.onViewAttachedToWindow(holderBase);
    }

    /**
     * The cast requires every type-2 item to be a TypeTitleItem, although getSectionItemUserType
     * sends any item that is neither a tournament nor an ad here.
     */
    private void onBindTypeHeaderItem(TypeHeaderViewHolder holder, int section, int itemIndex) {
        TypeTitleItem item = (TypeTitleItem) sections.get(section).items.get(itemIndex);
        holder.tvTitle.setText(item.getText());
    }

    /**
     * Fills a standard or prop-bet tournament row. It applies the currency visuals first, then the
     * title, the enter-time span, the user's entry count, the spin and lock counts and the enter
     * or full button. Last comes the entries text: a payout table for prop-bet rows, otherwise the
     * player count over the room size.
     */
    private void onBindNormalItem(NormalItemViewHolder holder, int section, int itemIndex) {
        TournamentGame<GamePlayer> tournament = (TournamentGame<GamePlayer>) sections.get(section).items.get(itemIndex);

        Context context = FantasySpinApplication.getAppContext();
        handleCurrencyIcon(holder, tournament);

        // A null type name leaves the title that the recycled holder showed before.
        if (tournament.getTypeName() != null) {
            holder.tvTitle.setText(tournament.getTypeName().toUpperCase());
        }

        // release may have recycled the shared bitmap, so it is decoded again before the span is
        // built.
        if (iconClock == null || iconClock.isRecycled()) {
            iconClock = BitmapFactory.decodeResource(FantasySpinApplication.getAppContext().getResources(), R.drawable.gameselection_icon_clock);
        }

        // The span is a 12dp clock image with padding 1, followed by a space and the upper-cased
        // enter time; getEnterTime must not return null.
        SpannableBuilder sb = new SpannableBuilder()
                .append(new ImageOverlay(context, iconClock, context.getResources().getDimensionPixelOffset(R.dimen.dp_12), context.getResources().getDimensionPixelOffset(R.dimen.dp_12)).withPadding(1)).append(new TextOverlay(" " + tournament.getEnterTime().toUpperCase()));
        holder.tvEnterBy.setText(sb.build());

        holder.tvMyEntries.setText(String.valueOf(tournament.getTotal()));

        // A positive total shows the mark and colours the count with the fixed hex colour; zero or
        // less hides the mark and uses white.
        if (tournament.getTotal() > 0) {
            holder.ivMark.setVisibility(View.VISIBLE);
            holder.tvMyEntries.setTextColor(Color.parseColor("#48FD03"));
        } else {
            holder.ivMark.setVisibility(View.GONE);
            holder.tvMyEntries.setTextColor(Color.WHITE);
        }

        // A null type counts as empty, so that tournament is never treated as quick-pick.
        String type = tournament.getType() != null ? tournament.getType() : "";
        Boolean isQp = type.startsWith("quick_pick");

        holder.tvSpinCount.setText(tournament.getSpin() + " Spin");

        // Quick-pick rows clear the lock count, hide the lock icon and show ivQpIcon instead.
        if (!isQp) {
            holder.tvLockCount.setText(String.valueOf(tournament.getLock()));
            holder.ivLock.setVisibility(View.VISIBLE);
        } else {
            holder.tvLockCount.setText("");
            holder.ivLock.setVisibility(View.GONE);
        }

        holder.ivQpIcon.setVisibility((isQp) ? View.VISIBLE : View.GONE);

        // Player size over room size. A room size of 0 drops the suffix, so 12 players with room 0
        // show "12", while room 20 shows "12 / 20".
        String gamePlaySize = String.valueOf(tournament.getPlayerSize()) + " / " + String.valueOf(tournament.getRoomSize());
        if (gamePlaySize.endsWith(" / 0")) {
            gamePlaySize = String.valueOf(tournament.getPlayerSize());
        }
        // A full tournament swaps the enter button for btnFull and shows the fee there; otherwise
        // both fee texts are set.
        if (tournament.isFull()) {
            holder.btnEnter.setVisibility(View.GONE);
            holder.btnFull.setVisibility(View.VISIBLE);
            holder.tvEntryFeeFull.setText(FormattingUtils.formatNumbersForApp(tournament.getFee()));
        } else {
            holder.btnEnter.setVisibility(View.VISIBLE);
            holder.btnFull.setVisibility(View.GONE);
            holder.tvEntryFee.setText(FormattingUtils.formatNumbersForApp(tournament.getFee()));
            holder.tvEntryFeeFull.setText(FormattingUtils.formatNumbersForApp(tournament.getFee()));
            // throttleFirst passes the first click on to onClickEnter and drops any further clicks
            // for the next two seconds.
            RxView.clicks(holder.btnEnter).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> onClickEnter(holder, section, itemIndex, tournament));
        }

        // Prop-bet rows with payouts replace the player count with a payout table. All other rows,
        // and prop-bet rows whose payouts are null or empty, show gamePlaySize.
        if (holder instanceof PropTournamentItemViewHolder && tournament.getPayouts() != null && !tournament.getPayouts().isEmpty()) {
            StringBuilder str = new StringBuilder();
            ArrayList<String> values = new ArrayList<>();
            // The label ends in a colon, and ivWinPayouts is shown, only when there are exactly
            // three payouts.
            if (tournament.getPayouts().size() == 3) {
                ((PropTournamentItemViewHolder) holder).tvWinPayouts.setText("WIN/PAYOUTS:");
                ((PropTournamentItemViewHolder) holder).ivWinPayouts.setVisibility(View.VISIBLE);
            } else {
                ((PropTournamentItemViewHolder) holder).tvWinPayouts.setText("WIN/PAYOUTS");
                ((PropTournamentItemViewHolder) holder).ivWinPayouts.setVisibility(View.GONE);
            }

            boolean format = false;
            // More than three payouts use formatNumbersForApp; three or fewer use the dfCurrency
            // format.
            if (tournament.getPayouts().size() > 3) {
                format = true;
            }

            // Payouts are ordered from all picks correct (8/8) downwards
            for (int i = 0; i < tournament.getPayouts().size(); i++) {
                // Only indexes 0 to 3 get a label, so any payout after the fourth is left out.
                Integer payout = tournament.getPayouts().get(i);
                if (i == 0) {
                    if (format) {
                        values.add("8/8 = " + FormattingUtils.formatNumbersForApp(payout));
                    } else {
                        values.add("8/8 = " + FormattingUtils.dfCurrency.format(payout));
                    }
                } else if (i == 1) {
                    if (format) {
                        values.add("7/8 = " + FormattingUtils.formatNumbersForApp(payout));
                    } else {
                        values.add("7/8 = " + FormattingUtils.dfCurrency.format(payout));
                    }
                } else if (i == 2) {
                    if (format) {
                        values.add("6/8 = " + FormattingUtils.formatNumbersForApp(payout));
                    } else {
                        values.add("6/8 = " + FormattingUtils.dfCurrency.format(payout));
                    }
                } else if (i == 3) {
                    if (format) {
                        values.add("5/8 = " + FormattingUtils.formatNumbersForApp(payout));
                    } else {
                        values.add("5/8 = " + FormattingUtils.dfCurrency.format(payout));
                    }
                }
            }

            // Labels are printed from the last index down. With four payouts a, b, c, d the result
            // is "5/8 = d, 6/8 = c", a line break, then "7/8 = b, 8/8 = a": a comma after i = 3, a
            // line break after i = 2 and a comma after i = 1. Any other count prints one label per
            // line, so three payouts give the 6/8, 7/8 and 8/8 lines in that order.
            if (tournament.getPayouts().size() == 4) {
                for (int i = values.size() - 1; i >= 0; i--) {
                    str.append(values.get(i));
                    if (i != 0) {
                        if (i == values.size() - 1) {
                            str.append(", ");
                        } else {
                            if (i % 2 == 0) {
                                str.append("\n");
                            } else {
                                str.append(", ");
                            }
                        }
                    }
                }
            } else {
                for (int i = values.size() - 1; i >= 0; i--) {
                    str.append(values.get(i));
                    if (i != 0) {
                        str.append("\n");
                    }
                }
            }
            holder.tvEntries.setText(str.toString());
        } else {
            holder.tvEntries.setText(gamePlaySize);
        }

        // Asks for tvEntries to be measured again now that its text, which may span several lines,
        // has been replaced.
        holder.tvEntries.requestLayout();
        // setOnClickListener replaces any earlier listener, so the click reports the section,
        // index and tournament of the current bind.
        holder.ivInfo.setOnClickListener(v -> {
            onItemInfoButtonClick(section, itemIndex, tournament);
        });

    }

    /**
     * Does nothing in this class; a subclass can override it to handle the throttled enter click.
     */
    public void onClickEnter(NormalItemViewHolder holder, int section, int itemIndex, TournamentGame<GamePlayer> tournament) {
    }

    public void onItemClick(int section, int itemIndex, AvailableGame tournament) {
    }

    /**
     * Called from the info icon's click listener and empty here; override it to handle that click.
     */
    public void onItemInfoButtonClick(int section, int itemIndex, TournamentGame<GamePlayer> tournament) {

    }

    /**
     * Recycles the shared clock bitmap and nulls the field, logging any exception instead of
     * throwing it. Rows bound afterwards decode a fresh copy.
     */
    public void release() {
        try {
            if (iconClock != null && !iconClock.isRecycled()) {
                iconClock.recycle();
                iconClock = null;
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * One sticky-header group: title feeds the header row, and items are the rows below it. title
     * must be non-null when the header is bound, and items must be non-null once the adapter
     * counts the section.
     */
    public static class Section {
        int index;
        CharSequence title;
        ArrayList<TournamentGameAdapter.TournamentGameItemObject> items;

        public Section(int index, CharSequence title) {
            this.index = index;
            this.title = title;
        }

        public Section(int index, CharSequence title, ArrayList<TournamentGameAdapter.TournamentGameItemObject> items) {
            this.index = index;
            this.title = title;
            this.items = items;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public ArrayList<TournamentGameAdapter.TournamentGameItemObject> getItems() {
            return items;
        }

        public void setItems(ArrayList<TournamentGameAdapter.TournamentGameItemObject> items) {
            this.items = items;
        }
    }

    /**
     * Common type for section items; the adapter tells item kinds apart with instanceof, not with
     * isTextItem.
     */
    public interface TournamentGameItemObject {
        Boolean isTextItem();

        String getText();
    }

    /**
     * Holder for tournament rows. Its fields are filled by the ButterKnife.bind call in the
     * ItemViewHolder constructor, and every view except tvDebug must exist in the inflated layout.
     */
    public static class NormalItemViewHolder extends ItemViewHolder {

        @BindView(R.id.tvEntries)
        FSCompactTextView tvEntries;
        @BindView(R.id.tv_entered)
        FSTextView tvEntered;
        @BindView(R.id.tv_entry_fee_title)
        FSTextView tvEntryFeeTitle;
        @BindView(R.id.tv_entry_fee)
        FSTextView tvEntryFee;
        @BindView(R.id.tv_entry_fee_full)
        FSTextView tvEntryFeeFull;

        @BindView(R.id.btn_enter)
        RelativeLayout btnEnter;

        @BindView(R.id.tv_prize_pool_title)
        FSTextView tvPrizePoolTitle;

        @BindView(R.id.tv_prize_pool)
        FSTextView tvPrizePool;

        @BindView(R.id.tv_prize_pool_token)
        FSTextView tvPrizePoolToken;

        @BindView(R.id.tv_prize_pool_ticket)
        FSTextView tvPrizePoolTicket;

        @BindView(R.id.rowChip)
        RelativeLayout rowPrizePool;

        @BindView(R.id.rowToken)
        RelativeLayout rowPrizePoolToken;

        @BindView(R.id.rowTicket)
        RelativeLayout rowPrizePoolTicket;

        @BindView(R.id.layoutPrizePool)
        RelativeLayout layoutPrizePool;

        @BindView(R.id.btnFull)
        RelativeLayout btnFull;

        @BindView(R.id.ivQpIcon)
        ImageView ivQpIcon;

        @BindView(R.id.tvMyEntries)
        FSTextView tvMyEntries;

        @BindView(R.id.ivMark)
        ImageView ivMark;

        @BindView(R.id.ivCurrencyTitle)
        ImageView ivCurrencyTitle;


        @BindView(R.id.ivCurrencyPool)
        ImageView ivCurrencyPool;

        @BindView(R.id.iv_entry_fee)
        ImageView ivCurrencyEnter;

        @BindView(R.id.btnInstantWin)
        ImageView btnInstantWin;


        @BindView(R.id.item)
        RelativeLayout itemLayout;

        @Nullable
        @BindView(R.id.tvDebug)
        TextView tvDebug;

        @BindView(R.id.tvDescription)
        FSTextView tvDescription;


        public NormalItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the prop-bet row from row_tournament_selection_prop; it has no first-pay views.
     */
    public static class PropTournamentItemViewHolder extends NormalItemViewHolder {

        FSTextView tvWinPayouts;
        ImageView ivWinPayouts;

        public PropTournamentItemViewHolder(View itemView) {
            super(itemView);
            // These two fields have no @BindView, so they are looked up directly after super has
            // bound the rest; findViewById returns null if an id is absent.
            tvWinPayouts = itemView.findViewById(R.id.tvWinPayouts);
            ivWinPayouts = itemView.findViewById(R.id.ivPayoutsChip);
        }
    }

    /**
     * Holder for the standard row from row_tournament_selection; it adds the first-pay views that
     * handleCurrencyIcon fills.
     */
    public static class TournamentItemViewHolder extends NormalItemViewHolder {

        @BindView(R.id.tvFirstPays)
        FSTextView tvFirstPays;
        @BindView(R.id.tvFirstPaysToken)
        FSTextView tvFirstPaysToken;
        @BindView(R.id.tvFirstPaysTicket)
        FSTextView tvFirstPaysTicket;
        @BindView(R.id.ivCurrencyPay)
        ImageView ivCurrencyPay;
        @BindView(R.id.ivCurrencyPayToken)
        ImageView ivCurrencyPayToken;
        @BindView(R.id.ivCurrencyPayTicket)
        ImageView ivCurrencyPayTicket;
        @BindView(R.id.layoutFirstPayTicket)
        LinearLayout layoutFirstPayTicket;

        public TournamentItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Base holder for every item row. Its fields are optional, so the ad frames, which contain
     * none of these ids when binding runs, can share it.
     */
    public static class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_num)
        TextView tvEnterBy;
        @Nullable
        @BindView(R.id.tv_spin_count)
        TextView tvSpinCount;
        @Nullable
        @BindView(R.id.tv_lock_count)
        TextView tvLockCount;
        @Nullable
        @BindView(R.id.ivSpin)
        ImageView ivSpin;
        @Nullable
        @BindView(R.id.ivLock)
        ImageView ivLock;
        @Nullable
        @BindView(R.id.iv_info)
        ImageView ivInfo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs with this set to the concrete subclass, so that subclass's
            // binding fills the inherited fields and its own fields together.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the header row inflated from row_section_title; all three of its views are
     * required.
     */
    public static class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_title)
        FSTextView tvTitle;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.bgLayout)
        LinearLayout bgLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TypeHeaderViewHolder extends ItemViewHolder {

        public TypeHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Section item shown as a type-title row, view type 2.
     */
    public static class TypeTitleItem implements TournamentGameItemObject {

        private String text;

        public TypeTitleItem(@NonNull String text) {
            this.text = text;
        }

        @Override
        public Boolean isTextItem() {
            return true;
        }

        @Override
        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Section item for an ad row; adSize decides between the banner type and the medium-rectangle
     * type, and getText returns null.
     */
    public static class AdItem implements TournamentGameItemObject {
        private String adUnitId;
        private AdSize adSize;

        public AdItem(String adUnitId, AdSize adSize) {
            this.adUnitId = adUnitId;
            this.adSize = adSize;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public AdSize getAdSize() {
            return adSize;
        }

        @Override
        public Boolean isTextItem() {
            return false;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * Ad holder whose frame gets an AdManagerAdView 250dp high, centred horizontally, with a 9dp
     * bottom margin; the ad view is built with the application context.
     */
    public class MediumRectangleAdViewHolder extends ItemViewHolder {

        AdManagerAdView publisherAdView;

        public MediumRectangleAdViewHolder(View itemView) {
            super(itemView);
            publisherAdView = new AdManagerAdView(FantasySpinApplication.getAppContext());
            ((FrameLayout) itemView).addView(publisherAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 250)));
            ((FrameLayout.LayoutParams) publisherAdView.getLayoutParams()).bottomMargin = (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 9);
            ((FrameLayout.LayoutParams) publisherAdView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * Built the same way as the medium-rectangle holder, but 50dp high.
     */
    public class BannerAdViewHolder extends ItemViewHolder {

        AdManagerAdView publisherAdView;

        public BannerAdViewHolder(View itemView) {
            super(itemView);
            if (publisherAdView == null) {
                publisherAdView = new AdManagerAdView(FantasySpinApplication.getAppContext());
            }
            ((FrameLayout) itemView).addView(publisherAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 50)));
            ((FrameLayout.LayoutParams) publisherAdView.getLayoutParams()).bottomMargin = (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 9);
            ((FrameLayout.LayoutParams) publisherAdView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }


    /**
     * View types for ad rows; they differ from the inflated types 1 to 3, which keeps the dispatch
     * in onCreateItemViewHolder and onBindItemViewHolder unambiguous.
     */
    private static final int AD_BANNER = 91;
    private static final int AD_MEDIUM_RECTANGLE = 92;


}
