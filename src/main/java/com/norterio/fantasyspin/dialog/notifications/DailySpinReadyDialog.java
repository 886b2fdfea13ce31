/*
 * Announces that a daily spin is ready and leads to the daily spin screen. newInstance stores the
 * notification. getContentView binds the layout and passes the arguments to the presenter.
 * populateViews shows the banner, header and message. The go button is delegated to the presenter.
 * When the notification is dismissed, the dialog sets the application's pending flag, switches to
 * the daily spin activity and closes.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.DailyFreeSpinActivity;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.UsingPresenter;

import r5.DailySpinReadyPresenter;

@UsingPresenter(DailySpinReadyPresenter.class)
public class DailySpinReadyDialog extends BaseNotificationDialog<DailySpinReadyPresenter> {

    @BindView(R.id.tv_title)
    FSTextView tvTitle;
    @BindView(R.id.tv_content_main)
    FSTextView tvContentMain;
    @BindView(R.id.tv_content_action)
    FSTextView tvContentAction;

    public DailySpinReadyDialog() {
    }

    public static DailySpinReadyDialog newInstance(APINotification notification) {

        Bundle args = BaseNotificationDialog.createArguments(notification);

        DailySpinReadyDialog frag = new DailySpinReadyDialog();
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onNotificationDismissed(APINotification notification) {
        // The base handling runs before the navigation.
        super.onNotificationDismissed(notification);

        // go to daily spin activity
        FantasySpinApplication.getInstance().setDailySpinPending(true);
        ((BaseActivity) getActivity()).changeActivity(DailyFreeSpinActivity.class);

        // Dismissed after the activity change has been requested.
        dialogDismiss();
    }

    /**
     * The header goes to the main text and the message to the action text. Only the banner is
     * optional, and without it the layout's title stays.
     */
    public void populateViews(APINotification notification) {

        // banner as title
        if (null != notification.getBanner()) {
            tvTitle.setText(notification.getBanner().toUpperCase());
        }
        // content maintext
        tvContentMain.setText(notification.getHeader());

        // content action
        tvContentAction.setText(notification.getMessage());

    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.dlg_notification_content_4, container);
        ButterKnife.bind(this, contentView);

        // Runs after binding, so the presenter can fill the views.
        getPresenter().onDialogCreateView(getArguments());

        return contentView;
    }

    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    /**
     * Moving to the daily spin is left to the presenter, unlike close, which only dismisses.
     */
    @OnClick(R.id.btn_goto_daily_spin)
    public void onClickGoToDailySpin() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        getPresenter().goToDailySpin();
    }
}
