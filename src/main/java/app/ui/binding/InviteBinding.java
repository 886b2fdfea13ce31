/*
 * Binds the invite fragment's layout to typed fields, among them two tab frames, a tab row, a
 * RecyclerView and a ViewSwitcher. The inflate methods inflate the layout and hand its root to
 * bind, or bind can be called directly on an existing root. bind searches for each required child
 * by id in a fixed order and builds the instance only after all eighteen references are in hand. A
 * missing child stops the search and throws an exception that names the id being looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class InviteBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is the same object stored in rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FSInvrecivedtab;

  @NonNull
  public final FrameLayout FSinvsenttab;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final FSTextView tvCount;

  @NonNull
  public final FSTextView tvEmpty;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvSubtext;

  @NonNull
  public final FSTextView tvTab1;

  @NonNull
  public final FSTextView tvTab2;

  @NonNull
  public final ImageView tvTitle;

  /**
   * The constructor is private, so bind is the only path to an instance, and it calls the
   * constructor only after every lookup has succeeded.
   */
  private InviteBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout FSInvrecivedtab, @NonNull FrameLayout FSinvsenttab,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivSportType,
      @NonNull LinearLayout layoutHeader1, @NonNull LinearLayout layoutTabs,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlRow, @NonNull ViewSwitcher switcher,
      @NonNull FSTextView tvCount, @NonNull FSTextView tvEmpty, @NonNull FSTextView tvGameSubTitle,
      @NonNull FSTextView tvSubtext, @NonNull FSTextView tvTab1, @NonNull FSTextView tvTab2,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.FSInvrecivedtab = FSInvrecivedtab;
    this.FSinvsenttab = FSinvsenttab;
    this.contentLayout = contentLayout;
    this.ivSportType = ivSportType;
    this.layoutHeader1 = layoutHeader1;
    this.layoutTabs = layoutTabs;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.rlRow = rlRow;
    this.switcher = switcher;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvSubtext = tvSubtext;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, leaving the root without parent layout params and
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent supply the root's layout params.
    // Attachment is then done by hand, so the layout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    // When the flag is true, parent must not be null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break from this labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.FSInvrecivedtab;
      FrameLayout FSInvrecivedtab = ViewBindings.findChildViewById(rootView, id);
      if (FSInvrecivedtab == null) {
        break missingId;
      }

      id = R.id.FSinvsenttab;
      FrameLayout FSinvsenttab = ViewBindings.findChildViewById(rootView, id);
      if (FSinvsenttab == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root serves as rootLayout and needs no lookup, so id is left untouched here. The cast
      // fails with ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tvCount;
      FSTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Unlike the others, this id is read from a different package's R class. The search matches
      // only its integer value, so the view in this layout must carry that same value.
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

      id = R.id.tvSubtext;
      FSTextView tvSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtext == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      FSTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      FSTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The field tvTitle holds an ImageView. The found view is cast on assignment, so a view of
      // another type under this id throws ClassCastException instead of the missing-id error.
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private root returned by getRoot and once as the
      // public rootLayout field.
      return new InviteBinding(rootLayout, FSInvrecivedtab, FSinvsenttab,
          contentLayout, ivSportType, layoutHeader1, layoutTabs, recycler, rootLayout,
          rlRow, switcher, tvCount, tvEmpty, tvGameSubTitle, tvSubtext, tvTab1, tvTab2, tvTitle);
    }
    // The id left from the failed step becomes a resource name. For example, if the recycler is
    // absent, id equals R.id.recycler and the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
