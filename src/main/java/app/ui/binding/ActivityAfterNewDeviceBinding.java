/*
 * Turns the activity_after_new_device layout into an object with one final field per required
 * child view. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each child by id and hands them all to the private constructor. bind throws as soon as one
 * required child is missing, so any instance it returns holds every view. The root must be a
 * RelativeLayout, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.NavBar;

public final class ActivityAfterNewDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSTextView okButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AppCompatImageView thankImage;

  @NonNull
  public final NavBar navBar;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with an id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FSTextView description;

  private ActivityAfterNewDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull FSTextView okButton, @NonNull ImageView background,
      @NonNull AppCompatImageView thankImage, @NonNull NavBar navBar,
      @NonNull RelativeLayout container, @NonNull FSTextView description) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.background = background;
    this.thankImage = thankImage;
    this.navBar = navBar;
    this.container = container;
    this.description = description;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent, and with false nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent without attaching
    // it. Attaching is done just below, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_after_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterNewDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check, so a break leaves id on the first required
    // view not found. For example, if both iv_bg and ivThank are absent, the break happens at
    // iv_bg.
    missingId: {
      id = R.id.FSTYokbtn;
      FSTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivThank;
      AppCompatImageView thankImage = ViewBindings.findChildViewById(rootView, id);
      if (thankImage == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and this happens before
      // tvDescription is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvDescription;
      FSTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ActivityAfterNewDeviceBinding((RelativeLayout) rootView, okButton, background,
          thankImage, navBar, container, description);
    }
    // Turns the integer id into a resource name of the form package:id/iv_bg so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
