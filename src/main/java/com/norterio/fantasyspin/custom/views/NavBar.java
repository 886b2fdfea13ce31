/*
 * Top navigation bar that inflates its own layout, binds its child views with ButterKnife, and
 * turns taps into navigation, dialogs or a drawer opening. initTopBar must run before any other
 * method that touches a bound view, because those fields stay null until it binds them. The
 * ticket, chip and token buttons are throttled streams that open the store, the free-chips screen
 * or token redemption, each depending on the host activity. The settings, notification, back and
 * menu icons go through onClick, which keeps at most one tracked dialog in dialogFragment. The
 * balance setters show values with thousands separators and can count up from the value already
 * displayed.
 */
package com.norterio.fantasyspin.custom.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.DailyFreeSpinActivity;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.StoreActivity;
import com.norterio.fantasyspin.activitys.TokenRedeemActivity;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.animation.CountUpAnimator;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.fragment.GetFreeChipsFragment;

import app.fragments.FragmentScreen;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import com.norterio.fantasyspin.dialog.NotificationDialog;
import dialogs.SettingsDialog;

public class NavBar extends AbsTopBar {
    /**
     * Set by initTopBar from inflate with attachToRoot true, so it refers to this bar itself;
     * setHeaderBackgroundResource therefore changes the bar's own background.
     */
    View root;
    @BindView(R.id.iv_nav_back)
    ImageView ivBack;
    @BindView(R.id.iv_nav_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_nav_logo)
    RelativeLayout logoContainer;
    @BindView(R.id.iv_nav_line2)
    View ivNavLine2;
    @BindView(R.id.btnTicket)
    LinearLayout btnTicket;
    @BindView(R.id.FSHOMECHIPBALicon)
    LinearLayout btnChip;
    @BindView(R.id.FSHOMETKNBALicon)
    LinearLayout btnToken;
    @BindView(R.id.tv_nav_owner_chip)
    TextView tvOwnerChip;
    @BindView(R.id.tv_nav_notify_number)
    TextView tvNotifyNumber;
    @BindView(R.id.tv_nav_notify_number_shadow)
    TextView tvNotifyNumberShadow;
    @BindView(R.id.iv_nav_notify)
    ImageView ivBell;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.fl_nav_left)
    FrameLayout leftContainer;
    @BindView(R.id.tv_nav_owner_token)
    TextView tvOwnerToken;
    @BindView(R.id.tv_nav_owner_ticket)
    TextView tvOwnerTicket;
    /**
     * The settings or notification dialog this bar last opened; it is replaced on the next icon
     * tap and cleared to null by the dialog's dismiss runnable.
     */
    BaseDialogFragment dialogFragment;
    /**
     * Supplied through setDrawerLayout; while it is null, a tap on the menu icon only plays the
     * click sound.
     */
    DrawerLayout drawerLayout;
    /**
     * External hook run when the settings dialog is dismissed; dismissing the notification dialog
     * never runs it.
     */
    Runnable onDialogDismissRunnable;
    /**
     * Groups digits with commas, for example 1234567 becomes "1,234,567"; the same formatter is
     * handed to CountUpAnimator so animated frames match.
     */
    private static final DecimalFormat df = new DecimalFormat("#,###,###,###");

    public NavBar(Context context) {
        super(context);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Shows or hides the left container as a whole, separately from which of back or menu is
     * visible.
     */
    private void enableInfo(int visibility) {
        leftContainer.setVisibility(visibility);
    }

    @Override
    public void initTopBar() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.view_nav_bar, this, true);
        // Binding must come before enableLogo and the click subscriptions below, since both use
        // the bound fields.
        ButterKnife.bind(this, root);

        // The bar starts in logo mode, with the left container hidden until enableBack or
        // enableMenu is called.
        enableLogo();

        // Taps within two seconds of the previous one are ignored
        RxView.clicks(btnTicket).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // The click sound plays even when the tap leads nowhere, such as inside the store or
            // with in-app purchases off.
            MediaHandler.getInstance().playClick();
            // The store is already showing, so opening it again is skipped.
            if (getContext() instanceof StoreActivity) {
                return;
            }
            // Navigation happens only when the init config is loaded and enables in-app purchases;
            // otherwise the tap does nothing more.
            if (getContext() != null && ModelManager.get().getInitConfig() != null
                    && ModelManager.get().getInitConfig().isEnableIAP()) {
                // From the daily free spin screen the store opens through changeActivity with
                // FLAG_ACTIVITY_CLEAR_TOP; from any other BaseActivity it goes through
                // changeFragmentActivity with no flag.
                if (getContext() instanceof DailyFreeSpinActivity) {
                    ((BaseActivity) getContext()).changeActivity(StoreActivity.class,
                            FragmentSwitchActivity.buildArguments(FragmentScreen.Store, new Bundle()),
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );
                } else {
                    ((BaseActivity) getContext()).changeFragmentActivity(StoreActivity.class,
                            FragmentSwitchActivity.buildArguments(FragmentScreen.Store, new Bundle())
                    );
                }
            }
        });
        // Opens the free-chips screen with argument -1. Unlike the ticket button, it has no in-app
        // purchase check.
        RxView.clicks(btnChip).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            MediaHandler.getInstance().playClick();
            if (getContext() instanceof StoreActivity) {
                return;
            }

            if (getContext() != null) {
                // Same split as the ticket button: the daily free spin screen passes
                // FLAG_ACTIVITY_CLEAR_TOP, other hosts pass no flag.
                if (getContext() instanceof DailyFreeSpinActivity) {

                    ((BaseActivity) getContext()).changeFragmentActivity(StoreActivity.class,
                            FragmentSwitchActivity.buildArguments(FragmentScreen.GetFreeChips, GetFreeChipsFragment.Args.of(-1)),
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    );
                } else {

                    ((BaseActivity) getContext()).changeFragmentActivity(StoreActivity.class,
                            FragmentSwitchActivity.buildArguments(FragmentScreen.GetFreeChips, GetFreeChipsFragment.Args.of(-1))
                    );
                }
            }
        });
        // The token button has no StoreActivity check, so it launches token redemption from any
        // screen, the store included.
        RxView.clicks(btnToken)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    MediaHandler.getInstance().playClick();
                    if (getContext() != null) {
                        TokenRedeemActivity.Launcher.start(getContext());
                    }
                });
    }

    /**
     * Receives taps on the four listed ids through the listeners that NavBar_ViewBinding installs.
     */
    @OnClick({R.id.iv_nav_back, R.id.iv_nav_menu, R.id.FSHOMENotifyicon, R.id.FSHOMEsettingsicon})
    public void onClick(View view) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);

        switch (view.getId()) {
            case R.id.FSHOMEsettingsicon:
                // Any dialog already tracked is dismissed first, so opening a new one never leaves
                // the old one tracked.
                if (dialogFragment != null) dialogFragment.dialogDismiss();
                dialogFragment = SettingsDialog.newInstance();
                // The dismiss runnable calls the external hook first and then drops the reference,
                // so the next tap starts from an empty slot.
                dialogFragment.setOnDismissRunnable(() -> {
                    if (onDialogDismissRunnable != null) {
                        onDialogDismissRunnable.run();
                    }
                    dialogFragment = null;
                });
                // The cast requires the host context to be a FragmentActivity, because the dialog
                // is shown through its support fragment manager.
                dialogFragment.show(((FragmentActivity) getContext())
                                .getSupportFragmentManager(),
                        "SettingsDialog");
                break;
            case R.id.FSHOMENotifyicon:
                if (dialogFragment != null) dialogFragment.dialogDismiss();

                dialogFragment = NotificationDialog.newInstance();
                // Dismissing the notification dialog only clears the field; it does not call
                // onDialogDismissRunnable.
                dialogFragment.setOnDismissRunnable(() -> dialogFragment = null);
                dialogFragment.show(((FragmentActivity) getContext())
                                .getSupportFragmentManager(),
                        "NotificationDialog");
                break;
            case R.id.iv_nav_back:
                // Back is forwarded only when the context is an Activity; for any other context
                // the tap only plays the sound.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
                break;
            case R.id.iv_nav_menu:
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one of back and menu is visible. GONE removes the hidden icon from layout, so it
     * takes no space.
     */
    private void showBackOrMenu(boolean showBack) {
        ivBack.setVisibility(showBack ? VISIBLE : GONE);
        ivMenu.setVisibility(showBack ? GONE : VISIBLE);
    }

    @Override
    public void disableBackIcon() {
        // INVISIBLE hides the back icon but keeps its space, unlike the GONE that showBackOrMenu
        // uses.
        ivBack.setVisibility(INVISIBLE);
    }

    public void disableFeedback() {
        ivFeedback.setVisibility(GONE);
    }

    @Override
    public void enableBack() {
        // Switches to back mode: logo hidden, left container shown, and back visible in place of
        // menu.
        logoContainer.setVisibility(GONE);
        enableInfo(VISIBLE);
        showBackOrMenu(true);
    }

    @Override
    public void enableBackIcon() {
        ivBack.setVisibility(VISIBLE);
    }

    @Override
    @Deprecated
    public void enableFeedback(OnClickListener listener) {
        // Each call replaces the previous feedback listener on the same view.
        ivFeedback.setVisibility(VISIBLE);
        ivFeedback.setOnClickListener(listener);
    }

    @Override
    public void enableLogo() {
        logoContainer.setVisibility(VISIBLE);
        enableInfo(GONE);
    }

    public void enableMenu() {
        // Mirror of enableBack: the menu icon is shown and the back icon is removed.
        logoContainer.setVisibility(GONE);
        enableInfo(VISIBLE);
        showBackOrMenu(false);
    }

    public ImageView getFeedbackView() {
        return ivFeedback;
    }

    @Override
    public Runnable getOnDialogDismissRunnable() {
        return onDialogDismissRunnable;
    }

    @Override
    public void setChip(int chip, boolean animate) {
        // Animation needs text already in the view; the first call, or any call with animate
        // false, writes the formatted value directly.
        if (animate && Utility.isNotEmptyOrNull(tvOwnerChip.getText().toString())) {
            // If the displayed text matches the plain number, no animation starts. For example,
            // displayed "1,500" and chip 2000 strips the commas to 1500 and counts from 1500 to
            // 2000 with duration argument 1000.
            if (!tvOwnerChip.getText().equals(String.valueOf(chip)))
                (new CountUpAnimator(tvOwnerChip, df)).startCountUp(
                        Integer.valueOf(tvOwnerChip.getText().toString().replace(",", "")), chip, 1000);
        } else {
            tvOwnerChip.setText(df.format(chip));
        }
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void setHeaderBackgroundResource(int resid) {
        root.setBackgroundResource(resid);
    }

    /**
     * Synchronized on this bar instance, so concurrent calls update the two labels and the badge
     * one after another.
     */
    @Override
    public synchronized void setNotificationCount(int count) {
        // Counts above 99 are capped, for example 150 shows as "99"; negative counts pass through
        // unchanged and leave the badge visible.
        if (count > 99)
            count = 99;
        int numCount = count;
        tvNotifyNumber.setText(String.valueOf(numCount));
        // The shadow label always carries the same number as the main label.
        tvNotifyNumberShadow.setText(String.valueOf(String.valueOf(numCount)));

        // The cast requires the label's parent to be a RelativeLayout. Zero hides the whole badge
        // with INVISIBLE, so the surrounding layout does not shift.
        if (numCount == 0)
            ((RelativeLayout) tvNotifyNumber.getParent()).setVisibility(INVISIBLE);
        else
            ((RelativeLayout) tvNotifyNumber.getParent()).setVisibility(VISIBLE);
        // Both labels are re-measured because the text width changes, for example going from "9"
        // to "99".
        tvNotifyNumberShadow.requestLayout();
        tvNotifyNumber.requestLayout();
    }

    @Override
    public void setOnSettingDialogDismissRunnable(Runnable onDialogDismissRunnable) {
        // Stored hook that the settings dialog's dismiss runnable in onClick calls.
        this.onDialogDismissRunnable = onDialogDismissRunnable;
    }

    @Override
    public void setTicket(Integer count, boolean animate) {
        // A null count is ignored and the current ticket display stays unchanged.
        if (count != null) {
            // Same animate-or-set logic as setChip, applied to the ticket label.
            if (animate && Utility.isNotEmptyOrNull(tvOwnerTicket.getText().toString())) {
                if (!tvOwnerTicket.getText().equals(String.valueOf(count)))
                    (new CountUpAnimator(tvOwnerTicket, df)).startCountUp(
                            Integer.valueOf(tvOwnerTicket.getText().toString().replace(",", "")), count, 1000);
            } else {
                tvOwnerTicket.setText(df.format(count));
            }
        }
    }

    @Override
    public void setToken(int token, boolean animate) {
        // Negative token values are ignored, leaving the displayed token count as it was.
        if (token < 0) {
            return;
        }
        if (animate && Utility.isNotEmptyOrNull(tvOwnerToken.getText().toString())) {
            if (!tvOwnerToken.getText().equals(String.valueOf(token)))
                (new CountUpAnimator(tvOwnerToken, df)).startCountUp(
                        Integer.valueOf(tvOwnerToken.getText().toString().replace(",", "")), token, 1000);
        } else {
            tvOwnerToken.setText(df.format(token));
        }
    }
}
