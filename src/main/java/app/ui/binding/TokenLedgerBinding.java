/*
 * Binds the fragment_token_ledger layout to public fields: a ConstraintLayout root holding a play
 * button, two tables, a header row and several text and image views. Inflation passes the new tree
 * to bind, which tries each id in order. bind either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root appears twice, behind
 * getRoot and as the public constraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class TokenLedgerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FSTextView btnPlayNow;

  /**
   * Separate from tableLayoutHeader, since each is found by its own id; nothing here checks that
   * the row sits inside that table.
   */
  @NonNull
  public final TableRow headerRow;

  @NonNull
  public final ImageView ivSportType;

  /**
   * Same object as the private root, cast rather than looked up.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableLayout tableLayoutHeader;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvMessage;

  @NonNull
  public final FSTextView tvTitle;

  private TokenLedgerBinding(@NonNull ConstraintLayout rootView, @NonNull FSTextView btnPlayNow,
      @NonNull TableRow headerRow, @NonNull ImageView ivSportType,
      @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout rlRow,
      @NonNull TableLayout tableLayout, @NonNull TableLayout tableLayoutHeader,
      @NonNull FSTextView tvGameSubTitle, @NonNull FSTextView tvMessage,
      @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.btnPlayNow = btnPlayNow;
    this.headerRow = headerRow;
    this.ivSportType = ivSportType;
    this.constraintLayout = constraintLayout;
    this.rlRow = rlRow;
    this.tableLayout = tableLayout;
    this.tableLayoutHeader = tableLayoutHeader;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching happens only through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_token_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenLedgerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlayNow;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when rootView is not a ViewGroup, which makes this first lookup break out.
      FSTextView btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
        break missingId;
      }

      id = R.id.headerRow;
      TableRow headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after btnPlayNow, headerRow and
      // iv_sport_type were found but before rl_row is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableLayoutHeader;
      TableLayout tableLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      // The order only affects reporting: with both tvMessage and tvTitle missing, the break
      // happens here and the message names tvMessage.
      id = R.id.tvMessage;
      FSTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TokenLedgerBinding((ConstraintLayout) rootView, btnPlayNow, headerRow, ivSportType,
          constraintLayout, rlRow, tableLayout, tableLayoutHeader, tvGameSubTitle, tvMessage,
          tvTitle);
    }
    // Converts the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
