/*
 * Shows a modal card with one player's stats: jersey, rank, score, scouting notes, the next game
 * and the last three games. A factory method packs the player and display options into the
 * fragment arguments, and the jersey bitmap goes through EventBusHelper instead. getContentView
 * inflates and binds the layout, adds an ad banner when enabled, and hands the arguments to the
 * presenter. populate then fills every view, and its league string decides between the golf (PGA)
 * fields and the team-sport fields. Lock taps either report an unlock to the target fragment or go
 * back to the presenter, and dismissing clears the shared jersey bitmap.
 */
package com.norterio.fantasyspin.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdLoader;

import app.presenter.PlayerStatsPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.NoteRecyclerAdapter;
import com.norterio.fantasyspin.adapter.PlayerStatsRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.PlayerJerseyWithMetal;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.AdLocale;
import com.norterio.fantasyspin.model.GameInfo;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.Team;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.adapter.RecyclerItemConfig;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;


@UsingPresenter(value = PlayerStatsPresenter.class, singleton = false)
public class PlayerStatsDialog extends BaseWithPresenterDialogFragment<PlayerStatsPresenter, androidx.viewbinding.ViewBinding> {
    @BindView(R.id.root)
    View rootView;
    @BindView(R.id.layout_player_jersey)
    PlayerJerseyWithMetal playerJerseyWithMetal;
    @BindView(R.id.tv_next_game_time)
    TextView tvNextGameTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    PlayerStatsRecyclerAdapter statsAdapter;
    @BindView(R.id.tv_lock_player)
    TextView tvLockButton;

    Unbinder unbinder;
    Icons.PositionLevel positionLevel;

    PickedPlayer pickedPlayer;
    Team team;
    Team opponent;
    LeagueType leagueType;
    @BindView(R.id.recycler_note)
    RecyclerView noteRecyclerView;
    NoteRecyclerAdapter noteAdapter;
    ConfirmLockDialog confirmLockDialog;

    AdManagerAdView adView;
    @BindView(R.id.tvReadMore)
    FSTextView tvReadMore;

    @BindView(R.id.tvRpl)
    FSTextView tvRpl;

    @BindView(R.id.tv_team)
    FSTextView tvNextFightTeam;

    @BindView(R.id.tv_next_game_date)
    FSTextView tvNextGameDate;

    @BindView(R.id.btnVsWho)
    FSTextView tvVsWho;

    @BindView(R.id.btnCurrentStats)
    FrameLayout btnCurrentStats;

    @BindView(R.id.tvRank)
    FSTextView tvRank;

    @BindView(R.id.tvScore)
    FSTextView tvScore;

    @BindView(R.id.layoutHeader1)
    RelativeLayout layoutHeader1;
    @BindView(R.id.layoutHeader2)
    RelativeLayout layoutHeader2;
    @BindView(R.id.layoutNextGame)
    RelativeLayout layoutNextGame;
    @BindView(R.id.ll_stats_last_3_game)
    LinearLayout llStatsLast3Game;
    @BindView(R.id.layoutCurrent)
    RelativeLayout layoutCurrent;

    @BindView(R.id.dialogLayout)
    RelativeLayout dialogLayout;

    @BindView(R.id.tvCutsStart)
    FSTextView tvCutsStart;

    @BindView(R.id.tvOf)
    FSTextView tvOf;

    @BindView(R.id.tvCutsEnd)
    FSTextView tvCutsEnd;

    @BindView(R.id.tvAvg)
    FSTextView tvAvg;

    /**
     * Locale.US keeps the "AM"/"PM" markers in English, which the later replace("AM", "a") and
     * replace("PM", "p") calls depend on.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd h:mma", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mma", Locale.US);
    int selectedGameIndex = -1;
    boolean locked = false;
    /**
     * True while the note list is expanded and the header, next-game and last-games sections are
     * hidden; toggleDetails flips it.
     */
    boolean collapsed = false;

