/*
 * Fills the rows of a player lineup list, where each ItemObject wraps one UserLineUp and fillItem
 * writes it into a ViewHolder bound through ButterKnife. The config passed to the constructor
 * picks the row layout (prop bet, PGA or simple), and all three layouts share one ViewHolder
 * class. A row shows the player's name, position and score, the opponent and team logo, a status
 * label, and an info box (score rules, start date and time, or a postponed box). It also shows
 * either a rank with a hot, cold or injured mark, or an Over/Under prop-bet line. The league set
 * through setLeague and tournamentType steer these choices, and setLeague must be called before
 * rows that have a game are filled, because fillItem calls getLeague().equals.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.bumptech.glide.Glide;

import com.daasuu.library.FPSTextureView;
import com.daasuu.library.DisplayObject;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.TextStyles;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.MyTournamentType;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.GameInfo;
import com.norterio.fantasyspin.model.LineupPlayer;
import com.norterio.fantasyspin.model.UserLineUp;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.daasuu.library.drawer.BitmapDrawer;

import spannable.SpannableBuilder;

import app.overlay.TextOverlay;

public class PlayerLineupRecyclerAdapter extends GrandroidRecyclerAdapter<PlayerLineupRecyclerAdapter.ItemObject, PlayerLineupRecyclerAdapter.ViewHolder> {

    /**
     * Static, so it is shared by every adapter instance; it holds the "hot", "cold" and "injured"
     * bitmaps, each constructor overwrites them, and generateFPSContainer reads them.
     */
    private static HashMap<String, Bitmap> iconMap = new HashMap<>();
    /**
     * Options from PictureUtils for the synchronous icon loads in the constructor, decoding at
     * ARGB_8888.
     */
    private static DisplayImageOptions displayImageOptions = PictureUtils.getMemoryCacheDisplayImageOptions(Bitmap.Config.ARGB_8888);

    Context context;
    private String league;
    /**
     * Formats dates like "Mar 05"; Locale.US keeps month names in English whatever the device
     * locale is.
     */
    private final SimpleDateFormat sdfDate;
    /**
     * Formats times like "7:30PM"; Locale.US guarantees the AM/PM markers that fillItem later
     * shortens to "a" and "p".
     */
    private final SimpleDateFormat sdfTime;
    /**
     * Compared against UPCOMING and HISTORY in fillItem to decide the status, rank, mark and
     * prop-result styling.
     */
    public MyTournamentType tournamentType;
    /**
     * Pattern "0.##" keeps at most two decimals and drops trailing zeros, so a prop of 5.0 prints
     * "5" and 5.5 prints "5.5".
     */
    private static final DecimalFormat decimalFormat = FormattingUtils.createDecimalFormat("0.##");

    /**
     * 3. 设计一个自定义的类别作为每一行的内容
     */
    public static class ItemObject {
        /**
         * The lineup entry that fillItem reads through getDataObject().
         */
        UserLineUp dataObject;

        public UserLineUp getDataObject() {
            return dataObject;
        }

        public ItemObject(UserLineUp user) {
            dataObject = user;
        }
    }

    /**
     * 4. 设计ViewHolder继承RecyclerView.ViewHolder，并使用ButterKnife绑定元件
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvVs)
        FSTextView tvVs;
        @BindView(R.id.tvPosition)
        FSTextView tvPlayerPosition;
        @BindView(R.id.tvTeam)
        FSTextView tvTeam;
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.tvName)
        FSCompactTextView tvPlayerName;
        /**
         * Null when the chosen row layout has no tvStatus view, because its binding is optional.
         */
        @BindView(R.id.tvStatus)
        FSCompactTextView tvStatus;
        @BindView(R.id.layoutOtherInfo)
        LinearLayout layoutOtherInfo;
        @BindView(R.id.tvScore)
        FSTextView tvPlayerScore;
        @BindView(R.id.iv_info)
        ImageView ivInfo;
        @BindView(R.id.fpsView)
        FPSTextureView fpsTextureView;
        @BindView(R.id.tvRank)
        FSTextView tvRank;
        @BindView(R.id.ivMark)
        AppCompatImageView ivMark;

        com.daasuu.library.Container container;

        public ViewHolder(View view) {
            super(view);
            // Assigns every @BindView field from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps the prop-bet row layout to the shared ViewHolder; the caller passes one of these
     * configs as xConfig.
     */
    @ItemConfig(id = R.layout.row_lineup_player_new_prop_bet, viewHolder = PlayerLineupRecyclerAdapter.ViewHolder.class)
    public static class PropBetItemConfig extends RecyclerItemConfig<PlayerLineupRecyclerAdapter.ViewHolder> {

    }

    /**
     * PGA row layout, sharing the same ViewHolder fields.
     */
    @ItemConfig(id = R.layout.row_lineup_player_new_pga, viewHolder = PlayerLineupRecyclerAdapter.ViewHolder.class)
    public static class PGAItemConfig extends RecyclerItemConfig<PlayerLineupRecyclerAdapter.ViewHolder> {

    }

    /**
     * Default row layout.
     */
    @ItemConfig(id = R.layout.row_lineup_player_new, viewHolder = PlayerLineupRecyclerAdapter.ViewHolder.class)
    public static class SimpleItemConfig extends RecyclerItemConfig<PlayerLineupRecyclerAdapter.ViewHolder> {

    }

    /**
     * 6. 建构子中呼叫super
     *
     * @param list    每一行的内容
     * @param xConfig 每一行的设定
     */
    public PlayerLineupRecyclerAdapter(Context context, ArrayList<PlayerLineupRecyclerAdapter.ItemObject> list, RecyclerItemConfig xConfig, MyTournamentType tournamentType) {
        // The base adapter keeps the list and the row config.
        super(list, xConfig);
        sdfDate = new SimpleDateFormat("MMM dd", Locale.US);
        sdfTime = new SimpleDateFormat("h:mma", Locale.US);
        // Keeps the application context, so the adapter does not keep an Activity alive; fillItem
        // uses it for Glide loads and color lookups.
        this.context = context.getApplicationContext();
        this.tournamentType = tournamentType;

        iconMap.put("hot", ImageLoader.getInstance().loadImageSync(
                "drawable://" + Icons.PlayerStatus.Hot.getIconResId(), displayImageOptions));
        iconMap.put("cold", ImageLoader.getInstance().loadImageSync(
                "drawable://" + Icons.PlayerStatus.Cold.getIconResId(), displayImageOptions));
        iconMap.put("injured", ImageLoader.getInstance().loadImageSync(
                "drawable://" + Icons.PlayerStatus.Injured.getIconResId(), displayImageOptions));
    }

    /**
     * Builds a display container holding the icon for type, anchored at its centre. A type that is
     * not in iconMap, or whose load returned null, gives an empty container.
     */
    private com.daasuu.library.Container generateFPSContainer(String type) {
        com.daasuu.library.Container container = new com.daasuu.library.Container();
        final DisplayObject outputEffect = new DisplayObject();
        Bitmap bitmap = iconMap.get(type);
        if (bitmap != null) {
            BitmapDrawer filter = new BitmapDrawer(bitmap);
            // Setting the anchor to half the width and height places the bitmap by its centre
            // instead of its top-left corner.
            filter.setAnchor(filter.getWidth() / 2.f, filter.getHeight() / 2.f);
            outputEffect.with(filter).tween().end();
            container.addChild(outputEffect);
        }
        return container;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    @Override
    public void onItemClick(PlayerLineupRecyclerAdapter.ViewHolder viewHolder, int position, PlayerLineupRecyclerAdapter.ItemObject object) {

    }

    /**
     * 7. 在此方法中进行元件内容绘制
     *
     * @param viewHolder 保留各元件对象以利使用
     * @param position   目前是第几个行
     * @param object     目前行元素内容
     */
    @Override
    public void fillItem(PlayerLineupRecyclerAdapter.ViewHolder viewHolder, int position, PlayerLineupRecyclerAdapter.ItemObject object) {
        // A non-empty rplString adds an asterisk, so "j smith" becomes "J SMITH*".
        String title = object.getDataObject().getN();
        if (!TextUtils.isEmpty(object.getDataObject().getRplString()))
            title += "*";
        viewHolder.tvPlayerName.setText(title.toUpperCase());
        viewHolder.tvPlayerPosition.setText(object.getDataObject().getPo().toUpperCase());


        // A missing score shows "-" instead of a formatted number.
        if (object.getDataObject().getSc() == null) {
            viewHolder.tvPlayerScore.setText("-");
        } else {
            viewHolder.tvPlayerScore.setText(Utility.doubleScoreFormat.format(object.getDataObject().getSc()));
        }

        // false when the game is postponed
        boolean ppd = true;
        // With no game, ppd stays true and the team name and logo stay cleared.
        GameInfo game = object.getDataObject().getGame();

        // Cancels any pending or finished load on the recycled logo view, so a row never shows, or
        // later receives, the logo from an earlier bind.
        Glide.with(context).clear(viewHolder.ivLogo);
        // Non-PGA rows reset the opponent text first, so a row without a usable team list shows it
        // blank; PGA rows never touch tvTeam.
        if (!LeagueType.PGA.getLeague().equals(league)) {
            viewHolder.tvTeam.setText("");
        }
        if (game != null) {
            int belong = game.getBelong();
            // A ppd value of 1 marks the game as postponed.
            ppd = game.getPpd() == 1 ? false : true;
            // PGA rows load the logo from the player's own team code, tm, instead of the game's
            // team list.
            if (getLeague().equals(LeagueType.PGA.getLeague())) {
                String teamName = object.getDataObject().getTm();
                String url = String.format("https://api.sports-data.example/team/%s/%s.png", league, teamName);
                Glide.with(context)
                        .load(url)
                        .into(viewHolder.ivLogo);
            } else {
                // Expects a two-team list with belong as the player's index. For belong 0,
                // teams[1] is shown as the opponent and teams[0]'s logo is loaded. The size check
                // skips rows whose list is too short for belong.
                if (game.getTeams() != null && game.getTeams().size() > belong) {
                    String anotherTeamName = game.getTeams().get(1 - belong).toUpperCase();
                    viewHolder.tvTeam.setText(anotherTeamName);

                    String teamName = game.getTeams().get(belong);
                    String url = String.format("https://api.sports-data.example/team/%s/%s.png", league, teamName);
                    Glide.with(context)
                            .load(url)
                            .into(viewHolder.ivLogo);
                }
            }
        }

        String lbl = object.getDataObject().getLbl();
        // A non-empty label is shown in green when it equals "LIVE" ignoring case, and in red
        // otherwise.
        if (Utility.isNotEmptyOrNull(lbl)) {
            if (viewHolder.tvStatus != null) {
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
                SpannableBuilder eventSpec = new SpannableBuilder();
                eventSpec.append(new TextOverlay(lbl, ContextCompat.getColor(context, (lbl.equalsIgnoreCase("LIVE") ? R.color.lock_green : R.color.sys_red))));
                viewHolder.tvStatus.setText(eventSpec.build());
            }
        } else {
            if (viewHolder.tvStatus != null) {
                // With no label, upcoming rows hide tvStatus, while other tournament types keep it
                // visible with empty text.
                if (tournamentType == MyTournamentType.UPCOMING) {
                    viewHolder.tvStatus.setVisibility(View.GONE);
                } else {
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                }
                viewHolder.tvStatus.setText("");
            }
        }

        // Recycled holders still contain the boxes from their last bind, so they are removed
        // before a new one is added.
        viewHolder.layoutOtherInfo.removeAllViews();
        viewHolder.layoutOtherInfo.setVisibility(View.VISIBLE);
        // A game that is not postponed gets either its score-rule line or, without rules, its date
        // and time. A postponed game gets the postponed box. With no rules and no game, nothing is
        // added.
        if (ppd) {
            List<LineupPlayer.ScoreRule> rule = object.getDataObject().getSt();
            object.getDataObject().getProp();
            if (Utility.isNotEmptyOrNull(rule)) {
                SpannableBuilder eventSpec = new SpannableBuilder();
                // Inflated without a parent, so the layout params are supplied when the box is
                // added.
                LinearLayout mLlContainer = (LinearLayout) LayoutInflater
                        .from(FantasySpinApplication.getAppContext())
                        .inflate(R.layout.layout_fbd_srg, null);

                // Each rule appends its value in green and its unit in grey, with " / " between
                // rules. For example, (12, "PTS") and (5, "REB") give "12 PTS / 5 REB".
                for (LineupPlayer.ScoreRule scoreRule : rule) {
                    eventSpec.append(new TextOverlay(scoreRule.getV(), ContextCompat.getColor(context, R.color.sys_green)).withTypeface(TextStyles.FontLoader.getTypeface())).appendText(" ")
                            .append(new TextOverlay(scoreRule.getU(), ContextCompat.getColor(context, R.color.user_line_grey)));

                    // The last rule is found by indexOf, so no separator follows it.
                    if (rule.indexOf(scoreRule) != rule.size() - 1) {
                        eventSpec.appendText(" / ");
                    }

                    // The text is set again on every pass; the value from the last pass holds the
                    // whole line.
                    FSTextView tvContent = (FSTextView) mLlContainer.findViewById(R.id.tv1);
                    tvContent.setText(eventSpec.build());
                }

                viewHolder.layoutOtherInfo.addView(mLlContainer, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            } else {
                if (game != null) {
                    LinearLayout mLlContainer = (LinearLayout) LayoutInflater
                            .from(FantasySpinApplication.getAppContext())
                            .inflate(R.layout.layout_fbd_srg, null);

                    Calendar cal = Calendar.getInstance();
                    boolean isPga = getLeague().equals(LeagueType.PGA.getLeague());
                    // PGA rows use the tee time when there is one; every other case uses the
                    // entry's own time t, read as epoch milliseconds in the device's default time
                    // zone.
                    long timeMillis = isPga && game.getTeeTime() != null ? game.getTeeTime() : object.getDataObject().getT();
                    AppLogger.info("playerId:" + object.getDataObject().getPlayerId() + ", teeTime: " + game.getTeeTime() + ", T:" + object.getDataObject().getT());
                    cal.setTimeInMillis(timeMillis);

                    String date = sdfDate.format(cal.getTime());
                    String time = sdfTime.format(cal.getTime());

                    // The time becomes "TBD" when a PGA game has no tee time, or when any game's
                    // tee time is 0; the date is still printed.
                    if ((isPga && game.getTeeTime() == null) || (game.getTeeTime() != null && game.getTeeTime() == 0)) {
                        time = "TBD";
                    }

                    // Shortens the marker, so "7:30PM" becomes "7:30p".
                    time = time.replace("AM", "a").replace("PM", "p");

                    SpannableBuilder eventSpec = new SpannableBuilder();
                    eventSpec.append(new TextOverlay(date, ContextCompat.getColor(context, R.color.user_line_grey))).appendText(" ")
                            .append(new TextOverlay(time, ContextCompat.getColor(context, R.color.sys_green)));

                    FSTextView tvContent = (FSTextView) mLlContainer.findViewById(R.id.tv1);
                    tvContent.setText(eventSpec.build());
                    viewHolder.layoutOtherInfo.addView(mLlContainer, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            // Postponed games show a fixed box in place of rules or a start time.
            LinearLayout mLlContainer = (LinearLayout) LayoutInflater
                    .from(FantasySpinApplication.getAppContext())
                    .inflate(R.layout.layout_postpone_box, null);

            viewHolder.layoutOtherInfo.addView(mLlContainer, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }


        // Clears any mark left from the last bind; an exception here is logged, not thrown.
        try {
            viewHolder.ivMark.setBackgroundResource(0);
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        // Upcoming rows show the rank and a mark chosen by rm: "i" injured, "h" hot, "c" cold. A
        // postponed game or an empty rm leaves the mark cleared.
        if (tournamentType == MyTournamentType.UPCOMING) {
            viewHolder.tvRank.setText(String.valueOf(object.getDataObject().getRk()));
            if (Utility.isNotEmptyOrNull(object.getDataObject().getRm()) && ppd) {
                if (object.getDataObject().getRm().equals("i")) {
                    viewHolder.ivMark.setBackgroundResource(Icons.PlayerStatus.Injured.getIconResId());
                    AppLogger.info("start injured");
                } else if (object.getDataObject().getRm().equals("h")) {
                    AppLogger.info("add hot");
                    AppLogger.info("start hot");
                    viewHolder.ivMark.setBackgroundResource(Icons.PlayerStatus.Hot.getIconResId());
                } else if (object.getDataObject().getRm().equals("c")) {
                    AppLogger.info("start cold");
                    viewHolder.ivMark.setBackgroundResource(Icons.PlayerStatus.Cold.getIconResId());
                } else {
                    try {
                        viewHolder.ivMark.setBackgroundResource(0);
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }
            }
        } else if (tournamentType == MyTournamentType.HISTORY) {
            // History rows blank the status text, overriding the label set above; its visibility
            // is left as it was.
            if (viewHolder.tvStatus != null)
                viewHolder.tvStatus.setText("");
        }

        // A prop value turns the row into a bet line. tvRank is replaced with, for example, "Over
        // 5.5 " when isGt is true or "Under 5.5 " otherwise, and this overrides the rank set for
        // upcoming rows.
        if (object.getDataObject().getProp() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            if (object.getDataObject().isGt()) {
                stringBuilder.append("Over ");
                stringBuilder.append(decimalFormat.format(object.getDataObject().getProp()));
                stringBuilder.append(" ");
            } else {
                stringBuilder.append("Under ");
                stringBuilder.append(decimalFormat.format(object.getDataObject().getProp()));
                stringBuilder.append(" ");
            }
            viewHolder.tvRank.setText(stringBuilder.toString());

            // Settled history bets hide the info box and color the line green for a win or red for
            // a loss; this hiding is undone by the VISIBLE set on the next bind.
            if (object.getDataObject().getWin() != null && tournamentType == MyTournamentType.HISTORY) {
                viewHolder.layoutOtherInfo.setVisibility(View.GONE);
                if (object.getDataObject().getWin()) {
                    viewHolder.tvRank.setTextColor(ContextCompat.getColor(context, R.color.lock_green));
                } else {
                    viewHolder.tvRank.setTextColor(ContextCompat.getColor(context, R.color.sys_red));
                }
            } else {
                viewHolder.tvRank.setTextColor(ContextCompat.getColor(context, R.color.game_selection_text_hint_basketball));
            }
            // Bet rows show betNote2 instead of the score and hide the mark, and non-prop rows
            // make the mark visible again because holders are recycled.
            viewHolder.tvPlayerScore.setText(object.getDataObject().getBetNote2());
            viewHolder.ivMark.setVisibility(View.GONE);
        } else {
            viewHolder.ivMark.setVisibility(View.VISIBLE);
        }
    }
}
