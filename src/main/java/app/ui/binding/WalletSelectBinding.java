/*
 * Holds references to the views of the fragment_wallet_select layout. bind resolves each required
 * child in a fixed order and wraps the two included subtrees under layoutTicket and layoutToken in
 * separate RowHomeCellBinding instances. It constructs the binding only if nothing is missing.
 * Both inflate variants end in bind, so every path yields a fully populated object or an
 * exception.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class WalletSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sportTypeIcon;

  @NonNull
  public final ScrollView freeChipsScroll;

  /**
   * ticketLayout and tokenLayout share the RowHomeCellBinding type but are bound to distinct
   * subtrees found under different ids.
   */
  @NonNull
  public final RowHomeCellBinding ticketLayout;

  @NonNull
  public final RowHomeCellBinding tokenLayout;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final FrameLayout rowHeaderLayout;

  @NonNull
  public final FSTextView gameSubTitleText;

  @NonNull
  public final FSCompactTextView tipsText;

  /**
   * The view under tvTitle is cast to ImageView here, so this layout must place an image view
   * under that id or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView titleIcon;

  private WalletSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sportTypeIcon,
      @NonNull ScrollView freeChipsScroll, @NonNull RowHomeCellBinding ticketLayout,
      @NonNull RowHomeCellBinding tokenLayout, @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout rowLayout, @NonNull FrameLayout rowHeaderLayout,
      @NonNull FSTextView gameSubTitleText, @NonNull FSCompactTextView tipsText,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.sportTypeIcon = sportTypeIcon;
    this.freeChipsScroll = freeChipsScroll;
    this.ticketLayout = ticketLayout;
    this.tokenLayout = tokenLayout;
    this.rootContainer = rootContainer;
    this.rowLayout = rowLayout;
    this.rowHeaderLayout = rowHeaderLayout;
    this.gameSubTitleText = gameSubTitleText;
    this.tipsText = tipsText;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; the explicit addView attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.fragment_wallet_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sport_type;
      ImageView sportTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sportTypeIcon == null) {
        break missingId;
      }

      id = R.id.layoutFreeChips;
      ScrollView freeChipsScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (freeChipsScroll == null) {
        break missingId;
      }

      id = R.id.layoutTicket;
      // Found as a plain View; RowHomeCellBinding.bind resolves its contents in the next step, and
      // any exception it throws stops the remaining lookups.
      View layoutTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutTicket == null) {
        break missingId;
      }
      RowHomeCellBinding ticketLayout = RowHomeCellBinding.bind(layoutTicket);

      id = R.id.layoutToken;
      View layoutToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutToken == null) {
        break missingId;
      }
      RowHomeCellBinding tokenLayout = RowHomeCellBinding.bind(layoutToken);

      // A cast of the root itself, so no id check applies; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      FrameLayout rowHeaderLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView gameSubTitleText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameSubTitleText == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FSCompactTextView tipsText = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new WalletSelectBinding((RelativeLayout) rootView, sportTypeIcon, freeChipsScroll,
          ticketLayout, tokenLayout, rootContainer, rowLayout, rowHeaderLayout, gameSubTitleText,
          tipsText, titleIcon);
    }
    // For example, a missing rowHeader leaves id at R.id.rowHeader, and the thrown message ends
    // with :id/rowHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
