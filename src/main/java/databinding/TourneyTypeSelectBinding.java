/*
 * Binds fragment_tourney_type_select to typed fields in the same pattern. inflate creates the
 * layout and hands its root to bind, which checks row1, then row2, then tvTitle in that order.
 * Each row is found as a plain View and is bound at once with PlayNowCellBinding.bind. As a
 * result, row2 is never looked up when row1 is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.PlayNowCellBinding;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * Typed references to the views of fragment_tourney_type_select: the title and two included
 * row_play_now_cell rows, each reached through its own PlayNowCellBinding.
 */
public final class TourneyTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayNowCellBinding row1;

  @NonNull
  public final PlayNowCellBinding row2;

  @NonNull
  public final FSTextView tvTitle;

  private TourneyTypeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayNowCellBinding row1, @NonNull PlayNowCellBinding row2,
      @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.row1 = row1;
    this.row2 = row2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourneyTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourneyTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the root returned here is the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_tourney_type_select, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourneyTypeSelectBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // Built before row2 or the title is checked, so its work is done even if a later lookup
      // fails.
      PlayNowCellBinding binding_row1 = PlayNowCellBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      PlayNowCellBinding binding_row2 = PlayNowCellBinding.bind(row2);

      id = R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new TourneyTypeSelectBinding((RelativeLayout) rootView, binding_row1, binding_row2,
          tvTitle);
    }
    // Uses the full resource name of the missing id, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
