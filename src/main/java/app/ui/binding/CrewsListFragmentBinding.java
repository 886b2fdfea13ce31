/*
 * Binds the crews-list fragment layout to typed view references. inflate builds the view tree from
 * fragment_crews_list and passes its root to bind. bind looks up each required child by id, casts
 * the root to RelativeLayout, and hands everything to the private constructor. The resulting
 * object only holds final references. If any child is missing, bind throws a NullPointerException
 * naming that resource, so a caller gets either a complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class CrewsListFragmentBinding implements ViewBinding {
  /**
   * Holds the cast root view; container below is the same instance under a second name.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FSTextView newCrewText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView sportTypeIcon;

  @NonNull
  public final LinearLayout header1Layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final FSTextView emptyText;

  @NonNull
  public final FSTextView gameSubTitleText;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private so that instances come only from bind, which has already rejected every null child.
   */
  private CrewsListFragmentBinding(@NonNull RelativeLayout root, @NonNull FSTextView newCrewText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView sportTypeIcon,
      @NonNull LinearLayout header1Layout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout container,
      @NonNull RelativeLayout rowLayout, @NonNull ViewSwitcher switcher,
      @NonNull FSTextView emptyText, @NonNull FSTextView gameSubTitleText,
      @NonNull ImageView titleImage) {
    this.root = root;
    this.newCrewText = newCrewText;
    this.contentLayout = contentLayout;
    this.sportTypeIcon = sportTypeIcon;
    this.header1Layout = header1Layout;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.container = container;
    this.rowLayout = rowLayout;
    this.switcher = switcher;
    this.emptyText = emptyText;
    this.gameSubTitleText = gameSubTitleText;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CrewsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a parent and is not attached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout parameters;
    // attaching happens below, and bind then sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_crews_list, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewsListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each step writes its id into the shared variable before searching, so after a break the
      // variable still holds the id that was not found.
      id = R.id.FSYCnewcrew;
      FSTextView newCrewText = ViewBindings.findChildViewById(rootView, id);
      if (newCrewText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView sportTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout header1Layout = ViewBindings.findChildViewById(rootView, id);
      if (header1Layout == null) {
        break missingId;
      }

      // This id constant is read from another package's R class; the lookup depends only on its
      // integer value.
      id = com.ironsource.sdk.mediation.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, and it does
      // so before the remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rl_row;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.tv_empty;
      FSTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_title;
      FSTextView gameSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (gameSubTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is passed twice, as root and
      // as container.
      return new CrewsListFragmentBinding((RelativeLayout) rootView, newCrewText, contentLayout,
          sportTypeIcon, header1Layout, progressBar, recycler, container, rowLayout, switcher,
          emptyText, gameSubTitleText, titleImage);
    }
    // Example: if the layout lacks R.id.switcher, id still holds that value, and getResourceName
    // returns its package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
