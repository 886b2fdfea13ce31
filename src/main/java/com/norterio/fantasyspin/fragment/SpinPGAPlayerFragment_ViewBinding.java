package com.norterio.fantasyspin.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

/**
 * Connects the six PGA slot boxes and the debug view to the fragment. Each required view is looked
 * up, kept in a field and given a DebouncingOnClickListener that calls onPlayerClick or debugInfo.
 * unbind clears the listeners and fields, and it throws if called a second time.
 */
public class SpinPGAPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Serves only as the bound or unbound marker; the listeners call the constructor parameter of
   * the same name, not this field.
   */
  private SpinPGAPlayerFragment target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View playerSlot1View;

  private View playerSlot2View;

  private View playerSlot3View;

  private View playerSlot4View;

  private View playerSlot5View;

  private View playerSlot6View;

  private View debugView;

  public SpinPGAPlayerFragment_ViewBinding(SpinPGAPlayerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if FSspinplrbox1 is missing from source, naming onPlayerClick in the message.
    view = Utils.findRequiredView(source, R.id.FSspinplrbox1, "method 'onPlayerClick'");
    playerSlot1View = view;
    // The debounce lets only one of several rapid clicks through to onPlayerClick.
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
    // The debug view gets the same lookup and calls debugInfo without the clicked view.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener releases the reference it holds to the fragment.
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
    debugView.setOnClickListener(null);
    debugView = null;
  }
}
