/*
 * Gives typed access to the views of the name-your-tourney fragment layout: two edit fields with
 * their input and header layouts, cancel and continue buttons, a row layout, a spacer, tips text
 * and a title image. Both inflate overloads funnel into bind, which looks up twelve child views
 * one after another and stops at the first one that is absent. The root itself needs no lookup and
 * is cast directly. That one reference is then stored in both rootView and root, so the two fields
 * always hold the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class NameYourTourneyBinding implements ViewBinding {
  /**
   * Private handle to the inflated root, exposed only through getRoot. It holds the same object as
   * the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSEditTextView enterPassword;

  @NonNull
  public final FSTextView cancelButton;

  @NonNull
  public final FSTextView continueButton;

  @NonNull
  public final FSEditTextView secondEditText;

  @NonNull
  public final RelativeLayout firstInputLayout;

  @NonNull
  public final RelativeLayout secondInputLayout;

  @NonNull
  public final LinearLayout firstHeaderLayout;

  @NonNull
  public final LinearLayout secondHeaderLayout;

  /**
   * Same reference as rootView. Both come from casting the view passed to bind, so code may use
   * either to reach the layout's top container.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rowLayout;

  /**
   * Typed as the androidx legacy Space, so the layout must declare that class under this id, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final FSCompactTextView tipsText;

  @NonNull
  public final ImageView titleImage;

  private NameYourTourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull FSEditTextView enterPassword, @NonNull FSTextView cancelButton,
      @NonNull FSTextView continueButton, @NonNull FSEditTextView secondEditText,
      @NonNull RelativeLayout firstInputLayout, @NonNull RelativeLayout secondInputLayout,
      @NonNull LinearLayout firstHeaderLayout, @NonNull LinearLayout secondHeaderLayout,
      @NonNull RelativeLayout root, @NonNull RelativeLayout rowLayout, @NonNull Space spacer,
      @NonNull FSCompactTextView tipsText, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.enterPassword = enterPassword;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.secondEditText = secondEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.firstHeaderLayout = firstHeaderLayout;
    this.secondHeaderLayout = secondHeaderLayout;
    this.root = root;
    this.rowLayout = rowLayout;
    this.spacer = spacer;
    this.tipsText = tipsText;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameYourTourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no layout params
    // from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameYourTourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the inflater only uses the parent to build layout params, then
    // attaches manually when asked. A true flag with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_name_your_tourney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameYourTourneyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.FSCPentrpwd;
      // Each lookup scans only the descendants of rootView. A missing view yields null and breaks
      // to the error path, while a view of the wrong class fails the cast here instead.
      FSEditTextView enterPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterPassword == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      FSTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      FSTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.et2;
      FSEditTextView secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.inputLayoutFirst;
      RelativeLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutSecond;
      RelativeLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout firstHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layoutHeader2;
      LinearLayout secondHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondHeaderLayout == null) {
        break missingId;
      }

      // The cast sits between the header and row lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException only after the first eight lookups have succeeded. If
      // any of those is missing, the missing-view error is raised first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FSCompactTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // rootView is cast again here for the private field. It is the same object already held in
      // root, so both fields refer to one view.
      return new NameYourTourneyBinding((RelativeLayout) rootView, enterPassword, cancelButton,
          continueButton, secondEditText, firstInputLayout, secondInputLayout, firstHeaderLayout,
          secondHeaderLayout, root, rowLayout, spacer, tipsText, titleImage);
    }
    // Reached only through a break, with id left at the failing lookup. For example, if tvTips is
    // absent, the message carries the resource name of R.id.tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
