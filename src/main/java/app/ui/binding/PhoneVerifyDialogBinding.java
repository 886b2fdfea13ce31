/*
 * Binds the phone-verification dialog layout, dlg_phone_verify, to typed fields. inflate builds
 * the tree and calls bind, which looks up five required children in turn and throws naming the
 * first missing one. Otherwise bind returns an immutable binding whose getRoot is the outer
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class PhoneVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSTextView fsndFokButton;

  @NonNull
  public final AppCompatImageView ivFreeChips;

  /**
   * Unlike the root field in the other dialog bindings, this is not the outer view. bind finds it
   * by the id root, and findChildViewById searches only below rootView, so an id on the outer view
   * itself does not satisfy it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FSTextView tvContent;

  @NonNull
  public final FSTextView tvTitle;

  private PhoneVerifyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FSTextView fsndFokButton, @NonNull AppCompatImageView ivFreeChips,
      @NonNull RelativeLayout root, @NonNull FSTextView tvContent, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.fsndFokButton = fsndFokButton;
    this.ivFreeChips = ivFreeChips;
    this.root = root;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerifyDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The field is named fsndFokButton while the layout id is FSNDFokbtn. Renaming the view in
      // the layout means editing this id, not the field name.
      id = R.id.FSNDFokbtn;
      FSTextView fsndFokButton = ViewBindings.findChildViewById(rootView, id);
      if (fsndFokButton == null) {
        break missingId;
      }

      id = R.id.ivFreeChips;
      AppCompatImageView ivFreeChips = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeChips == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FSTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null. The outer view is cast here, so a
      // root of another class throws ClassCastException.
      return new PhoneVerifyDialogBinding((RelativeLayout) rootView, fsndFokButton, ivFreeChips,
          root, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
