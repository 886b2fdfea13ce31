/*
 * Gives typed access to the views of the play-now fragment layout: an ad container, a banner pager
 * with its page indicator, a sport-type image, a recycler list, a row layout, a header frame and a
 * title image. Inflation and binding run in sequence: an inflate overload builds the tree, and
 * bind then looks up eight children and constructs the instance. The first absent child aborts
 * binding with an exception naming its id. The root is cast rather than looked up, and is held in
 * both rootView and rootLayout.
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
import com.norterio.fantasyspin.custom.views.BannerViewPager;
import com.rd.PageIndicatorView;

public final class PlayNowBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the same view here and into rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child container found by id, not the root. Views placed into it stay inside the fragment
   * layout.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final ImageView sportTypeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final ImageView titleImage;

  /**
   * Same object as rootView. bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout rowHeader;

  @NonNull
  public final BannerViewPager viewPager;

  private PlayNowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adContainer,
      @NonNull PageIndicatorView indicatorView, @NonNull ImageView sportTypeImage,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rowLayout,
      @NonNull ImageView titleImage, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout rowHeader, @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.indicatorView = indicatorView;
    this.sportTypeImage = sportTypeImage;
    this.recyclerView = recyclerView;
    this.rowLayout = rowLayout;
    this.titleImage = titleImage;
    this.rootLayout = rootLayout;
    this.rowHeader = rowHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayNowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are left for the container that later
    // receives getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only shapes layout params, then attaches by hand when
    // requested. A true flag requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_play_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayNowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.adContainer;
      // Lookups search only the descendants of rootView. A null result breaks to the error path,
      // and a view of another class under the id fails the cast on assignment.
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      PageIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView sportTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_row;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Whatever view carries rl_title must be an ImageView, since the lookup result is cast to
      // that type here.
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // Cast after six successful lookups. A root that is not a RelativeLayout throws
      // ClassCastException only when all six are present.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rowHeader;
      FrameLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field. It is the same reference already
      // stored in rootLayout.
      return new PlayNowBinding((RelativeLayout) rootView, adContainer, indicatorView,
          sportTypeImage, recyclerView, rowLayout, titleImage, rootLayout, rowHeader, viewPager);
    }
    // The resource name of the lookup that failed. For example, if recycler is missing, the
    // message names R.id.recycler, and no later lookup is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
