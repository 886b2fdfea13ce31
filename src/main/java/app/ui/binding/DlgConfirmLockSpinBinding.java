/*
 * Inflates the confirm-lock-spin dialog layout and holds typed references to its LinearLayout root
 * and fifteen named descendants, so callers read views from fields instead of repeating lookups.
 * Both inflate overloads end in bind, which finds every required view under the root in a fixed
 * order and then builds the immutable holder through the private constructor. If any view is
 * absent, bind throws a NullPointerException naming the first missing id, so a caller gets either
 * a complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class DlgConfirmLockSpinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException before this object exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id FSspincancel, which differs from the field name.
   */
  @NonNull
  public final FSTextView cancel;

  /**
   * Bound from the id FSspinlockconfirm, which differs from the field name.
   */
  @NonNull
  public final FSTextView confirmLock;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final RelativeLayout flConfirm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final LinearLayout layoutNames;

  @NonNull
  public final RelativeLayout layoutPlayer;

  @NonNull
  public final LinearLayout layoutSpend;

  @NonNull
  public final FSTextView tvCost;

  /**
   * The only FSATextView in this binding; every other text field is an FSTextView, and the
   * declared type must match the view in the layout.
   */
  @NonNull
  public final FSATextView tvName;

  @NonNull
  public final FSTextView tvNumber;

  @NonNull
  public final FSTextView tvSpend;

  @NonNull
  public final FSTextView tvTitle;

  @NonNull
  public final FSTextView tvToLock;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references and does no lookups.
   */
  private DlgConfirmLockSpinBinding(@NonNull LinearLayout rootView, @NonNull FSTextView cancel,
      @NonNull FSTextView confirmLock, @NonNull LinearLayout dialogLayout,
      @NonNull RelativeLayout flConfirm, @NonNull ImageView imageView, @NonNull ImageView ivPlayer,
      @NonNull LinearLayout layoutNames, @NonNull RelativeLayout layoutPlayer,
      @NonNull LinearLayout layoutSpend, @NonNull FSTextView tvCost, @NonNull FSATextView tvName,
      @NonNull FSTextView tvNumber, @NonNull FSTextView tvSpend, @NonNull FSTextView tvTitle,
      @NonNull FSTextView tvToLock) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmLock = confirmLock;
    this.dialogLayout = dialogLayout;
    this.flConfirm = flConfirm;
    this.imageView = imageView;
    this.ivPlayer = ivPlayer;
    this.layoutNames = layoutNames;
    this.layoutPlayer = layoutPlayer;
    this.layoutSpend = layoutSpend;
    this.tvCost = tvCost;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSpend = tvSpend;
    this.tvTitle = tvTitle;
    this.tvToLock = tvToLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgConfirmLockSpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgConfirmLockSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so it returns the layout root
    // rather than the parent, while a non-null parent still supplies layout params; attachment
    // happens in the next step.
    View root = inflater.inflate(R.layout.dlg_confirm_lock_spin, parent, false);
    // Only when attachToParent is true is the new root added as the last child of parent, so
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgConfirmLockSpinBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when the labeled block is left early id still
    // holds the id of the view that was not found.
    int id;
    // Lookups run in field order and stop at the first absent view; a break skips the constructor
    // call and falls through to the throw after the block.
    missingId: {
      id = R.id.FSspincancel;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself, and its generic result is cast to the declared type, so a view of another
      // class under this id throws ClassCastException at this assignment.
      FSTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.FSspinlockconfirm;
      FSTextView confirmLock = ViewBindings.findChildViewById(rootView, id);
      if (confirmLock == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      RelativeLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flConfirm == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.layout_names;
      LinearLayout layoutNames = ViewBindings.findChildViewById(rootView, id);
      if (layoutNames == null) {
        break missingId;
      }

      id = R.id.layoutPlayer;
      RelativeLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layoutSpend;
      LinearLayout layoutSpend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpend == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      FSTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FSATextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      FSTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSpend;
      FSTextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToLock;
      FSTextView tvToLock = ViewBindings.findChildViewById(rootView, id);
      if (tvToLock == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast here, so a root that is
      // not a LinearLayout still fails even when every child exists.
      return new DlgConfirmLockSpinBinding((LinearLayout) rootView, cancel, confirmLock,
          dialogLayout, flConfirm, imageView, ivPlayer, layoutNames, layoutPlayer, layoutSpend,
          tvCost, tvName, tvNumber, tvSpend, tvTitle, tvToLock);
    }
    // getResourceName turns the int id into its package:type/entry form, so a layout without
    // tv_cost yields a message ending in id/tv_cost; an id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
