/*
 * Keeps typed references to the views of the dlg_crew_invite_new layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind, which finds each required child
 * by id and passes them all to the private constructor. The constructor runs only after every
 * lookup has succeeded, so no instance ever exists for a partial layout. The first id that cannot
 * be found stops binding with a NullPointerException. All fields are final, so a binding stays
 * tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class CrewInviteNewDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same view object here and to the public root field, so
   * both refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSCompactTextView btnAccept;

  @NonNull
  public final FSCompactTextView btnDecline;

  @NonNull
  public final FSCompactTextView btnLater;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FSCompactTextView tvCrewName;

  @NonNull
  public final FSCompactTextView tvHeader1;

  @NonNull
  public final FSCompactTextView tvHeader2;

  @NonNull
  public final FSCompactTextView tvInvitorName;

  @NonNull
  public final FSCompactTextView tvLabel1;

  @NonNull
  public final FSATextView tvTitle;

  private CrewInviteNewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FSCompactTextView btnAccept, @NonNull FSCompactTextView btnDecline,
      @NonNull FSCompactTextView btnLater, @NonNull ImageView ivDlgClose,
      @NonNull FrameLayout layoutTitle, @NonNull RecyclerView recycler, @NonNull RelativeLayout root,
      @NonNull FSCompactTextView tvCrewName, @NonNull FSCompactTextView tvHeader1,
      @NonNull FSCompactTextView tvHeader2, @NonNull FSCompactTextView tvInvitorName,
      @NonNull FSCompactTextView tvLabel1, @NonNull FSATextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnLater = btnLater;
    this.ivDlgClose = ivDlgClose;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.root = root;
    this.tvCrewName = tvCrewName;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvInvitorName = tvInvitorName;
    this.tvLabel1 = tvLabel1;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns RelativeLayout rather than View, matching the cast bind has already applied to the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root starts detached and without layout parameters derived
   * from a parent.
   */
  @NonNull
  public static CrewInviteNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewInviteNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root instead
    // of the parent, which is what bind must receive. A parent passed here only supplies layout
    // parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dlg_crew_invite_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree. rootView must be a RelativeLayout that contains every
   * required id, otherwise the method throws instead of returning.
   */
  @NonNull
  public static CrewInviteNewDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the view that was just found
      // missing. For example, if btnAccept exists but btnDecline does not, the error names
      // btnDecline and no later id is checked.
      id = R.id.btnAccept;
      FSCompactTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      FSCompactTextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnLater;
      FSCompactTextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the passed view cast to RelativeLayout. Any other
      // type throws ClassCastException here, after the six lookups above and before the ones
      // below.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvCrewName;
      FSCompactTextView tvCrewName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrewName == null) {
        break missingId;
      }

      id = R.id.tvHeader1;
      FSCompactTextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tvHeader2;
      FSCompactTextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tvInvitorName;
      FSCompactTextView tvInvitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitorName == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      FSCompactTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view. rootView goes in twice: once as
      // the private field behind getRoot, and once as root.
      return new CrewInviteNewDialogBinding((RelativeLayout) rootView, btnAccept, btnDecline,
          btnLater, ivDlgClose, layoutTitle, recycler, root, tvCrewName, tvHeader1, tvHeader2,
          tvInvitorName, tvLabel1, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
