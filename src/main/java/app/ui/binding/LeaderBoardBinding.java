/*
 * Holds typed references to the views of the leader-board layout. inflate creates the view tree
 * and hands its root to bind. bind resolves eleven required children by id in a fixed order and
 * builds the binding through the private constructor. The first child that cannot be found aborts
 * binding with a NullPointerException carrying that child's resource name, and the root must be a
 * RelativeLayout because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class LeaderBoardBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; unlike every public field it is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dropBottom;

  @NonNull
  public final FrameLayout dropLeft;

  @NonNull
  public final FrameLayout dropRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Space space;

  @NonNull
  public final FSTextView tvEmpty;

  @NonNull
  public final FSTextView tvOrderBy;

  @NonNull
  public final FSTextView tvSport;

  @NonNull
  public final FSTextView tvSubTitle;

  @NonNull
  public final FSTextView tvTime;

  private LeaderBoardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout dropBottom,
      @NonNull FrameLayout dropLeft, @NonNull FrameLayout dropRight, @NonNull ImageView ivTitle,
      @NonNull RecyclerView recycler, @NonNull Space space, @NonNull FSTextView tvEmpty,
      @NonNull FSTextView tvOrderBy, @NonNull FSTextView tvSport, @NonNull FSTextView tvSubTitle,
      @NonNull FSTextView tvTime) {
    this.rootView = rootView;
    this.dropBottom = dropBottom;
    this.dropLeft = dropLeft;
    this.dropRight = dropRight;
    this.ivTitle = ivTitle;
    this.recycler = recycler;
    this.space = space;
    this.tvEmpty = tvEmpty;
    this.tvOrderBy = tvOrderBy;
    this.tvSport = tvSport;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the root is then added after inflation and
   * before binding, so a later bind failure leaves it attached.
   */
  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach and returns the layout root, while the passed parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    // Lookups stop at the first null. If drop_bottom and drop_left exist but drop_right does not,
    // the later views are never searched, and id is left as R.id.drop_right for the message below.
    missingId: {
      id = R.id.drop_bottom;
      FrameLayout dropBottom = ViewBindings.findChildViewById(rootView, id);
      if (dropBottom == null) {
        break missingId;
      }

      id = R.id.drop_left;
      FrameLayout dropLeft = ViewBindings.findChildViewById(rootView, id);
      if (dropLeft == null) {
        break missingId;
      }

      id = R.id.drop_right;
      FrameLayout dropRight = ViewBindings.findChildViewById(rootView, id);
      if (dropRight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is read from another package's R class; the lookup succeeds
      // only if that constant equals the id the inflated layout gives this text view.
      id = com.ironsource.sdk.mediation.R.id.tv_empty;
      FSTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_order_by;
      FSTextView tvOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBy == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      FSTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      FSTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FSTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, and it
      // runs only after all eleven children were found.
      return new LeaderBoardBinding((RelativeLayout) rootView, dropBottom, dropLeft, dropRight,
          ivTitle, recycler, space, tvEmpty, tvOrderBy, tvSport, tvSubTitle, tvTime);
    }
    // Only a break reaches this line, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
