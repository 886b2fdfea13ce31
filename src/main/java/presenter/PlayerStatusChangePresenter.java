/*
 * Presents one status-change notification passed under "DATA" and marks it read through the
 * grandroid remote proxy. The reply comes back to the method tagged @Callback("readNotification"),
 * or to the @RequestFail method on failure. The confirming flag is set by the button pressed and
 * read when the reply lands, so the same read request ends either in a spin or in a plain
 * dismissal. A lineup that can no longer respin gets an alert and sends no request.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.notifications.PlayerStatusChangeDialog;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.BaseResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Shows a player whose status changed (e.g. injured) in a lineup. Yes marks the notification read
 * and opens a spin for a replacement while the lineup may still respin; no marks it read and
 * closes it.
 */
public class PlayerStatusChangePresenter extends BaseDialogPresenter<PlayerStatusChangeDialog> {

    private API api;
    private APINotification notification;
    /**
     * Set by onConfirm and onDecline just before the read request. onReadNotificationResponse
     * reads it to choose between startSpin and onNotificationReceived.
     */
    private boolean confirming = false;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle arguments) {
        notification = (APINotification) arguments.getSerializable("DATA");
        getContract().showPlayerDetails(notification, jerseyImage());
    }

    /**
     * The jersey path of the player's team, or "" when the team or its jersey is unknown.
     */
    private String jerseyImage() {
        APINotification.Player player = notification.getPlayer();
        // A missing player skips the team lookup; e.g. a notification without a player gives a
        // null team and so the empty path.
        Team team = player != null ? ModelManager.get().getTeam(notification.getLeague(), player.getTeam()) : null;
        return team != null && team.getJersey() != null && team.getJersey().getImage() != null ? team.getJersey().getImage() : "";
    }

    public void onConfirm() {
        // Checked before anything is sent, so a closed respin leaves the notification unread and
        // the dialog open.
        if (!notification.isCanRespin()) {
            getContract().showAlert(FantasySpinApplication.getInstance().getString(R.string.alert_respin_closed));
            return;
        }
        confirming = true;
        api.readNotification(notification.get_id());
    }

    public void onDecline() {
        confirming = false;
        api.readNotification(notification.get_id());
    }

    @Callback("readNotification")
    public void onReadNotificationResponse(BaseResponse response) {
        // The reply can arrive after the dialog is gone; then nothing is shown.
        if (getContract() == null) return;
        if (confirming) {
            getContract().startSpin(notification);
        } else {
            getContract().onNotificationReceived(notification);
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String method, Throwable error) {
        AppLogger.error(error);
        // A failed read neither spins nor dismisses; the dialog stays with the network notice.
        if (getContract() != null) getContract().networkNotFound();
    }

    @Override
    public void onDialogPause() {
    }

    @Override
    public void onDialogResume() {
    }

    @Override
    public void onDialogDestroy() {
    }
}
