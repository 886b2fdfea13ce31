/*
 * Binds the activity_input_location layout, whose root is a ConstraintLayout, to public fields for
 * eleven looked-up views plus the root itself as contentLayout. The inflate overloads create the
 * tree and call bind. bind checks ids in declaration order and throws a NullPointerException
 * naming the first missing one. getRoot returns the same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.rd.PageIndicatorView;

public final class InputLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from id FSSLnextbtn and, like textField from id FSSLtxtfield, is typed as FSTextView.
   */
  @NonNull
  public final FSTextView nextButton;

  @NonNull
  public final FSTextView textField;

  /**
   * The root itself, cast rather than found by id, and identical to the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Comes from id indicatorView.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as a FrameLayout and found under id ivLeft.
   */
  @NonNull
  public final FrameLayout ivLeft;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final FSTextView tvDescription;

  @NonNull
  public final FSTextView tvSubtitle;

  @NonNull
  public final FSTextView tvTitle;

  private InputLocationBinding(@NonNull ConstraintLayout rootView, @NonNull FSTextView nextButton,
      @NonNull FSTextView textField, @NonNull ConstraintLayout contentLayout,
      @NonNull PageIndicatorView pageIndicator, @NonNull RelativeLayout inputLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivImage, @NonNull FrameLayout ivLeft,
      @NonNull RelativeLayout topBar, @NonNull FSTextView tvDescription,
      @NonNull FSTextView tvSubtitle, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.textField = textField;
    this.contentLayout = contentLayout;
    this.pageIndicator = pageIndicator;
    this.inputLayout = inputLayout;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.ivLeft = ivLeft;
    this.topBar = topBar;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the explicit addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.FSSLnextbtn;
      FSTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.FSSLtxtfield;
      FSTextView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast runs after the first two lookups succeed, so a root of another type throws
      // ClassCastException before indicatorView is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.indicatorView;
      // The type comes from the declared variable, so a view of a different class under
      // indicatorView raises ClassCastException instead of taking the missing-id path.
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      FrameLayout ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      FSTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      FSTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for contentLayout, so by this point it always succeeds.
      return new InputLocationBinding((ConstraintLayout) rootView, nextButton, textField,
          contentLayout, pageIndicator, inputLayout, ivArrow, ivImage, ivLeft, topBar, tvDescription,
          tvSubtitle, tvTitle);
    }
    // Reached only through a break. For example, if ivArrow is missing, nextButton, textField,
    // indicatorView and inputLayout have already passed, and the message names ivArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
