/*
 * Binds the dlg_popup_ad layout, exposing its ad container, inner dialog layout, close button and
 * title as typed fields. The inflate overloads inflate the layout and pass it to bind. bind checks
 * five child ids in order and throws a NullPointerException naming the first one that is absent.
 * rootLayout is the cast root itself and is the same object getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;

public final class PopupAdDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSATextView title;

  private PopupAdDialogBinding(@NonNull RelativeLayout root, @NonNull FrameLayout adContainer,
      @NonNull RelativeLayout dialogLayout, @NonNull ImageView closeButton,
      @NonNull FrameLayout titleLayout, @NonNull RelativeLayout rootLayout,
      @NonNull FSATextView title) {
    this.root = root;
    this.adContainer = adContainer;
    this.dialogLayout = dialogLayout;
    this.closeButton = closeButton;
    this.titleLayout = titleLayout;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent. The explicit addView below then attaches it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_popup_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The constructor call at the end of this block runs only if none of the null checks breaks
    // out first.
    missingId: {
      // The order sets which id is reported: with adContainer and tv_title both missing, the
      // message names adContainer.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so a root that is not a RelativeLayout
      // throws a ClassCastException here, before tv_title is even checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      FSATextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupAdDialogBinding((RelativeLayout) rootView, adContainer, dialogLayout,
          closeButton, titleLayout, rootLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
