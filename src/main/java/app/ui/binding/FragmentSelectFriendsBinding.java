/*
 * Binds the select-friends screen layout, giving typed access to its search box, back and create
 * buttons, select-all checkbox, friend RecyclerView, a ViewSwitcher, count and empty-state texts,
 * and header pieces. bind resolves seventeen fields: sixteen by id under the root, and rootView1
 * by casting the root itself. Both inflate overloads end in bind, and any absent view aborts with
 * a NullPointerException naming the first missing id, so a partly filled binding is never
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactCheckBox;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class FragmentSelectFriendsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; rootView1 refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id FSFRNDScontsrchbox and passed to the constructor under that name, but
   * stored as searchBox.
   */
  @NonNull
  public final FSEditTextView searchBox;

  @NonNull
  public final FSTextView btnBack;

  @NonNull
  public final FSTextView btnCreate;

  @NonNull
  public final FSCompactCheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutHeader1;

  /**
   * Declared as plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The root cast to RelativeLayout; it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Typed as ViewSwitcher, so a view of another class under this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final FSTextView tvCurrentCount;

  @NonNull
  public final FSTextView tvEmpty;

  @NonNull
  public final FSTextView tvGameSubTitle;

  /**
   * Despite its tv prefix this is an ImageView; the layout must hold an ImageView or subclass
   * under id tvTitle, or bind fails.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; each argument is stored unchanged, the
   * search box under the field searchBox.
   */
  private FragmentSelectFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull FSEditTextView FSFRNDScontsrchbox, @NonNull FSTextView btnBack,
      @NonNull FSTextView btnCreate, @NonNull FSCompactCheckBox cbSelectAll,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutHeader1, @NonNull View line, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootView1, @NonNull RelativeLayout rlRow,
      @NonNull RelativeLayout searchLayout, @NonNull ViewSwitcher switcher,
      @NonNull FSTextView tvCurrentCount, @NonNull FSTextView tvEmpty,
      @NonNull FSTextView tvGameSubTitle, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.searchBox = FSFRNDScontsrchbox;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.cbSelectAll = cbSelectAll;
    this.contentLayout = contentLayout;
    this.ivDelete = ivDelete;
    this.layoutHeader1 = layoutHeader1;
    this.line = line;
    this.recycler = recycler;
    this.rootView1 = rootView1;
    this.rlRow = rlRow;
    this.searchLayout = searchLayout;
    this.switcher = switcher;
    this.tvCurrentCount = tvCurrentCount;
    this.tvEmpty = tvEmpty;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout root, which bind needs; a
    // non-null parent contributes only layout params here.
    View root = inflater.inflate(R.layout.fragment_select_friends, parent, false);
    // Attachment is done here instead, adding the root as parent's last child, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first; a null result breaks out with id still naming that view, and
    // no later lookups run.
    missingId: {
      id = R.id.FSFRNDScontsrchbox;
      // findChildViewById searches the descendants of rootView, not rootView itself, and casts the
      // result to the declared type, so the layout's view class must match.
      FSEditTextView FSFRNDScontsrchbox = ViewBindings.findChildViewById(rootView, id);
      if (FSFRNDScontsrchbox == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FSTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      FSTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      FSCompactCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is not among its own descendants; a root that
      // is not a RelativeLayout throws ClassCastException here, partway through the lookups.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tvCurrentCount;
      FSTextView tvCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCount == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.tv_empty;
      FSTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new FragmentSelectFriendsBinding((RelativeLayout) rootView, FSFRNDScontsrchbox,
          btnBack, btnCreate, cbSelectAll, contentLayout, ivDelete, layoutHeader1, line, recycler,
          rootView1, rlRow, searchLayout, switcher, tvCurrentCount, tvEmpty, tvGameSubTitle,
          tvTitle);
    }
    // For example, a layout without recycler yields a message ending in id/recycler; an id unknown
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
