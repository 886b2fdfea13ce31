/*
 * Binds the dlg_tutorial_feedback layout, exposing a close button, a FrameLayout content container
 * and two text views. The inflate overloads create the layout and pass it to bind. bind looks up
 * iv_dlg_close, layout_content, tv_content and tv_feedback in that order and builds the binding
 * only when all four exist. Otherwise it throws a NullPointerException naming the first missing
 * id.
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
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class TutorialFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FSTextView contentText;

  @NonNull
  public final FSTextView feedbackText;

  private TutorialFeedbackDialogBinding(@NonNull RelativeLayout root,
      @NonNull ImageView closeButton, @NonNull FrameLayout contentLayout,
      @NonNull FSTextView contentText, @NonNull FSTextView feedbackText) {
    this.root = root;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TutorialFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so it gets layout params for that parent. addView
    // then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_tutorial_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFeedbackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a layout missing both layout_content and tv_feedback reports layout_content,
    // since the lookups stop at the first miss.
    missingId: {
      id = R.id.iv_dlg_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FSTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      FSTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed, so a root of another type throws a
      // ClassCastException rather than the missing-view error.
      return new TutorialFeedbackDialogBinding((RelativeLayout) rootView, closeButton,
          contentLayout, contentText, feedbackText);
    }
    // Converts the int id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
