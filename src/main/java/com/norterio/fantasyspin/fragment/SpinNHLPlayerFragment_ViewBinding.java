package com.norterio.fantasyspin.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

/**
 * Wires the fragment's click handlers to its layout. The constructor looks up each of the eight
 * slot boxes and the debug view, keeps each view in a field and attaches a
 * DebouncingOnClickListener that calls onPlayerClick or debugInfo on the fragment. unbind reverses
 * this by clearing every listener and field, and it may run only once.
 */
public class SpinNHLPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used only as the already-unbound marker; the click listeners capture the
   * constructor parameter of the same name instead.
   */
  private SpinNHLPlayerFragment target;

  /**
   * Views are kept only so unbind can remove their listeners.
   */
  private View playerSlot1View;

  private View playerSlot2View;

  private View playerSlot3View;

  private View playerSlot4View;

  private View playerSlot5View;

  private View playerSlot6View;

  private View playerSlot7View;

  private View playerSlot8View;

  private View debugView;

  public SpinNHLPlayerFragment_ViewBinding(SpinNHLPlayerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the method that
    // needed the view, for the error message.
    view = Utils.findRequiredView(source, R.id.FSspinplrbox1, "method 'onPlayerClick'");
    playerSlot1View = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a rapid double tap reaches onPlayerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSspinplrbox2, "method 'onPlayerClick'");
    playerSlot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSspinplrbox3, "method 'onPlayerClick'");
    playerSlot3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSspinplrbox4, "method 'onPlayerClick'");
    playerSlot4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSspinplrbox5, "method 'onPlayerClick'");
    playerSlot5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSspinplrbox6, "method 'onPlayerClick'");
    playerSlot6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSspinplrbox7, "method 'onPlayerClick'");
    playerSlot7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSspinplrbox8, "method 'onPlayerClick'");
    playerSlot8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClick(p0);
      }
    });
    // The debug view is bound the same way but calls debugInfo, which takes no argument.
    view = Utils.findRequiredView(source, R.id.view_debug, "method 'debugInfo'");
    debugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debugInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the fragment, and then the field is cleared.
    playerSlot1View.setOnClickListener(null);
    playerSlot1View = null;
    playerSlot2View.setOnClickListener(null);
    playerSlot2View = null;
    playerSlot3View.setOnClickListener(null);
    playerSlot3View = null;
    playerSlot4View.setOnClickListener(null);
    playerSlot4View = null;
    playerSlot5View.setOnClickListener(null);
    playerSlot5View = null;
    playerSlot6View.setOnClickListener(null);
    playerSlot6View = null;
    playerSlot7View.setOnClickListener(null);
    playerSlot7View = null;
    playerSlot8View.setOnClickListener(null);
    playerSlot8View = null;
    debugView.setOnClickListener(null);
    debugView = null;
  }
}
