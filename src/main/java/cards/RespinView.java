/*
 * Notification dialog that turns button taps into RespinPresenter calls. getContentView inflates
 * the content binding, wires close, yes and no, then passes the dialog arguments to the presenter.
 * showNotification, showRespinConfirm and showRespinError fill in the views or act on the result.
 * They rely on views, which only getContentView assigns.
 */
package cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.FragmentScreen;
import app.presenter.RespinPresenter;
import app.ui.binding.NotificationContentBinding;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.common.BaseNavBarActivity;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.custom.listener.FantasyImageLoadingListener;
import com.norterio.fantasyspin.dialog.notifications.BaseNotificationDialog;
import com.norterio.fantasyspin.fragment.BaseSpinFragment;
import com.norterio.fantasyspin.model.GameData;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.UsingPresenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Card of a player-status notification that offers a respin of the player: yes asks the server
 * whether the lineup can still change and then opens the spin screen on that player; no marks the
 * notification read.
 */
@UsingPresenter(value = RespinPresenter.class, singleton = false)
public class RespinView extends BaseNotificationDialog<RespinPresenter> {

    /**
     * Null until getContentView runs. showNotification reads it and fails if called earlier.
     */
    NotificationContentBinding views;

    public static RespinView newInstance(APINotification notification) {
        RespinView view = new RespinView();
        // The notification is packed into the arguments here. getContentView later passes those
        // same arguments to the presenter.
        view.setArguments(createArguments(notification));
        return view;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves attaching to the base dialog, which gets the root from the return value.
        views = NotificationContentBinding.inflate(inflater, container, false);
        views.ivDlgClose.setOnClickListener(v -> dialogDismiss());
        views.btnYes.setOnClickListener(v -> {
            // The click sound plays before the request, so the tap is heard even if the request
            // fails.
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            getPresenter().requestRespin();
        });
        views.btnNo.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            getPresenter().completeNotification();
        });
        // Runs after views is assigned and the listeners are set, so anything the presenter shows
        // from the arguments finds bound views.
        getPresenter().onDialogCreateView(getArguments());
        return views.getRoot();
    }

    /**
     * logo is the jersey path of the player's team, appended to the image host.
     */
    public void showNotification(APINotification notification, String logo) {
        APINotification.Player player = notification.getPlayer();
        // The target size comes from the shirt view's current size, which is 0 by 0 if it has not
        // been laid out yet. The listener puts the loaded image into ivShirt, and the options skip
        // the cache.
        ImageLoader.getInstance().loadImage("https://api.game-service.example" + logo, new ImageSize(views.ivShirt.getWidth(), views.ivShirt.getHeight()),
                PictureUtils.getNoCacheDisplayImageOptions(), new FantasyImageLoadingListener(views.ivShirt));
        // Without a banner the title keeps whatever text the layout gives it.
        if (notification.getBanner() != null) {
            views.tvTitle.setText(notification.getBanner().toUpperCase());
        }
        // The player name goes in upper case to both tvName and tvContentMain.
        views.tvName.setText(player.getName().toUpperCase());
        views.tvNum.setText(player.getUniform());
        views.tvContentMain.setText(player.getName().toUpperCase());
        views.tvReason.setText(notification.getMessage());
        views.tvHint.setText(notification.getHint());
    }

    /**
     * The server allows the respin: the spin screen of the notification's league opens on the
     * player's slot.
     */
    public void showRespinConfirm(APINotification notification) {
        // Builds the spin data for an injured-player respin from the notification's league, ids,
        // lineup, tournament, instant-win and remain values.
        GameData gameData = GameData.Companion.createForInjured(notification.getLeague(), notification.get_id(),
                notification.getLineupId(), notification.getPlayer().getInjuredPlayerId(), notification.getTournamentId(),
                notification.getInstantWin(), notification.getRemain());
        // The league string picks both the LeagueType and the fragment screen. The host activity
        // must be a BaseNavBarActivity or the cast throws ClassCastException.
        FragmentScreen screen = FragmentScreen.fromLeagueType(LeagueType.valueOfByLeague(notification.getLeague()));
        ((BaseNavBarActivity) getActivity()).changeActivity(SpinActivity.class, FragmentSwitchActivity.buildArguments(screen, BaseSpinFragment.createRegularArgs(gameData)));
        // The dialog closes only after the spin screen has been requested.
        dialogDismiss();
    }

    public void showRespinError(String message) {
        // Only an alert appears, so the dialog stays open and the user can try again.
        AlarmUtils.alert(getContext(), message, R.string.btn_ok);
    }

    @Override
    public void onNotificationDismissed(APINotification notification) {
        // The base class handles the dismissed notification first, then this dialog closes itself.
        super.onNotificationDismissed(notification);
        dialogDismiss();
    }
}
