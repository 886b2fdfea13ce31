/*
 * Wraps the root view of the row layout in a binding that holds nothing but that root. Both
 * inflate overloads end in bind, which rejects null and casts the root to RelativeLayout, so bind
 * is the only place a RowBinding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norterio.fantasyspin.R;

/**
 * Wraps row, the row included in fragment_propbet_tournament_type_select. Only the root is bound; no child lookups happen.
 */
public final class RowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached by hand, so the returned view is always the
    // row root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A row layout whose root is not a RelativeLayout throws ClassCastException here.
    return new RowBinding((RelativeLayout) rootView);
  }
}
