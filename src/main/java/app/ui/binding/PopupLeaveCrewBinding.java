/*
 * Turns the dlg_popup_leave_crew layout into typed view references. inflate builds the tree and
 * passes its root to bind, which finds six required views by ID and passes them with the root to
 * the private constructor. The first ID not found stops binding with a NullPointerException naming
 * it. The root RelativeLayout also fills contentLayout.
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
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class PopupLeaveCrewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * noButton, yesButton and contentText share the type FSCompactTextView, so bind must keep btnNo,
   * btnYes and tvContent in the matching argument slots; a swap would still compile.
   */
  @NonNull
  public final FSCompactTextView noButton;

  @NonNull
  public final FSCompactTextView yesButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Not found by ID: bind stores the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FSCompactTextView contentText;

  /**
   * The only FSATextView field. The view with ID tv_title must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FSATextView titleText;

  private PopupLeaveCrewBinding(@NonNull RelativeLayout root, @NonNull FSCompactTextView noButton,
      @NonNull FSCompactTextView yesButton, @NonNull ImageView closeImage,
      @NonNull FrameLayout titleLayout, @NonNull RelativeLayout contentLayout,
      @NonNull FSCompactTextView contentText, @NonNull FSATextView titleText) {
    this.root = root;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.closeImage = closeImage;
    this.titleLayout = titleLayout;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupLeaveCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeaveCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dlg_popup_leave_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeaveCrewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup is reported by its resource name.
    int id;
    // Lookups stop at the first null. If iv_dlg_close is missing, id holds R.id.iv_dlg_close and
    // layout_title, tvContent and tv_title are never searched.
    missingId: {
      id = R.id.btnNo;
      FSCompactTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.btnYes;
      FSCompactTextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // A cast, so id is unchanged. A non-RelativeLayout root throws ClassCastException here
      // instead of the missing-ID error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tvContent;
      FSCompactTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopupLeaveCrewBinding((RelativeLayout) rootView, noButton, yesButton, closeImage,
          titleLayout, contentLayout, contentText, titleText);
    }
    // getResourceName renders whichever id was set just before the break as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
