package com.norterio.fantasyspin.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.dialogs.OfferWallPopups;
import app.fragments.FragmentScreen;
import app.presenter.MainPresenter;
import app.ui.binding.MainActivityBinding;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseNavBarActivity;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.grasea.grandroid.mvp.FragmentContainer;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.List;

/**
 * The home screen: the nav bar over HomeFragment. The start-up popups (you won, task reward,
 * survey) follow each notification load.
 */
@FragmentContainer(id = R.id.fragment_container)
@UsingPresenter(singleton = false, value = MainPresenter.class)
public class MainActivity extends BaseNavBarActivity<MainPresenter, MainActivityBinding> {

    /**
     * Extras for coming back to the home screen, e.g. with CLEAR_TOP from a spin or a tourney.
     */
    public static Bundle createArguments(boolean goHome) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("GO_HOME", goHome);
        return bundle;
    }

    /**
     * Called by MainPresenter.onActivityCreate. The home fragment gets the intent's extras as its
     * arguments, and a link the intent carries under "EXTAR_URI". A recreated activity keeps the
     * fragment the system restored.
     */
    @Override
    public void initViews() {
        if (getLastFragment() != null) {
            return;
        }
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (getIntent().getData() != null) {
            args.putParcelable("EXTAR_URI", getIntent().getData());
        }
        Class<?> fragment = FragmentScreen.Home.getFragmentClass();
        changeFragment(fragment, fragment.getSimpleName(), args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Home starts its screens from this activity: their results go on to the home fragment.
        if (getLastFragment() != null) getLastFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onGetNotificationsSuccess(@NonNull List<APINotification> notifications) {
        super.onGetNotificationsSuccess(notifications);
        // The presenter reads the list the base presenter has just stored.
        getPresenter().checkWonAndTaskRewardNotifications();
    }

    /**
     * false: the popup that invites to the offer wall; true: the survey was finished.
     */
    public void showOfferWallPopup(boolean surveyFinished) {
        if (surveyFinished) {
            AlarmUtils.alert(this, getString(R.string.msg_survey_finished), R.string.btn_ok);
            return;
        }
        InitConfigs.OfferWallKeys keys = ModelManager.get().getInitConfig().getDefaultOfferwalls();
        String key = keys != null && keys.getChip() != null ? keys.getChip() : "";
        OfferWallPopups dialog = OfferWallPopups.Companion.newInstance(key, false);
        dialog.setOnDismissRunnable(this::showNextDialog);
        dialog.show(getSupportFragmentManager(), "OfferWallPopups");
    }
}
