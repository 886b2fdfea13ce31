/*
 * Holds typed references to the views of the fragment_currency_explainer layout, so callers can
 * skip repeated findViewById lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each required child by id and hands them all to the private constructor;
 * it can also be called directly on a tree inflated elsewhere. Every field is final and set once,
 * so the binding reflects the tree it was built from and does not follow later view replacements.
 * getRoot and the public content field both return the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class CurrencyExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FSTextView btnPlay;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final AppCompatImageView ivChipBig;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivTokenBig;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView tvCheckBox;

  @NonNull
  public final FSTextView tvChips;

  @NonNull
  public final FSTextView tvTips;

  @NonNull
  public final FSTextView tvToken;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private CurrencyExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FSTextView btnPlay, @NonNull AppCompatCheckBox checkBox,
      @NonNull RelativeLayout checkboxLayout, @NonNull AppCompatImageView ivChipBig,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatImageView ivTokenBig, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView tvCheckBox, @NonNull FSTextView tvChips,
      @NonNull FSTextView tvTips, @NonNull FSTextView tvToken) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.checkBox = checkBox;
    this.checkboxLayout = checkboxLayout;
    this.ivChipBig = ivChipBig;
    this.ivImage = ivImage;
    this.ivTitle = ivTitle;
    this.ivTokenBig = ivTokenBig;
    this.content = content;
    this.tvCheckBox = tvCheckBox;
    this.tvChips = tvChips;
    this.tvTips = tvTips;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so parent only supplies layout params. Attaching
    // happens afterwards through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_currency_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyExplainerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Leaving this labeled block early is the only way to reach the error path; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.btnPlay;
      FSTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      RelativeLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.ivChipBig;
      AppCompatImageView ivChipBig = ViewBindings.findChildViewById(rootView, id);
      if (ivChipBig == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTokenBig;
      AppCompatImageView ivTokenBig = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenBig == null) {
        break missingId;
      }

      // Not looked up: content is the root itself, cast, so it needs no null check and no id.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tvCheckBox;
      AppCompatTextView tvCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBox == null) {
        break missingId;
      }

      id = R.id.tvChips;
      FSTextView tvChips = ViewBindings.findChildViewById(rootView, id);
      if (tvChips == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FSTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvToken;
      FSTextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // The rootView and content constructor slots receive the same root object.
      return new CurrencyExplainerBinding((ConstraintLayout) rootView, btnPlay, checkBox,
          checkboxLayout, ivChipBig, ivImage, ivTitle, ivTokenBig, content, tvCheckBox, tvChips,
          tvTips, tvToken);
    }
    // getResourceName turns the int id into package:id/name text. Example: if tvTips is absent but
    // every earlier view exists, id still equals R.id.tvTips here, the message ends in id/tvTips,
    // and tvToken is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
