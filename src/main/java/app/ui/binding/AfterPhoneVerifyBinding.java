/*
 * Turns the activity_after_phone_verify layout into typed view references. inflate builds the view
 * tree and passes its root to bind, which finds seven required views by ID below the root and
 * hands them, with the root, to the private constructor. The first view not found ends binding
 * with a NullPointerException naming its ID, so a caller gets either a binding with every field
 * filled or no binding at all. The root RelativeLayout also serves as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.animation.ChipsFountainView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.NavBar;

/**
 * Only bind calls the private constructor, so every instance comes from a completed lookup and
 * each final field refers to a view of the same inflated tree.
 */
public final class AfterPhoneVerifyBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout btnCollect;

  @NonNull
  public final ChipsFountainView fountainView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatImageView thankImage;

  @NonNull
  public final NavBar navBar;

  /**
   * Not found by ID: bind stores the root view itself here, so contentLayout and getRoot() are the
   * same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FSTextView collectText;

  @NonNull
  public final FSTextView descriptionText;

  private AfterPhoneVerifyBinding(@NonNull RelativeLayout root, @NonNull FrameLayout btnCollect,
      @NonNull ChipsFountainView fountainView, @NonNull ImageView backgroundImage,
      @NonNull AppCompatImageView thankImage, @NonNull NavBar navBar,
      @NonNull RelativeLayout contentLayout, @NonNull FSTextView collectText,
      @NonNull FSTextView descriptionText) {
    this.root = root;
    this.btnCollect = btnCollect;
    this.fountainView = fountainView;
    this.backgroundImage = backgroundImage;
    this.thankImage = thankImage;
    this.navBar = navBar;
    this.contentLayout = contentLayout;
    this.collectText = collectText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AfterPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attachment is done
    // by hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_after_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterPhoneVerifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup is reported by its resource name.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // Lookups stop at the first miss: if iv_bg is absent, ivThank, nav_bar, tvCollect and
    // tvDescription are never searched.
    missingId: {
      id = R.id.btnCollect;
      FrameLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.fountainView;
      ChipsFountainView fountainView = ViewBindings.findChildViewById(rootView, id);
      if (fountainView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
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

      // A cast, not a lookup, so id is left alone. A root that is not a RelativeLayout fails here
      // with ClassCastException rather than the missing-ID error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tvCollect;
      FSTextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      FSTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new AfterPhoneVerifyBinding((RelativeLayout) rootView, btnCollect, fountainView,
          backgroundImage, thankImage, navBar, contentLayout, collectText, descriptionText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
