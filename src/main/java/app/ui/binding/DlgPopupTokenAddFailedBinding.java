/*
 * Binds the layout shown when adding a token fails, exposing its button, re-enter area, popup
 * container and two text views as typed, non-null fields. inflate builds the view tree and passes
 * the root to bind. bind returns an instance only when all five child IDs resolve and throws
 * otherwise, so callers never hold a partly bound object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class DlgPopupTokenAddFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final FrameLayout btnReenter;

  @NonNull
  public final RelativeLayout layoutPopup;

  @NonNull
  public final FSCompactTextView tvBtn;

  @NonNull
  public final FSCompactTextView tvContent;

  private DlgPopupTokenAddFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btn, @NonNull FrameLayout btnReenter,
      @NonNull RelativeLayout layoutPopup, @NonNull FSCompactTextView tvBtn,
      @NonNull FSCompactTextView tvContent) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnReenter = btnReenter;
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
  public static DlgPopupTokenAddFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated standalone and gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPopupTokenAddFailedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; addView is called on it by hand, so it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_popup_token_add_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPopupTokenAddFailedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one, starting with btn.
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnReenter;
      FrameLayout btnReenter = ViewBindings.findChildViewById(rootView, id);
      if (btnReenter == null) {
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

      // The root is cast rather than looked up, so a root that is not a RelativeLayout raises
      // ClassCastException here, after all five lookups have passed.
      return new DlgPopupTokenAddFailedBinding((RelativeLayout) rootView, btn, btnReenter,
          layoutPopup, tvBtn, tvContent);
    }
    // id names the failed view only because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
