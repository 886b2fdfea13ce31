/*
 * Wraps the dlg_popup_token_add_blocked layout in a binding whose four public fields point at
 * required descendants, with the RelativeLayout root reachable through getRoot. The inflate
 * overloads build the tree and pass it to bind. bind resolves btn, layoutPopup, tvBtn and
 * tvContent in that order, and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class DlgPopupTokenAddBlockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from id btn and is typed as a LinearLayout container, while tvButton comes from id
   * tvBtn.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout layoutPopup;

  @NonNull
  public final FSCompactTextView tvButton;

  @NonNull
  public final FSCompactTextView tvContent;

  private DlgPopupTokenAddBlockedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout layoutPopup,
      @NonNull FSCompactTextView tvButton, @NonNull FSCompactTextView tvContent) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.layoutPopup = layoutPopup;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPopupTokenAddBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPopupTokenAddBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the explicit addView, so
    // attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.dlg_popup_token_add_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPopupTokenAddBlockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      // The result type is inferred from the declared variable, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.layoutPopup;
      RelativeLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      FSCompactTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FSCompactTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DlgPopupTokenAddBlockedBinding((RelativeLayout) rootView, buttonLayout,
          layoutPopup, tvButton, tvContent);
    }
    // Reached only through a break, when id holds the failed lookup; getResourceName turns it into
    // the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
