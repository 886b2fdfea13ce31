/*
 * Binds the tournament currency selection fragment's layout to typed fields, including three
 * included rows that are exposed as nested RowHomeCellBinding objects. The inflate methods inflate
 * the layout and hand its root to bind, or bind runs on an existing root. bind finds each child in
 * order, and for each row it binds the row's own view through RowHomeCellBinding.bind before
 * moving on. The first missing id stops the search and throws with that id's resource name.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;

public final class TournamentCurrencySelectBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is the same object as rootLayout.
   */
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

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * row1 through row3 hold bindings rather than views. Each binding is built from the view found
   * under the matching row id, so the row's inner views are reached through that binding.
   */
  @NonNull
  public final RowHomeCellBinding row1;

  @NonNull
  public final RowHomeCellBinding row2;

  @NonNull
  public final RowHomeCellBinding row3;

  @NonNull
  public final FrameLayout rowHeader;

  @NonNull
  public final AppCompatTextView tvTips;

  private TournamentCurrencySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSportType, @NonNull LinearLayout layoutList,
      @NonNull RelativeLayout rlRow, @NonNull ImageView rlTitle,
      @NonNull RelativeLayout rootLayout, @NonNull RowHomeCellBinding row1,
      @NonNull RowHomeCellBinding row2, @NonNull RowHomeCellBinding row3,
      @NonNull FrameLayout rowHeader, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivSportType = ivSportType;
    this.layoutList = layoutList;
    this.rlRow = rlRow;
    this.rlTitle = rlTitle;
    this.rootLayout = rootLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.rowHeader = rowHeader;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only supplies layout params here. Attachment is done separately
    // below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_tournament_curreny_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentCurrencySelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break from this labeled block leaves id
    // naming the child that was not found.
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

      // The root is used directly as rootLayout. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.row1;
      // The row is fetched as a plain View because only the nested binding needs its concrete
      // type. The null check must come first, since the found view goes straight into
      // RowHomeCellBinding.bind.
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // The nested binding is built now, before the later lookups, so its views are resolved in
      // this same pass.
      RowHomeCellBinding binding_row1 = RowHomeCellBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      RowHomeCellBinding binding_row2 = RowHomeCellBinding.bind(row2);

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      RowHomeCellBinding binding_row3 = RowHomeCellBinding.bind(row3);

      id = R.id.rowHeader;
      FrameLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing rootLayout. Both expressions yield the same
      // object, which fills the private root and the public rootLayout field.
      return new TournamentCurrencySelectBinding((RelativeLayout) rootView, ivSportType, layoutList,
          rlRow, rlTitle, rootLayout, binding_row1, binding_row2, binding_row3, rowHeader, tvTips);
    }
    // The failing id becomes a resource name. For example, if row2 is absent, id equals R.id.row2
    // here and the message reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
