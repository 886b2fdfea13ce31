/*
 * Binds the dlg_popup_delete_crew layout to typed fields, with control passing from inflate
 * through bind to the private constructor. bind checks seven child ids in a fixed order and builds
 * the object only when all of them are present. The first missing id ends binding with an
 * exception that names it. The root is not looked up but cast from the given view. It is stored
 * both as the private rootView returned by getRoot and as the public root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class DeleteCrewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSCompactTextView btnNo;

  @NonNull
  public final FSCompactTextView btnYes;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FSCompactTextView tvContent;

  @NonNull
  public final FSCompactTextView tvTips;

  @NonNull
  public final FSATextView tvTitle;

  private DeleteCrewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FSCompactTextView btnNo, @NonNull FSCompactTextView btnYes,
      @NonNull ImageView ivDlgClose, @NonNull FrameLayout layoutTitle, @NonNull RelativeLayout root,
      @NonNull FSCompactTextView tvContent, @NonNull FSCompactTextView tvTips,
      @NonNull FSATextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivDlgClose = ivDlgClose;
    this.layoutTitle = layoutTitle;
    this.root = root;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCrewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCrewDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. It then returns the layout root that bind
    // expects, and the parent, when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.dlg_popup_delete_crew, parent, false);
    // When attaching, parent must not be null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCrewDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest appears in
      // the error; btnNo is reported before btnYes.
      id = R.id.btnNo;
      FSCompactTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      FSCompactTextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException, after the
      // four lookups above have already passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvContent;
      FSCompactTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FSCompactTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The same root object fills both rootView
      // and root.
      return new DeleteCrewDialogBinding((RelativeLayout) rootView, btnNo, btnYes, ivDlgClose,
          layoutTitle, root, tvContent, tvTips, tvTitle);
    }
    // Reached only through a break, with id holding the missing view's id. The message appends
    // that id's resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
