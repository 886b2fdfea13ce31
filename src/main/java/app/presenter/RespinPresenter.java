/*
 * Shows a respin notification card and asks the server whether a respin is allowed.
 * onDialogCreateView stores the notification from the "DATA" extra with setNotification. The
 * league and lineup id for the request are read from notificationData, a field of the base class.
 * Each request goes through a new api proxy, and its answer arrives at onCanRespinPlayerResponse.
 * retryRespin simply repeats requestRespin.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.CanRespinResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;

import cards.RespinView;

public class RespinPresenter extends BaseCardDialogPresenter<RespinView> {
    @Override
    public void onDialogCreate(Bundle bundle) {

    }

    @Override
    public void onDialogCreateView(Bundle bundle) {

        setNotification((APINotification) bundle.getSerializable("DATA"));
        APINotification.Player player = getNotification().getPlayer();


        // The logo is the jersey image of the player's team, looked up by league and team key.
        String logo = ModelManager.get().getTeam(notificationData.getLeague(), player.getTeam()).getJersey().getImage();
        getContract().showNotification(getNotification(), logo);
    }

    public void retryRespin() {
        requestRespin();
    }

    public void requestRespin() {
        // The answer comes back through the "canRespin" callback.
        RemoteProxy.reflect(API.class, this).canRespin(notificationData.getLeague(), notificationData.getLineupId());
    }

    @Callback("canRespin")
    public void onCanRespinPlayerResponse(CanRespinResponse canRespinResponse) {
        // A success opens the respin confirmation with the stored notification. Otherwise the
        // server's message is shown.
        if (APIHelper.isSuccess(canRespinResponse.getResult())) {
            getContract().showRespinConfirm(getNotification());
        } else {
            getContract().showRespinError(canRespinResponse.getMessage());
        }
    }

    @Override
    public void onDialogResume() {

    }

    @Override
    public void onDialogPause() {

    }

    @Override
    public void onDialogDestroy() {

    }
}
