/*
 * Gives typed, non-null access to the views of the notification dialog layout. An inflate overload
 * builds the view tree and hands its root to bind. bind resolves seven child IDs under that root
 * and creates the instance only if every lookup succeeds, throwing otherwise, so a caller never
 * receives a partly filled binding. The root view is both the result of getRoot and the rl field,
 * and every field is final once bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class DlgNotificationBinding implements ViewBinding {
  /**
   * Same object as rl, because bind passes the cast root into both, so getRoot returns it already
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClearCollect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final FSTextView tvEmpty;

  @NonNull
  public final FSTextView tvTitle;

  private DlgNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClearCollect, @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutTitle, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rl, @NonNull ViewSwitcher switcher, @NonNull FSTextView tvEmpty,
      @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.ivClearCollect = ivClearCollect;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.rl = rl;
    this.switcher = switcher;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated on its own, and no LayoutParams come
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgNotificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for it.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.FSNOTclearcollectbtn;
      ImageView ivClearCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCollect == null) {
        break missingId;
      }

      id = R.id.FSNOTclosebtn;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rl has no lookup because the root is cast instead, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-ID error.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is read from another package's R class, and the check
      // passes only when that constant equals the tv_empty ID in the inflated layout.
      id = com.ironsource.sdk.mediation.R.id.tv_empty;
      FSTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DlgNotificationBinding(rl, ivClearCollect, ivClose,
          layoutTitle, recycler, rl, switcher, tvEmpty, tvTitle);
    }
    // Reached only through a break, with id still holding the ID whose lookup failed.
    // getResourceName gives package:type/name, so a missing close button yields a message ending
    // in id/FSNOTclosebtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
