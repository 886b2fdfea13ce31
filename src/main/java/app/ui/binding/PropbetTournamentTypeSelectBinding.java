/*
 * Binds the propbet tournament-type selection screen, fragment_propbet_tournament_type_select, to
 * typed fields. inflate builds the tree and calls bind, which finds each required child. The two
 * rows are each wrapped in their own RowBinding, so callers reach their children through row1 and
 * row2. The first missing view stops bind with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class PropbetTournamentTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final RelativeLayout root;

  /**
   * Holds a nested binding, not a raw view. row1 and row2 share the RowBinding type, so both rows'
   * children are reached the same way.
   */
  @NonNull
  public final RowBinding row1;

  @NonNull
  public final RowBinding row2;

  @NonNull
  public final FrameLayout rowHeader;

  @NonNull
  public final FSTextView tvTitle;

  private PropbetTournamentTypeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutList, @NonNull RelativeLayout rlRow, @NonNull RelativeLayout root,
      @NonNull RowBinding row1, @NonNull RowBinding row2, @NonNull FrameLayout rowHeader,
      @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.rlRow = rlRow;
    this.root = root;
    this.row1 = row1;
    this.row2 = row2;
    this.rowHeader = rowHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropbetTournamentTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropbetTournamentTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_propbet_tournament_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropbetTournamentTypeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layoutList;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      // Same object as rootView, obtained by a cast rather than a lookup, so it cannot trigger the
      // missing-view error. The cast fails if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // The null check runs before RowBinding.bind so that a missing row is reported under
      // R.id.row1. Only then is the found view wrapped, and the wrapper is what the constructor
      // stores.
      RowBinding binding_row1 = RowBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      RowBinding binding_row2 = RowBinding.bind(row2);

      id = R.id.rowHeader;
      FrameLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot and once as the public
      // root field.
      return new PropbetTournamentTypeSelectBinding((RelativeLayout) rootView, layoutList, rlRow, root,
          binding_row1, binding_row2, rowHeader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
