/*
 * Binds the game-selection dialog layout to typed references for its headers, list, texts and
 * close button. inflate builds the tree from dlg_game_selection and delegates to bind. bind runs
 * fifteen id lookups in a fixed order, treats the root itself as the container, and constructs the
 * binding only if every lookup succeeds. On the first failure it throws a NullPointerException
 * that carries the resource name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * An immutable holder; it exposes the views but never sets their content or listeners.
 */
public final class GameSelectionDialogBinding implements ViewBinding {
  /**
   * Refers to the same RelativeLayout as container, since bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as a plain View, so any view class carrying that id satisfies the lookup.
   */
  @NonNull
  public final View center;

  @NonNull
  public final FrameLayout contentTopPlayer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout gameNameLayout;

  @NonNull
  public final RelativeLayout header1Layout;

  @NonNull
  public final RelativeLayout header2Layout;

  @NonNull
  public final RelativeLayout header3Layout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final FSTextView additionText;

  @NonNull
  public final FSTextView emptyPlayerText;

  @NonNull
  public final FSTextView gameDetailText;

  @NonNull
  public final FSTextView gameNameText;

  @NonNull
  public final FSATextView titleText;

  /**
   * Private; the only caller is bind, after every argument has been checked against null.
   */
  private GameSelectionDialogBinding(@NonNull RelativeLayout root, @NonNull View center,
      @NonNull FrameLayout contentTopPlayer, @NonNull ImageView closeButton,
      @NonNull LinearLayout gameNameLayout, @NonNull RelativeLayout header1Layout,
      @NonNull RelativeLayout header2Layout, @NonNull RelativeLayout header3Layout,
      @NonNull FrameLayout titleLayout, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout container, @NonNull LinearLayout tableLayout,
      @NonNull FSTextView additionText, @NonNull FSTextView emptyPlayerText,
      @NonNull FSTextView gameDetailText, @NonNull FSTextView gameNameText,
      @NonNull FSATextView titleText) {
    this.root = root;
    this.center = center;
    this.contentTopPlayer = contentTopPlayer;
    this.closeButton = closeButton;
    this.gameNameLayout = gameNameLayout;
    this.header1Layout = header1Layout;
    this.header2Layout = header2Layout;
    this.header3Layout = header3Layout;
    this.titleLayout = titleLayout;
    this.recycler = recycler;
    this.container = container;
    this.tableLayout = tableLayout;
    this.additionText = additionText;
    this.emptyPlayerText = emptyPlayerText;
    this.gameDetailText = gameDetailText;
    this.gameNameText = gameNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload with no parent: the root is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so that the root returned
    // is the layout's own view and bind can search beneath it.
    View root = inflater.inflate(R.layout.dlg_game_selection, parent, false);
    // Calling with attachToParent true and a null parent fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSelectionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The shared id variable is updated before each search, so the throw after the block always
      // reports the lookup that returned null.
      id = R.id.center2;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.contentTopPlayer;
      FrameLayout contentTopPlayer = ViewBindings.findChildViewById(rootView, id);
      if (contentTopPlayer == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutGameName;
      LinearLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      // All three header lookups expect RelativeLayout; a view of another class under these ids
      // fails with ClassCastException at assignment rather than with the missing-view message.
      id = R.id.layoutHeader1;
      RelativeLayout header1Layout = ViewBindings.findChildViewById(rootView, id);
      if (header1Layout == null) {
        break missingId;
      }

      id = R.id.layoutHeader2;
      RelativeLayout header2Layout = ViewBindings.findChildViewById(rootView, id);
      if (header2Layout == null) {
        break missingId;
      }

      id = R.id.layoutHeader3;
      RelativeLayout header3Layout = ViewBindings.findChildViewById(rootView, id);
      if (header3Layout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup is needed here; the root is the container, and the cast fails if the layout root
      // is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tableLayout;
      LinearLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvAddition;
      FSTextView additionText = ViewBindings.findChildViewById(rootView, id);
      if (additionText == null) {
        break missingId;
      }

      id = R.id.tvEmptyPlayer;
      FSTextView emptyPlayerText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlayerText == null) {
        break missingId;
      }

      id = R.id.tvGameDetail;
      FSTextView gameDetailText = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailText == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      FSTextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FSATextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups returned non-null; the argument order must match the
      // constructor's parameter order exactly.
      return new GameSelectionDialogBinding((RelativeLayout) rootView, center, contentTopPlayer,
          closeButton, gameNameLayout, header1Layout, header2Layout, header3Layout, titleLayout,
          recycler, container, tableLayout, additionText, emptyPlayerText, gameDetailText,
          gameNameText, titleText);
    }
    // Example: if tvGameDetail is absent, the first thirteen lookups succeed, the fourteenth
    // breaks, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
