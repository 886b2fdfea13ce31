/*
 * Gives typed access to five child views of the layout R.layout.dlg_popup_confirm_delete_account
 * plus its RelativeLayout root. Both inflate overloads funnel into bind, which looks up each view
 * by id and hands them to the private constructor. The fields are final, so a binding keeps
 * referring to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class DlgPopupConfirmDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final FSCompactTextView btnConfirm;

  @NonNull
  public final RelativeLayout layoutPopup;

  @NonNull
  public final FSCompactTextView tvBtn;

  @NonNull
  public final FSCompactTextView tvContent;

  private DlgPopupConfirmDeleteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btn, @NonNull FSCompactTextView btnConfirm,
      @NonNull RelativeLayout layoutPopup, @NonNull FSCompactTextView tvBtn,
      @NonNull FSCompactTextView tvContent) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnConfirm = btnConfirm;
    this.layoutPopup = layoutPopup;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPopupConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent's layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching is a separate step that
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DlgPopupConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_popup_confirm_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn, btnConfirm, layoutPopup, tvBtn and tvContent in that order. On the first one
   * absent, id still holds its value and the labeled block is left for the exception. The root
   * itself is only cast, not looked up.
   */
  @NonNull
  public static DlgPopupConfirmDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      // Here btn is cast to LinearLayout; any other view type under this id throws
      // ClassCastException.
      LinearLayout btn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      FSCompactTextView btnConfirm = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutPopup;
      RelativeLayout layoutPopup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      FSCompactTextView tvBtn = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FSCompactTextView tvContent = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DlgPopupConfirmDeleteAccountBinding((RelativeLayout) rootView, btn, btnConfirm,
          layoutPopup, tvBtn, tvContent);
    }
    // Turns the failing id into its resource name for the message; when only tvBtn is absent, the
    // text ends in id/tvBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
