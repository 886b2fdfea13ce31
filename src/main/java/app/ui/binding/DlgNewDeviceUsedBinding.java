/*
 * Binds the views of the dlg_new_device_used layout into one object whose public fields reach five
 * required descendants directly. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root view is held privately and exposed only through getRoot.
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

public final class DlgNewDeviceUsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from id FSNDFokbtn, so the field name and the id differ.
   */
  @NonNull
  public final FSTextView okButton;

  @NonNull
  public final AppCompatImageView ivFreeChips;

  /**
   * Found under the child id root, so it is a descendant and not the object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final FSTextView tvContent;

  @NonNull
  public final FSTextView tvTitle;

  private DlgNewDeviceUsedBinding(@NonNull RelativeLayout rootView, @NonNull FSTextView okButton,
      @NonNull AppCompatImageView ivFreeChips, @NonNull RelativeLayout contentRoot,
      @NonNull FSTextView tvContent, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.ivFreeChips = ivFreeChips;
    this.contentRoot = contentRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgNewDeviceUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgNewDeviceUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it. Attaching happens only below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dlg_new_device_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgNewDeviceUsedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, a missing ivFreeChips leaves id at the ivFreeChips id, and the message names that
    // id, not the OK button's.
    missingId: {
      id = R.id.FSNDFokbtn;
      FSTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ivFreeChips;
      AppCompatImageView ivFreeChips = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeChips == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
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

      // The cast runs only after all five lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-id message.
      return new DlgNewDeviceUsedBinding((RelativeLayout) rootView, okButton, ivFreeChips,
          contentRoot, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
