/*
 * Binds the fragment_shop layout to typed fields. Either inflate overload inflates the layout
 * without letting the inflater attach it, then calls bind. bind resolves eight child views by id
 * in a fixed order and builds the binding only when every one is found. The first missing id
 * aborts with an exception carrying that id's resource name. The root is never looked up: the
 * given view is cast to RelativeLayout and kept both for getRoot and as the public root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class ShopFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFS;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ImageView ivSwingJuice;

  @NonNull
  public final ScrollView layoutFreeChips;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FrameLayout rowHeader;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvTitle;

  private ShopFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFS,
      @NonNull ImageView ivSportType, @NonNull ImageView ivSwingJuice,
      @NonNull ScrollView layoutFreeChips, @NonNull RelativeLayout root, @NonNull RelativeLayout rlRow,
      @NonNull FrameLayout rowHeader, @NonNull FSTextView tvGameSubTitle,
      @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.ivFS = ivFS;
    this.ivSportType = ivSportType;
    this.ivSwingJuice = ivSwingJuice;
    this.layoutFreeChips = layoutFreeChips;
    this.root = root;
    this.rlRow = rlRow;
    this.rowHeader = rowHeader;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Used when no container is available; the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root and not the parent. When
    // attachToParent is true, the root is added afterwards with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. ivFS comes first, so a
      // layout lacking all of these views reports ivFS.
      id = R.id.ivFS;
      ImageView ivFS = ViewBindings.findChildViewById(rootView, id);
      if (ivFS == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.ivSwingJuice;
      ImageView ivSwingJuice = ViewBindings.findChildViewById(rootView, id);
      if (ivSwingJuice == null) {
        break missingId;
      }

      id = R.id.layoutFreeChips;
      // The generic lookup is cast to ScrollView on assignment. A view of another type under this
      // id throws ClassCastException instead of taking the missing-view path.
      ScrollView layoutFreeChips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeChips == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup. A root of another type throws ClassCastException
      // here, after four lookups have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      FrameLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Getting here means all eight views were found. root and rootView receive the same object.
      return new ShopFragmentBinding((RelativeLayout) rootView, ivFS, ivSportType, ivSwingJuice,
          layoutFreeChips, root, rlRow, rowHeader, tvGameSubTitle, tvTitle);
    }
    // Only a break reaches this point, and id still holds the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
