/*
 * Gives typed access to the views of the dlg_notification_content_1 layout. inflate creates the
 * view tree and passes its root to bind. bind makes 11 id lookups in order, casts the root for
 * rootLayout, and builds the binding through the private constructor. The first missing view stops
 * binding with a NullPointerException naming its id. The fields are final and are set once per
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class NotificationContent1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnCollectNow;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutPlace;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Is the root view itself, the same instance getRoot returns, because bind casts rootView for
   * both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView tvContentMain;

  @NonNull
  public final FSTextView tvCurrency;

  @NonNull
  public final FSTextView tvRank;

  @NonNull
  public final FSTextView tvRankUnit;

  @NonNull
  public final FSTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. It assigns every argument unchanged,
   * and bind passes only views that passed its null checks.
   */
  private NotificationContent1Binding(@NonNull RelativeLayout root, @NonNull Button btnCollectNow,
      @NonNull ImageView ivCurrency, @NonNull ImageView ivDlgClose, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutPlace, @NonNull FrameLayout layoutTitle,
      @NonNull RelativeLayout rootLayout, @NonNull FSTextView tvContentMain,
      @NonNull FSTextView tvCurrency, @NonNull FSTextView tvRank, @NonNull FSTextView tvRankUnit,
      @NonNull FSTextView tvTitle) {
    this.root = root;
    this.btnCollectNow = btnCollectNow;
    this.ivCurrency = ivCurrency;
    this.ivDlgClose = ivDlgClose;
    this.ivIcon = ivIcon;
    this.layoutPlace = layoutPlace;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvContentMain = tvContentMain;
    this.tvCurrency = tvCurrency;
    this.tvRank = tvRank;
    this.tvRankUnit = tvRankUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationContent1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root even when a parent is given.
    // When attachToParent is true, the root is attached afterwards with addView.
    View root = inflater.inflate(R.layout.dlg_notification_content_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContent1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. For
    // example, if iv_icon is missing, the first three lookups succeed and R.id.iv_icon is
    // reported.
    missingId: {
      id = R.id.btn_collect_now;
      Button btnCollectNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectNow == null) {
        break missingId;
      }

      // The field ivCurrency is bound to the id iv_currency.
      id = R.id.iv_currency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_place;
      LinearLayout layoutPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlace == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // If a view checked before this line is missing, that is reported first. Otherwise a root
      // that is not a RelativeLayout fails this cast before tv_content_main is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_content_main;
      FSTextView tvContentMain = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMain == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      FSTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      FSTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_unit;
      FSTextView tvRankUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout and the cast rootView refer to the same object, so the binding holds the root
      // twice under different names.
      return new NotificationContent1Binding((RelativeLayout) rootView, btnCollectNow, ivCurrency,
          ivDlgClose, ivIcon, layoutPlace, layoutTitle, rootLayout, tvContentMain, tvCurrency,
          tvRank, tvRankUnit, tvTitle);
    }
    // getResourceName gives the package:type/entry name, so the message identifies the missing
    // view by its entry name, such as id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
