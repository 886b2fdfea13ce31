/*
 * Shows one reward notification in a dialog and lets the user collect it. getContentView inflates
 * the binding, wires the close and collect buttons, then hands the arguments built by newInstance
 * to the presenter, which fills the dialog through showNotification. Collecting and error
 * reporting run through the presenter. showError and onNotificationDismissed both end by closing
 * the dialog.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.model.Reward;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.presenter.RewardDialogPresenter;
import app.ui.binding.NotificationContent10Binding;

/**
 * A reward notification: its chips and tokens, collected once with the collect button.
 */
@UsingPresenter(value = RewardDialogPresenter.class, singleton = false)
public class RewardDialog extends BaseNotificationDialog<RewardDialogPresenter> {

    /**
     * Null until getContentView runs, so showNotification only works once the view has been
     * inflated.
     */
    NotificationContent10Binding views;

    public static RewardDialog newInstance(APINotification notification) {
        Bundle args = createArguments(notification);
        RewardDialog frag = new RewardDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        views = NotificationContent10Binding.inflate(inflater, container, false);
        views.ivDialogClose.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            dialogDismiss();
        });
        views.btnCollect.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            getPresenter().collectReward();
        });
        // Runs after the binding and both listeners exist, so the presenter may call
        // showNotification straight away.
        getPresenter().onDialogCreateView(getArguments());
        return views.getRoot();
    }

    /**
     * For example 500 chips and 2 tokens read "500 CHIPS + 2 TOKENS".
     */
    public void showNotification(APINotification notification) {
        // A null banner leaves the title as the layout sets it.
        if (notification.getBanner() != null) {
            views.tvTitle.setText(notification.getBanner().toUpperCase());
        }
        views.tvContentMain.setText(notification.getHeader());
        views.tvContentAction.setText(notification.getMessage());
        Reward reward = notification.getReward();
        // Example: chip 500 and token null give "500 CHIPS". Chip 0 and token 2 give "2 TOKENS",
        // with no " + " because value is still empty at that point. A null reward leaves the value
        // text empty.
        String value = "";
        if (reward != null) {
            if (reward.getChip() != null && reward.getChip() > 0) {
                value = FormattingUtils.dfCurrency.format(reward.getChip()) + " CHIPS";
            }
            if (reward.getToken() != null && reward.getToken() > 0) {
                value += (value.isEmpty() ? "" : " + ") + FormattingUtils.dfCurrency.format(reward.getToken()) + " TOKENS";
            }
        }
        views.tvValue.setText(value);
    }

    @Override
    public void onNotificationDismissed(APINotification notification) {
        // The base handling runs first, then the dialog closes.
        super.onNotificationDismissed(notification);
        dialogDismiss();
    }

    public void showError(String message) {
        // A null or empty message shows nothing and leaves the dialog open. Otherwise the dialog
        // closes when the alert is answered.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(getActivity(), message, (dialog, which) -> dialogDismiss());
        }
    }
}
