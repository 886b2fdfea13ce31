/*
 * Binds the username input screen's layout to typed fields, so callers reach each child view
 * without repeated lookups. Callers start with one of the inflate methods, which inflate the
 * layout and pass its root to bind, or they call bind directly on a root they already hold. bind
 * looks up every required child by id in a fixed order and builds an instance only when all of
 * them are found. The first view that is missing ends the search and raises an exception naming
 * its resource. Once built, the fields never change.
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
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.rd.PageIndicatorView;

public final class InputUsernameBinding implements ViewBinding {
  /**
   * This is the root of the bound hierarchy and is returned by getRoot. bind passes the same
   * object for rootLayout, so the two fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FSTextView FSCUnextbtn;

  @NonNull
  public final FSEditTextView FSCUtxtfield;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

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

  /**
   * The constructor is private, so instances come only from bind after every child has been found,
   * which is what keeps each field non-null.
   */
  private InputUsernameBinding(@NonNull ConstraintLayout rootView, @NonNull FSTextView FSCUnextbtn,
      @NonNull FSEditTextView FSCUtxtfield, @NonNull ConstraintLayout rootLayout,
      @NonNull PageIndicatorView indicatorView, @NonNull RelativeLayout inputLayout,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull FrameLayout ivLeft,
      @NonNull RelativeLayout topBar, @NonNull FSTextView tvDescription,
      @NonNull FSTextView tvSubtitle, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.FSCUnextbtn = FSCUnextbtn;
    this.FSCUtxtfield = FSCUtxtfield;
    this.rootLayout = rootLayout;
    this.indicatorView = indicatorView;
    this.inputLayout = inputLayout;
    this.ivDelete = ivDelete;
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
  public static InputUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent, so the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build the root's layout params.
    // Attaching is done by hand below, so bind receives the layout root itself whether or not it
    // is attached.
    View root = inflater.inflate(R.layout.activity_input_username, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputUsernameBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out to the code after the block, where id
    // still holds the id that was being searched for.
    missingId: {
      id = R.id.FSCUnextbtn;
      FSTextView FSCUnextbtn = ViewBindings.findChildViewById(rootView, id);
      if (FSCUnextbtn == null) {
        break missingId;
      }

      id = R.id.FSCUtxtfield;
      FSEditTextView FSCUtxtfield = ViewBindings.findChildViewById(rootView, id);
      if (FSCUtxtfield == null) {
        break missingId;
      }

      // The root itself serves as rootLayout. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout, and that error bypasses the missing-id message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.indicatorView;
      PageIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      return new InputUsernameBinding(rootLayout, FSCUnextbtn, FSCUtxtfield,
          rootLayout, indicatorView, inputLayout, ivDelete, ivImage, ivLeft, topBar,
          tvDescription, tvSubtitle, tvTitle);
    }
    // The last id tried is turned into its full resource name for the message. For example, if
    // ivDelete is absent, id equals R.id.ivDelete here and the message names that entry. Only the
    // first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
