/*
 * Binds the views of DailyFreeSpinActivity's layout into the activity's fields and wires the spin
 * button's click to the activity's onClick. The constructor takes the activity and the root view,
 * finds each view by id, casts it to the field's type and assigns it; the day, ticket and slot
 * views are gathered into ordered lists. unbind reverses this by clearing every field it set and
 * detaching the click listener. It can run only once per instance, since the cleared target is
 * what marks the bindings as released. The top bar is not bound here; the activity finds it
 * itself.
 */
package com.norterio.fantasyspin.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.SpinButton;

import tw.yalan.slot.SlotView;

public class DailyFreeSpinActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target means the bindings have already been cleared.
   */
  private DailyFreeSpinActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View spinButtonView;

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws with the quoted
   * field description instead of leaving a field null.
   */
  public DailyFreeSpinActivity_ViewBinding(final DailyFreeSpinActivity target, View source) {
    this.target = target;

    View view;
    target.layoutCongratulation = Utils.findRequiredViewAsType(source, R.id.layout_congratulation, "field 'layoutCongratulation'", RelativeLayout.class);
    // The spin button is found once and used twice, both as the btnSpin field and as the view that
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.FSDLYspinbtn, "field 'btnSpin' and method 'onClick'");
    target.btnSpin = Utils.castView(view, R.id.FSDLYspinbtn, "field 'btnSpin'", SpinButton.class);
    spinButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, on
    // top of the slotsDone check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", FSATextView.class);
    target.layoutRewardTicket = Utils.findRequiredViewAsType(source, R.id.layoutRewardTicket, "field 'layoutRewardTicket'", LinearLayout.class);
    target.tvRewardTicket = Utils.findRequiredViewAsType(source, R.id.tv_reward_ticket, "field 'tvRewardTicket'", TextView.class);
    target.ivBannerChips = Utils.findRequiredViewAsType(source, R.id.iv_banner_chips, "field 'ivBannerChips'", ImageView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", FSTextView.class);
    target.bonusCurrent = Utils.findRequiredViewAsType(source, R.id.bonusCurrent, "field 'bonusCurrent'", ConstraintLayout.class);
    // listFilteringNull drops null entries, but each lookup is required and never null, so the
    // list keeps all three slot views in slot order.
    target.slotViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.slot_1, "field 'slotViewList'", SlotView.class),
        Utils.findRequiredViewAsType(source, R.id.slot_2, "field 'slotViewList'", SlotView.class),
        Utils.findRequiredViewAsType(source, R.id.slot_3, "field 'slotViewList'", SlotView.class));
    // Seven day layouts in day order; DailyFreeSpinActivity indexes this list by day, so the order
    // must match day1 to day7.
    target.bonusLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.day1, "field 'bonusLayouts'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.day2, "field 'bonusLayouts'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.day3, "field 'bonusLayouts'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.day4, "field 'bonusLayouts'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.day5, "field 'bonusLayouts'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.day6, "field 'bonusLayouts'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.day7, "field 'bonusLayouts'", ConstraintLayout.class));
    // Seven day icons in the same day order as bonusLayouts, so one index selects the layout and
    // the icon of the same day.
    target.bonusImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivDay1, "field 'bonusImageViews'", AppCompatImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivDay2, "field 'bonusImageViews'", AppCompatImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivDay3, "field 'bonusImageViews'", AppCompatImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivDay4, "field 'bonusImageViews'", AppCompatImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivDay5, "field 'bonusImageViews'", AppCompatImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivDay6, "field 'bonusImageViews'", AppCompatImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivDay7, "field 'bonusImageViews'", AppCompatImageView.class));
    // Ticket views for days 1 to 7; the activity also fills these ids by building names, so both
    // paths use the same views.
    target.tvTicketsViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tvTicket1, "field 'tvTicketsViews'", FSCompactTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvTicket2, "field 'tvTicketsViews'", FSCompactTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvTicket3, "field 'tvTicketsViews'", FSCompactTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvTicket4, "field 'tvTicketsViews'", FSCompactTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvTicket5, "field 'tvTicketsViews'", FSCompactTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvTicket6, "field 'tvTicketsViews'", FSCompactTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvTicket7, "field 'tvTicketsViews'", FSCompactTextView.class));
  }

  @Override
  public void unbind() {
    DailyFreeSpinActivity target = this.target;
    // Clearing target first means a second unbind finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCongratulation = null;
    target.btnSpin = null;
    target.tvReward = null;
    target.layoutRewardTicket = null;
    target.tvRewardTicket = null;
    target.ivBannerChips = null;
    target.tvSlogan = null;
    target.bonusCurrent = null;
    target.slotViewList = null;
    target.bonusLayouts = null;
    target.bonusImageViews = null;
    target.tvTicketsViews = null;

    // Removing the listener stops a tap on the released button from reaching the old activity
    // through onClick.
    spinButtonView.setOnClickListener(null);
    spinButtonView = null;
  }
}
