/*
 * Gives typed access to the views of the dlg_task_reward layout. The inflate overloads inflate
 * that layout and pass the root to bind. bind finds three descendant views by id and uses the root
 * itself as contentLayout. The root must be a RelativeLayout, and the first missing id makes bind
 * throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class TaskRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Holds the same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FSTextView currencyText;

  private TaskRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView collectButton,
      @NonNull ImageView backgroundImage, @NonNull RelativeLayout contentLayout,
      @NonNull FSTextView currencyText) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.currencyText = currencyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRewardBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the lookup in progress, so the error names the first
    // of the three views that is missing.
    missingId: {
      id = R.id.FSTKNcollectbtn;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // A cast is used because findChildViewById searches only below the root. A
      // non-RelativeLayout root throws ClassCastException here, before tvCurrency is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tvCurrency;
      FSTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      return new TaskRewardBinding((RelativeLayout) rootView, collectButton, backgroundImage,
          contentLayout, currencyText);
    }
    // Only a break reaches this point. The numeric id becomes a resource name such as
    // <package>:id/ivBg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
