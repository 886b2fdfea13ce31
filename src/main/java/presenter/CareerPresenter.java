/*
 * Loads the career dialog in two stages. onDialogCreateView first shows what is already stored,
 * the league picker and the account header with its photo, then requests the career for the user's
 * id; onCareerResponse fills the sections when the reply arrives. The reply comes through
 * RemoteProxy, so this presenter receives it by the @Callback name.
 */
package presenter;

import android.os.Bundle;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.api.API;
import com.norterio.fantasyspin.common.BaseDialogPresenter;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.CareerDialog;
import com.norterio.fantasyspin.model.LeagueLight;
import com.norterio.fantasyspin.model.response.CareerResponse;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.api.Callback;
import com.grasea.grandroid.api.RemoteProxy;
import com.grasea.grandroid.api.RequestFail;

import java.util.ArrayList;

/**
 * Career dialog presenter: the user's profile header, then trophies, achievements and the stats of
 * each league from get_career. The league picker lists "All" first, then every league key.
 */
public class CareerPresenter extends BaseDialogPresenter<CareerDialog> {
    /**
     * Created in onDialogCreateView, just before the request it sends.
     */
    API api;

    @Override
    public void onDialogCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDialogCreateView(Bundle savedInstanceState) {
        api = RemoteProxy.reflect(API.class, this);

        ArrayList<String> leagueList = new ArrayList<>();
        // "All" takes index 0, which initViews below selects; each league follows at its list
        // index plus one.
        leagueList.add("All");
        ArrayList<LeagueLight> leagues = ModelManager.get().getLeaguesLightList();
        if (leagues != null) {
            for (LeagueLight league : leagues) {
                leagueList.add(league.getKey().toUpperCase());
            }
        }
        getContract().initViews(leagueList, 0);

        LoginResponse.UserAccountDetail user = ModelManager.get().loadUserAccountDetail();
        // The header comes from the stored account detail, so it shows without waiting for the
        // network.
        getContract().showUserAccountDetail(user);
        // Same source as the profile screen: the stored image path on the image host, or the
        // default avatar.
        if (Utility.isNotEmptyOrNull(user.getImage())) {
            getContract().showDefaultPhotoByPath(com.norterio.fantasyspin.api.APIHelper.getImageHost("https://api.example") + user.getImage());
        } else {
            getContract().showDefaultPhotoById(AppLogger.defaultAvatar);
        }

        // Sent last, after the stored data is on screen.
        api.getCareer(ModelManager.get().getUserModel().getUserId());
    }

    @Callback("getCareer")
    public void onCareerResponse(CareerResponse response) {
        // A failed or empty reply changes nothing on screen; no alert is shown.
        if (getContract() == null || response == null || !response.isSuccess()) {
            return;
        }
        // Each part is set only when present, so a reply missing one keeps that section as it was.
        if (response.getTrophies() != null) {
            getContract().setTrophies(response.getTrophies());
        }
        if (response.getAchievements() != null) {
            getContract().setAchievements(response.getAchievements());
        }
        if (response.getStats() != null) {
            getContract().setCareersByLeague(response.getStats());
        }
    }

    @Override
    @RequestFail("getCareer")
    public void onRequestFailed(String methodName, Throwable error) {
        AppLogger.logException(error);
        if (getContract() != null) getContract().networkNotFound();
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
