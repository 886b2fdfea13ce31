/*
 * Binds the dlg_warning layout to typed fields, including a checkbox, its container and a continue
 * button. inflate creates the layout and passes it to bind, which resolves nine children by id in
 * a set order. The binding is constructed only if every one of them is present. When a lookup
 * returns null, control leaves the labeled block with that id still recorded, and an exception
 * names the missing view. getRoot and the public root field both refer to the passed view, cast to
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class WarningDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatCheckBox cb1;

  @NonNull
  public final LinearLayout cbLayout1;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FSTextView tvCopy;

  @NonNull
  public final FSTextView tvTitle;

  @NonNull
  public final FSTextView tvTitleYellow;

  private WarningDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull AppCompatCheckBox cb1, @NonNull LinearLayout cbLayout1,
      @NonNull ImageView ivDlgClose, @NonNull ImageView ivPic, @NonNull FrameLayout layoutTitle,
      @NonNull RelativeLayout root, @NonNull FSTextView tvCopy, @NonNull FSTextView tvTitle,
      @NonNull FSTextView tvTitleYellow) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cb1 = cb1;
    this.cbLayout1 = cbLayout1;
    this.ivDlgClose = ivDlgClose;
    this.ivPic = ivPic;
    this.layoutTitle = layoutTitle;
    this.root = root;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
    this.tvTitleYellow = tvTitleYellow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root starts detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the inflater returns the layout root
    // itself, which is what bind needs.
    View root = inflater.inflate(R.layout.dlg_warning, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // btn_continue is checked first. If both it and cb1 are absent, only btn_continue is named
      // in the error.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb1;
      // The found view is cast to AppCompatCheckBox on assignment. A view of another type under
      // cb1 throws ClassCastException instead of breaking out.
      AppCompatCheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cbLayout1;
      LinearLayout cbLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cbLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException after six lookups
      // have already passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvCopy;
      FSTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleYellow;
      FSTextView tvTitleYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYellow == null) {
        break missingId;
      }

      // Only the success of all nine lookups leads here, and the root object is passed as both
      // rootView and root.
      return new WarningDialogBinding((RelativeLayout) rootView, btnContinue, cb1, cbLayout1,
          ivDlgClose, ivPic, layoutTitle, root, tvCopy, tvTitle, tvTitleYellow);
    }
    // The id left by the failing step is turned into its resource name to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
