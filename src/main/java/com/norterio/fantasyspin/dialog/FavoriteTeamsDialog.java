/*
 * Shows a dialog with a scrolling list of teams that the user can mark as favorites, driven by a
 * FavoriteTeamsPresenter. getContentView binds the views and hands the fragment arguments to the
 * presenter. initViews builds the list adapter over an empty list, which setTeams later fills, and
 * showContainsUserResult surfaces any server message. A favorite change made in a list row goes
 * from the adapter back to the presenter through updateFavoriteTeam. The close button plays a
 * click sound and dismisses the dialog.
 */
package com.norterio.fantasyspin.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.FavoriteTeamRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.response.ContainsUserResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;

import presenter.FavoriteTeamsPresenter;

/**
 * Dialog listing teams to set as favorite.
 */
@UsingPresenter(value = FavoriteTeamsPresenter.class, singleton = false)
public class FavoriteTeamsDialog extends BaseWithPresenterDialogFragment<FavoriteTeamsPresenter, androidx.viewbinding.ViewBinding> {

  @BindView(R.id.recycler)
  RecyclerView recyclerView;
  /**
   * Created in initViews; setTeams writes straight into it, so setTeams must not run before
   * initViews has built it.
   */
  FavoriteTeamRecyclerAdapter adapter;

  public static FavoriteTeamsDialog newInstance() {
    // An empty bundle still gives the presenter non-null arguments.
    Bundle data = new Bundle();
    FavoriteTeamsDialog dialog = new FavoriteTeamsDialog();
    dialog.setArguments(data);
    return dialog;
  }

  public void setTeams(ArrayList<FavoriteTeamRecyclerAdapter.ItemObject> teams) {
    adapter.setList(teams);
  }

  @Override
  public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.dlg_favorite_teams, container);
    // Views are bound before the presenter is told about the dialog, so any presenter callback
    // made during onDialogCreateView finds the fields already set.
    ButterKnife.bind(this, v);
    getPresenter().onDialogCreateView(getArguments());
    return v;
  }

  @Override
  public void initViews() {
    adapter = new FavoriteTeamRecyclerAdapter(getActivity(), new ArrayList<>(), new FavoriteTeamRecyclerAdapter.SimpleItemConfig()) {

      @Override
      public void updateFavoriteTeam(LeagueType league, Team team) {
        FavoriteTeamsDialog.this.getPresenter().updateFavoriteTeam(league, team);
      }

      @Override
      public void onItemClick(FavoriteTeamRecyclerAdapter.ViewHolder holder, int index, FavoriteTeamRecyclerAdapter.ItemObject item) {

      }
    };

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    ColorfulDividerItemDecoration isd = new ColorfulDividerItemDecoration((int) Utility.dpToPixel(getActivity(), 1), Color.WHITE);
    isd.setEndNoLine(true);
    recyclerView.addItemDecoration(isd);
    recyclerView.setAdapter(adapter);
  }


  @OnClick(R.id.iv_dlg_close)
  public void onClick() {
    MediaHandler.getInstance().play(MediaHandler.Sound.Click);
    dialogDismiss();
  }

  public void showContainsUserResult(ContainsUserResult result) {
    // A result whose message is null or empty shows nothing.
    if (Utility.isNotEmptyOrNull(result.getMessage())) {
      alert(result.getMessage());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Obtain the FirebaseAnalytics instance.
    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    // Reports this dialog as the current analytics screen each time it comes to the foreground.
    mFirebaseAnalytics.setCurrentScreen(getActivity(), "FavoriteTeams", "FavoriteTeams");

  }
}
