/*
 * Shows a refund notification dialog. The presenter named in @UsingPresenter receives the dialog
 * arguments when the content view is built, and the dialog offers populateViews and showAlert for
 * filling its fields and reporting a message. Taps on close and collect both play a click sound;
 * close dismisses at once, while collect passes control to the presenter. Fields are bound in
 * getContentView, so the view methods depend on that having run first.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.UsingPresenter;

import presenter.RefundPresenter;

@UsingPresenter(singleton = false, value = RefundPresenter.class)
public class RefoundDialog extends BaseNotificationDialog<RefundPresenter> {


    /**
     * Arguments are packed by the inherited createArguments, so the presenter later sees the
     * notification through getArguments.
     */
    public static RefoundDialog newInstance(APINotification notification) {
        Bundle arg = createArguments(notification);

        RefoundDialog df = new RefoundDialog();
        df.setArguments(arg);

        return df;
    }

    @BindView(R.id.tv_title)
    FSTextView tvTitle;

    @BindView(R.id.tv_content_main)
    FSTextView tvContentMain;
    @BindView(R.id.tv_content_action)
    FSTextView tvContentAction;
    @BindView(R.id.tvValue)
    FSTextView tvValue;

    @Override
    public void onNotificationDismissed(APINotification noti) {
        super.onNotificationDismissed(noti);
        dialogDismiss();
    }

    /**
     * A null banner leaves the title text from the layout unchanged. The chip count is shown as
     * its decimal string, so 250 becomes "250".
     */
    public void populateViews(APINotification noti) {
        if (noti.getBanner() != null)
            tvTitle.setText(noti.getBanner().toUpperCase());
        tvContentMain.setText(noti.getHeader());
        tvContentAction.setText(noti.getMessage());
        tvValue.setText(String.valueOf(noti.getRefundChips()));
    }

    /**
     * A null or empty message shows nothing. Otherwise the alert's button dismisses this dialog
     * too.
     */
    public void showAlert(String msg) {
        if (Utility.isNotEmptyOrNull(msg)) {
            AlarmUtils.alert(getActivity(), msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogDismiss();
                }
            });
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup cv, Bundle savedInstanceState) {
        // With a non-null container, inflate attaches the layout and returns the container, so
        // binding searches inside it. Binding comes before the presenter call so the fields
        // already exist if the presenter calls back into the view.
        View v = inflater.inflate(R.layout.dlg_notification_content_10, cv);
        ButterKnife.bind(this, v);
        getPresenter().onDialogCreateView(getArguments());
        return v;
    }


    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    @OnClick(R.id.btnCollect)
    public void onClickCollect() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // Collect does not dismiss the dialog here.
        getPresenter().collect();
    }


}
