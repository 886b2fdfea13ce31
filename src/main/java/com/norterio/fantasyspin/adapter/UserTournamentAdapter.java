/*
 * Drives a sticky-header list of the user's tournaments and lineups, grouped into sections set by
 * setSections; counts and view types come from each section's item list. getSectionItemUserType
 * maps tournaments to 1, ads to 91 or 92 by size and other items (lineups) to 2, and the create
 * and bind methods dispatch on that number. Tournament and lineup binds fill the row, call
 * handleCurrencyIcon for currency icons, prize pool and first-pay rows, run the status processor
 * installed by setStatusOption, and then limit a long title's width. statusOption is also passed
 * to each lineup row's nested list adapter.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ads.AdLoader;

import util.StringValidator;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.base.NonCrashSectionAdapter;
import com.norterio.fantasyspin.adapter.processor.IViewHolderProcessor;
import com.norterio.fantasyspin.adapter.processor.UserLineupActiveProcessor;
import com.norterio.fantasyspin.adapter.processor.UserLineupHistoryProcessor;
import com.norterio.fantasyspin.adapter.processor.UserLineupUpcomingProcessor;
import com.norterio.fantasyspin.adapter.processor.UserTourneyActiveProcessor;
import com.norterio.fantasyspin.adapter.processor.UserTourneyHistoryProcessor;
import com.norterio.fantasyspin.adapter.processor.UserTourneyUpcomingProcessor;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.CurrencyKt;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.TournamentValidator;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.GamePlayer;
import com.norterio.fantasyspin.model.Lineup;
import com.norterio.fantasyspin.model.Tournament;
import com.norterio.fantasyspin.model.TournamentGame;
import com.norterio.fantasyspin.model.UserLineUp;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class UserTournamentAdapter extends NonCrashSectionAdapter {
    /**
     * Pixel offsets are read once when the class loads, from the application singleton's
     * resources, so the application instance must exist before this adapter class is first used.
     * ARROW_LEFT and the shield values are x positions; the tag, currency and padding widths are
     * subtracted from them when a long title's maximum width is worked out.
     */
    private static int ARROW_LEFT = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_322);
    private static int TITLE_LEFT = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_37);
    private static int TAG_WIDTH_QP = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_37);
    private static int TAG_WIDTH_CREW = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48);
    private static int CURRENCY_WIDTH = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_17);
    private static int PADDING = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_4);

    /**
     * Left edges that setupShield returns for the shield chosen by medal and rank length;
     * onBindLineupItem uses the returned value as the right limit of a long title.
     */
    private static int SHIELD_SHORT_LEFT = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_269);
    private static int SHIELD_MID = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_260);
    private static int SHIELD_LONG = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_234);
    private static int NO_SHIELD_RANK_LEFT = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_294);

    /**
     * Backing data for every count and bind. setSections replaces it wholesale, and it starts
     * empty, so the section count is 0 before any data arrives.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * Defaults to ACTIVE, but the two processors stay null until setStatusOption is called, so a
     * row bound before that skips status-specific processing.
     */
    private String statusOption = "ACTIVE";
    /**
     * Status-specific post-processors run at the end of each tournament or lineup bind, after the
     * default values are set and before the title width is computed, so any visibility changes
     * they make count toward that width.
     */
    private IViewHolderProcessor<UserTournamentItemViewHolder, Tournament<GamePlayer>> mTournamentProcessor;
    private IViewHolderProcessor<UserLineupItemViewHolder, Lineup> mLineupProcessor;

    /**
     * One 1 dp divider decoration of a fixed colour, shared by the nested list of every lineup
     * row.
     */
    private ColorfulDividerItemDecoration colorfulDividerItemDecoration = new ColorfulDividerItemDecoration((int) (Utility.dpToPixel(FantasySpinApplication.getInstance(), 1)), Color.parseColor("#3A4B62"));

    /**
     * Decoded once per adapter and recycled by release; it must not be drawn after release has
     * run.
     */
    private Bitmap iconClock = BitmapFactory.decodeResource(FantasySpinApplication.getInstance().getResources(),
            R.drawable.gameselection_icon_clock);

    /**
     * A single left-to-right gradient instance, set as the background of every section header.
     */
    private GradientDrawable titleDrawble = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[] {0xff173154,0xff101a28,0xff101a28,0xff101a28});

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Throws if a section's items were never set, because the two-argument Section constructor
        // leaves them null.
        return sections.get(sectionIndex).getItems().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header, including a section whose item list is empty.
        return true;
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        // Null or empty sections give type 0, for which onCreateItemViewHolder returns null.
        if (sections == null || sections.isEmpty()) {
            return 0;
        }

        // Type order matters: the TournamentGame check runs first, ads are told apart by size, and
        // anything else becomes type 2 and is cast to Lineup when bound.
        if(sections.get(sectionIndex).getItems().get(itemIndex) instanceof TournamentGame) {
            return 1;
        } else if (sections.get(sectionIndex).getItems().get(itemIndex)instanceof TournamentGameAdapter.AdItem) {
            // banner ads and medium rectangle ads use different view types
            if (((TournamentGameAdapter.AdItem) sections.get(sectionIndex).getItems().get(itemIndex)).getAdSize() == AdSize.BANNER){
                // Any ad size other than BANNER, not only MEDIUM_RECTANGLE, gets type 92 and so a
                // 250 dp tall holder.
                return 91;
            } else {
                return 92;
            }
        } else {
            return 2;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        // All headers use one layout whatever headerUserType is, and the HeaderViewHolder binding
        // requires all of its views to be in that layout.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_section_title_for_my_tournaments, parent, false);
        return new HeaderViewHolder(convertView);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Types 1 and 2 inflate full row layouts; 91 and 92 build an empty FrameLayout in code,
        // which the ad holder fills with its ad view.
        if (itemUserType == 1) {
            View convertView = layoutInflater.inflate(R.layout.row_my_tournament_selection_v2, parent, false);
            return new UserTournamentItemViewHolder(convertView);
        } else if (itemUserType == 2) {
            View convertView = layoutInflater.inflate(R.layout.row_my_lineup, parent, false);
            return new UserLineupItemViewHolder(convertView);
        } else if (itemUserType == 91) {
            FrameLayout frameLayout =  new FrameLayout(parent.getContext());
            return new BannerAdViewHolder(frameLayout);
        } else if (itemUserType == 92) {
            FrameLayout frameLayout =  new FrameLayout(parent.getContext());
            return new MediumRectangleAdViewHolder(frameLayout);
        }

        return null;
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int itemIndex) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder)viewHolder;
        CharSequence headerString = sections.get(sectionIndex).getTitle();
        headerViewHolder.tvTitle.setAllCaps(true);
        headerViewHolder.bgLayout.setBackground(titleDrawble);

        try {
            // The title is upper-cased by setAllCaps. Its colour switches to the app's orange when
            // the title contains TODAY and to a fixed light blue otherwise, and the divider line
            // takes the same colour.
            if (headerString.toString().contains("TODAY")) {
                int today_color = ContextCompat.getColor(FantasySpinApplication.getInstance(),
                        R.color.game_selcetion_orange);
                headerViewHolder.tvTitle.setTextColor(today_color);
                headerViewHolder.line.setBackgroundColor(today_color);
            } else {
                int default_color = Color.parseColor("#74d9f2");
                headerViewHolder.tvTitle.setTextColor(default_color);
                headerViewHolder.line.setBackgroundColor(default_color);
            }

            // Titles carrying a currency icon marker are split. Amounts are pulled out of the
            // whole title, the last 11 characters (the length of [Chip Icon]) are cut off, and the
            // rest is split on dashes. For example, a remainder that splits into A, B and C shows
            // as A-B-, while one with at most two pieces shows only its first piece and a dash.
            // The first two extracted amounts follow WON and | WON, and both icons are shown.
            if (headerString.toString().contains("[Chip Icon]") || headerString.toString().contains("[Token Icon]")) {
                List<String> sAmount = StringValidator.extractAmounts(headerString);

                String s = headerString.subSequence(0, headerString.length() - 11).toString();
                String[] sArray = s.split("[-]");
                if (sArray.length > 2) {
                    headerViewHolder.tvTitle.setText(sArray[0] + "-" + sArray[1] + "-");
                    headerViewHolder.tvWon.setText(" WON " + sAmount.get(0));
                    headerViewHolder.tvWonToken.setText(" | WON " + sAmount.get(1));
                } else {
                    headerViewHolder.tvTitle.setText(sArray[0] + "-");
                    headerViewHolder.tvWon.setText(" WON " + sAmount.get(0));
                    headerViewHolder.tvWonToken.setText(" | WON " + sAmount.get(1));
                }
                headerViewHolder.ivChips.setVisibility(View.VISIBLE);
                headerViewHolder.ivToken.setVisibility(View.VISIBLE);
            } else {
                // Plain titles clear the won texts and hide both icons, so a recycled header does
                // not keep amounts from an earlier title.
                headerViewHolder.tvTitle.setText(headerString);
                headerViewHolder.tvWon.setText("");
                headerViewHolder.tvWonToken.setText("");
                headerViewHolder.ivChips.setVisibility(View.GONE);
                headerViewHolder.ivToken.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception in the block, for example fewer than two extracted amounts or a null
            // title, is only logged, and the header keeps whatever was applied before the failure.
            AppLogger.logException(e);
        }
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
        // Dispatch mirrors getSectionItemUserType; a type outside 1, 2, 91 and 92 binds nothing.
        if (itemUserType == 1) {
            UserTournamentItemViewHolder userTournamentItemViewHolder = (UserTournamentItemViewHolder)viewHolder;
            onBindTournamentItem(userTournamentItemViewHolder, sectionIndex, itemIndex);
        } else if (itemUserType == 2) {
            UserLineupItemViewHolder userLineupItemViewHolder = (UserLineupItemViewHolder)viewHolder;
            onBindLineupItem(userLineupItemViewHolder, sectionIndex, itemIndex);
        } else if (itemUserType == 91) {
            TournamentGameAdapter.AdItem adItem = (TournamentGameAdapter.AdItem)sections.get(sectionIndex).getItems().get(itemIndex);
            BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder)viewHolder;
            // loadAd is called on every bind of the row, with the ad unit from the AdItem and the
            // BANNER size, which matches this holder's 50 dp height.
            AdLoader.INSTANCE.loadAd(bannerAdViewHolder.adManagerAdView,
                    new AdLoader.AdRequestConfig(
                            adItem.getAdUnitId(),
                            AdSize.BANNER,
                            5,
                            AdLoader.AdRequestConfig.Companion.createDefault()
                    )
            );
        } else if (itemUserType == 92) {
            TournamentGameAdapter.AdItem adItem = (TournamentGameAdapter.AdItem)sections.get(sectionIndex).getItems().get(itemIndex);
            MediumRectangleAdViewHolder mediumRectangleAdViewHolder = (MediumRectangleAdViewHolder)viewHolder;
            // Same request as the banner case, but with MEDIUM_RECTANGLE to match the 250 dp
            // holder.
            AdLoader.INSTANCE.loadAd(mediumRectangleAdViewHolder.adManagerAdView,
                    new AdLoader.AdRequestConfig(
                            adItem.getAdUnitId(),
                            AdSize.MEDIUM_RECTANGLE,
                            5,
                            AdLoader.AdRequestConfig.Companion.createDefault()
                    )
            );
        }
    }

    private void onBindLineupItem(UserLineupItemViewHolder holder, int sectionIndex, int itemIndex) {


        // The cast relies on getSectionItemUserType having routed only non-tournament, non-ad
        // items to type 2.
        final Lineup lineup = (Lineup)sections.get(sectionIndex).getItems().get(itemIndex);
        Context context = FantasySpinApplication.getInstance();
        // Whole-row taps go to onItemClick with this row's indices and lineup; the lambda captures
        // them at bind time.
        holder.itemView.setOnClickListener((View) -> onItemClick(sectionIndex, itemIndex, lineup));

        Icons.PlayNowIcon playNowIcon = Icons.PlayNowIcon.valueOfByLeague(lineup.getLeague());
        // ivBall and several tag and label views are null-checked because the item binding is
        // optional; image resource 0 clears the icon for a league with no PlayNowIcon.
        if (holder.ivBall != null) {
            if (playNowIcon != null) {
                holder.ivBall.setImageResource(playNowIcon.getIconResId());
            } else {
                holder.ivBall.setImageResource(0);
            }
        }


        // A null type is treated as empty, so it never counts as quick pick.
        String mGameType = lineup.getType() != null ? lineup.getType() : "";
        Boolean isQuickPick = mGameType.startsWith("quick_pick");
        Boolean isCrew = lineup.isCrew();
        if (holder.ivTag != null) {
            if (isQuickPick) {
                holder.ivTag.setVisibility(View.VISIBLE);
            } else {
                holder.ivTag.setVisibility(View.GONE);
            }
        }

        // labelCrew and tvCrewName here are the lineup holder's own required fields, which is why
        // they are used without null checks while ivTagCrew and labelMessage are checked.
        if (isCrew) {
            if (holder.ivTagCrew != null) {
                holder.ivTagCrew.setVisibility(View.VISIBLE);
            }
            holder.tvCrewName.setText(lineup.getCrewName());
            holder.labelCrew.setVisibility(View.VISIBLE);

            if (holder.labelMessage != null) {
                holder.labelMessage.setVisibility(View.VISIBLE);
            }
            holder.tvCrewName.setVisibility(View.VISIBLE);
        } else {
            if (holder.ivTagCrew != null) {
                holder.ivTagCrew.setVisibility(View.GONE);
            }
            holder.labelCrew.setVisibility(View.GONE);

            if (holder.labelMessage != null) {
                holder.labelMessage.setVisibility(View.GONE);
            }
            holder.tvCrewName.setVisibility(View.GONE);
        }

        // When the name is null, the title text is left as it was.
        if(lineup.getTournamentName() != null)
            holder.tvTitle.setText(lineup.getTournamentName().toUpperCase());

        // Shows the entry number out of the total, so 2 and 5 give "2 of 5". tvRank gets the
        // formatted score, while the rank itself goes to the shield or to the on-top rank view.
        holder.tvMyEntries.setText(lineup.getNo() + " of " + lineup.getTotalEntries() );
        holder.tvRank.setText(Utility.doubleScoreFormatWithoutZeroDot.format(lineup.getSc()));
        // The returned x position is kept for the long-title width limit further down.
        int leftPosition = setupShield(lineup.getWin(), lineup.getRank(), holder);

        // With an earns breakdown, each currency is shown only when its amount is non-null. The
        // text is set only for non-null amounts, so a hidden view may still hold an old value.
        if (lineup.getEarns() != null) {
            Integer chip = lineup.getEarns().getChip();
            Integer token = lineup.getEarns().getToken();
            Integer ticket = lineup.getEarns().getTicket();

            if (chip != null) {
                holder.tvWon.setText(FormattingUtils.formatNumbersForApp(chip));
            }

            if (token != null) {
                holder.tvWonToken.setText(FormattingUtils.formatNumbersForApp(token));
            }

            if (ticket != null) {
                holder.tvWonTicket.setText(FormattingUtils.formatNumbersForApp(ticket));
            }

            holder.tvWon.setVisibility(chip != null ? View.VISIBLE : View.GONE);
            holder.ivCurrencyWon.setVisibility(chip != null ? View.VISIBLE : View.GONE);

            holder.tvWonToken.setVisibility(token != null ? View.VISIBLE : View.GONE);
            holder.ivCurrencyWonToken.setVisibility(token != null ? View.VISIBLE : View.GONE);

            holder.tvWonTicket.setVisibility(ticket != null ? View.VISIBLE : View.GONE);
            holder.ivCurrencyWonTicket.setVisibility(ticket != null ? View.VISIBLE : View.GONE);
        } else {
            // Without a breakdown, the single earn value goes into the chip slot when the winnings
            // key is chips or ticket, and into the token slot otherwise; the other two slots are
            // hidden.
            if (Currency.CHIPS.getCurrencyKey().equals(lineup.getWinnings()) || Currency.TICKET.getCurrencyKey().equals(lineup.getWinnings())) {
                holder.tvWon.setText(FormattingUtils.formatNumbersForApp(lineup.getEarn()));
                
                holder.tvWon.setVisibility(View.VISIBLE);
                holder.ivCurrencyWon.setVisibility(View.VISIBLE);

                holder.tvWonToken.setVisibility(View.GONE);
                holder.ivCurrencyWonToken.setVisibility(View.GONE);

                holder.tvWonTicket.setVisibility(View.GONE);
                holder.ivCurrencyWonTicket.setVisibility(View.GONE);
            } else {
                holder.tvWonToken.setText(FormattingUtils.formatNumbersForApp(lineup.getEarn()));
                holder.tvWonToken.setVisibility(View.VISIBLE);
                holder.ivCurrencyWonToken.setVisibility(View.VISIBLE);

                holder.tvWon.setVisibility(View.GONE);
                holder.ivCurrencyWon.setVisibility(View.GONE);

                holder.tvWonTicket.setVisibility(View.GONE);
                holder.ivCurrencyWonTicket.setVisibility(View.GONE);
            }
        }


        // A room size of 0 drops the denominator: 12 players in a room of 50 show "12 / 50", while
        // 12 players with room size 0 show "12".
        String size = lineup.getPlayerSize() + " / " + lineup.getRoomSize();
        if (size.endsWith(" / 0")) {
            size = String.valueOf(lineup.getPlayerSize());
        }
        holder.tvEntries.setText(String.valueOf(size));
        // This prize pool text can be replaced later in the bind, by the chip prize pool in
        // handleCurrencyIcon and by the best reward for prop_bet rule 6.
        holder.tvPrizePool.setText(FormattingUtils.formatNumbersForApp(lineup.getPrizePool().intValue()));

        holder.tvFirstPays.setText(FormattingUtils.formatNumbersFor1stPay(lineup.getBestReward().intValue()));
        // Selecting the view is what lets a TextView with marquee ellipsizing scroll its text.
        holder.tvFirstPays.setSelected(true);


        holder.tvEntryFee.setText(FormattingUtils.formatNumbersForApp(lineup.getFee()));

        // A new layout manager is attached on every bind, and the shared divider is set to draw no
        // line after the last item.
        holder.recyclerLineup.setLayoutManager(new LinearLayoutManager(context));
        colorfulDividerItemDecoration.setEndNoLine(true);

        // The nested adapter receives the current status before it is attached and refilled.
        holder.adapter.setStatus(statusOption);
        holder.recyclerLineup.setAdapter(holder.adapter);
        // Removing before adding keeps exactly one copy of the shared decoration on a reused
        // RecyclerView.
        holder.recyclerLineup.removeItemDecoration(colorfulDividerItemDecoration);
        holder.recyclerLineup.addItemDecoration(colorfulDividerItemDecoration);
        String status = null;
        // The nested list is cleared on every bind, then refilled in order from this lineup's
        // players.
        holder.adapter.getList().clear();
        if ( lineup.getLineup() != null) {
            for (UserLineUp player : lineup.getLineup()) {
                // status ends as the last non-empty getRplString value in list order: values "",
                // "X", "" give X, and "A", "B" give B.
                if (!TextUtils.isEmpty(player.getRplString())) {
                    status = player.getRplString();
                }
                holder.adapter.getList().add(new LineupJoinedRecyclerAdapter.UserLineupItemObject(player));
            }
            holder.adapter.setLeague(lineup.getLeague());
            // Taps on the nested lineup rows go through this runnable to the same onItemClick as
            // the whole row.
            holder.setOnClickRunnable(() -> onItemClick(sectionIndex, itemIndex, lineup));

            holder.adapter.notifyDataSetChanged();
        }

        // tvRpl is shown only when some player had a non-empty string, and hidden otherwise so a
        // recycled row does not keep it.
        if (status != null) {
            holder.tvRpl.setVisibility(View.VISIBLE);
            holder.tvRpl.setText(status);
        } else {
            holder.tvRpl.setVisibility(View.GONE);
        }


        // Currency icons and the prize pool and first-pay rows are set before the processor runs,
        // so the processor can override them.
        handleCurrencyIcon(holder, lineup);

        if (mLineupProcessor != null) mLineupProcessor.doProcess(holder, lineup);

        // long titles are limited to the space left of the tags and the rank/shield
        if (lineup.getTournamentName() != null && lineup.getTournamentName().length() > 8) {
            // Worked example: a quick-pick lineup with a gold shield and no crew tag or title
            // currency icon gives SHIELD_SHORT_LEFT - (TAG_WIDTH_QP + PADDING) - PADDING -
            // TITLE_LEFT; if these were 269, 37, 4 and 37 px, that is 269 - 41 - 4 - 37 = 187 px.
            // Names of 8 characters or fewer skip the limit.
            int titleLeft = TITLE_LEFT;
            int maxLength;

            if (holder.ivTagCrew.getVisibility() == View.VISIBLE) {
                leftPosition -= (TAG_WIDTH_CREW + PADDING);
            }

            if (holder.ivCurrencyTitle.getVisibility() == View.VISIBLE) {
                leftPosition -= (CURRENCY_WIDTH + PADDING);
            }

            if (holder.ivTag.getVisibility() == View.VISIBLE) {
                leftPosition -= (TAG_WIDTH_QP + PADDING);
            }

            maxLength = leftPosition - PADDING - titleLeft;

            holder.tvTitle.setMaxWidth(maxLength);
        } else {
            // Resetting to Integer.MAX_VALUE removes a limit left by an earlier bind of this
            // recycled holder.
            holder.tvTitle.setMaxWidth(Integer.MAX_VALUE);
        }

        // prop_bet with rule 6 relabels the pool as TOP PRIZE and shows the best reward. Every
        // other row resets the label from the string resource, since the holder may have shown TOP
        // PRIZE before.
        if (lineup.getType() != null && lineup.getType().equals("prop_bet") && lineup.getRule() == 6) {
            holder.tvPrizePoolTitle.setText("TOP PRIZE");
            holder.tvPrizePool.setText(FormattingUtils.formatNumbersForApp(lineup.getBestReward().intValue()));
        } else {
            holder.tvPrizePoolTitle.setText(R.string.prize_pool);
        }
    }

    /**
     * Returns whichever rank container setupShield left visible: the shield when a medal was
     * drawn, otherwise the plain on-top rank layout.
     */
    private View getRankLayout(UserLineupItemViewHolder holder) {
        if (holder.shieldLayout.getVisibility() == View.VISIBLE) {
            return holder.shieldLayout;
        }
        return holder.rankLayoutOnTop;
    }

    /**
     * Win values 1 to 3 show the rank inside a shield with an upper-cased ordinal suffix. Any
     * other win value hides the shield, clears its background and shows the rank on top. The
     * result is the x position used as the right limit for a long title.
     */
    private int setupShield(int win, int rank, UserLineupItemViewHolder holder) {
        int left;
        switch (win) {
            case 1:
                // Gold
                holder.rankLayoutOnTop.setVisibility(View.GONE);
                holder.shieldLayout.setVisibility(View.VISIBLE);
                holder.tvRankInShield.setText(String.valueOf(rank));
                holder.tvEndfix.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());
                holder.shieldLayout.setBackgroundResource(R.drawable.gold_shield);
                left = SHIELD_SHORT_LEFT;
                break;
            case 2:
                // Silver
                holder.rankLayoutOnTop.setVisibility(View.GONE);
                holder.shieldLayout.setVisibility(View.VISIBLE);
                holder.tvRankInShield.setText(String.valueOf(rank));
                holder.tvEndfix.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());
                holder.shieldLayout.setBackgroundResource(R.drawable.silver_shield);
                left = SHIELD_SHORT_LEFT;
                break;
            case 3:
                // Bronze, the shield widens with the number of rank digits
                holder.rankLayoutOnTop.setVisibility(View.GONE);
                holder.shieldLayout.setVisibility(View.VISIBLE);
                holder.tvRankInShield.setText(String.valueOf(rank));
                holder.tvEndfix.setText(FormattingUtils.ordinal(rank, 99).toUpperCase());

                // Bronze shield width by rank: 7 uses bronze_shield with SHIELD_SHORT_LEFT, 150
                // uses bronze_shield_2 with SHIELD_MID, and 9999 or more, since the test is
                // strictly below 9999, uses bronze_shield_4 with SHIELD_LONG.
                if (rank < 10) {
                    holder.shieldLayout.setBackgroundResource(R.drawable.bronze_shield);
                    left = SHIELD_SHORT_LEFT;
                } else if (rank < 9999) {
                    holder.shieldLayout.setBackgroundResource(R.drawable.bronze_shield_2);
                    left = SHIELD_MID;
                } else {
                    holder.shieldLayout.setBackgroundResource(R.drawable.bronze_shield_4);
                    left = SHIELD_LONG;
                }

                break;
            default:  //Position
                holder.shieldLayout.setVisibility(View.GONE);
                // Clearing the background resource drops the medal drawable from a holder recycled
                // from a medal row.
                holder.shieldLayout.setBackgroundResource(0);

                holder.rankLayoutOnTop.setVisibility(View.VISIBLE);
                holder.tvRankOnTop.setText(String.valueOf(rank));
                left = SHIELD_SHORT_LEFT;
                break;
        }

        return left;
    }

    private void onBindTournamentItem(UserTournamentItemViewHolder holder, int sectionIndex, int itemIndex) {
        // Same structure as the lineup bind, but with no shield: the rank is the best rank, and
        // the title limit starts from ARROW_LEFT.
        final Tournament<GamePlayer> tournament = (Tournament<GamePlayer>)sections.get(sectionIndex).getItems().get(itemIndex);

        holder.itemView.setOnClickListener((View)-> onItemClick(sectionIndex, itemIndex, tournament));

        Icons.PlayNowIcon playNowIcon = Icons.PlayNowIcon.valueOfByLeague(tournament.getLeague());
        if (playNowIcon != null) {
            holder.ivBall.setImageResource(playNowIcon.getIconResId());
        } else {
            holder.ivBall.setImageResource(0);
        }

        // getType must be non-null here, because it is used directly without the lineup bind's
        // empty-string fallback.
        Boolean isQuickPick = tournament.getType().startsWith("quick_pick");
        Boolean isCrew = tournament.isCrew();

        if (isQuickPick) {
            holder.ivTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivTag.setVisibility(View.GONE);
        }

        // Crew rows also fill and show the message; non-crew rows hide all four crew views so a
        // recycled row does not keep them.
        if (isCrew) {
            holder.ivTagCrew.setVisibility(View.VISIBLE);
            holder.tvCrewName.setText(tournament.getCrewName());
            holder.tvMessage.setText(tournament.getMessage());
            holder.labelCrew.setVisibility(View.VISIBLE);
            holder.labelMessage.setVisibility(View.VISIBLE);
            holder.tvCrewName.setVisibility(View.VISIBLE);
            holder.tvMessage.setVisibility(View.VISIBLE);
        } else {
            holder.ivTagCrew.setVisibility(View.GONE);
            holder.labelCrew.setVisibility(View.GONE);
            holder.labelMessage.setVisibility(View.GONE);
            holder.tvCrewName.setVisibility(View.GONE);
            holder.tvMessage.setVisibility(View.GONE);
        }

        if(tournament.getName() !=null)
            holder.tvTitle.setText(tournament.getName().toUpperCase());

        // My-entries shows only the total entries here, not the "n of m" form used for lineups.
        holder.tvMyEntries.setText(String.valueOf(tournament.getTotalEntries()));
        holder.tvRank.setText(String.valueOf(tournament.getBestRank()));

        if (tournament.getTotalRewards() != null) {
            Integer chip = tournament.getTotalRewards().getChip();
            Integer token = tournament.getTotalRewards().getToken();
            Integer ticket = tournament.getTotalRewards().getTicket();

            if (chip != null) {
                holder.tvWon.setText(FormattingUtils.formatNumbersForApp(chip));
            }

            if (token != null) {
                holder.tvWonToken.setText(FormattingUtils.formatNumbersForApp(token));
            }

            if (ticket != null) {
                holder.tvWonTicket.setText(FormattingUtils.formatNumbersForApp(ticket));
            }

            holder.tvWon.setVisibility(chip != null ? View.VISIBLE : View.GONE);
            holder.ivCurrencyWon.setVisibility(chip != null ? View.VISIBLE : View.GONE);

            holder.tvWonToken.setVisibility(token != null ? View.VISIBLE : View.GONE);
            holder.ivCurrencyWonToken.setVisibility(token != null ? View.VISIBLE : View.GONE);

            holder.tvWonTicket.setVisibility(ticket != null ? View.VISIBLE : View.GONE);
            holder.ivCurrencyWonTicket.setVisibility(ticket != null ? View.VISIBLE : View.GONE);
        } else {
            // Without a rewards breakdown, the shown amounts are all 0. The chip slot is shown
            // when the tournament is chip or winning-ticket, the token slot otherwise, and the
            // ticket slot as well whenever a ticket best reward exists.
            boolean isChipTournament = TournamentValidator.INSTANCE.isChipTournament(tournament);
            boolean isWinningTicket = TournamentValidator.INSTANCE.isWinningTick(tournament);
            boolean isTicketBestRewardExist = TournamentValidator.INSTANCE.isTicketBestRewardExist(tournament);

            holder.tvWon.setVisibility(isChipTournament || isWinningTicket ? View.VISIBLE : View.GONE);
            holder.ivCurrencyWon.setVisibility(isChipTournament || isWinningTicket ? View.VISIBLE : View.GONE);

            holder.tvWonToken.setVisibility(isChipTournament || isWinningTicket ? View.GONE : View.VISIBLE);
            holder.ivCurrencyWonToken.setVisibility(isChipTournament || isWinningTicket ? View.GONE : View.VISIBLE);

            holder.tvWonTicket.setVisibility(isTicketBestRewardExist ? View.VISIBLE : View.GONE);
            holder.ivCurrencyWonTicket.setVisibility(isTicketBestRewardExist ? View.VISIBLE : View.GONE);

            holder.tvWon.setText(FormattingUtils.formatNumbersForApp(0));
            holder.tvWonToken.setText(FormattingUtils.formatNumbersForApp(0));
            holder.tvWonTicket.setText(FormattingUtils.formatNumbersForApp(0));
        }


        // Same room-size rule as for lineups: a room size of 0 shows only the player count.
        String size = tournament.getPlayerSize() + " / " + tournament.getRoomSize();
        if (size.endsWith(" / 0")) {
            size = String.valueOf(tournament.getPlayerSize());
        }
        holder.tvEntries.setText(String.valueOf(size));

        holder.tvFirstPays.setSelected(true);

        holder.tvEntryFee.setText(FormattingUtils.formatNumbersForApp(tournament.getFee()));

        handleCurrencyIcon(holder, tournament);

        // The processor runs before the title limit, so tag visibility it changes is taken into
        // account.
        if (mTournamentProcessor != null) mTournamentProcessor.doProcess(holder, tournament);

        // long titles are limited to the space left of the tags and the arrow
        if (tournament.getName() != null && tournament.getName().length() > 8) {
            // Worked example: with both crew and quick-pick tags visible, the limit is ARROW_LEFT
            // - (TAG_WIDTH_CREW + PADDING) - (TAG_WIDTH_QP + PADDING) - PADDING - TITLE_LEFT; the
            // title currency icon is not subtracted for tournaments.
            int leftPosition = ARROW_LEFT;
            int titleLeft = TITLE_LEFT;
            int maxLength;

            if (holder.ivTagCrew.getVisibility() == View.VISIBLE) {
                leftPosition -= (TAG_WIDTH_CREW + PADDING);
            }

            if (holder.ivTag.getVisibility() == View.VISIBLE) {
                leftPosition -= (TAG_WIDTH_QP + PADDING);
            }

            maxLength = leftPosition - PADDING - titleLeft;

            holder.tvTitle.setMaxWidth(maxLength);
        } else {
            holder.tvTitle.setMaxWidth(Integer.MAX_VALUE);
        }

        // Same TOP PRIZE rule as for lineups, tested through isPropBetType instead of the type
        // string; tvPrizePool is otherwise left to handleCurrencyIcon.
        if (tournament.isPropBetType() && tournament.getRule() == 6) {
            holder.tvPrizePoolTitle.setText("TOP PRIZE");
            holder.tvPrizePool.setText(FormattingUtils.formatNumbersForApp(tournament.getBestReward().intValue()));
        } else {
            holder.tvPrizePoolTitle.setText(R.string.prize_pool);
        }
    }

    /**
     * Asks TournamentValidator which currency the lineup is in and pays out, and for which
     * currencies it has first-pay and prize pool amounts, then sets icons, row visibility and
     * texts. The title, first-pay and pool icons share one drawable: chips when the tournament is
     * chip or winning-ticket, token otherwise. The entry icon follows the currency string instead.
     */
    private void handleCurrencyIcon(ItemViewHolder holder, Lineup lineup) {
        boolean isChip = TournamentValidator.INSTANCE.isChipTournament(lineup);
        boolean isTicket = TournamentValidator.INSTANCE.isTicketTournament(lineup);
        boolean isToken = TournamentValidator.INSTANCE.isTokenTournament(lineup);
        boolean isWinningTicket = TournamentValidator.INSTANCE.isWinningTick(lineup);

        boolean isChipFpExist = TournamentValidator.INSTANCE.isChipBestRewardExist(lineup);
        boolean isTokenFpExist = TournamentValidator.INSTANCE.isTokenBestRewardExist(lineup);
        boolean isTicketFpExist = TournamentValidator.INSTANCE.isTicketBestRewardExist(lineup);

        boolean isChipPrizePoolExist = TournamentValidator.INSTANCE.isChipsPrizePoolExist(lineup);
        boolean isTokenPrizePoolExist = TournamentValidator.INSTANCE.isTokensPrizePoolExist(lineup);
        boolean isTicketPrizePoolExist = TournamentValidator.INSTANCE.isTicketPrizePoolExist(lineup);

        final String currency = lineup.getCurrency();
        boolean chips = CurrencyKt.isCurrencyType(Currency.CHIPS, currency);
        boolean isTicketCurrency = CurrencyKt.isCurrencyType(Currency.TICKET, currency);

        int currencyTitleId ;
        int currencyEnterId ;
        if (isChip || isWinningTicket) {
            currencyTitleId = R.drawable.offer_wall_home_chips;

        } else {
            currencyTitleId = R.drawable.token_for_submit_team;
        }

        // The entry icon width is reset to dp_18 on every call and widened to dp_25 only for
        // tickets, so a recycled holder does not keep the wider ticket width.
        holder.ivCurrencyEnter.getLayoutParams().width = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_18);
        if (chips) {
            currencyEnterId = R.drawable.offer_wall_home_chips;
        } else if (isTicketCurrency) {
            currencyEnterId = R.drawable.ticket;

            holder.ivCurrencyEnter.getLayoutParams().width = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_25);
        } else {
            currencyEnterId = R.drawable.token_for_submit_team;
        }

        if (holder.ivCurrencyTitle != null) {
            holder.ivCurrencyTitle.setImageResource(currencyTitleId);
        }

        if (holder.ivCurrencyPay != null) {
            holder.ivCurrencyPay.setImageResource(currencyTitleId);
        }

        if (holder.ivCurrencyPool != null) {
            holder.ivCurrencyPool.setImageResource(currencyTitleId);
        }

        if (holder.ivCurrencyEnter != null) {
            holder.ivCurrencyEnter.setImageResource(currencyEnterId);
        }

        // showOrHideChipsPrizePool also moves the token row's top margin, depending on whether the
        // chip row is shown.
        showOrHideChipsPrizePool(holder, isChipPrizePoolExist);
        showOrHideTokenPrizePool(holder, isTokenPrizePoolExist);
        showOrHideTicketPrizePool(holder, isTicketPrizePoolExist);

        // The chip first-pay row also shows for token tournaments that are not ticket tournaments
        // when getRe() is 1. tvFirstPays is then cleared here.
        boolean showFpChips = isChipFpExist || (isToken && !isTicket && lineup.getRe() == 1);
        showOfHideChipsFirstPay(holder, showFpChips);
        showOfHideTokenFirstPay(holder, isTokenFpExist);
        showOfHideTicketFirstPay(holder, isTicketFpExist);

        if (isChipFpExist) {
            int firstPay = TournamentValidator.INSTANCE.getChipBestReward(lineup);
            holder.tvFirstPays.setText(FormattingUtils.formatNumbersForApp(firstPay));
        } else {
            holder.tvFirstPays.setText("");
        }
        // Token and ticket first-pay texts are written only when that amount exists; otherwise the
        // row is hidden and its old text is left in place.
        if (isTokenFpExist) {
            holder.tvFirstPaysToken.setText(FormattingUtils.formatNumbersFor1stPay(lineup.getBestReward().intValue()));
        }
        if (isTicketFpExist) {
            holder.tvFirstPaysTicket.setText(FormattingUtils.formatNumbersFor1stPay(lineup.getBestRewardTicket().intValue()));
        }

        // Prize pool values fall back to 0 when missing and are formatted with a second argument
        // of 0.
        if (isChipPrizePoolExist) {
            Integer chipPrizePool = TournamentValidator.INSTANCE.getChipPrizePool(lineup);
            holder.tvPrizePool.setText(FormattingUtils.formatNumbersForApp(chipPrizePool != null ? chipPrizePool : 0, 0));
        }
        if (isTokenPrizePoolExist) {
            holder.tvPrizePoolToken.setText(FormattingUtils.formatNumbersForApp(lineup.getPrizePool() != null ? lineup.getPrizePool().intValue() : 0, 0));
        }
        if (isTicketPrizePoolExist) {
            holder.tvPrizePoolTicket.setText(FormattingUtils.formatNumbersForApp(lineup.getPrizePoolTicket() != null ? lineup.getPrizePoolTicket().intValue() : 0, 0));
        }
    }

    /**
     * Overload for TournamentGame items, following the same steps as the Lineup version with two
     * differences. High-roller competitions hide the chip prize pool row even when a chip pool
     * exists, though its text is still set. ivCurrencyPool is not given an icon.
     */
    private void handleCurrencyIcon(ItemViewHolder holder, TournamentGame<GamePlayer> competition) {
        boolean isChip = TournamentValidator.INSTANCE.isChipTournament(competition);
        boolean isTicket = TournamentValidator.INSTANCE.isTicketTournament(competition);
        boolean isToken = TournamentValidator.INSTANCE.isTokenTournament(competition);
        boolean isWinningTicket = TournamentValidator.INSTANCE.isWinningTick(competition);

        boolean isChipFpExist = TournamentValidator.INSTANCE.isChipBestRewardExist(competition);
        boolean isTokenFpExist = TournamentValidator.INSTANCE.isTokenBestRewardExist(competition);
        boolean isTicketFpExist = TournamentValidator.INSTANCE.isTicketBestRewardExist(competition);

        boolean isChipPrizePoolExist = TournamentValidator.INSTANCE.isChipsPrizePoolExist(competition);
        boolean isTokenPrizePoolExist = TournamentValidator.INSTANCE.isTokensPrizePoolExist(competition);
        boolean isTicketPrizePoolExist = TournamentValidator.INSTANCE.isTicketPrizePoolExist(competition);

        final String currency = competition.getCurrency();
        boolean chips = CurrencyKt.isCurrencyType(Currency.CHIPS, currency);
        boolean isTicketCurrency = CurrencyKt.isCurrencyType(Currency.TICKET, currency);

        boolean highRoller = competition.isHighRoller();

        int currencyTitleId ;
        int currencyEnterId ;
        if (isChip || isWinningTicket) {
            currencyTitleId = R.drawable.offer_wall_home_chips;

        } else {
            currencyTitleId = R.drawable.token_for_submit_team;
        }

        holder.ivCurrencyEnter.getLayoutParams().width = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_18);
        if (chips) {
            currencyEnterId = R.drawable.offer_wall_home_chips;
        } else if (isTicketCurrency) {
            currencyEnterId = R.drawable.ticket;

            holder.ivCurrencyEnter.getLayoutParams().width = FantasySpinApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_25);
        } else {
            currencyEnterId = R.drawable.token_for_submit_team;
        }

        if (holder.ivCurrencyTitle != null) {
            holder.ivCurrencyTitle.setImageResource(currencyTitleId);
        }

        if (holder.ivCurrencyPay != null) {
            holder.ivCurrencyPay.setImageResource(currencyTitleId);
        }

        if (holder.ivCurrencyEnter != null) {
            holder.ivCurrencyEnter.setImageResource(currencyEnterId);
        }

        // Example: a high roller with a chip pool keeps rowPrizePool hidden, and the token row
        // gets the margin used for a hidden chip row.
        showOrHideChipsPrizePool(holder, isChipPrizePoolExist && !highRoller);
        showOrHideTokenPrizePool(holder, isTokenPrizePoolExist);
        showOrHideTicketPrizePool(holder, isTicketPrizePoolExist);

        boolean showFpChips = isChipFpExist || (isToken && !isTicket && competition.getRe() == 1);
        showOfHideChipsFirstPay(holder, showFpChips);
        showOfHideTokenFirstPay(holder, isTokenFpExist);
        showOfHideTicketFirstPay(holder, isTicketFpExist);

        if (isChipFpExist) {
            int firstPay = TournamentValidator.INSTANCE.getChipBestReward(competition);
            holder.tvFirstPays.setText(FormattingUtils.formatNumbersForApp(firstPay));
        } else {
            holder.tvFirstPays.setText("");
        }
        if (isTokenFpExist) {
            holder.tvFirstPaysToken.setText(FormattingUtils.formatNumbersFor1stPay(competition.getBestReward().intValue()));
        }
        if (isTicketFpExist) {
            holder.tvFirstPaysTicket.setText(FormattingUtils.formatNumbersFor1stPay(competition.getBestRewardTicket().intValue()));
        }

        if (isChipPrizePoolExist) {
            Integer chipPrizePool = TournamentValidator.INSTANCE.getChipPrizePool(competition);
            holder.tvPrizePool.setText(FormattingUtils.formatNumbersForApp(chipPrizePool != null ? chipPrizePool : 0, 0));
        }
        if (isTokenPrizePoolExist) {
            holder.tvPrizePoolToken.setText(FormattingUtils.formatNumbersForApp(competition.getPrizePool() != null ? competition.getPrizePool().intValue() : 0, 0));
        }
        if (isTicketPrizePoolExist) {
            holder.tvPrizePoolTicket.setText(FormattingUtils.formatNumbersForApp(competition.getPrizePoolTicket() != null ? competition.getPrizePoolTicket().intValue() : 0, 0));
        }
    }

    /**
     * Chip first pay is shown or hidden as an icon and text pair; the token pair works the same
     * way, while the ticket first pay toggles its whole container.
     */
    private void showOfHideChipsFirstPay(ItemViewHolder holder, boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        holder.ivCurrencyPay.setVisibility(visibility);
        holder.tvFirstPays.setVisibility(visibility);
    }

    private void showOfHideTokenFirstPay(ItemViewHolder holder, boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        holder.ivCurrencyPayToken.setVisibility(visibility);
        holder.tvFirstPaysToken.setVisibility(visibility);
    }

    private void showOfHideTicketFirstPay(ItemViewHolder holder, boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        holder.layoutFirstPayTicket.setVisibility(visibility);
    }

    private void showOrHideTokenPrizePool(ItemViewHolder holder, boolean show) {
        holder.rowPrizePoolToken.setVisibility(show ?  View.VISIBLE : View.GONE);
    }

    private void showOrHideTicketPrizePool(ItemViewHolder holder, boolean show) {
        holder.rowPrizePoolTicket.setVisibility(show ?  View.VISIBLE : View.GONE);
    }

    /**
     * Besides the chip row itself, this switches the token row's top margin to dp_m_6 when the
     * chip row is shown and dp_m_2 when it is hidden; setLayoutParams re-applies the params so the
     * layout updates.
     */
    private void showOrHideChipsPrizePool(ItemViewHolder holder, boolean show) {
        holder.rowPrizePool.setVisibility(show ?  View.VISIBLE : View.GONE);

        ViewGroup.MarginLayoutParams tokenLayoutParams = (ViewGroup.MarginLayoutParams) holder.rowPrizePoolToken.getLayoutParams();
        if (show) {
            tokenLayoutParams.topMargin = holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_m_6);
        } else {
            tokenLayoutParams.topMargin = holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_m_2);
        }
        holder.rowPrizePoolToken.setLayoutParams(tokenLayoutParams);
    }

    /**
     * Both onItemClick overloads are empty in this class, so taps have no effect unless a subclass
     * overrides them.
     */
    public void onItemClick(int sectionIndex, int itemIndex, Tournament<GamePlayer> tournament) {

    }

    public void onItemClick(int sectionIndex, int itemIndex, Lineup lineup) {

    }

    /**
     * Stores the list itself and does not notify, so the caller must trigger a refresh; later
     * changes to the same list are seen by the adapter.
     */
    public void setSections(ArrayList<Section> sections) {
        this.sections = sections;
    }

    /**
     * Updates statusOption and swaps both processors for ACTIVE, HISTORY or UPCOMING. Any other
     * value keeps the previous processors, and a null value throws from the string switch. Rows
     * already on screen keep their old processing until they are rebound.
     */
    public void setStatusOption(String statusOption) {
        this.statusOption = statusOption;

        // Pick the view holder processors for the selected status
        switch(statusOption) {
            case "ACTIVE":
                mTournamentProcessor = new UserTourneyActiveProcessor();
                mLineupProcessor = new UserLineupActiveProcessor();
                break;
            case "HISTORY":
                mTournamentProcessor = new UserTourneyHistoryProcessor();
                mLineupProcessor = new UserLineupHistoryProcessor();
                break;
            case "UPCOMING":
                mTournamentProcessor = new UserTourneyUpcomingProcessor();
                mLineupProcessor = new UserLineupUpcomingProcessor();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the same list object, so changes made through it alter what the adapter shows on its
     * next refresh.
     */
    public ArrayList<Section> getSections() {
        return sections;
    }

    public String getStatusOption() {
        return statusOption;
    }

    /**
     * Header row holder; its binding requires every one of these views to be in the header layout.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_title)
        FSTextView tvTitle;
        @BindView(R.id.bgLayout)
        View bgLayout;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvWon)
        FSTextView tvWon;
        @BindView(R.id.ivChips)
        ImageView ivChips;
        @BindView(R.id.tvWonToken)
        FSTextView tvWonToken;
        @BindView(R.id.ivToken)
        ImageView ivToken;

        /**
         * Binds the header views as soon as the holder is created, so the writes in
         * onBindHeaderViewHolder can rely on them being set.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared holder for tournament, lineup and ad rows. Its binding fills these fields optionally,
     * so any of them can be null when the layout lacks the id; ButterKnife.bind picks the binding
     * for the holder's runtime class.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.itemContainer)
        public ViewGroup itemContainer;
        @BindView(R.id.ivBall)
        public ImageView ivBall;
        @BindView(R.id.tvTitle)
        public FSTextView tvTitle;
        @BindView(R.id.ivTag)
        public ImageView ivTag;
        @BindView(R.id.ivTagCrew)
        public ImageView ivTagCrew;
        @BindView(R.id.ivArrowRight)
        public ImageView ivArrowRight;

        @BindView(R.id.sp1)
        public Space sp1;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.labelMyEntries)
        public FSTextView labelMyEntries;
        @BindView(R.id.tvMyEntries)
        public FSTextView tvMyEntries;
        @BindView(R.id.tvStatus)
        public FSTextView tvStatus;

        @BindView(R.id.tvRank)
        public FSTextView tvRank;
        @BindView(R.id.labelRank)
        public FSTextView labelRank;
        @BindView(R.id.labelWon)
        public FSTextView labelWon;
        @BindView(R.id.tvWon)
        public FSTextView tvWon;
        @BindView(R.id.tvWonToken)
        public FSTextView tvWonToken;
        @BindView(R.id.tvWonTicket)
        public FSTextView tvWonTicket;
        @BindView(R.id.tvEntries)
        public FSCompactTextView tvEntries;
        @BindView(R.id.tvFirstPays)
        public FSTextView tvFirstPays;

        @BindView(R.id.tv_entry_fee_title)
        public FSTextView tvEntryFeeTitle;
        @BindView(R.id.tv_entry_fee)
        public FSTextView tvEntryFee;
        @BindView(R.id.iv_entry_fee)
        public ImageView ivCurrencyEnter;
        @BindView(R.id.btn_enter)
        public RelativeLayout btnEnter;
        @BindView(R.id.tv_prize_pool_title)
        public FSTextView tvPrizePoolTitle;
        @BindView(R.id.tv_prize_pool)
        public FSTextView tvPrizePool;
        /**
         * From here on the fields are package-private; UserLineupItemViewHolder redeclares
         * labelCrew and tvCrewName, hiding these two.
         */
        @BindView(R.id.labelCrew)
        FSTextView labelCrew;
        @BindView(R.id.labelMessage)
        FSTextView labelMessage;
        @BindView(R.id.tvCrewName)
        FSTextView tvCrewName;
        @BindView(R.id.tvMessage)
        FSTextView tvMessage;
        @BindView(R.id.ivCurrencyTitle)
        ImageView ivCurrencyTitle;
        @BindView(R.id.ivCurrencyWon)
        ImageView ivCurrencyWon;
        @BindView(R.id.ivCurrencyWonToken)
        ImageView ivCurrencyWonToken;
        @BindView(R.id.ivCurrencyWonTicket)
        ImageView ivCurrencyWonTicket;
        @BindView(R.id.ivCurrencyPay)
        ImageView ivCurrencyPay;
        @BindView(R.id.ivCurrencyPool)
        ImageView ivCurrencyPool;
        @BindView(R.id.ivCurrencyPayToken)
        ImageView ivCurrencyPayToken;
        @BindView(R.id.ivCurrencyPayTicket)
        ImageView ivCurrencyPayTicket;
        @BindView(R.id.tvFirstPaysToken)
        FSTextView tvFirstPaysToken;
        @BindView(R.id.tvFirstPaysTicket)
        FSTextView tvFirstPaysTicket;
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
        @BindView(R.id.layoutFirstPayTicket)
        LinearLayout layoutFirstPayTicket;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for view type 1 and as the tournament processor's holder type; it adds no fields.
     */
    public class UserTournamentItemViewHolder extends ItemViewHolder {
        public UserTournamentItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Lineup row holder, with required bindings for the rank shield, the on-top rank, the crew
     * name and the nested lineup list.
     */
    public class UserLineupItemViewHolder extends ItemViewHolder {
        @BindView(R.id.labelHeaderRight2)
        public FSTextView labelHeaderRight2;
        @BindView(R.id.labelScore)
        public FSTextView labelScore;
        @BindView(R.id.layoutHeader3)
        public RelativeLayout layoutHeader3;
        @BindView(R.id.recyclerLineup)
        public RecyclerView recyclerLineup;
        @BindView(R.id.shieldLayout)
        FrameLayout shieldLayout;
        @BindView(R.id.tvRankInShield)
        FSCompactTextView tvRankInShield;
        @BindView(R.id.tvEndfix)
        FSCompactTextView tvEndfix;
        @BindView(R.id.labelCrew)
        FSTextView labelCrew;
        @BindView(R.id.tvCrewName)
        FSTextView tvCrewName;
        @BindView(R.id.rankLayoutOnTop)
        FrameLayout rankLayoutOnTop;
        @BindView(R.id.labelRankOnTop)
        FSTextView labelRankOnTop;
        @BindView(R.id.tvRankOnTop)
        FSTextView tvRankOnTop;
        @BindView(R.id.tvRpl)
        FSTextView tvRpl;

        /**
         * Set on each bind of a lineup that has players; the nested adapter's item clicks run it,
         * and a null runnable makes those clicks do nothing.
         */
        private Runnable onClickRunnable = null;
        public void setOnClickRunnable(Runnable onClickRunnable) {
            this.onClickRunnable = onClickRunnable;
        }

        /**
         * Created once per holder at construction and reused across binds; onBindLineupItem clears
         * and refills its list each time.
         */
        private LineupJoinedRecyclerAdapter adapter = new LineupJoinedRecyclerAdapter(FantasySpinApplication.getInstance(),
                new ArrayList<>(),
                new LineupJoinedRecyclerAdapter.UserLineupItemConfig()) {
            @Override
            public void onItemClick(LineupJoinedRecyclerAdapter.ViewHolder viewHolder, int position, LineupJoinedRecyclerAdapter.BaseItemObject item) {
                if (UserLineupItemViewHolder.this.onClickRunnable != null) UserLineupItemViewHolder.this.onClickRunnable.run();
            }
        };

        public LineupJoinedRecyclerAdapter getAdapter() {
            return adapter;
        }

        public UserLineupItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Ad holder built on a bare FrameLayout, so all inherited item fields are null. The ad view is
     * 50 dp tall with a 9 dp bottom margin, matching the BANNER size requested on bind.
     */
    public class BannerAdViewHolder extends ItemViewHolder {
        AdManagerAdView adManagerAdView;

        public BannerAdViewHolder(View itemView) {
            super(itemView);

            if (adManagerAdView == null) {
                adManagerAdView = new AdManagerAdView(FantasySpinApplication.getInstance());
            }
            FrameLayout frameLayout = (FrameLayout)itemView;
            frameLayout.addView(adManagerAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (Utility.dpToPixel(FantasySpinApplication.getInstance(), 50))));
            ((FrameLayout.LayoutParams)adManagerAdView.getLayoutParams()).bottomMargin = (int)(Utility.dpToPixel(FantasySpinApplication.getInstance(), 9));
        }
    }

    /**
     * Same as the banner holder but 250 dp tall, matching MEDIUM_RECTANGLE; the ad view is created
     * once and reused for every bind.
     */
    public class MediumRectangleAdViewHolder extends ItemViewHolder {
        AdManagerAdView adManagerAdView;

        public MediumRectangleAdViewHolder(View itemView) {
            super(itemView);

            adManagerAdView = new AdManagerAdView(FantasySpinApplication.getInstance());
            FrameLayout frameLayout = (FrameLayout)itemView;
            frameLayout.addView(adManagerAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (Utility.dpToPixel(FantasySpinApplication.getInstance(), 250))));
            ((FrameLayout.LayoutParams)adManagerAdView.getLayoutParams()).bottomMargin = (int)(Utility.dpToPixel(FantasySpinApplication.getInstance(), 9));
        }
    }

    /**
     * One titled group of rows. The title feeds the header bind, including its TODAY and
     * icon-marker checks, and items holds the tournament, lineup or ad objects that
     * getSectionItemUserType sorts by type.
     */
    public static class Section {
        int index;
        CharSequence title;
        ArrayList<TournamentGameAdapter.TournamentGameItemObject> items;

        public Section(int index, CharSequence title, ArrayList<TournamentGameAdapter.TournamentGameItemObject> items) {
            this.index = index;
            this.title = title;
            this.items = items;
        }

        /**
         * Leaves items null, so setItems must be called before the adapter counts this section.
         */
        public Section(int index, CharSequence title) {
            this.index = index;
            this.title = title;
        }

        public int getIndex() {
            return index;
        }

        public ArrayList<TournamentGameAdapter.TournamentGameItemObject> getItems() {
            return items;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setItems(ArrayList<TournamentGameAdapter.TournamentGameItemObject> items) {
            this.items = items;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }
    }

    /**
     * Recycles the clock bitmap once and nulls the field, so later calls skip it; any exception is
     * only logged.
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
}
