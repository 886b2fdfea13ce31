/*
 * Displays an achievement notification with a title, icon, texts and a collect button. newInstance
 * stores the notification in the fragment arguments. getContentView binds the layout and hands
 * those arguments to the presenter. populateViews fills the bound views from an APINotification,
 * so it must run after binding. Collect is sent to the presenter, while the close icon, a
 * confirmed alert and a dismissed notification all close the dialog.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.Reward;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.UsingPresenter;

import r5.AchievementsPresenter;

/**
 * singleton = false requests a separate presenter for each dialog instead of a shared one.
 */
@UsingPresenter(value = AchievementsPresenter.class, singleton = false)
public class AchievementsDialog extends BaseNotificationDialog<AchievementsPresenter> {

    @BindView(R.id.tv_title)
    FSTextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content_main)
    FSTextView tvContentMain;
    @BindView(R.id.tv_content_action)
    FSTextView tvContentAction;
    @BindView(R.id.tv_collect_content)
    FSTextView tvCollectContent;

    public AchievementsDialog() {
    }

    /**
     * Arguments come from the base class helper, so every notification dialog built this way
     * stores its data the same way.
     */
    public static AchievementsDialog newInstance(APINotification notification) {

        Bundle args = BaseNotificationDialog.createArguments(notification);

        AchievementsDialog frag = new AchievementsDialog();
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onNotificationDismissed(APINotification notification) {
        // The base handling runs first, then this dialog closes itself.
        super.onNotificationDismissed(notification);
        dialogDismiss();
    }

    /**
     * Expects a notification whose achievement and reward are present, since both are read without
     * checks.
     */
    public void populateViews(APINotification notification) {

        APINotification.Achievement achievement = notification.getAchievement();

        // banner as title, falling back to the plain title
        if (null != notification.getBanner()) {
            tvTitle.setText(notification.getBanner().toUpperCase());
        } else {
            tvTitle.setText(notification.getTitle());
        }
        // content maintext
        tvContentMain.setText(achievement.getTitleX().toUpperCase());
        // content action
        tvContentAction.setText(achievement.getAction());

        // Builds the reward line by appending only positive amounts. For example, chip 500, gold 0
        // and xp 20 give "Collect 500 Chips 20 XP Reward". With every amount zero or negative the
        // text is just "Collect Reward".
        String strRewardText = "Collect";
        strRewardText += " ";
        Reward reward = achievement.getReward();

        if (reward.getChip() > 0) {
            strRewardText += Integer.toString(reward.getChip());
            strRewardText += " ";
            strRewardText += "Chips";
            strRewardText += " ";
        }

        if (reward.getGold() > 0) {
            strRewardText += Integer.toString(reward.getGold());
            strRewardText += " ";
            strRewardText += "Gold";
            strRewardText += " ";
        }

        if (reward.getXp() > 0) {
            strRewardText += Integer.toString(reward.getXp());
            strRewardText += " ";
            strRewardText += "XP";
            strRewardText += " ";
        }

        strRewardText += "Reward";

        tvCollectContent.setText(strRewardText);

        // The key and value pick a drawable. A result of -1 means no match, and the layout's
        // default icon is kept.
        int res = Icons.parseAchievementDrawableResByKey(achievement.getKey(), notification.getAchievement().getV());
        if (res != -1) {
            ivIcon.setImageResource(res);
        }

    }

    /**
     * Empty or null messages show nothing. Confirming the alert closes this dialog.
     */
    public void showAlert(String msg) {
        if (Utility.isNotEmptyOrNull(msg)) {
            AlarmUtils.alert(getActivity(), msg, (dialog, which) -> AchievementsDialog.this.dialogDismiss());
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.dlg_notification_content_2, container);
        ButterKnife.bind(this, contentView);

        // The presenter is told only after ButterKnife.bind, so any populateViews call it makes
        // finds the fields set.
        getPresenter().onDialogCreateView(getArguments());

        return contentView;
    }

    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    /**
     * Collecting is left to the presenter. The dialog stays open until something else dismisses
     * it.
     */
    @OnClick(R.id.btn_collect_now)
    public void onClickCollectNow() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        getPresenter().collectReward();
    }
}
