/*
 * Holds references to the views of the activity_phone_verify_waiting layout, whose root is a
 * ConstraintLayout. inflate builds the tree and always passes it to bind. bind looks up each
 * required child in order and stops at the first absent id; otherwise it constructs the binding
 * with every field set.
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

/**
 * Constructed only through bind. Each public field is non-null because bind refuses to build the
 * object while any required view is absent.
 */
public final class PhoneVerifyWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FSTextView retryCallButton;

  @NonNull
  public final FSTextView retryTextButton;

  /**
   * Typed as FSEditTextView, unlike the FSTextView fields around it, so the view under its id must
   * be of that class or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FSEditTextView tapHereText;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Cast from the view found under indicatorView, so the layout must declare a PageIndicatorView
   * there.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout leftIconLayout;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final FSTextView countingText;

  @NonNull
  public final FSTextView descriptionText;

  @NonNull
  public final FSTextView messageText;

  @NonNull
  public final FSTextView subtitleText;

  @NonNull
  public final FSTextView titleText;

  private PhoneVerifyWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FSTextView retryCallButton, @NonNull FSTextView retryTextButton,
      @NonNull FSEditTextView tapHereText, @NonNull ConstraintLayout rootContainer,
      @NonNull PageIndicatorView pageIndicator, @NonNull RelativeLayout inputLayout,
      @NonNull ImageView imageView, @NonNull FrameLayout leftIconLayout,
      @NonNull ImageView loadingIcon, @NonNull RelativeLayout topBarLayout,
      @NonNull FSTextView countingText, @NonNull FSTextView descriptionText,
      @NonNull FSTextView messageText, @NonNull FSTextView subtitleText,
      @NonNull FSTextView titleText) {
    this.rootView = rootView;
    this.retryCallButton = retryCallButton;
    this.retryTextButton = retryTextButton;
    this.tapHereText = tapHereText;
    this.rootContainer = rootContainer;
    this.pageIndicator = pageIndicator;
    this.inputLayout = inputLayout;
    this.imageView = imageView;
    this.leftIconLayout = leftIconLayout;
    this.loadingIcon = loadingIcon;
    this.topBarLayout = topBarLayout;
    this.countingText = countingText;
    this.descriptionText = descriptionText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerifyWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerifyWaitingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only informs the root's layout parameters, and
    // addView attaches when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_phone_verify_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerifyWaitingBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any check breaks out of this block, which skips construction and lands on
    // the shared error path below.
    missingId: {
      // id is set before every lookup so that, after a break, it identifies the lookup that
      // failed.
      id = R.id.FSEYCretrycallbtn;
      FSTextView retryCallButton = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (retryCallButton == null) {
        break missingId;
      }

      id = R.id.FSEYCretrytxtbtn;
      FSTextView retryTextButton = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (retryTextButton == null) {
        break missingId;
      }

      id = R.id.FSEYCtapheretxt;
      FSEditTextView tapHereText = (FSEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (tapHereText == null) {
        break missingId;
      }

      // Casting the root needs no id check, so id keeps its previous value and this step never
      // reaches the missing-id path.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.indicatorView;
      PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RelativeLayout inputLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      FrameLayout leftIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftIconLayout == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView loadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tvCounting;
      FSTextView countingText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (countingText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      FSTextView descriptionText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      FSTextView messageText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      FSTextView subtitleText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView titleText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all fourteen id lookups succeed, so every constructor argument is
      // non-null.
      return new PhoneVerifyWaitingBinding((ConstraintLayout) rootView, retryCallButton,
          retryTextButton, tapHereText, rootContainer, pageIndicator, inputLayout, imageView,
          leftIconLayout, loadingIcon, topBarLayout, countingText, descriptionText, messageText,
          subtitleText, titleText);
    }
    // For example, if no child carries tvCounting, id still holds R.id.tvCounting and the message
    // ends with its entry name, :id/tvCounting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
