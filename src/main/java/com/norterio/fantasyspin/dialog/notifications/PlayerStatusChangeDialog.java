/*
 * Shows a notification about a player's status, with the player's shirt, name and number, plus yes
 * and no buttons that go to the presenter's confirm and decline steps. getContentView binds the
 * layout and passes the arguments to the presenter. The presenter side is reached through
 * showPlayerDetails, showAlert and startSpin. startSpin turns the notification's league into a
 * spin screen, opens the spin activity with game data built for the injured player, and then
 * dismisses.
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
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.common.BaseNavBarActivity;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.custom.listener.FantasyImageLoadingListener;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.fragment.BaseSpinFragment;
import com.norterio.fantasyspin.model.GameData;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.UsingPresenter;


import app.fragments.FragmentScreen;

import presenter.PlayerStatusChangePresenter;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.ImageSize;

@UsingPresenter(PlayerStatusChangePresenter.class)
public class PlayerStatusChangeDialog extends BaseNotificationDialog<PlayerStatusChangePresenter> {

    @BindView(R.id.tv_title)
    FSTextView tvTitle;
    @BindView(R.id.iv_shirt)
    ImageView ivShirt;
    @BindView(R.id.tv_name)
    FSATextView tvName;
    @BindView(R.id.tv_num)
    FSTextView tvNum;
    @BindView(R.id.tv_content_main)
    FSTextView tvContentMain;
    @BindView(R.id.tv_reason)
    FSTextView tvReason;
    @BindView(R.id.tv_hint)
    FSTextView tvHint;
    /**
     * Both fields are declared under one annotation; the binding class assigns btn_yes and btn_no
     * to them separately.
     */
    @BindView(R.id.btn_no)
    Button btnYes, btnNo;

    /**
     * Stores the notification under the "DATA" key; getContentView passes these arguments on to
     * the presenter.
     */
    public static PlayerStatusChangeDialog newInstance(APINotification apiNotification) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", apiNotification);
        PlayerStatusChangeDialog dialog = new PlayerStatusChangeDialog();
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

    /**
     * Shows a single-button alert in which OK counts as declining.
     */
    public void showAlert(String message) {
        AlarmUtils.alert(getContext(), message, R.string.btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().onDecline();
            }
        });
    }

    public void startSpin(APINotification data) {
        // League names are matched against the lowercase enum names; for example, "nfl" selects
        // SpinPlayerNFL. Any other value leaves type null.
        FragmentScreen type = null;
        String league = data.getLeague();
        if (league.equals(LeagueType.NBA.name().toLowerCase()))
            type = FragmentScreen.SpinPlayerNBA;
        else if (league.equals(LeagueType.NFL.name().toLowerCase()))
            type = FragmentScreen.SpinPlayerNFL;
        else if (league.equals(LeagueType.MLB.name().toLowerCase()))
            type = FragmentScreen.SpinPlayerMLB;
        else if (league.equals(LeagueType.NHL.name().toLowerCase()))
            type = FragmentScreen.SpinPlayerNHL;

        // The game data carries the notification, lineup, injured player and tournament ids, plus
        // the instant-win and remaining values, into the spin screen's regular arguments.
        GameData gameData = GameData.Companion.createForInjured(league, data.get_id(),
                data.getLineupId(), data.getPlayer().getInjuredPlayerId(), data.getTournamentId(),
                data.getInstantWin(), data.getRemain());
        ((BaseNavBarActivity) getActivity()).changeActivity(SpinActivity.class, FragmentSwitchActivity.buildArguments(type, BaseSpinFragment.createRegularArgs(gameData)));
        // Closes the dialog after the new activity has been requested.
        dialogDismiss();
    }

    public void showPlayerDetails(APINotification apiNotification, String img) {
        APINotification.Player player = apiNotification.getPlayer();
        // Requests the shirt image, whose path is appended to a fixed base address, sized to the
        // image view's current dimensions. The listener then puts the image into the view.
        ImageLoader.getInstance().loadImage("https://api.game-service.example" + img, new ImageSize(ivShirt.getWidth(), ivShirt.getHeight()),
                PictureUtils.getNoCacheDisplayImageOptions(), new FantasyImageLoadingListener(ivShirt));

        // Only the NBA league adds a jersey background behind the image.
        if (apiNotification.getLeague().equals(LeagueType.NBA.name().toLowerCase())) {
            ivShirt.setBackgroundResource(R.drawable.nba_behind_jerseys);
        }
        if (apiNotification.getBanner() != null) {
            tvTitle.setText(apiNotification.getBanner().toUpperCase());
        }
        // The player name appears upper-cased in both the name label and the main text; player and
        // name must be non-null.
        tvName.setText(player.getName().toUpperCase());
        tvNum.setText(player.getUniform());
        tvContentMain.setText(player.getName().toUpperCase());
        tvReason.setText(apiNotification.getMessage());
        tvHint.setText(apiNotification.getHint());
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_notification_content_0, container);
        ButterKnife.bind(this, view);
        getPresenter().onDialogCreateView(getArguments());
        return view;
    }

    /**
     * The close icon dismisses without the click sound that the yes and no buttons play.
     */
    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        dialogDismiss();
    }

    @OnClick({R.id.btn_yes, R.id.btn_no})
    public void onClick(View view) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        switch (view.getId()) {
            case R.id.btn_yes:
                getPresenter().onConfirm();
                break;
            case R.id.btn_no:
                getPresenter().onDecline();
                break;
        }
    }
}
