/*
 * Binds fragment_select_date_and_time, exposing a recycler, a row layout, a subtitle, an ImageView
 * named tvTitle and three included layouts. Each included layout is found as a plain View and
 * wrapped by DateTimeTopBinding.bind, so the outer binding holds nested bindings rather than raw
 * views. inflate hands the inflated root to bind, which checks ids in order and throws a
 * NullPointerException naming the first one that is missing. rootLayout is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class SelectDateAndTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * This is a nested binding for the include with id layoutCenter, and that include's own views
   * are reached through this object.
   */
  @NonNull
  public final DateTimeTopBinding layoutCenter;

  @NonNull
  public final DateTimeTopBinding layoutLeft;

  @NonNull
  public final DateTimeTopBinding layoutRight;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final ImageView tvTitle;

  private SelectDateAndTimeBinding(@NonNull RelativeLayout root,
      @NonNull DateTimeTopBinding layoutCenter, @NonNull DateTimeTopBinding layoutLeft,
      @NonNull DateTimeTopBinding layoutRight, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlRow,
      @NonNull FSTextView tvGameSubTitle, @NonNull ImageView tvTitle) {
    this.root = root;
    this.layoutCenter = layoutCenter;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.rlRow = rlRow;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectDateAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // attaching it. addView does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_select_date_and_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateAndTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When a lookup breaks out, the code after this block turns the id held at that point into the
    // error message.
    missingId: {
      id = R.id.layoutCenter;
      View layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so layoutCenter's children are
      // bound before layoutLeft is even looked up.
      DateTimeTopBinding binding_layoutCenter = DateTimeTopBinding.bind(layoutCenter);

      id = R.id.layoutLeft;
      View layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }
      DateTimeTopBinding binding_layoutLeft = DateTimeTopBinding.bind(layoutLeft);

      id = R.id.layoutRight;
      View layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }
      DateTimeTopBinding binding_layoutRight = DateTimeTopBinding.bind(layoutRight);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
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

      return new SelectDateAndTimeBinding((RelativeLayout) rootView, binding_layoutCenter,
          binding_layoutLeft, binding_layoutRight, recycler, rootLayout, rlRow, tvGameSubTitle,
          tvTitle);
    }
    // For a layout missing both rl_row and tvTitle, id stops at rl_row, so that resource name is
    // the one the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
