/*
 * Shows a promotion notification with an image, texts and up to three action buttons.
 * getContentView binds the layout and passes the arguments to the presenter. populate loads the
 * image and fills the texts. It also shows one button for each action in the notification, and
 * each button reports its position to the presenter.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.UsingPresenter;
import com.squareup.picasso.Picasso;

import java.util.List;


import presenter.PromotionPresenter;

@UsingPresenter(PromotionPresenter.class)
public class PromotionDialog extends BaseNotificationDialog<PromotionPresenter> {
    @BindView(R.id.tv_title)
    FSTextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content_main)
    FSTextView tvContentMain;
    @BindView(R.id.tv_reason)
    FSTextView tvReason;
    @BindView(R.id.tv_hint)
    FSTextView tvHint;

    /**
     * Order matters here: the list index of a clicked button is the action index sent to the
     * presenter.
     */
    @BindViews({R.id.btn_0, R.id.btn_1, R.id.btn_2})
    List<Button> btns;


    /**
     * indexOf gives 0, 1 or 2 for the buttons in the list.
     */
    private void onButtonClicked(View view) {
        getPresenter().onButtonSelected(btns.indexOf(view));
    }


    /**
     * The arguments carry the notification under the "DATA" key.
     */
    public static PromotionDialog newInstance(APINotification apiNotification) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", apiNotification);
        PromotionDialog dialog = new PromotionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The base handler is not called here; the dialog just closes.
     */
    @Override
    public void onNotificationReceived(APINotification apiNotification) {
        dialogDismiss();
    }

    public void populate(APINotification apiNotification) {
        // Picasso fetches the image, and fit() scales it to the view's size.
        Picasso.get().load(apiNotification.getImage()).fit().into(ivIcon);
        if (apiNotification.getBanner() != null) {
            tvTitle.setText(apiNotification.getBanner().toUpperCase());
        }
        tvContentMain.setText(apiNotification.getHeader());
        tvReason.setText(apiNotification.getMessage());
        tvHint.setText(apiNotification.getHint());
        List<APINotification.ButtonAction> buttonActions = apiNotification.getBtns();
        // With no actions, the buttons keep their state from the layout. Otherwise action i
        // labels, shows and wires button i; for example, two actions use btn_0 and btn_1.
        if (Utility.isNotEmptyOrNull(buttonActions)) {
            for (int i = 0; i < buttonActions.size(); i++) {
                APINotification.ButtonAction action = buttonActions.get(i);
                btns.get(i).setText(action.getLabel());
                btns.get(i).setVisibility(View.VISIBLE);
                // Listeners are set here rather than in the binding class, so only the buttons in
                // use get one.
                btns.get(i).setOnClickListener(view -> onButtonClicked(view));
            }
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_notification_content_3, container);
        ButterKnife.bind(this, view);
        getPresenter().onDialogCreateView(getArguments());
        return view;
    }

    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        dialogDismiss();
    }
}
