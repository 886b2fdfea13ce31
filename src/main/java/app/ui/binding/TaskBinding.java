/*
 * Binds fragment_task, whose RelativeLayout root holds a row header with a title and subtitle, a
 * sport-type icon, several image views and a ScrollView. inflate creates the tree, and bind
 * collects each child by id into final public fields before constructing the binding. bind throws
 * on the first id it cannot find. The binding adds no behavior beyond these lookups; whatever
 * drives the screen reads the fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class TaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name does not match its id. It is found under R.id.FSGFCshowtasksbtn, so searching
   * the layout for showTasksButton will not locate it.
   */
  @NonNull
  public final ImageView showTasksButton;

  @NonNull
  public final ImageView ivRevU;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final ImageView ivTapjoy;

  /**
   * A ScrollView accepts only one direct child, so content placed in it must be wrapped
   * accordingly.
   */
  @NonNull
  public final ScrollView layoutFreeChips;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FrameLayout rowHeader;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvTitle;

  private TaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView showTasksButton,
      @NonNull ImageView ivRevU, @NonNull ImageView ivSportType, @NonNull ImageView ivTapjoy,
      @NonNull ScrollView layoutFreeChips, @NonNull RelativeLayout content,
      @NonNull RelativeLayout rlRow, @NonNull FrameLayout rowHeader,
      @NonNull FSTextView tvGameSubTitle, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.showTasksButton = showTasksButton;
    this.ivRevU = ivRevU;
    this.ivSportType = ivSportType;
    this.ivTapjoy = ivTapjoy;
    this.layoutFreeChips = layoutFreeChips;
    this.content = content;
    this.rlRow = rlRow;
    this.rowHeader = rowHeader;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false at inflation, so parent only supplies layout params. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.FSGFCshowtasksbtn;
      ImageView showTasksButton = ViewBindings.findChildViewById(rootView, id);
      if (showTasksButton == null) {
        break missingId;
      }

      id = R.id.ivRevU;
      ImageView ivRevU = ViewBindings.findChildViewById(rootView, id);
      if (ivRevU == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.ivTapjoy;
      ImageView ivTapjoy = ViewBindings.findChildViewById(rootView, id);
      if (ivTapjoy == null) {
        break missingId;
      }

      id = R.id.layoutFreeChips;
      ScrollView layoutFreeChips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeChips == null) {
        break missingId;
      }

      // The root, cast to RelativeLayout, doubles as content; a root of another type throws
      // ClassCastException instead of the missing-view message.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.rowHeader;
      FrameLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView tvGameSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TaskBinding((RelativeLayout) rootView, showTasksButton, ivRevU, ivSportType,
          ivTapjoy, layoutFreeChips, content, rlRow, rowHeader, tvGameSubTitle, tvTitle);
    }
    // Example: if rowHeader is absent but the earlier views exist, id equals R.id.rowHeader. The
    // message then ends in id/rowHeader, and the two title views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
