/*
 * Gives typed access to the views of the fragment_watch_videos layout, including a nested binding
 * for the included counting-video layout. inflate creates the tree and passes its root to bind.
 * bind makes 9 id lookups in order, wraps the included layout in its own binding, casts the root
 * for rootContent, and hands everything to the private constructor. The first missing view ends
 * binding with a NullPointerException naming its id. The fields are final, so a binding stays tied
 * to one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.animation.ChipsFountainView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public final class WatchVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as the custom ChipsFountainView, so the view with id fountainView must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ChipsFountainView fountainView;

  @NonNull
  public final ImageView ivSportType;

  /**
   * This is a nested binding, not a View. It is built from the view with id layoutCountingVideo,
   * and callers reach that included layout's children through it.
   */
  @NonNull
  public final LayoutVideoWallCoutingBinding countingVideoLayout;

  @NonNull
  public final RelativeLayout layoutReward;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Is the root view itself, the same instance getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FrameLayout rowHeader;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvTitle;

  /**
   * Private, so only bind creates instances. Each argument is stored unchanged.
   */
  private WatchVideosBinding(@NonNull RelativeLayout root,
      @NonNull ChipsFountainView fountainView, @NonNull ImageView ivSportType,
      @NonNull LayoutVideoWallCoutingBinding countingVideoLayout,
      @NonNull RelativeLayout layoutReward, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootContent, @NonNull RelativeLayout rlRow,
      @NonNull FrameLayout rowHeader, @NonNull FSTextView tvGameSubTitle,
      @NonNull FSTextView tvTitle) {
    this.root = root;
    this.fountainView = fountainView;
    this.ivSportType = ivSportType;
    this.countingVideoLayout = countingVideoLayout;
    this.layoutReward = layoutReward;
    this.recyclerView = recyclerView;
    this.rootContent = rootContent;
    this.rlRow = rlRow;
    this.rowHeader = rowHeader;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WatchVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of the parent. If
    // attachToParent is set, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_watch_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the first absent view. For
    // example, if only rowHeader is missing, lookups up to rl_row succeed and R.id.rowHeader is
    // reported.
    missingId: {
      id = R.id.fountainView;
      ChipsFountainView fountainView = ViewBindings.findChildViewById(rootView, id);
      if (fountainView == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      // The included layout is found as a plain View first, so its absence is reported under
      // layoutCountingVideo's id like any other view.
      View layoutCountingVideo;
      id = R.id.layoutCountingVideo;
      layoutCountingVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountingVideo == null) {
        break missingId;
      }
      // Runs only once the view is known to exist, so LayoutVideoWallCoutingBinding.bind never
      // gets null. Failures inside it come from that class's own checks.
      LayoutVideoWallCoutingBinding binding_countingVideoLayout = LayoutVideoWallCoutingBinding.bind(layoutCountingVideo);

      id = R.id.layoutReward;
      RelativeLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If no earlier lookup failed, a root that is not a RelativeLayout throws ClassCastException
      // here, before rl_row and later views are checked.
      RelativeLayout rootContent = (RelativeLayout) rootView;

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

      return new WatchVideosBinding((RelativeLayout) rootView, fountainView, ivSportType,
          binding_countingVideoLayout, layoutReward, recyclerView, rootContent, rlRow, rowHeader,
          tvGameSubTitle, tvTitle);
    }
    // getResourceName produces package:type/entry text, so the exception message names the missing
    // view, such as id/rowHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
