/*
 * Connects HomeFragment to its inflated layout: plain views, click targets, grouped view arrays
 * and string-array resources. The constructor looks up every view by id and fails if any is
 * missing. Profile clicks go to onClickProfile, the two crew rows go to onClickCrewItems, and the
 * ten menu rows go to onClick with the clicked view. The same ten rows are also collected into the
 * fragment's rows array, and the two crew rows into crewRows, so the fragment can treat each group
 * as a list. unbind nulls every bound field, detaches all thirteen listeners, and can run only
 * once.
 */
package com.norterio.fantasyspin.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private HomeFragment target;

  /**
   * Each view that gets a click listener is kept in a field like this one so that unbind can
   * remove the listener. Thirteen are kept: one for profile, two for crew items and ten for menu
   * rows.
   */
  private View viewProfile;

  private View viewFriends;

  private View viewCrews;

  private View viewSpinLineups;

  private View viewMyTourney;

  private View viewPlayForCash;

  private View viewWallet;

  private View viewFreeChips;

  private View viewFandC;

  private View viewRedeemToken;

  private View viewLeaderboard;

  private View viewCareer;

  private View viewPartner;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.ivCrewTop = Utils.findRequiredViewAsType(source, R.id.ivCrewTop, "field 'ivCrewTop'", ImageView.class);
    // tvLabel1 and line are bound with findRequiredView, which returns a plain View with no cast,
    // so their fields take the View type.
    target.tvLabel1 = Utils.findRequiredView(source, R.id.tvLabel1, "field 'tvLabel1'");
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    // This view is both stored in layoutProfile and made clickable. The description names both the
    // field and the method so that a missing-id error reports both uses.
    view = Utils.findRequiredView(source, R.id.FSHOMEuserprofilebtn, "field 'layoutProfile' and method 'onClickProfile'");
    target.layoutProfile = view;
    viewProfile = view;
    // The debouncing listener ignores further clicks until the current one is handled.
    // onClickProfile takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    target.widgetContainer = Utils.findRequiredViewAsType(source, R.id.widgetContainer, "field 'widgetContainer'", ConstraintLayout.class);
    target.prizeoutBanner = Utils.findRequiredViewAsType(source, R.id.prizeoutBanner, "field 'prizeoutBanner'", ImageView.class);
    target.tvCrewTip = Utils.findRequiredViewAsType(source, R.id.tvCrewTip, "field 'tvCrewTip'", FSTextView.class);
    target.layoutOffer = Utils.findRequiredViewAsType(source, R.id.layoutOffer, "field 'layoutOffer'", FrameLayout.class);
    target.layoutOfferedMessage = Utils.findRequiredViewAsType(source, R.id.layoutOfferedMessage, "field 'layoutOfferedMessage'", ConstraintLayout.class);
    target.layoutOfferMessage = Utils.findRequiredViewAsType(source, R.id.layoutOfferMessage, "field 'layoutOfferMessage'", ConstraintLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvInvitations = Utils.findRequiredViewAsType(source, R.id.tvInvitations, "field 'tvInvitations'", FSCompactTextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.inAppBanner = Utils.findRequiredViewAsType(source, R.id.inAppBanner, "field 'inAppBanner'", ImageView.class);
    // The friends and crews rows share onClickCrewItems and pass the clicked view, so that handler
    // must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.FSFCfriends, "method 'onClickCrewItems'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrewItems(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSFCcrews, "method 'onClickCrewItems'");
    viewCrews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrewItems(p0);
      }
    });
    // The next ten rows all share onClick with the clicked view passed in. A change to which ids
    // the fragment's onClick switches on has to match the ids bound here.
    view = Utils.findRequiredView(source, R.id.FSHOMEspinLineupsbtn, "method 'onClick'");
    viewSpinLineups = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSHOMEmytourneybtn, "method 'onClick'");
    viewMyTourney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlayFsForCash, "method 'onClick'");
    viewPlayForCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWallet, "method 'onClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSHOMEgetfreechipsbtn, "method 'onClick'");
    viewFreeChips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSHOMEFandCbtn, "method 'onClick'");
    viewFandC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSHOMEredeemtknbtn, "method 'onClick'");
    viewRedeemToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSHOMledrbrdbtn, "method 'onClick'");
    viewLeaderboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSHOMEcareerbtn, "method 'onClick'");
    viewCareer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FSHOMEpartnerbtn, "method 'onClick'");
    viewPartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same ten click targets are looked up again and cast to RelativeLayout, so each of those
    // ids must be a RelativeLayout in the layout or construction throws. arrayFilteringNull drops
    // nulls, but findRequiredViewAsType throws instead of returning null, so rows always holds all
    // ten in the order written here. That order runs from spin lineups through partner.
    target.rows = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.FSHOMEspinLineupsbtn, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.FSHOMEmytourneybtn, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.btnPlayFsForCash, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.btnWallet, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.FSHOMEgetfreechipsbtn, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.FSHOMEFandCbtn, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.FSHOMEredeemtknbtn, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.FSHOMledrbrdbtn, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.FSHOMEcareerbtn, "field 'rows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.FSHOMEpartnerbtn, "field 'rows'", RelativeLayout.class));
    // crewRows holds friends then crews. Like rows, it reuses views that already carry click
    // listeners.
    target.crewRows = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.FSFCfriends, "field 'crewRows'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.FSFCcrews, "field 'crewRows'", RelativeLayout.class));
    // pageLayouts holds the list page and the crew page, in that order, as generic ViewGroups.
    target.pageLayouts = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.layoutList, "field 'pageLayouts'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.layoutCrew, "field 'pageLayouts'", ViewGroup.class));
    // The string arrays come from the context of the inflated source view, so they follow that
    // context's resources, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // homeCellNames and homeCellDescription are loaded as separate arrays, so code that pairs them
    // by index depends on both resources having matching lengths and order.
    target.homeCellNames = res.getStringArray(R.array.home_cell_names);
    target.homeCellDescription = res.getStringArray(R.array.home_cell_description);
    target.crewCellNames = res.getStringArray(R.array.home_crew_cell_names);
    target.crewCellDescription = res.getStringArray(R.array.home_crew_cell_description);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading target into a local and clearing the field first means a repeated call throws at
    // once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCrewTop = null;
    target.tvLabel1 = null;
    target.tvVersion = null;
    target.layoutProfile = null;
    target.widgetContainer = null;
    target.prizeoutBanner = null;
    target.tvCrewTip = null;
    target.layoutOffer = null;
    target.layoutOfferedMessage = null;
    target.layoutOfferMessage = null;
    target.line = null;
    target.tvInvitations = null;
    target.viewFlipper = null;
    target.scrollView = null;
    target.inAppBanner = null;
    // Only the array references are nulled; the views inside were never separately held by this
    // binding beyond the listener fields below.
    target.rows = null;
    target.crewRows = null;
    target.pageLayouts = null;

    // Each listener captured the fragment, so it is removed before the view reference is dropped.
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewCrews.setOnClickListener(null);
    viewCrews = null;
    viewSpinLineups.setOnClickListener(null);
    viewSpinLineups = null;
    viewMyTourney.setOnClickListener(null);
    viewMyTourney = null;
    viewPlayForCash.setOnClickListener(null);
    viewPlayForCash = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewFreeChips.setOnClickListener(null);
    viewFreeChips = null;
    viewFandC.setOnClickListener(null);
    viewFandC = null;
    viewRedeemToken.setOnClickListener(null);
    viewRedeemToken = null;
    viewLeaderboard.setOnClickListener(null);
    viewLeaderboard = null;
    viewCareer.setOnClickListener(null);
    viewCareer = null;
    viewPartner.setOnClickListener(null);
    viewPartner = null;
  }
}
