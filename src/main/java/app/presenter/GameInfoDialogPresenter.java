/*
 * Fills a GameInfoDialog once its view is created. It reads "KEY" and "DATA" from the bundle,
 * initializes the dialog's views, looks up a title for the key in the init config's game-type info
 * map, and passes key, title and data to showGameInfo. Request failures reported to this presenter
 * are logged.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.data.ModelManager;
import com.grasea.grandroid.api.RequestFail;

import app.dialogs.GameInfoDialog;

public class GameInfoDialogPresenter extends BaseDialogPresenter<GameInfoDialog> {

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDialogCreateView(Bundle savedInstanceState) {
        // The bundle must be non-null here; a missing entry yields a null string.
        String key = savedInstanceState.getString("KEY");
        String data = savedInstanceState.getString("DATA");

        getContract().initViews();
        // Any exception from the config lookup or showGameInfo is caught and dropped, so the
        // dialog keeps only the views from initViews.
        try {
            String title = ModelManager.get().getInitConfig().getGameTypeInfo().get(key);
            getContract().showGameInfo(key, title, data);
        } catch (Exception e) {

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

    @Override
    @RequestFail
    public void onRequestFailed(String tag, Throwable throwable) {
        AppLogger.error(throwable);
    }
}
