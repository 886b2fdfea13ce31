/*
 * Gives typed access to the views of notification dialog layout 8: an OK button, close, news and
 * wifi images, a title frame, a scroll view and three text views for title, subtitle and message.
 * Callers either inflate the dialog layout through one of the inflate overloads or pass an
 * inflated view to bind. bind looks up nine children in a fixed order and throws on the first one
 * it cannot find. The root view is cast once and stored in both rootView and rootLayout, so those
 * two fields always hold the same view.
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

public final class NotificationContent8Binding implements ViewBinding {
  /**
   * Private top-level view returned by getRoot. It is the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSTextView okButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Not looked up by id. bind stores the cast root here, so this is the whole dialog content
   * rather than a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FSTextView messageText;

  @NonNull
  public final FSTextView subtitleText;

  @NonNull
  public final FSTextView titleText;

  private NotificationContent8Binding(@NonNull RelativeLayout rootView,
      @NonNull FSTextView okButton, @NonNull ImageView closeImage, @NonNull ImageView newsImage,
      @NonNull ImageView wifiIcon, @NonNull FrameLayout titleLayout,
      @NonNull RelativeLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull FSTextView messageText, @NonNull FSTextView subtitleText,
      @NonNull FSTextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.closeImage = closeImage;
    this.newsImage = newsImage;
    this.wifiIcon = wifiIcon;
    this.titleLayout = titleLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationContent8Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no parent. A container can add getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContent8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot stays false. Attaching is done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_notification_content_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContent8Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // Lookups cover only descendants of rootView. A null result jumps past the constructor to
      // the error path, and a wrong class fails the cast on assignment.
      FSTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_fs_news;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.iv_wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Cast placed after five lookups. If the root is not a RelativeLayout, ClassCastException is
      // thrown only when btn_ok through layout_title were all found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The id is read from a library's R class, not the app's own. The lookup simply uses that
      // int, so the scroll view in the layout must carry the same id value.
      id = com.appsflyer.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      FSTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      FSTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootLayout is passed for both the rootView and rootLayout parameters. No second cast is
      // made, and both fields share one reference.
      return new NotificationContent8Binding(rootLayout, okButton, closeImage, newsImage,
          wifiIcon, titleLayout, rootLayout, scrollView, messageText, subtitleText, titleText);
    }
    // id still holds the last lookup attempted, so the message names it. For example, a missing
    // tv_sub_title is reported after tv_message succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
