/*
 * Connects a GameStatsDialog to its inflated layout. Nine views are looked up and stored in the
 * dialog's fields, and the close image is wired to the dialog's onClick. Every lookup is required,
 * so a layout lacking one of these ids fails at construction with an error naming the field.
 * unbind nulls the fields, detaches the close listener, and then lets the parent binding release
 * its part.
 */
package com.norterio.fantasyspin.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment_ViewBinding;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class GameStatsDialog_ViewBinding extends BaseWithPresenterDialogFragment_ViewBinding {
  /**
   * Null after unbind, so a second unbind throws instead of touching cleared fields.
   */
  private GameStatsDialog target;

  private View closeView;

  public GameStatsDialog_ViewBinding(final GameStatsDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", FSTextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tvTeam, "field 'tvTeam'", FSTextView.class);
    target.tvAt = Utils.findRequiredViewAsType(source, R.id.tvAt, "field 'tvAt'", FSTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", FSTextView.class);
    target.layoutHeader1 = Utils.findRequiredViewAsType(source, R.id.layoutHeader1, "field 'layoutHeader1'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", FSTextView.class);
    // root and layoutContent are needed later, when setupHeader places the ad view and lays the
    // content out above it.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onClick'");
    closeView = view;
    // Debounced: extra taps are dropped until the main thread runs the listener's reset, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GameStatsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvGameName = null;
    target.tvTeam = null;
    target.tvAt = null;
    target.tvTime = null;
    target.layoutHeader1 = null;
    target.tvEmpty = null;
    target.root = null;
    target.layoutContent = null;

    // Clearing the listener drops its captured reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
