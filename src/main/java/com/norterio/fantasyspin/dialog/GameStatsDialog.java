/*
 * Shows scoring details for one game in a dialog: a header with the opponent and start time, a
 * list of scoring rules, and an optional ad at the bottom. One of two factory methods packs the
 * game, league and titles into the arguments. getContentView binds the views and passes those
 * arguments to GameStatsPresenter. setupHeader, bindScoring and showEmptyMessage fill the bound
 * views, so they need getContentView to have run first. The league string is shared by
 * setupHeader, bindScoring and the saved state, with the KEY argument as fallback.
 */
package com.norterio.fantasyspin.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.PlayerStatsScoringRecyclerAdapter;
import com.norterio.fantasyspin.adapter.SimpleTextRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.AdLocale;
import com.norterio.fantasyspin.model.GameInfo;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.response.ScoringIntroResponse;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.Date;

import ads.AdLoader;
import presenter.GameStatsPresenter;

@UsingPresenter(value = GameStatsPresenter.class, singleton = false)
public class GameStatsDialog extends BaseWithPresenterDialogFragment<GameStatsPresenter, androidx.viewbinding.ViewBinding> {

  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.tvGameName)
  FSTextView tvGameName;
  @BindView(R.id.tvTeam)
  FSTextView tvTeam;
  @BindView(R.id.tvAt)
  FSTextView tvAt;
  @BindView(R.id.tvTime)
  FSTextView tvTime;
  @BindView(R.id.layoutHeader1)
  RelativeLayout layoutHeader1;
  @BindView(R.id.tvEmpty)
  FSTextView tvEmpty;

  /**
   * Set by setupHeader, restored from saved state, or read from the KEY argument by bindScoring;
   * the value PGA switches bindScoring to a different header.
   */
  private String league;
  PlayerStatsScoringRecyclerAdapter adapter;

  @BindView(R.id.root)
  RelativeLayout root;
  @BindView(R.id.layoutContent)
  LinearLayoutCompat layoutContent;

  /**
   * Keys: DATA2 holds the game, KEY the league and TITLE the dialog title. DATA holds the stats
   * index and DATA4 the stats index title, each only when non-null. ID holds the child number,
   * which putInt unboxes, so childNo must not be null.
   */
  public static GameStatsDialog newInstanceWithId(GameInfo gameInfo, String league, Integer statsIndex, Integer childNo, String statsIndexTitle, String dialogTitle) {
    Bundle data = new Bundle();
    data.putParcelable("DATA2", gameInfo);
    data.putString("KEY", league);

    if (statsIndex != null) {
      data.putInt("DATA", statsIndex);
    }
    data.putInt("ID", childNo);
    data.putString("TITLE", dialogTitle);
    if (statsIndexTitle != null) {
      data.putString("DATA4", statsIndexTitle);
    }
    GameStatsDialog dialog = new GameStatsDialog();
    dialog.setArguments(data);
    return dialog;
  }

  /**
   * Uses the same keys as newInstanceWithId, except that DATA3 carries the spin name, DATA4 the
   * button tag, and no ID is stored.
   */
  public static GameStatsDialog newInstanceWithData(GameInfo gameInfo, String league, Integer statsIndex, String spinName, String btnTag, String dialogTitle) {
    Bundle data = new Bundle();
    data.putString("KEY", league);
    if (statsIndex != null) {
      data.putInt("DATA", statsIndex);
    }
    data.putParcelable("DATA2", gameInfo);
    data.putString("DATA3", spinName);
    data.putString("TITLE", dialogTitle);
    if (btnTag != null) {
      data.putString("DATA4", btnTag);
    }
    GameStatsDialog dialog = new GameStatsDialog();
    dialog.setArguments(data);
    return dialog;
  }

  public void showEmptyMessage() {
    tvEmpty.setVisibility(View.VISIBLE);
  }

  public void setupHeader(String league, GameInfo gameInfo) {
    this.league = league;
    // Index 1 of the returned array is treated as the opponent; when it is null, the @ and team
    // views keep whatever the layout shows.
    Team[] teams = ModelManager.get().findTeams(league, gameInfo.getTeams(), gameInfo.getBelong());
    Team opponentTeam = teams[1];
    if (opponentTeam != null) {
      tvAt.setText("@");
      tvTeam.setText(opponentTeam.getAbbr().toUpperCase());
    }
    tvTime.setText(Utility.PLAYER_STATS_LAST_GAME_FORMAT.format(new Date(gameInfo.getStartTime())));
    // The adView null check stops a repeat call from adding a second ad view.
    if(ModelManager.get().enableAd(AdLocale.GAME_STATS)  && adView==null){
      adView = new AdManagerAdView(FantasySpinApplication.getAppContext());
      adView.setId(R.id.adView);
      RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              (int)Utility.dpToPixel(FantasySpinApplication.getAppContext(),250));
      // The ad is pinned to the bottom of root, and the content layout is then set to sit above it
      // so the two do not overlap.
      adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      root.addView(adView,adViewParams);
      ((RelativeLayout.LayoutParams)layoutContent.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.adView);
    }

  }

  public void bindScoring(ScoringIntroResponse.LeagueScoring scoring, String tag) {
    // Title order: the scoring title if non-empty, else the TITLE argument, else an empty string.
    String originTitle = getArguments() != null ? getArguments().getString("TITLE", "") : "";
    String title = !TextUtils.isEmpty(scoring.getTitle()) ? scoring.getTitle() : originTitle;
    tvGameName.setText(title);

    // league can still be null here when setupHeader never ran or onViewStateRestored found no
    // saved state, so the KEY argument is the fallback.
    if (league == null) {
      try {
        league = getArguments().getString("KEY");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // For PGA, the opponent line becomes the tour name and the time line the subtitle, replacing
    // what setupHeader wrote.
    if (league != null && league.equals(LeagueType.PGA.getLeague())) {
      tvAt.setText("");
      tvTeam.setText(scoring.getTourName());
      tvTime.setText(scoring.getSubtitle());
    }
    // Each scoring rule becomes one list item: for example, three rules give three rows, and a
    // null or empty score list gives none.
    ArrayList items = new ArrayList<>();
    if (Utility.isNotEmptyOrNull(scoring.getScores())) {
      for (ScoringIntroResponse.LeagueScoring.ScoringRule scoringRule : scoring.getScores()) {
        items.add(new SimpleTextRecyclerAdapter.ItemObject(scoringRule));
      }
    }
    // A non-empty tag reuses the empty-message view as a note; otherwise that view is hidden.
    if (Utility.isNotEmptyOrNull(tag)) {
      tvEmpty.setVisibility(View.VISIBLE);
      tvEmpty.setText(tag);
    } else {
      tvEmpty.setVisibility(View.GONE);
    }
    this.adapter = new PlayerStatsScoringRecyclerAdapter(getContext(), items, new PlayerStatsScoringRecyclerAdapter.CustomItemConfig());
    ColorfulDividerItemDecoration isd = new ColorfulDividerItemDecoration(
        (int) Utility.dpToPixel(getContext(), 1), Color.parseColor("#3A4B62"));
    isd.setEndNoLine(true);
    recycler.addItemDecoration(isd);
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.setAdapter(adapter);
    // The column header is shown only when there is at least one row.
    if (scoring.getScores()==null||scoring.getScores().isEmpty()||items.isEmpty()) {
        layoutHeader1.setVisibility(View.GONE);
    }else {
      layoutHeader1.setVisibility(View.VISIBLE);
    }


  }

  @Override
  public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dlg_game_stats, container);
    ButterKnife.bind(this, v);
    getPresenter().onDialogCreateView(getArguments());

    return v;
  }

  @OnClick(R.id.iv_dlg_close)
  public void onClick() {
    MediaHandler.getInstance().play(MediaHandler.Sound.Click);
    dialogDismiss();
  }

  /**
   * Created once by setupHeader when ads are enabled for this screen, and null otherwise.
   */
  AdManagerAdView adView;
  @Override
  public void onResume() {
    super.onResume();
    // Only an existing ad view is loaded, and this repeats on every resume.
    if(adView !=null)
      AdLoader.INSTANCE.loadAd(adView,"ca-app-pub-0000000000000000/0000000000",AdSize.MEDIUM_RECTANGLE,5);
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (league != null) {
      outState.putString("league", league);
    }
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // With no saved state this sets league to null, which is why bindScoring re-reads the KEY
    // argument.
    league = savedInstanceState == null ? null : savedInstanceState.getString("league");
  }
}
