/*
 * Wraps the dlg_career_main layout so callers reach its buttons, avatar, rank score, recycler and
 * text views through typed final fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves every child id in a fixed order
 * and builds the instance only when all of them were found. The root must be a RelativeLayout, and
 * rootLayout ends up as the same object getRoot returns. A missing child makes bind throw a
 * NullPointerException naming the first id that failed, so a partly filled binding is never
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.RankScore;

public final class CareerMainDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button trophiesButton;

  @NonNull
  public final Button achievementButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button statsButton;

  @NonNull
  public final RelativeLayout homeProfile;

  @NonNull
  public final ImageView mainAvatar;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final RankScore rankScore;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FSTextView dropTitle;

  @NonNull
  public final FSTextView mainMemberLevel;

  @NonNull
  public final FSATextView mainMemberName;

  @NonNull
  public final FSTextView title;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private CareerMainDialogBinding(@NonNull RelativeLayout root, @NonNull Button trophiesButton,
      @NonNull Button achievementButton, @NonNull ImageView closeButton,
      @NonNull Button statsButton, @NonNull RelativeLayout homeProfile, @NonNull ImageView mainAvatar,
      @NonNull LinearLayout tabsLayout, @NonNull FrameLayout titleLayout,
      @NonNull LinearLayout pickerLayout, @NonNull RankScore rankScore,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rootLayout,
      @NonNull FSTextView dropTitle, @NonNull FSTextView mainMemberLevel,
      @NonNull FSATextView mainMemberName, @NonNull FSTextView title) {
    this.root = root;
    this.trophiesButton = trophiesButton;
    this.achievementButton = achievementButton;
    this.closeButton = closeButton;
    this.statsButton = statsButton;
    this.homeProfile = homeProfile;
    this.mainAvatar = mainAvatar;
    this.tabsLayout = tabsLayout;
    this.titleLayout = titleLayout;
    this.pickerLayout = pickerLayout;
    this.rankScore = rankScore;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.dropTitle = dropTitle;
    this.mainMemberLevel = mainMemberLevel;
    this.mainMemberName = mainMemberName;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CareerMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater can build layout params suited to
    // that parent while the view is added by hand below. When attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dlg_career_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerMainDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a pass where every lookup succeeds reaches the return inside this block. Any other path
    // falls through to the throw below.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both FSCSTrophies and FSCSstats
      // are absent, the exception names FSCSTrophies.
      id = R.id.FSCSTrophies;
      Button trophiesButton = ViewBindings.findChildViewById(rootView, id);
      if (trophiesButton == null) {
        break missingId;
      }

      id = R.id.FSCSachvment;
      Button achievementButton = ViewBindings.findChildViewById(rootView, id);
      if (achievementButton == null) {
        break missingId;
      }

      id = R.id.FSCSclosebtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.FSCSstats;
      Button statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.home_profile;
      RelativeLayout homeProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeProfile == null) {
        break missingId;
      }

      id = R.id.iv_main_avatar;
      ImageView mainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mainAvatar == null) {
        break missingId;
      }

      id = R.id.layout_tabs;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.rank_score;
      RankScore rankScore = ViewBindings.findChildViewById(rootView, id);
      if (rankScore == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast happens before the later lookups, so a root that is not a RelativeLayout fails
      // here with a ClassCastException rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_drop_title;
      FSTextView dropTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_member_level;
      FSTextView mainMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (mainMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_main_member_name;
      FSATextView mainMemberName = ViewBindings.findChildViewById(rootView, id);
      if (mainMemberName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CareerMainDialogBinding((RelativeLayout) rootView, trophiesButton,
          achievementButton, closeButton, statsButton, homeProfile, mainAvatar, tabsLayout,
          titleLayout, pickerLayout, rankScore, recycler, rootLayout, dropTitle, mainMemberLevel,
          mainMemberName, title);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view by
    // name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
