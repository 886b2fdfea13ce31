/*
 * Connects PlayerStatsDialog's annotated fields and click handlers to the inflated layout through
 * ButterKnife's Utils helpers. The constructor looks up each view by id: required lookups throw
 * when the view is missing, while optional ones leave the field null for views that only the PGA
 * layout has. The lock and close views get debouncing click listeners that call onClickLock and
 * onClickClose. unbind reverses all of this, nulling the fields and listeners before the parent
 * binding unbinds.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.PlayerJerseyWithMetal;

public class PlayerStatsDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  /**
   * Holds the dialog until unbind; setting it to null marks this binding as cleared.
   */
  private PlayerStatsDialog target;

  /**
   * Kept so that unbind can remove the lock button's listener.
   */
  private View lockPlayerView;

  private View closeView;

  public PlayerStatsDialog_ViewBinding(final PlayerStatsDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message string names the field, and the method when there is one, and appears in the
    // exception when a required view is missing.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.playerJerseyWithMetal = Utils.findRequiredViewAsType(source, R.id.layout_player_jersey, "field 'playerJerseyWithMetal'", PlayerJerseyWithMetal.class);
    target.tvNextGameTime = Utils.findRequiredViewAsType(source, R.id.tv_next_game_time, "field 'tvNextGameTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The lock view is both a bound field and a click source, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_lock_player, "field 'tvLockButton' and method 'onClickLock'");
    target.tvLockButton = Utils.castView(view, R.id.tv_lock_player, "field 'tvLockButton'", TextView.class);
    lockPlayerView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLock();
      }
    });
    target.noteRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_note, "field 'noteRecyclerView'", RecyclerView.class);
    target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore, "field 'tvReadMore'", FSTextView.class);
    target.tvRpl = Utils.findRequiredViewAsType(source, R.id.tvRpl, "field 'tvRpl'", FSTextView.class);
    target.tvNextFightTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvNextFightTeam'", FSTextView.class);
    // An optional lookup: in the layout without this view the field stays null instead of
    // throwing.
    target.tvNextGameDate = Utils.findOptionalViewAsType(source, R.id.tv_next_game_date, "field 'tvNextGameDate'", FSTextView.class);
    target.tvVsWho = Utils.findRequiredViewAsType(source, R.id.btnVsWho, "field 'tvVsWho'", FSTextView.class);
    target.btnCurrentStats = Utils.findRequiredViewAsType(source, R.id.btnCurrentStats, "field 'btnCurrentStats'", FrameLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", FSTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", FSTextView.class);
    target.layoutHeader1 = Utils.findRequiredViewAsType(source, R.id.layoutHeader1, "field 'layoutHeader1'", RelativeLayout.class);
    target.layoutHeader2 = Utils.findRequiredViewAsType(source, R.id.layoutHeader2, "field 'layoutHeader2'", RelativeLayout.class);
    target.layoutNextGame = Utils.findRequiredViewAsType(source, R.id.layoutNextGame, "field 'layoutNextGame'", RelativeLayout.class);
    target.llStatsLast3Game = Utils.findRequiredViewAsType(source, R.id.ll_stats_last_3_game, "field 'llStatsLast3Game'", LinearLayout.class);
    target.layoutCurrent = Utils.findRequiredViewAsType(source, R.id.layoutCurrent, "field 'layoutCurrent'", RelativeLayout.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", RelativeLayout.class);
    // These four views exist only in the PGA layout, so they are optional, and populate writes to
    // them only for PGA.
    target.tvCutsStart = Utils.findOptionalViewAsType(source, R.id.tvCutsStart, "field 'tvCutsStart'", FSTextView.class);
    target.tvOf = Utils.findOptionalViewAsType(source, R.id.tvOf, "field 'tvOf'", FSTextView.class);
    target.tvCutsEnd = Utils.findOptionalViewAsType(source, R.id.tvCutsEnd, "field 'tvCutsEnd'", FSTextView.class);
    target.tvAvg = Utils.findOptionalViewAsType(source, R.id.tvAvg, "field 'tvAvg'", FSTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerStatsDialog target = this.target;
    // A second call fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.playerJerseyWithMetal = null;
    target.tvNextGameTime = null;
    target.recycler = null;
    target.tvLockButton = null;
    target.noteRecyclerView = null;
    target.tvReadMore = null;
    target.tvRpl = null;
    target.tvNextFightTeam = null;
    target.tvNextGameDate = null;
    target.tvVsWho = null;
    target.btnCurrentStats = null;
    target.tvRank = null;
    target.tvScore = null;
    target.layoutHeader1 = null;
    target.layoutHeader2 = null;
    target.layoutNextGame = null;
    target.llStatsLast3Game = null;
    target.layoutCurrent = null;
    target.dialogLayout = null;
    target.tvCutsStart = null;
    target.tvOf = null;
    target.tvCutsEnd = null;
    target.tvAvg = null;

    // Removing the listeners drops their references to the dialog, so the views no longer call
    // into it after unbinding.
    lockPlayerView.setOnClickListener(null);
    lockPlayerView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The parent binding unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
