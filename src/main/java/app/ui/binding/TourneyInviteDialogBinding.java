/*
 * Binds the tournament invitation dialog layout, dlg_tourney_invite_new, to typed fields: text
 * views, image views, two plain line views and a nested detail-row binding. inflate builds the
 * tree and calls bind, which looks up each required child in a fixed order and wraps layoutDetails
 * in MyTournamentDetailRowBinding. On the first null lookup, bind breaks out and throws an
 * exception naming that id. When all lookups succeed, the private constructor stores each view in
 * a final field, and getRoot returns the outer RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;

public final class TourneyInviteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FSCompactTextView btnAccept;

  @NonNull
  public final FSCompactTextView btnDecline;

  @NonNull
  public final FSCompactTextView btnLater;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSport;

  /**
   * Nested binding for the view under R.id.layoutDetails. Its own children are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final MyTournamentDetailRowBinding layoutDetails;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * line and line2 are plain View fields, found in bind by ids from two different R classes.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Same object as rootView. bind casts the root itself, so this field is present whenever bind
   * succeeds and never triggers the missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FSCompactTextView tvCoutdown;

  @NonNull
  public final FSCompactTextView tvCrewName;

  @NonNull
  public final FSCompactTextView tvDate;

  @NonNull
  public final FSCompactTextView tvHeader1;

  @NonNull
  public final FSCompactTextView tvHeader2;

  @NonNull
  public final FSCompactTextView tvHeader3;

  @NonNull
  public final FSCompactTextView tvHeader4;

  @NonNull
  public final FSCompactTextView tvHeader5;

  @NonNull
  public final FSCompactTextView tvHeader6;

  @NonNull
  public final FSCompactTextView tvInvitorName;

  @NonNull
  public final FSCompactTextView tvLabel1;

  @NonNull
  public final FSCompactTextView tvMemberCount;

  @NonNull
  public final FSCompactTextView tvSport;

  @NonNull
  public final FSCompactTextView tvTime;

  @NonNull
  public final FSCompactTextView tvTips;

  @NonNull
  public final FSATextView tvTitle;

  @NonNull
  public final FSCompactTextView tvTournamentType;

  @NonNull
  public final FSCompactTextView tvTourneyName;

  private TourneyInviteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FSCompactTextView btnAccept, @NonNull FSCompactTextView btnDecline,
      @NonNull FSCompactTextView btnLater, @NonNull ImageView ivClock,
      @NonNull ImageView ivDlgClose, @NonNull ImageView ivInfo, @NonNull ImageView ivSport,
      @NonNull MyTournamentDetailRowBinding layoutDetails, @NonNull FrameLayout layoutTitle,
      @NonNull View line, @NonNull View line2, @NonNull RelativeLayout root,
      @NonNull FSCompactTextView tvCoutdown, @NonNull FSCompactTextView tvCrewName,
      @NonNull FSCompactTextView tvDate, @NonNull FSCompactTextView tvHeader1,
      @NonNull FSCompactTextView tvHeader2, @NonNull FSCompactTextView tvHeader3,
      @NonNull FSCompactTextView tvHeader4, @NonNull FSCompactTextView tvHeader5,
      @NonNull FSCompactTextView tvHeader6, @NonNull FSCompactTextView tvInvitorName,
      @NonNull FSCompactTextView tvLabel1, @NonNull FSCompactTextView tvMemberCount,
      @NonNull FSCompactTextView tvSport, @NonNull FSCompactTextView tvTime,
      @NonNull FSCompactTextView tvTips, @NonNull FSATextView tvTitle,
      @NonNull FSCompactTextView tvTournamentType, @NonNull FSCompactTextView tvTourneyName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnLater = btnLater;
    this.ivClock = ivClock;
    this.ivDlgClose = ivDlgClose;
    this.ivInfo = ivInfo;
    this.ivSport = ivSport;
    this.layoutDetails = layoutDetails;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.line2 = line2;
    this.root = root;
    this.tvCoutdown = tvCoutdown;
    this.tvCrewName = tvCrewName;
    this.tvDate = tvDate;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvHeader3 = tvHeader3;
    this.tvHeader4 = tvHeader4;
    this.tvHeader5 = tvHeader5;
    this.tvHeader6 = tvHeader6;
    this.tvInvitorName = tvInvitorName;
    this.tvLabel1 = tvLabel1;
    this.tvMemberCount = tvMemberCount;
    this.tvSport = tvSport;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTournamentType = tvTournamentType;
    this.tvTourneyName = tvTourneyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourneyInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourneyInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root. The parent, if any,
    // supplies layout params, and attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.dlg_tourney_invite_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourneyInviteDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The block checks the views in the order written, and on a break id holds the id of the first
    // null lookup. For example, if btnAccept and btnDecline exist but btnLater does not, the
    // message names R.id.btnLater and nothing from ivClock onward is searched.
    missingId: {
      id = R.id.btnAccept;
      FSCompactTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      FSCompactTextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnLater;
      FSCompactTextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivSport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      // Found as a plain View first so that a missing detail row is reported under
      // R.id.layoutDetails before MyTournamentDetailRowBinding.bind is called on it.
      View layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }
      MyTournamentDetailRowBinding binding_layoutDetails = MyTournamentDetailRowBinding.bind(layoutDetails);

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // This id is written with the full name of an R class from another package, unlike the
      // neighbouring ids from the app's R. findChildViewById matches by int value, so that value
      // must equal the id on the line view in this layout.
      id = com.ironsource.sdk.mediation.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvCoutdown;
      FSCompactTextView tvCoutdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCoutdown == null) {
        break missingId;
      }

      id = R.id.tvCrewName;
      FSCompactTextView tvCrewName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrewName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      FSCompactTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Each of the six header text views is required separately. A layout with fewer headers
      // fails here on the first absent one rather than leaving a field unset.
      id = R.id.tvHeader1;
      FSCompactTextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tvHeader2;
      FSCompactTextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tvHeader3;
      FSCompactTextView tvHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader3 == null) {
        break missingId;
      }

      id = R.id.tvHeader4;
      FSCompactTextView tvHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader4 == null) {
        break missingId;
      }

      id = R.id.tvHeader5;
      FSCompactTextView tvHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader5 == null) {
        break missingId;
      }

      id = R.id.tvHeader6;
      FSCompactTextView tvHeader6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader6 == null) {
        break missingId;
      }

      id = R.id.tvInvitorName;
      FSCompactTextView tvInvitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitorName == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      FSCompactTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      FSCompactTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvSport;
      FSCompactTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tvTime;
      FSCompactTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FSCompactTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This lookup uses the snake_case id tv_title, like iv_dlg_close and iv_info, while the
      // other ids here are camelCase. It is the only text view cast to FSATextView; the rest are
      // FSCompactTextView.
      id = R.id.tv_title;
      FSATextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTournamentType;
      FSCompactTextView tvTournamentType = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentType == null) {
        break missingId;
      }

      id = R.id.tvTourneyName;
      FSCompactTextView tvTourneyName = ViewBindings.findChildViewById(rootView, id);
      if (tvTourneyName == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Most share the type
      // FSCompactTextView, so swapping two would still compile and silently bind the wrong views.
      return new TourneyInviteDialogBinding((RelativeLayout) rootView, btnAccept, btnDecline,
          btnLater, ivClock, ivDlgClose, ivInfo, ivSport, binding_layoutDetails, layoutTitle, line,
          line2, root, tvCoutdown, tvCrewName, tvDate, tvHeader1, tvHeader2, tvHeader3, tvHeader4,
          tvHeader5, tvHeader6, tvInvitorName, tvLabel1, tvMemberCount, tvSport, tvTime, tvTips,
          tvTitle, tvTournamentType, tvTourneyName);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
