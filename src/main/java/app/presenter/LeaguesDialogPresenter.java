/*
 * Presenter for a LeaguesDialog: once the dialog's view is created it initializes the views and
 * then shows the light league list held by ModelManager; the other lifecycle hooks are empty.
 */
package app.presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.LeagueLight;

import java.util.ArrayList;

import app.dialogs.LeaguesDialog;

public class LeaguesDialogPresenter extends BaseDialogPresenter<LeaguesDialog> {
    @Override
    public void onDialogCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDialogCreateView(Bundle savedInstanceState) {
        getContract().initViews();
        loadLeagues();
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

    /**
     * Re-reads the list from ModelManager on each call and passes it straight to showLeagues, so a
     * later call pushes whatever the model holds at that moment.
     */
    public void loadLeagues() {
        ArrayList<LeagueLight> list = ModelManager.get().getLeaguesLightList();
        getContract().showLeagues(list);
    }
}
