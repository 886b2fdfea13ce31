/*
 * Asks the server for one game's details when the dialog view is built, and passes the parts of
 * the response to the view. onDialogCreate has to run first, because it creates the api proxy that
 * onDialogCreateView uses. The result comes back to onGetGameDetailResponse through the proxy's
 * "getGameDetail" callback. gameType is kept in a field between the request and the callback so it
 * can go back to the view with the result.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.model.response.GetGameDetailResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import dialogs.GameDetailView;

public class GameDetailPresenter extends BaseDialogPresenter<GameDetailView> {

    private API api;
    private String gameType;

    @Override
    public void onDialogCreate(Bundle bundle) {
        // The proxy sends each response to this presenter's annotated methods, such as the
        // "getGameDetail" callback below.
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle bundle) {
        getContract().setBooleanExtra(bundle.getBoolean("BOOLEAN", false));
        getContract().showTitle(bundle.getString("TITLE"));
        // Kept because the response does not carry the type, and showGameDetail needs it.
        gameType = bundle.getString("TYPE");
        api.getGameDetail(gameType, bundle.getString("DATA"), bundle.getString("DATA2"));
    }

    @Callback("getGameDetail")
    public void onGetGameDetailResponse(GetGameDetailResponse getGameDetailResponse) {
        // If the view is gone, the response is not a success, or there is no game, the response is
        // dropped and the user sees no error.
        if (getContract() != null && getGameDetailResponse.isSuccess() && getGameDetailResponse.getGame() != null) {
            getContract().showGameDetail(gameType, getGameDetailResponse.getTitle(), getGameDetailResponse.getGame().getInfo(), getGameDetailResponse.getGame().getTeampool(), getGameDetailResponse.getGame().getGoldPlayers(), getGameDetailResponse.getGame().getAdditionalInfo(), getGameDetailResponse.getTypeInfo());
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String methodName, Throwable error) {
        // Failures are only logged, so the dialog keeps its title but gets no details.
        AppLogger.logException(error);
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
