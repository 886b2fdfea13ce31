/*
 * Holds typed references to every child view of the layout R.layout.dlg_crew_admin, so callers
 * reach the buttons, checkboxes, edit field and text views without repeated lookups. Both inflate
 * overloads and any caller holding an already inflated view end in bind. bind resolves each id in
 * a fixed order and passes the results to the private constructor. The fields are final and point
 * into the one inflated tree the binding was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactCheckBox;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSEditTextView;

public final class DlgCrewAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final FSCompactTextView btnSave;

  @NonNull
  public final FSCompactCheckBox cbAdd;

  @NonNull
  public final FSCompactCheckBox cbCreate;

  /**
   * Filled from the id et2, not from an id spelled like the field.
   */
  @NonNull
  public final FSEditTextView etSecond;

  @NonNull
  public final RelativeLayout inputLayoutSecond;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Same object as rootView: bind takes the root itself for this field instead of looking up a
   * child id.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final FSCompactTextView tvCreateTime;

  @NonNull
  public final FSCompactTextView tvCrewName;

  @NonNull
  public final FSCompactTextView tvHeader2;

  @NonNull
  public final FSATextView tvTitle;

  /**
   * Reached only from bind, so every argument has already passed its null check. Several arguments
   * share FSCompactTextView or RelativeLayout, so swapping two of them in the call would compile
   * and silently mix up fields.
   */
  private DlgCrewAdminBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btn,
      @NonNull FSCompactTextView btnSave, @NonNull FSCompactCheckBox cbAdd,
      @NonNull FSCompactCheckBox cbCreate, @NonNull FSEditTextView etSecond,
      @NonNull RelativeLayout inputLayoutSecond, @NonNull ImageView ivDlgClose,
      @NonNull LinearLayout layoutButtons, @NonNull FrameLayout layoutTitle,
      @NonNull RelativeLayout layoutRoot, @NonNull FSCompactTextView tvCreateTime,
      @NonNull FSCompactTextView tvCrewName, @NonNull FSCompactTextView tvHeader2,
      @NonNull FSATextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnSave = btnSave;
    this.cbAdd = cbAdd;
    this.cbCreate = cbCreate;
    this.etSecond = etSecond;
    this.inputLayoutSecond = inputLayoutSecond;
    this.ivDlgClose = ivDlgClose;
    this.layoutButtons = layoutButtons;
    this.layoutTitle = layoutTitle;
    this.layoutRoot = layoutRoot;
    this.tvCreateTime = tvCreateTime;
    this.tvCrewName = tvCrewName;
    this.tvHeader2 = tvHeader2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static DlgCrewAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent, when given, only supplies layout params;
   * attaching is then done by hand. attachToParent true with a null parent throws at addView. A
   * layout lacking any required id throws from bind after the root has already been added.
   */
  @NonNull
  public static DlgCrewAdminBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_crew_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in turn, and the first one not found breaks out of the labeled
   * block. Because id is assigned before every search, it still holds the failing id, so the error
   * names exactly the missing view. Example: if btn and btnSave are found but cbAdd is not, id
   * equals R.id.cbAdd when the break runs and no later id is tried. Each cast assumes that view
   * type, and a mismatch throws ClassCastException instead.
   */
  @NonNull
  public static DlgCrewAdminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnSave;
      FSCompactTextView btnSave = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbAdd;
      FSCompactCheckBox cbAdd = (FSCompactCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAdd == null) {
        break missingId;
      }

      id = R.id.cbCreate;
      FSCompactCheckBox cbCreate = (FSCompactCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCreate == null) {
        break missingId;
      }

      id = R.id.et2;
      FSEditTextView etSecond = (FSEditTextView) ViewBindings.findChildViewById(rootView, id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.inputLayoutSecond;
      RelativeLayout inputLayoutSecond = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSecond == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The root needs no lookup or null check here and leaves id untouched; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tvCreateTime;
      FSCompactTextView tvCreateTime = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCrewName;
      FSCompactTextView tvCrewName = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrewName == null) {
        break missingId;
      }

      id = R.id.tvHeader2;
      FSCompactTextView tvHeader2 = (FSCompactTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView tvTitle = (FSATextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded.
      return new DlgCrewAdminBinding((RelativeLayout) rootView, btn, btnSave, cbAdd, cbCreate,
          etSecond, inputLayoutSecond, ivDlgClose, layoutButtons, layoutTitle, layoutRoot,
          tvCreateTime, tvCrewName, tvHeader2, tvTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message ends in something
    // like id/cbAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
