/*
 * Gives typed access to the views of the activity_phone_verify screen: a country label, two action
 * texts, a phone-number input, a page indicator, several layouts and images, and title and message
 * texts. Either inflate overload creates the tree and hands its root to bind. bind looks up each
 * child by id in a fixed sequence and constructs the binding only when all of them are present, so
 * each of the eighteen public view fields is filled on success. If any lookup returns null, it
 * throws instead.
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

public final class PhoneVerifyBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree; rootContainer refers to the same object.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from id FSEPNCNTRYtxt. This field and the next three have names that differ from their
   * layout ids, so search the layout by the ids used in bind, not by these names.
   */
  @NonNull
  public final FSTextView countryText;

  @NonNull
  public final FSTextView callMeButton;

  @NonNull
  public final FSEditTextView phoneNumberInput;

  @NonNull
  public final FSTextView textMeButton;

  /**
   * Filled by casting rootView, not by an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Its class comes from a separate page-indicator library, so the layout element with id
   * indicatorView must be of that class.
   */
  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout ivLeft;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final FSTextView tvBackToLogin;

  @NonNull
  public final FSTextView tvDescription;

  @NonNull
  public final FSTextView tvMessage;

  @NonNull
  public final FSTextView tvNote;

  @NonNull
  public final FSTextView tvSubtitle;

  @NonNull
  public final FSTextView tvTitle;

  private PhoneVerifyBinding(@NonNull ConstraintLayout root, @NonNull FSTextView countryText,
      @NonNull FSTextView callMeButton, @NonNull FSEditTextView phoneNumberInput,
      @NonNull FSTextView textMeButton, @NonNull ConstraintLayout rootContainer,
      @NonNull PageIndicatorView indicatorView, @NonNull RelativeLayout inputLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivImage, @NonNull FrameLayout ivLeft,
      @NonNull RelativeLayout selectLayout, @NonNull RelativeLayout topBar,
      @NonNull FSTextView tvBackToLogin, @NonNull FSTextView tvDescription,
      @NonNull FSTextView tvMessage, @NonNull FSTextView tvNote, @NonNull FSTextView tvSubtitle,
      @NonNull FSTextView tvTitle) {
    this.root = root;
    this.countryText = countryText;
    this.callMeButton = callMeButton;
    this.phoneNumberInput = phoneNumberInput;
    this.textMeButton = textMeButton;
    this.rootContainer = rootContainer;
    this.indicatorView = indicatorView;
    this.inputLayout = inputLayout;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.ivLeft = ivLeft;
    this.selectLayout = selectLayout;
    this.topBar = topBar;
    this.tvBackToLogin = tvBackToLogin;
    this.tvDescription = tvDescription;
    this.tvMessage = tvMessage;
    this.tvNote = tvNote;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment; the caller is expected to set the result's root as
   * content or add it somewhere.
   */
  @NonNull
  public static PhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout root instead of parent;
    // the optional addView below does the attaching. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerifyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside this block, so leaving it means one lookup came back
    // null.
    missingId: {
      id = R.id.FSEPNCNTRYtxt;
      // findChildViewById is generic, so the variable fixes the expected type. A view with this id
      // but of another class throws ClassCastException at assignment rather than taking the break.
      FSTextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.FSEPNcallmebtn;
      FSTextView callMeButton = ViewBindings.findChildViewById(rootView, id);
      if (callMeButton == null) {
        break missingId;
      }

      id = R.id.FSEPNphonenotxt;
      FSEditTextView phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.FSEPNtextmebtn;
      FSTextView textMeButton = ViewBindings.findChildViewById(rootView, id);
      if (textMeButton == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, after the first four lookups.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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
      // Although named like an image, ivLeft is declared as a FrameLayout, so the layout's ivLeft
      // element must be a FrameLayout for the assignment to succeed.
      FrameLayout ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBackToLogin;
      FSTextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      FSTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      FSTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNote;
      FSTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      // The same rootView is cast again for root, so root and rootContainer are one object.
      return new PhoneVerifyBinding((ConstraintLayout) rootView, countryText, callMeButton,
          phoneNumberInput, textMeButton, rootContainer, indicatorView, inputLayout, ivArrow,
          ivImage, ivLeft, selectLayout, topBar, tvBackToLogin, tvDescription, tvMessage, tvNote,
          tvSubtitle, tvTitle);
    }
    // For example, if every view through topBar is found but tvBackToLogin is missing, id holds
    // R.id.tvBackToLogin and the exception message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
