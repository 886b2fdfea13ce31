/*
 * Binds the token-added popup's layout to typed fields: a clickable button container, the popup
 * frame, and two compact text views. The inflate methods inflate the layout and pass its root to
 * bind, which can also be called alone. bind looks up the four children in order and constructs
 * the instance only when all of them exist, otherwise it throws with the first missing id.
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

public final class TokenAddSuccessBinding implements ViewBinding {
  /**
   * There is no separate rootLayout field here, so the root is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final RelativeLayout layoutPopup;

  @NonNull
  public final FSCompactTextView tvBtn;

  @NonNull
  public final FSCompactTextView tvContent;

  private TokenAddSuccessBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btn,
      @NonNull RelativeLayout layoutPopup, @NonNull FSCompactTextView tvBtn,
      @NonNull FSCompactTextView tvContent) {
    this.rootView = rootView;
    this.btn = btn;
    this.layoutPopup = layoutPopup;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The root is attached afterwards if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_popup_token_add_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenAddSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this labeled block leaves it naming the
    // missing view.
    missingId: {
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.layoutPopup;
      RelativeLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      FSCompactTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      FSCompactTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast inline. If the root is not a RelativeLayout, ClassCastException is raised
      // only after all four lookups have succeeded.
      return new TokenAddSuccessBinding((RelativeLayout) rootView, btn, layoutPopup, tvBtn,
          tvContent);
    }
    // This converts the failing id to its resource name. For example, if tvBtn is absent, the
    // message ends with R.id.tvBtn's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
