/*
 * Binds the layout R.layout.dlg_tutorial_spin to typed references: a close image, an icon image
 * and one text view under a RelativeLayout root. inflate creates the tree and bind resolves the
 * three ids in order. bind fails fast with the name of the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class DlgTutorialSpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FSTextView tvContent;

  private DlgTutorialSpinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDlgClose,
      @NonNull ImageView ivIcon, @NonNull FSTextView tvContent) {
    this.rootView = rootView;
    this.ivDlgClose = ivDlgClose;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTutorialSpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTutorialSpinBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_tutorial_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets each failed lookup jump straight to the error with id set to the view
   * not found. If iv_dlg_close is present but iv_icon is not, the message names iv_icon and
   * tv_content is never searched.
   */
  @NonNull
  public static DlgTutorialSpinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FSTextView tvContent = (FSTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout; otherwise this throws
      // ClassCastException.
      return new DlgTutorialSpinBinding((RelativeLayout) rootView, ivDlgClose, ivIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
