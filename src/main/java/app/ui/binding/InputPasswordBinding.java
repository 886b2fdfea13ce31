/*
 * Binds the password-entry layout, exposing its two password fields, next control, page indicator,
 * top bar and text views as typed, non-null fields. inflate builds the view tree and calls bind,
 * which resolves fourteen child IDs in order and throws on the first one that is absent. The root
 * is used both as rootView and as containerLayout, so those two fields are the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.rd.PageIndicatorView;

public final class InputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID FSCPentrpwd. The field name differs from the ID, so look for
   * FSCPentrpwd in the layout.
   */
  @NonNull
  public final FSEditTextView edtPassword;

  /**
   * Bound from ID FSCPnxtbtn and typed as an FSTextView.
   */
  @NonNull
  public final FSTextView btnNext;

  /**
   * Bound from ID FSCPreentrpwd.
   */
  @NonNull
  public final FSEditTextView edtRePassword;

  /**
   * Not looked up: bind passes the cast root here, so this is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final RelativeLayout inputLayoutSecond;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  /**
   * Despite its prefix this is a FrameLayout, and ivShow below is an FSTextView, so callers get
   * these declared types and not image views.
   */
  @NonNull
  public final FrameLayout ivLeft;

  @NonNull
  public final FSTextView ivShow;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final FSTextView tvDescription;

  @NonNull
  public final FSTextView tvSubtitle;

  @NonNull
  public final FSTextView tvTitle;

  /**
   * Parameters keep the layout ID names and are stored under the edt and btn field names. Several
   * neighbouring arguments share a type, so a swap would still compile, and the order must match
   * the call in bind exactly.
   */
  private InputPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FSEditTextView FSCPentrpwd, @NonNull FSTextView FSCPnxtbtn,
      @NonNull FSEditTextView FSCPreentrpwd, @NonNull ConstraintLayout containerLayout,
      @NonNull PageIndicatorView indicatorView, @NonNull RelativeLayout inputLayout,
      @NonNull RelativeLayout inputLayoutSecond, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull FrameLayout ivLeft, @NonNull FSTextView ivShow,
      @NonNull RelativeLayout topBar, @NonNull FSTextView tvDescription,
      @NonNull FSTextView tvSubtitle, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.edtPassword = FSCPentrpwd;
    this.btnNext = FSCPnxtbtn;
    this.edtRePassword = FSCPreentrpwd;
    this.containerLayout = containerLayout;
    this.indicatorView = indicatorView;
    this.inputLayout = inputLayout;
    this.inputLayoutSecond = inputLayoutSecond;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivLeft = ivLeft;
    this.ivShow = ivShow;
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
  public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates activity_input_password. The parent only provides LayoutParams, and it must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The three password-area views are checked first, so a layout missing any of them reports
      // that ID before any later one.
      id = R.id.FSCPentrpwd;
      FSEditTextView FSCPentrpwd = ViewBindings.findChildViewById(rootView, id);
      if (FSCPentrpwd == null) {
        break missingId;
      }

      id = R.id.FSCPnxtbtn;
      FSTextView FSCPnxtbtn = ViewBindings.findChildViewById(rootView, id);
      if (FSCPnxtbtn == null) {
        break missingId;
      }

      id = R.id.FSCPreentrpwd;
      FSEditTextView FSCPreentrpwd = ViewBindings.findChildViewById(rootView, id);
      if (FSCPreentrpwd == null) {
        break missingId;
      }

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

      id = R.id.inputLayoutSecond;
      RelativeLayout inputLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSecond == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The layout ID here is iv_image in snake case while the field is ivImage. The other IDs
      // from indicatorView onward match their field names.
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

      id = R.id.ivShow;
      FSTextView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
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

      // The root is cast to ConstraintLayout twice, once for rootView and once for
      // containerLayout. A root of another type fails here with ClassCastException, only after
      // every lookup has passed.
      return new InputPasswordBinding((ConstraintLayout) rootView, FSCPentrpwd, FSCPnxtbtn,
          FSCPreentrpwd, (ConstraintLayout) rootView, indicatorView, inputLayout, inputLayoutSecond,
          ivDelete, ivImage, ivLeft, ivShow, topBar, tvDescription, tvSubtitle, tvTitle);
    }
    // Only reached through a break, so for a layout lacking tvSubtitle the message ends with
    // id/tvSubtitle, after the package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
