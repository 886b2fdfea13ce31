/*
 * Binds the region-unavailable dialog layout to six typed child views plus its RelativeLayout
 * root. inflate builds the tree from the app's layout resource and passes the root to bind. bind
 * resolves each child by id in a fixed order. The first id not found ends binding with a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.custom.views.FSTextView;
import com.ironsource.sdk.mediation.R;

public final class RegionUnavailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnDownload;

  @NonNull
  public final ImageView ivNoCash;

  @NonNull
  public final FrameLayout innerRoot;

  @NonNull
  public final FSTextView tvButton;

  @NonNull
  public final FSTextView tvContent;

  private RegionUnavailableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout btnDownload, @NonNull ImageView ivNoCash,
      @NonNull FrameLayout innerRoot, @NonNull FSTextView tvButton,
      @NonNull FSTextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.ivNoCash = ivNoCash;
    this.innerRoot = innerRoot;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R, because the short name R in this file
    // refers to the imported library class.
    View root = inflater.inflate(com.norterio.fantasyspin.R.layout.dlg_region_unavailable,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionUnavailableBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      // This unqualified R is the imported library class, while every later id comes from the
      // app's R; the lookup succeeds only if that constant matches the id the layout gives this
      // view.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.btnDownload;
      RelativeLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.iv_no_cash;
      ImageView ivNoCash = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCash == null) {
        break missingId;
      }

      // A child whose id is root, distinct from the layout root; findChildViewById never matches
      // rootView itself, so this view must be a descendant.
      id = com.norterio.fantasyspin.R.id.root;
      FrameLayout innerRoot = ViewBindings.findChildViewById(rootView, id);
      if (innerRoot == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.tvButton;
      FSTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.tv_content;
      FSTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast runs only after all six children were found, and it throws
      // ClassCastException if the root is not a RelativeLayout.
      return new RegionUnavailableBinding((RelativeLayout) rootView, btnClose, btnDownload, ivNoCash,
          innerRoot, tvButton, tvContent);
    }
    // Reached only by a break, so id is the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
