/*
 * Binds the home tutorial dialog layout: a RelativeLayout root holding a lineup container, a close
 * image, a chip image, a button text and a content text. Callers either inflate through one of the
 * inflate overloads or pass an existing view to bind; both paths require all five views and throw
 * a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class DlgTutorialHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id FSSPINfstlineup.
   */
  @NonNull
  public final RelativeLayout fstLineup;

  /**
   * Bound from the id FSSPScosebtn; the field and id names differ.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final FSTextView tvButton;

  @NonNull
  public final FSTextView tvContent;

  /**
   * Private; only bind creates instances, once all five views were found.
   */
  private DlgTutorialHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fstLineup, @NonNull ImageView closeBtn, @NonNull ImageView ivChip,
      @NonNull FSTextView tvButton, @NonNull FSTextView tvContent) {
    this.rootView = rootView;
    this.fstLineup = fstLineup;
    this.closeBtn = closeBtn;
    this.ivChip = ivChip;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTutorialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTutorialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to LayoutInflater, so the returned view is always the layout
    // root; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dlg_tutorial_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTutorialHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order; the first null breaks out with id naming that view, and
    // later views are not searched.
    missingId: {
      id = R.id.FSSPINfstlineup;
      RelativeLayout fstLineup = ViewBindings.findChildViewById(rootView, id);
      if (fstLineup == null) {
        break missingId;
      }

      id = R.id.FSSPScosebtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ivChip;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.tvButton;
      FSTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FSTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All five children were found; the cast to RelativeLayout is the last check.
      return new DlgTutorialHomeBinding((RelativeLayout) rootView, fstLineup, closeBtn, ivChip,
          tvButton, tvContent);
    }
    // A layout missing ivChip yields a message ending in id/ivChip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
