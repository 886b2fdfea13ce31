/*
 * Connects NavBar's fields to the views with matching ids inside a source view, and routes taps on
 * back, menu, notification and settings to NavBar.onClick. Each required lookup fails with a
 * message naming the field or method if the id is missing, and typed lookups also check the view
 * class. Views that received a listener are kept in fields so unbind can detach them. unbind
 * clears every field and listener and may be called only once per binding.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class NavBar_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind detects that the bindings are already
     * cleared.
     */
    private NavBar target;

    /**
     * This and the next three fields hold the clickable views only so that unbind can remove their
     * listeners.
     */
    private View ivNavBackView;

    private View ivNavMenuView;

    private View notifyIconView;

    private View settingsIconView;

    public NavBar_ViewBinding(NavBar target) {
        // With no separate source, the bar itself is the root searched for every id.
        this(target, target);
    }

    public NavBar_ViewBinding(NavBar target, View source) {
        this.target = target;

        View parentz;
        // The description string only feeds the error message thrown when the id is absent from
        // the source.
        parentz = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(parentz, R.id.iv_nav_back, "field 'ivBack'", ImageView.class);
        ivNavBackView = parentz;
        // ButterKnife's debouncing listener drops repeat taps that arrive before it re-enables
        // clicks, then forwards the tapped view to onClick.
        parentz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        parentz = Utils.findRequiredView(source, R.id.iv_nav_menu, "field 'ivMenu' and method 'onClick'");
        target.ivMenu = Utils.castView(parentz, R.id.iv_nav_menu, "field 'ivMenu'", ImageView.class);
        ivNavMenuView = parentz;
        parentz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.logoContainer = Utils.findRequiredViewAsType(source, R.id.ll_nav_logo, "field 'logoContainer'", RelativeLayout.class);
        // Looked up as a plain View with no type check, matching the View type of the field.
        target.ivNavLine2 = Utils.findRequiredView(source, R.id.iv_nav_line2, "field 'ivNavLine2'");
        target.btnTicket = Utils.findRequiredViewAsType(source, R.id.btnTicket, "field 'btnTicket'", LinearLayout.class);
        target.btnChip = Utils.findRequiredViewAsType(source, R.id.FSHOMECHIPBALicon, "field 'btnChip'", LinearLayout.class);
        target.btnToken = Utils.findRequiredViewAsType(source, R.id.FSHOMETKNBALicon, "field 'btnToken'", LinearLayout.class);
        target.tvOwnerChip = Utils.findRequiredViewAsType(source, R.id.tv_nav_owner_chip, "field 'tvOwnerChip'", TextView.class);
        target.tvNotifyNumber = Utils.findRequiredViewAsType(source, R.id.tv_nav_notify_number, "field 'tvNotifyNumber'", TextView.class);
        target.tvNotifyNumberShadow = Utils.findRequiredViewAsType(source, R.id.tv_nav_notify_number_shadow, "field 'tvNotifyNumberShadow'", TextView.class);
        target.ivBell = Utils.findRequiredViewAsType(source, R.id.iv_nav_notify, "field 'ivBell'", ImageView.class);
        target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
        target.leftContainer = Utils.findRequiredViewAsType(source, R.id.fl_nav_left, "field 'leftContainer'", FrameLayout.class);
        target.tvOwnerToken = Utils.findRequiredViewAsType(source, R.id.tv_nav_owner_token, "field 'tvOwnerToken'", TextView.class);
        target.tvOwnerTicket = Utils.findRequiredViewAsType(source, R.id.tv_nav_owner_ticket, "field 'tvOwnerTicket'", TextView.class);
        // The notification and settings icons have no NavBar fields; only their click listeners
        // are bound.
        parentz = Utils.findRequiredView(source, R.id.FSHOMENotifyicon, "method 'onClick'");
        notifyIconView = parentz;
        parentz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        parentz = Utils.findRequiredView(source, R.id.FSHOMEsettingsicon, "method 'onClick'");
        settingsIconView = parentz;
        parentz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NavBar target = this.target;
        // Prevents a double unbind, which would otherwise run the listener removals below on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound NavBar field is null, so NavBar methods that use these views
        // need a fresh bind.
        target.ivBack = null;
        target.ivMenu = null;
        target.logoContainer = null;
        target.ivNavLine2 = null;
        target.btnTicket = null;
        target.btnChip = null;
        target.btnToken = null;
        target.tvOwnerChip = null;
        target.tvNotifyNumber = null;
        target.tvNotifyNumberShadow = null;
        target.ivBell = null;
        target.ivFeedback = null;
        target.leftContainer = null;
        target.tvOwnerToken = null;
        target.tvOwnerTicket = null;

        // Removing the listeners means the views no longer hold callbacks into the target.
        ivNavBackView.setOnClickListener(null);
        ivNavBackView = null;
        ivNavMenuView.setOnClickListener(null);
        ivNavMenuView = null;
        notifyIconView.setOnClickListener(null);
        notifyIconView = null;
        settingsIconView.setOnClickListener(null);
        settingsIconView = null;
    }
}
