/*
 * Gives typed access to the views of the dlg_offerwall_before_chips layout. The inflate overloads
 * inflate that layout and pass the root to bind. bind finds ten descendant views by id and reuses
 * the root itself as a second RelativeLayout field, then builds the instance or throws on the
 * first missing id. Callers must supply a tree whose root is a RelativeLayout.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class OfferwallBeforeChipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Paired with checkBoxLayout1 and looked up separately. Both must exist under their own ids for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final LinearLayout checkBoxLayout1;

  @NonNull
  public final LinearLayout checkBoxLayout2;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView titleText;

  @NonNull
  public final FSTextView watchText;

  private OfferwallBeforeChipsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull AppCompatCheckBox checkBox1,
      @NonNull AppCompatCheckBox checkBox2, @NonNull LinearLayout checkBoxLayout1,
      @NonNull LinearLayout checkBoxLayout2, @NonNull ImageView closeImage,
      @NonNull ImageView picImage, @NonNull FrameLayout titleLayout,
      @NonNull RelativeLayout rootLayout, @NonNull FSTextView titleText,
      @NonNull FSTextView watchText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBoxLayout1 = checkBoxLayout1;
    this.checkBoxLayout2 = checkBoxLayout2;
    this.closeImage = closeImage;
    this.picImage = picImage;
    this.titleLayout = titleLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.watchText = watchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferwallBeforeChipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferwallBeforeChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and is done by addView afterwards. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_offerwall_before_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferwallBeforeChipsBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so a break leaves it on the first view that is
    // missing, in the order written here.
    missingId: {
      id = R.id.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cb1;
      AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.cbLayout1;
      LinearLayout checkBoxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout1 == null) {
        break missingId;
      }

      id = R.id.cbLayout2;
      LinearLayout checkBoxLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // R.id values are shared across layouts, so iv_pic may also appear in other layouts. The
      // search here is limited to rootView's descendants.
      id = R.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is taken by casting because findChildViewById skips the view it is given and
      // could not return it. This cast runs before the tv_title and tv_watch lookups, so a root
      // that is not a RelativeLayout throws ClassCastException even if those views are missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      FSTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      FSTextView watchText = ViewBindings.findChildViewById(rootView, id);
      if (watchText == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootLayout.
      return new OfferwallBeforeChipsBinding((RelativeLayout) rootView, continueButton, checkBox1,
          checkBox2, checkBoxLayout1, checkBoxLayout2, closeImage, picImage, titleLayout, rootLayout,
          titleText, watchText);
    }
    // Reached only via a break. The message carries the resource name of the id that failed, for
    // example <package>:id/cb2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
