/*
 * Binds the tournament-type selection layout, including two nested sub-bindings. bind looks up
 * each required child by id in order and takes the root itself as rootContainer. For row1 and row2
 * it finds a plain View and wraps it with ChipBinding.bind, so those rows are reached through
 * their own typed fields. The first id not found stops binding with a NullPointerException
 * carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;

public final class TournamentTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final ImageView rlTitle;

  /**
   * The root view itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * A sub-binding for the row1 child rather than a view; that row's contents are reached through
   * this object.
   */
  @NonNull
  public final ChipBinding row1;

  @NonNull
  public final ChipBinding row2;

  @NonNull
  public final FrameLayout rowHeader;

  private TournamentTypeSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSportType,
      @NonNull LinearLayout layoutList, @NonNull RelativeLayout rlRow, @NonNull ImageView rlTitle,
      @NonNull RelativeLayout rootContainer,
      @NonNull ChipBinding row1, @NonNull ChipBinding row2, @NonNull FrameLayout rowHeader) {
    this.rootView = rootView;
    this.ivSportType = ivSportType;
    this.layoutList = layoutList;
    this.rlRow = rlRow;
    this.rlTitle = rlTitle;
    this.rootContainer = rootContainer;
    this.row1 = row1;
    this.row2 = row2;
    this.rowHeader = rowHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind, while parent only supplies layout params; attaching
    // happens below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_tournament_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentTypeSelectBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    // For example, if iv_sport_type is found but layoutList is missing, the block exits with id
    // equal to R.id.layoutList.
    missingId: {
      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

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

      id = R.id.rl_title;
      ImageView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.row1;
      // Looked up as a plain View, since its contents are bound by ChipBinding; the null check
      // here covers only the row's own presence.
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // The row is bound before row2 and rowHeader are searched, so anything thrown from
      // ChipBinding.bind surfaces before those lookups.
      ChipBinding binding_row1 = ChipBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      ChipBinding binding_row2 = ChipBinding.bind(row2);

      id = R.id.rowHeader;
      FrameLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      // The root cast cannot fail here, because the same object was already cast to RelativeLayout
      // for rootContainer.
      return new TournamentTypeSelectBinding((RelativeLayout) rootView, ivSportType, layoutList,
          rlRow, rlTitle, rootContainer, binding_row1, binding_row2, rowHeader);
    }
    // Only a break reaches this point, so id names the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
