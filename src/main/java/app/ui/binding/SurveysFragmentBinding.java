/*
 * Binds the surveys fragment layout to typed references for two provider icons, a scrolling area,
 * a row header and titles. inflate builds the tree from fragment_surveys and delegates to bind.
 * bind checks eight ids in order, uses the root itself as the container, and constructs the
 * binding only when every view is found. The first missing id ends bind with a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * The binding stores references only; setting content on these views is left to the code that
 * holds the binding.
 */
public final class SurveysFragmentBinding implements ViewBinding {
  /**
   * The same RelativeLayout instance that is exposed as container.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bitLabsIcon;

  @NonNull
  public final ImageView pollfishIcon;

  @NonNull
  public final ImageView sportTypeIcon;

  /**
   * Typed as ScrollView, so the view under this id must be a ScrollView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView freeChipsLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final FrameLayout rowHeader;

  @NonNull
  public final FSTextView gameSubTitleText;

  @NonNull
  public final FSTextView titleText;

  /**
   * Private so that every instance has passed bind's null checks.
   */
  private SurveysFragmentBinding(@NonNull RelativeLayout root, @NonNull ImageView bitLabsIcon,
      @NonNull ImageView pollfishIcon, @NonNull ImageView sportTypeIcon,
      @NonNull ScrollView freeChipsLayout, @NonNull RelativeLayout container,
      @NonNull RelativeLayout rowLayout, @NonNull FrameLayout rowHeader,
      @NonNull FSTextView gameSubTitleText, @NonNull FSTextView titleText) {
    this.root = root;
    this.bitLabsIcon = bitLabsIcon;
    this.pollfishIcon = pollfishIcon;
    this.sportTypeIcon = sportTypeIcon;
    this.freeChipsLayout = freeChipsLayout;
    this.container = container;
    this.rowLayout = rowLayout;
    this.rowHeader = rowHeader;
    this.gameSubTitleText = gameSubTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SurveysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the branch below adds the
    // root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveysFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each lookup writes id first, so a break leaves id set to the view that was not found.
      id = R.id.ivBitLabs;
      ImageView bitLabsIcon = ViewBindings.findChildViewById(rootView, id);
      if (bitLabsIcon == null) {
        break missingId;
      }

      id = R.id.ivPollfish;
      ImageView pollfishIcon = ViewBindings.findChildViewById(rootView, id);
      if (pollfishIcon == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView sportTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeIcon == null) {
        break missingId;
      }

      id = R.id.layoutFreeChips;
      ScrollView freeChipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeChipsLayout == null) {
        break missingId;
      }

      // The root is reused as container; the cast fails for a non-RelativeLayout root before
      // rowLayout is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      FrameLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView gameSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (gameSubTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; rootView fills both the root and container
      // slots.
      return new SurveysFragmentBinding((RelativeLayout) rootView, bitLabsIcon, pollfishIcon,
          sportTypeIcon, freeChipsLayout, container, rowLayout, rowHeader, gameSubTitleText,
          titleText);
    }
    // The integer id is converted to its package:type/entry resource name so that the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
