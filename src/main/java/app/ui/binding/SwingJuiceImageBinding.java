/*
 * Wraps the swing juice image screen layout, whose ConstraintLayout root holds a background image
 * and two plain views. inflate creates the tree and passes it to bind. bind looks up those three
 * children by id and builds the binding only if all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ironsource.sdk.mediation.R;

public final class SwingJuiceImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * btnClose and btnGet are typed as View, so callers get only View methods on them.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnGet;

  @NonNull
  public final AppCompatImageView ivBg;

  private SwingJuiceImageBinding(@NonNull ConstraintLayout root, @NonNull View btnClose,
      @NonNull View btnGet, @NonNull AppCompatImageView ivBg) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnGet = btnGet;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwingJuiceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwingJuiceImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified R, since the simple name R in this file
    // refers to the imported class.
    View root = inflater.inflate(com.norterio.fantasyspin.R.layout.activity_swing_juice_img,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwingJuiceImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves id on the lookup that failed; with btnGet and ivBg both absent, btnGet is
    // reported.
    missingId: {
      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.btnGet;
      View btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new SwingJuiceImageBinding((ConstraintLayout) rootView, btnClose, btnGet, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