    /**
     * Hides the RPL line and pushes the first header down 12dp to fill the space; showRpl undoes
     * both.
     */
    private void clearRplHeader() {
        tvRpl.setVisibility(View.GONE);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) layoutHeader1.getLayoutParams();
        param.topMargin = (int) (Utility.dpToPixel(getContext(), 12));
    }

    // A short tap on the notes list toggles the details while they are shown.
    private boolean onNoteTouch(View v, MotionEvent event) {
        // A press counts as a tap only when ACTION_DOWN and ACTION_UP are less than
        // ViewConfiguration.getPressedStateDuration() apart; longer presses leave the layout
        // alone.
        if(!collapsed) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = Calendar.getInstance().getTimeInMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    if (Calendar.getInstance().getTimeInMillis() - lastTouchTime < ViewConfiguration.getPressedStateDuration()) {
                        toggleDetails();
                    }
                    break;
            }
        }
        // Returning true consumes the event, so while the details are shown the RecyclerView gets
        // no touches and does not scroll; once collapsed, touches pass through to normal list
        // handling.
        return !collapsed;
    }

    /**
     * Written on ACTION_DOWN in onNoteTouch and compared on ACTION_UP; it holds a wall-clock time
     * in milliseconds.
     */
    private long lastTouchTime;

    private void onNoteContainerClick(View view) {
        toggleDetails();
    }

    private void onNoteParentClick(View view) {
        toggleDetails();
    }

    private void onReadMoreClick(View view) {
        toggleDetails();
    }

    /**
     * The bitmap does not go into the Bundle but to EventBusHelper, and onDismiss clears it. The
     * optional lockMessage and nflFirstStart are stored only when non-null, so readers must expect
     * those keys to be absent.
     */
    public static PlayerStatsDialog newInstance(PickedPlayer data, Icons.PositionLevel positionLevel, Bitmap jersey, int jerseyBgColor, int jerseyTextColor, int jerseyOutColor, int jerseyDesignIndex, boolean locked, boolean showSwipeRight, String lockMessage, Long nflFirstStart) {
        Bundle args = new Bundle();
        EventBusHelper.submitCurrentJerseyBitmap(jersey);
        args.putSerializable("DATA", data);
        args.putSerializable("TITLE", positionLevel);
        args.putInt("EXTRA_TEXT_COLOR", jerseyBgColor);
        args.putInt("DATA2", jerseyTextColor);
        args.putInt("DATA3", jerseyOutColor);
        if(lockMessage != null) {
            args.putString("DATA4", lockMessage);
        }
        args.putInt("EXTRA_INT",jerseyDesignIndex);
        args.putBoolean("BOOLEAN", locked);
        args.putBoolean("EXTRA_DISABLE_LOCK", showSwipeRight);

        if(nflFirstStart != null) {
            args.putLong("EXTRA_FIRST_START", nflFirstStart);
        }

        PlayerStatsDialog dialog = new PlayerStatsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Packs only the player, the LIGHT_MODE flag and the optional first-start time; no jersey
     * bitmap is submitted, and position, colours and lock state are left unset.
     */
    public static PlayerStatsDialog newLightInstance(PickedPlayer data, Long nflFirstStart) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", data);
        args.putBoolean("LIGHT_MODE", true);

        if(nflFirstStart != null) {
            args.putLong("EXTRA_FIRST_START", nflFirstStart);
        }

        PlayerStatsDialog dialog = new PlayerStatsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private void showRpl(String rpl) {
        tvRpl.setVisibility(View.VISIBLE);
        tvRpl.setText(rpl);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) layoutHeader1.getLayoutParams();
        param.topMargin = 0;
    }

    /**
     * Collapsing hides the four detail sections so the notes get the room; expanding shows them
     * again and resets the read-more label.
     */
    private void toggleDetails() {
        if(collapsed) {
            collapsed = false;
            llStatsLast3Game.setVisibility(View.VISIBLE);
            layoutNextGame.setVisibility(View.VISIBLE);
            layoutHeader1.setVisibility(View.VISIBLE);
            layoutCurrent.setVisibility(View.VISIBLE);
            tvReadMore.setText("Click to read more...");

        }else {
            collapsed = true;
            llStatsLast3Game.setVisibility(View.GONE);
            layoutNextGame.setVisibility(View.GONE);
            layoutHeader1.setVisibility(View.GONE);
            layoutCurrent.setVisibility(View.GONE);
            tvReadMore.setText("Click to read less");
        }

    }

    /**
     * teams must hold at least two entries: index 0 is the player's team and index 1 the opponent,
     * which may be null. When showSwipeRight is true the lock button is always hidden and locked
     * keeps its false default, so onClickLock would take the presenter path.
     */
    public void populate(String league, PickedPlayer data, Team[] teams, Icons.PositionLevel positionLevel, int jerseyDesignIndex, boolean locked, boolean disableLock
            , int jerseyTextColor, boolean showSwipeRight, String lockMessage, long nflFirstStart) {
        this.leagueType = LeagueType.valueOfByLeague(league);
        this.pickedPlayer = data;
        this.positionLevel = positionLevel;
        this.team = teams[0];
        this.opponent = teams[1];

        if(!showSwipeRight) {
            this.locked = locked;
            if (locked) {
                tvLockButton.setText(getString(R.string.text_unlock_player));
            }

            if(disableLock){
                tvLockButton.setVisibility(View.GONE);
            }
        }else{
            tvLockButton.setVisibility(View.GONE);
        }

        playerJerseyWithMetal.setPlayer(leagueType, teams, data);
        playerJerseyWithMetal.setPositionLevel(positionLevel);

        if(TextUtils.isEmpty(data.getRplString())){
            clearRplHeader();
        }else{
            showRpl(data.getRplString());
        }

        // A rank of 0 means unranked and shows "N/A"; any other value is printed as is.
        String rank = (data.getRank() == 0?"N/A":String.valueOf(data.getRank()));
        tvRank.setText(rank);

        // Only this branch touches tvCutsStart, tvOf, tvCutsEnd and tvAvg. The binding looks them
        // up as optional, so they can be null in the non-PGA layout. The result reads like "8 of
        // 12".
        if(league.equals(LeagueType.PGA.getLeague())){
            tvScore.setText(data.getT10s());
            tvCutsStart.setText(data.getCuts());
            tvOf.setText(" of ");
            tvCutsEnd.setText(data.getPlayed());
            tvAvg.setText(data.getAvgs());
        }else{
            tvScore.setText(Utility.doubleScoreFormat.format(data.getPoints()));
        }

        RecyclerItemConfig config;
        // Each league type gets its own row layout for the last-games list, and PGA uses its own
        // config.
        if(this.leagueType != LeagueType.PGA){
            config = new PlayerStatsRecyclerAdapter.SimpleItemConfig();
        }else{
            config = new PlayerStatsRecyclerAdapter.PGAItemConfig();
        }

        statsAdapter = new PlayerStatsRecyclerAdapter(FantasySpinApplication.getAppContext(), new ArrayList<>(), config) {
            @Override
            public void onItemClick(GeneralViewHolder holder, int position, GameStatsItem item) {
                // Padding rows are EmptyItem rather than ItemObject, so taps on them do nothing.
                if(item instanceof ItemObject) {
                    MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                    GameInfo info = ((ItemObject) item).getDataObject();
                    // If Utility.isNotEmptyOrNull rejects the player id, or the id is 0 in PGA,
                    // the game dialog is built from the player key and full name. Otherwise it is
                    // built from the id and "first last".
                    GameStatsDialog dialog = (!Utility.isNotEmptyOrNull(data.getPlayerId()) || (data.getPlayerId() == 0 && PlayerStatsDialog.this.leagueType == LeagueType.PGA))? GameStatsDialog.newInstanceWithData(info, league, info.getEventId(), data.getKey(), null, data.getFull_name())
                    : GameStatsDialog.newInstanceWithId(info, league, info.getEventId(), data.getPlayerId(), null, data.getFirstName()+" "+data.getLastName())
                    ;
                    dialog
                    .show(PlayerStatsDialog.this.getFragmentManager(),"GameStatsDialog");
                }
            }
        };
        List<PickedPlayer.Note> notes = data.getNotes();

        // The note adapter and its listeners are created only when notes exist; with no notes,
        // noteAdapter stays null.
        if(Utility.isNotEmptyOrNull(notes)) {

            noteAdapter = new NoteRecyclerAdapter(FantasySpinApplication.getAppContext(), new ArrayList<>(), new NoteRecyclerAdapter.SimpleItemConfig()) {
                @Override
                public void onItemClick(ViewHolder holder, int position, ItemObject item) {
                    // Tapping a single note toggles the details only when there are more than
                    // seven notes.
                    if(notes.size() > 7) {
                        toggleDetails();
                    }
                }
            };
            noteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            for (PickedPlayer.Note note : notes) {
                AppLogger.i("NOTE:"+note.toString());
                noteAdapter.getList().add(new NoteRecyclerAdapter.ItemObject(note));
            }

            noteRecyclerView.setOnTouchListener((view, motionEvent) -> onNoteTouch(view, motionEvent));
            noteRecyclerView.setAdapter(noteAdapter);

            // With two or more notes, taps on the list's parent, its grandparent or the read-more
            // label all toggle the details. With one note the label is hidden and only the
            // short-tap handler can toggle.
            if(notes.size() > 1){
                ((ViewGroup)noteRecyclerView.getParent()).setOnClickListener(view -> onNoteContainerClick(view));
                ((ViewGroup)noteRecyclerView.getParent().getParent()).setOnClickListener(view -> onNoteParentClick(view));
                tvReadMore.setOnClickListener(view -> onReadMoreClick(view));
            }else{
                tvReadMore.setVisibility(View.GONE);
            }
        }


        GameInfo nextGame = data.getNextGame();
        if(opponent != null && nextGame != null){
            // For example, a start formatted as "Sep 07 1:25PM" is shown as "Sep 07 1:25p".
            tvNextGameTime.setText(dateFormat.format(nextGame.getStartTime()).replace("AM", "a").replace("PM", "p"));
            tvNextFightTeam.setText(opponent.getAbbr().toUpperCase());
            tvVsWho.setText("VS. " + opponent.getAbbr().toUpperCase());

        }else if(nextGame != null && league.equals(LeagueType.PGA.getLeague())){
            String startTimeDateStr = dateFormat.format(nflFirstStart).replace("AM", "a").replace("PM", "p");
            // Splitting on spaces leaves the month and day as the first two tokens; for example,
            // "Sep 07 8:00a" gives "Sep 07" for the date label.
            String startTimeDateArray[] = startTimeDateStr.split(" ");

            String startTimeStr = "TBD";
            if(nextGame.getTeeTime() != null){
                startTimeStr = timeFormat.format(nextGame.getTeeTime()).replace("AM", "a").replace("PM", "p");
            }
            tvNextFightTeam.setText(nextGame.getName().toUpperCase());
            try {
                tvNextGameDate.setText(startTimeDateArray[0]+" "+startTimeDateArray[1]);
                tvNextGameTime.setText(startTimeStr);
            }catch (Exception e){
                tvNextGameDate.setText("");
                tvNextGameTime.setText("");
            }

        }else{
            tvNextFightTeam.setText("");
            tvNextGameTime.setText("");
        }

        ColorfulDividerItemDecoration divider = new ColorfulDividerItemDecoration((int) Utility.dpToPixel(getContext(), 1), Color.parseColor("#3A4B62"));
        divider.setEndNoLine(true);
        recycler.addItemDecoration(divider);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(statsAdapter);

        List<GameInfo> statusList = data.getLastGames();

        // Sorts newest first by comparing o2 against o1, so the first three entries are the most
        // recent games.
        if(statusList != null) Collections.sort(statusList, new Comparator<GameInfo>() {
            @Override
            public int compare(GameInfo o1, GameInfo o2) {
                return Long.valueOf(o2.getStartTime()).compareTo(o1.getStartTime());
            }
        });


        // The list always ends up with exactly three rows. For example, one game gives the game
        // plus two EmptyItem rows, and none gives three EmptyItem rows.
        if(Utility.isNotEmptyOrNull(statusList)) {
            // Fill the view with data.
            for(int i = 0; i < 3; i++) {
                if(statusList.size() > i) {
                    statsAdapter.getList().add(new PlayerStatsRecyclerAdapter.ItemObject(statusList.get(i)));
                }else{
                    statsAdapter.getList().add(new PlayerStatsRecyclerAdapter.EmptyItem());
                }
            }
        }else {
            // Fill list with empty.
            statsAdapter.getList().add(new PlayerStatsRecyclerAdapter.EmptyItem());
            statsAdapter.getList().add(new PlayerStatsRecyclerAdapter.EmptyItem());
            statsAdapter.getList().add(new PlayerStatsRecyclerAdapter.EmptyItem());
        }



    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is chosen from the league selected in ModelManager, not from the league later
        // passed to populate, and only the PGA layout is expected to have the optional cut and
        // average views.
        View view = inflater.inflate(ModelManager.get().getGameModel().getSelectedLeague().equals(LeagueType.PGA.getLeague()) ? R.layout.dlg_player_stats_pga : R.layout.dlg_player_stats, container);
        MediaHandler.getInstance().play(MediaHandler.Sound.PlayerStatusOpen);
        unbinder = ButterKnife.bind(this, view);
        if(ModelManager.get().enableAd(AdLocale.PLAYER_INFO)){
            // The banner is created once per dialog instance and reused. The parent check keeps a
            // recreated view from adding it a second time.
            if(adView == null){
                adView = new AdManagerAdView(FantasySpinApplication.getAppContext());
                adView.setId(R.id.adView);
            }
            if(adView.getParent() == null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 50));
                params.addRule(RelativeLayout.ABOVE, R.id.ll_footer);
                params.topMargin = (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 15);
                params.bottomMargin = (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 10);
                dialogLayout.addView(adView, params);
            }
            ((RelativeLayout.LayoutParams)tvLockButton.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
            ((RelativeLayout.LayoutParams)tvLockButton.getLayoutParams()).addRule(RelativeLayout.ABOVE, adView.getId());
        }
        // Runs after binding, so the bound fields are already set when the presenter receives the
        // arguments.
        getPresenter().onDialogCreateView(getArguments());
        return view;
    }

    public void dismissDialog() {
        dialogDismiss();
    }

    public void showConfirmLock(int dataIndex, int dataIndex1, PickedPlayer data) {
        // Dismisses any earlier confirmation first, so at most one stays open from this dialog.
        if(this.confirmLockDialog != null){
            confirmLockDialog.dismiss();
            confirmLockDialog = null;
        }

        confirmLockDialog = ConfirmLockDialog.newInstance(dataIndex, dataIndex1, leagueType, data);
        // Passes on this dialog's own target and request code, so the confirmation reports to the
        // fragment that opened the stats dialog.
        confirmLockDialog.setTargetFragment(getTargetFragment(), getTargetRequestCode());
        confirmLockDialog.show(this.getActivity().getSupportFragmentManager(), "ConfirmLockDialog");
    }

    @OnClick({R.id.iv_dlg_close})
    public void onClickClose() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }
    
    @OnClick(R.id.tv_lock_player)
    public void onClickLock() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // An already locked player is unlocked at once. BOOLEAN=false is delivered straight to the
        // target fragment's onActivityResult and the dialog closes, with no confirmation step.
        if(locked) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("BOOLEAN", false);
            intent.putExtras(bundle);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dialogDismiss();
        }else{
            getPresenter().openPlayerInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if called twice, so this must run exactly once per
        // bound view.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the jersey bitmap submitted in newInstance, which would otherwise stay in
        // EventBusHelper after the dialog is gone.
        EventBusHelper.clearSurrentJerseyBitmap();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "PlayerStatus", "PlayerStatus");
        // A new ad request is made on every resume, but only when getContentView created the
        // banner.
        if(adView != null){
            AdLoader.INSTANCE.loadAd(adView,
                    new AdLoader.AdRequestConfig(
                            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            AdSize.BANNER,
                            5,
                            AdLoader.AdRequestConfig.Companion.createDefault()
                    )
            );
        }
    }

    public void showOverLockAlert(int numberIndex) {
        // Looks up a string resource by name; for example, numberIndex 3 reads "number_3" and
        // inserts it into the over-lock message.
        alert(getString(R.string.alert_over_lock, Utility.getString(getContext(), "number_"+numberIndex)), R.string.btn_ok);
    }


}
