/*
 * Picks one of two sources for the type's text based on the BOOLEAN argument. The local path reads
 * the init config at once and fills the dialog. The remote path sends getGameTypeInfo, whose
 * callback passes the sections to the dialog. A refused response or a transport failure makes no
 * call on the dialog; the failure is only logged.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.api.GetGameTypeInfoResponse;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.GameTypeInfoDialog;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

/**
 * Fills the game type dialog: the old layout shows the one-line text of the type from the init
 * config, the current one the sections the server sends for the type.
 */
public class GameTypeInfoPresenter extends BaseDialogPresenter<GameTypeInfoDialog> {

    private API api;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);
    }

    @Override
    public void onDialogCreateView(Bundle bundle) {
        String type = bundle.getString("DATA");
        if (bundle.getBoolean("BOOLEAN")) {
            // A missing init config, a missing map or a type absent from the map all give null
            // text rather than an exception.
            String text = ModelManager.get().getInitConfig() == null || ModelManager.get().getInitConfig().getGameTypeInfo() == null
                    ? null : ModelManager.get().getInitConfig().getGameTypeInfo().get(type);
            // The title is the type in upper case, e.g. "classic" becomes "CLASSIC"; a null type
            // gives an empty title.
            getContract().showContent(type, text, type == null ? "" : type.toUpperCase());
        } else {
            api.getGameTypeInfo(type);
        }
    }

    @Callback("getGameTypeInfo")
    public void onGetGameTypeInfoResponse(GetGameTypeInfoResponse response) {
        // A refused response or one without type info is dropped silently.
        if (getContract() != null && response.isSuccess() && response.getTypeInfo() != null) {
            getContract().showSections(response.getTypeInfo());
        }
    }

    @Override
    @RequestFail
    public void onRequestFailed(String methodName, Throwable error) {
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
