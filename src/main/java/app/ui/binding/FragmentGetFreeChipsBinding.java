/*
 * Binds fragment_get_free_chips. Besides plain views, it finds seven container layouts and wraps
 * each in a nested ChipBinding, so callers reach their inner views through fields such as
 * shopLayout. Inflation feeds bind, which walks the ids in a fixed order, wraps each container
 * right after finding it, and stops at the first absent id with a NullPointerException naming it.
 * The root view is stored twice: as the private rootView behind getRoot, and as the public
 * rootLayout.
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

public final class FragmentGetFreeChipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSportType;

  /**
   * Nested binding over the view with id layoutDailySpin; the other ChipBinding fields follow the
   * same pattern with their own layout ids.
   */
  @NonNull
  public final ChipBinding dailySpinLayout;

  @NonNull
  public final ChipBinding fsLayout;

  /**
   * Comes from id layoutFreeChips and is typed as a ScrollView.
   */
  @NonNull
  public final ScrollView freeChipsScroll;

  @NonNull
  public final ChipBinding friendsLayout;

  @NonNull
  public final ChipBinding shopLayout;

  @NonNull
  public final ChipBinding surveysLayout;

  @NonNull
  public final ChipBinding tasksLayout;

  @NonNull
  public final ChipBinding videosLayout;

  /**
   * Same object as rootView, exposed publicly; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final FrameLayout rowHeader;

  @NonNull
  public final FSTextView tvGameSubTitle;

  @NonNull
  public final FSTextView tvTitle;

  private FragmentGetFreeChipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSportType,
      @NonNull ChipBinding dailySpinLayout, @NonNull ChipBinding fsLayout,
      @NonNull ScrollView freeChipsScroll, @NonNull ChipBinding friendsLayout,
      @NonNull ChipBinding shopLayout, @NonNull ChipBinding surveysLayout,
      @NonNull ChipBinding tasksLayout, @NonNull ChipBinding videosLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlRow,
      @NonNull FrameLayout rowHeader, @NonNull FSTextView tvGameSubTitle,
      @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.ivSportType = ivSportType;
    this.dailySpinLayout = dailySpinLayout;
    this.fsLayout = fsLayout;
    this.freeChipsScroll = freeChipsScroll;
    this.friendsLayout = friendsLayout;
    this.shopLayout = shopLayout;
    this.surveysLayout = surveysLayout;
    this.tasksLayout = tasksLayout;
    this.videosLayout = videosLayout;
    this.rootLayout = rootLayout;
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
  public static FragmentGetFreeChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetFreeChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but only the explicit addView attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_get_free_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetFreeChipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.layoutDailySpin;
      // Found as a plain View because only the container is needed. It is null-checked before
      // ChipBinding.bind runs, so a missing container reports this id rather than failing inside
      // the nested bind.
      View layoutDailySpin = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailySpin == null) {
        break missingId;
      }
      // Anything ChipBinding.bind throws is not caught here and leaves this method directly,
      // bypassing the missing-id message below.
      ChipBinding dailySpinLayout = ChipBinding.bind(layoutDailySpin);

      id = R.id.layoutFS;
      View layoutFS = ViewBindings.findChildViewById(rootView, id);
      if (layoutFS == null) {
        break missingId;
      }
      ChipBinding fsLayout = ChipBinding.bind(layoutFS);

      id = R.id.layoutFreeChips;
      ScrollView freeChipsScroll = ViewBindings.findChildViewById(rootView, id);
      if (freeChipsScroll == null) {
        break missingId;
      }

      id = R.id.layoutFriends;
      View layoutFriends = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriends == null) {
        break missingId;
      }
      ChipBinding friendsLayout = ChipBinding.bind(layoutFriends);

      id = R.id.layoutShop;
      View layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }
      ChipBinding shopLayout = ChipBinding.bind(layoutShop);

      id = R.id.layoutSurveys;
      View layoutSurveys = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurveys == null) {
        break missingId;
      }
      ChipBinding surveysLayout = ChipBinding.bind(layoutSurveys);

      id = R.id.layoutTasks;
      View layoutTasks = ViewBindings.findChildViewById(rootView, id);
      if (layoutTasks == null) {
        break missingId;
      }
      ChipBinding tasksLayout = ChipBinding.bind(layoutTasks);

      id = R.id.layoutVideos;
      View layoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideos == null) {
        break missingId;
      }
      ChipBinding videosLayout = ChipBinding.bind(layoutVideos);

      // The cast happens mid-sequence, so a root that is not a RelativeLayout throws
      // ClassCastException before rl_row and the later ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // rootView and rootLayout are the same object here; this second cast cannot fail because the
      // one for rootLayout already succeeded.
      return new FragmentGetFreeChipsBinding((RelativeLayout) rootView, ivSportType, dailySpinLayout,
          fsLayout, freeChipsScroll, friendsLayout, shopLayout, surveysLayout, tasksLayout,
          videosLayout, rootLayout, rlRow, rowHeader, tvGameSubTitle, tvTitle);
    }
    // id still holds the last id tried. For example, if layoutShop is absent, the five ids before
    // it have passed and the message names layoutShop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
