/*
 * Displays a winnings notification: a message, a rank and a currency amount with its icon.
 * newInstance packs the notification into the arguments, and getContentView binds the layout and
 * passes the arguments to the presenter. populateViews maps the notification onto the views. The
 * collect button and a confirmed alert are passed to the presenter instead of closing the dialog.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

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

import java.util.List;

import r5.CollectWinningPresenter;

/**
 * A new presenter is used for each dialog instance.
 */
@UsingPresenter(value = CollectWinningPresenter.class, singleton = false)
public class CollectWinningDialog extends BaseNotificationDialog<CollectWinningPresenter> {

    @BindView(R.id.tv_title)
    FSTextView tvTitle;
    @BindView(R.id.tv_content_main)
    FSTextView tvContentMain;
    @BindView(R.id.tv_rank)
    FSTextView tvRank;
    @BindView(R.id.tv_rank_unit)
    FSTextView tvRankUnit;
    @BindView(R.id.tv_currency)
    FSTextView tvCurrency;
    @BindView(R.id.iv_currency)
    ImageView ivCurrency;
    @BindView(R.id.btn_collect_now)
    Button btnCollectWinning;

    public CollectWinningDialog() {
    }

    public static CollectWinningDialog newInstance(APINotification notification) {

        Bundle args = BaseNotificationDialog.createArguments(notification);

        CollectWinningDialog frag = new CollectWinningDialog();
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onNotificationDismissed(APINotification notification) {
        super.onNotificationDismissed(notification);
        dialogDismiss();
    }

    public void populateViews(APINotification notification) {

        // A null notification closes the dialog at once instead of leaving empty views.
        if (null == notification) {
            dialogDismiss();
            return;
        }

        // Every "WON " is turned into "WON" plus a line break. For example, "YOU WON 500 CHIPS"
        // becomes "YOU WON" over "500 CHIPS". A null message is passed through as is.
        String strMessage = notification.getMessage();
        if (null != strMessage) {
            if (strMessage.contains("WON ")) {
                strMessage = strMessage.replace("WON ", "WON\n");
            }
        }

        // banner as title
        if (null != notification.getBanner()) {
            tvTitle.setText(notification.getBanner().toUpperCase());
        }

        // content maintext
        tvContentMain.setText(strMessage);

        // Only the first two entries are used, for example ["1", "st"] shows "1" and "ST". Any
        // further entries are ignored, and an empty or null list leaves both views unchanged.
        List<String> rankData = notification.getRank();
        if (Utility.isNotEmptyOrNull(rankData)) {
            for (int i = 0; i < rankData.size(); i++) {
                if (i == 0) {
                    tvRank.setText(rankData.get(i));
                } else if (i == 1) {
                    tvRankUnit.setText(rankData.get(i).toUpperCase());
                }
            }
        }

        // Chips take precedence over gold. A place with chip 0 and gold 250 shows "250" with the
        // gold icon. With both at zero the currency views keep their layout content.
        APINotification.Place place = notification.getPlace();
        if (place.getChip() != 0) {
            // set chips
            tvCurrency.setText(String.valueOf(place.getChip()));
            ivCurrency.setImageResource(R.drawable.icon_fs);
        } else if (place.getGold() != 0) {
            // set gold
            tvCurrency.setText(String.valueOf(place.getGold()));
            ivCurrency.setImageResource(R.drawable.icon_gold);
        }

    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.dlg_notification_content_1, container);
        ButterKnife.bind(this, contentView);

        getPresenter().onDialogCreateView(getArguments());

        return contentView;
    }

    /**
     * Empty or null messages show nothing. Unlike the achievements dialog, confirming the alert
     * calls the presenter instead of dismissing.
     */
    public void showAlert(String msg) {
        if (Utility.isNotEmptyOrNull(msg)) {
            AlarmUtils.alert(getActivity(), msg,
                    (dialog, which) -> onAlertConfirmed(dialog, which));
        }
    }

    /**
     * The dialog and button arguments are not used; only the confirmation itself matters.
     */
    private void onAlertConfirmed(DialogInterface dialog, int which) {
        getPresenter().onAlertConfirmed();
    }

    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    /**
     * Collecting is handed to the presenter, and the dialog does not close here.
     */
    @OnClick(R.id.btn_collect_now)
    public void onClickCollectNow() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        getPresenter().collectWinning();
    }
}
