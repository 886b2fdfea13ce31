/*
 * Binds fragment_select_entry_fee, exposing its header layout, recycler, row layout, subtitle and
 * an ImageView field named title. The inflate overloads inflate the layout and call bind. bind
 * looks up five child ids in order and takes rootLayout as the cast root. It then either builds
 * the binding or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class SelectEntryFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Looked up by the id layoutHeader1, not by an id matching the field name.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FSTextView subtitle;

  @NonNull
  public final ImageView title;

  private SelectEntryFeeBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlRow,
      @NonNull FSTextView subtitle, @NonNull ImageView title) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.rlRow = rlRow;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectEntryFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEntryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens through addView, so a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_select_entry_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEntryFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      // Check order decides the report: with layoutHeader1 and tv_game_sub_title both missing, the
      // exception names layoutHeader1.
      id = R.id.layoutHeader1;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of another type throws a ClassCastException
      // here instead of the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SelectEntryFeeBinding((RelativeLayout) rootView, headerLayout, recycler,
          rootLayout, rlRow, subtitle, title);
    }
    // Resolves the int id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
