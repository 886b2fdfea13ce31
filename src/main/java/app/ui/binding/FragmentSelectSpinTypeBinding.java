/*
 * Binds the layout R.layout.fragment_select_spin_type, which holds paired icon, info image and
 * type name views (the second of each ending in 2) along with header, row and container layouts.
 * The inflate overloads build the view tree and pass it to bind. bind resolves the twelve child
 * ids in a fixed order and constructs the binding, reusing the root view as layoutRoot. Fields are
 * final and public, so callers reach the views directly once bind has returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class FragmentSelectSpinTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconMain;

  @NonNull
  public final ImageView ivIconMain2;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final RelativeLayout layoutMultiple;

  @NonNull
  public final RelativeLayout layoutSingle;

  /**
   * Same object as rootView, which getRoot also returns.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FSTextView tvGameSubTitle;

  /**
   * Looked up under the id tvTitle, yet held and cast as an ImageView.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final FSTextView tvTournamentTypeName;

  @NonNull
  public final FSTextView tvTournamentTypeName2;

  /**
   * Receives views that bind has already checked for null. Many parameters share ImageView,
   * RelativeLayout or FSTextView, so their order must match the call in bind exactly. Swapping two
   * of the same type would still compile.
   */
  private FragmentSelectSpinTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconMain, @NonNull ImageView ivIconMain2, @NonNull ImageView ivInfo,
      @NonNull ImageView ivInfo2, @NonNull LinearLayout layoutHeader1,
      @NonNull RelativeLayout layoutMultiple, @NonNull RelativeLayout layoutSingle,
      @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout rlRow,
      @NonNull FSTextView tvGameSubTitle, @NonNull ImageView ivTitle,
      @NonNull FSTextView tvTournamentTypeName, @NonNull FSTextView tvTournamentTypeName2) {
    this.rootView = rootView;
    this.ivIconMain = ivIconMain;
    this.ivIconMain2 = ivIconMain2;
    this.ivInfo = ivInfo;
    this.ivInfo2 = ivInfo2;
    this.layoutHeader1 = layoutHeader1;
    this.layoutMultiple = layoutMultiple;
    this.layoutSingle = layoutSingle;
    this.layoutRoot = layoutRoot;
    this.rlRow = rlRow;
    this.tvGameSubTitle = tvGameSubTitle;
    this.ivTitle = ivTitle;
    this.tvTournamentTypeName = tvTournamentTypeName;
    this.tvTournamentTypeName2 = tvTournamentTypeName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSpinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSpinTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_spin_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching so that, when the labeled block is left early, the
   * exception reports the view that failed. For example, if ivInfo_2 is missing, the three lookups
   * before it succeed, id holds R.id.ivInfo_2, and no later id is tried.
   */
  @NonNull
  public static FragmentSelectSpinTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon_main;
      ImageView ivIconMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconMain == null) {
        break missingId;
      }

      id = R.id.iv_icon_main_2;
      ImageView ivIconMain2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconMain2 == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivInfo_2;
      ImageView ivInfo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo2 == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layoutMultiple;
      RelativeLayout layoutMultiple = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiple == null) {
        break missingId;
      }

      id = R.id.layoutSingle;
      RelativeLayout layoutSingle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }

      // Taken from the root without changing id. A wrong root type therefore surfaces as
      // ClassCastException, not as the missing-view message.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView tvGameSubTitle = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      // The id tvTitle resolves to an ImageView in this layout, matching the ivTitle field.
      id = R.id.tvTitle;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_tournament_type_name;
      FSTextView tvTournamentTypeName = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentTypeName == null) {
        break missingId;
      }

      id = R.id.tv_tournament_type_name_2;
      FSTextView tvTournamentTypeName2 = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentTypeName2 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; a swap between arguments of the same type would
      // not be caught by the compiler.
      return new FragmentSelectSpinTypeBinding((RelativeLayout) rootView, ivIconMain, ivIconMain2,
          ivInfo, ivInfo2, layoutHeader1, layoutMultiple, layoutSingle, layoutRoot, rlRow,
          tvGameSubTitle, ivTitle, tvTournamentTypeName, tvTournamentTypeName2);
    }
    // Names the last id tried, which is the one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
