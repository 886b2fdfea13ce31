/*
 * Exposes the views of the dlg_feature_offer_popup layout through final fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up nine children by id in a
 * fixed order, then casts the root to RelativeLayout and passes everything to the private
 * constructor. Any missing child ends bind with a NullPointerException that names the first id not
 * found. A returned instance therefore never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class DlgFeatureOfferPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView showTasksButton;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Found through the id root like the other children, so it is a separate object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final FSTextView subtitle;

  @NonNull
  public final FSTextView title;

  @NonNull
  public final FSTextView title1;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already null-checked.
   */
  private DlgFeatureOfferPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView showTasksButton, @NonNull ImageView content,
      @NonNull ImageView closeButton, @NonNull AppCompatImageView logo,
      @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout contentRoot,
      @NonNull FSTextView subtitle, @NonNull FSTextView title, @NonNull FSTextView title1) {
    this.rootView = rootView;
    this.showTasksButton = showTasksButton;
    this.content = content;
    this.closeButton = closeButton;
    this.logo = logo;
    this.titleLayout = titleLayout;
    this.contentRoot = contentRoot;
    this.subtitle = subtitle;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgFeatureOfferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFeatureOfferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens next, so parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dlg_feature_offer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgFeatureOfferPopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and store each id before its null check. If layout_title is
    // the only child missing, the first four lookups succeed and the fifth breaks out with id
    // equal to R.id.layout_title.
    missingId: {
      id = R.id.btnShowTasks;
      ImageView showTasksButton = ViewBindings.findChildViewById(rootView, id);
      if (showTasksButton == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The same id name on another descendant would be found instead if it comes first in the
      // search, so the layout must give this id to the intended view only.
      id = R.id.root;
      RelativeLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.tvSubtext;
      FSTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      FSTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all nine children are found, so a root of the
      // wrong type surfaces as ClassCastException only when every child exists.
      return new DlgFeatureOfferPopupBinding((RelativeLayout) rootView, showTasksButton, content,
          closeButton, logo, titleLayout, contentRoot, subtitle, title, title1);
    }
    // getResourceName turns the stored id into a name like package:id/tvSubtext for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
