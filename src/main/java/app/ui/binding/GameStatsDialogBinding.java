/*
 * Binds the dlg_game_stats layout. It gathers the header, title, close icon, list, empty-state
 * text and info texts under a RelativeLayout root into final public fields. Control runs from
 * either inflate overload into bind, which resolves the children one by one and only then builds
 * the binding, so a constructed instance has every field set. Callers fill the list through
 * recycler; tvEmpty is a separate view that this binding never shows or hides.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class GameStatsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final RelativeLayout layoutHeader1;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FSTextView tvAt;

  @NonNull
  public final FSTextView tvEmpty;

  @NonNull
  public final FSTextView tvGameName;

  @NonNull
  public final FSTextView tvTeam;

  @NonNull
  public final FSTextView tvTime;

  @NonNull
  public final FSATextView tvTitle;

  private GameStatsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDlgClose,
      @NonNull LinearLayoutCompat layoutContent, @NonNull RelativeLayout layoutHeader1,
      @NonNull FrameLayout layoutTitle, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout content, @NonNull FSTextView tvAt, @NonNull FSTextView tvEmpty,
      @NonNull FSTextView tvGameName, @NonNull FSTextView tvTeam, @NonNull FSTextView tvTime,
      @NonNull FSATextView tvTitle) {
    this.rootView = rootView;
    this.ivDlgClose = ivDlgClose;
    this.layoutContent = layoutContent;
    this.layoutHeader1 = layoutHeader1;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.content = content;
    this.tvAt = tvAt;
    this.tvEmpty = tvEmpty;
    this.tvGameName = tvGameName;
    this.tvTeam = tvTeam;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameStatsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false, so the inflater only borrows parent for layout params. A real attach
    // happens below through addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dlg_game_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatsDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      RelativeLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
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

      // The root cast to RelativeLayout serves as content. Any other root type throws
      // ClassCastException rather than the missing-view message.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.tvAt;
      FSTextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      FSTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      FSTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      FSTextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FSTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GameStatsDialogBinding((RelativeLayout) rootView, ivDlgClose, layoutContent,
          layoutHeader1, layoutTitle, recycler, content, tvAt, tvEmpty, tvGameName, tvTeam, tvTime,
          tvTitle);
    }
    // Example: a layout with every id except tvTeam passes the first eight lookups and leaves id
    // at R.id.tvTeam. The thrown message then names it, and tvTime and tv_title are never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
