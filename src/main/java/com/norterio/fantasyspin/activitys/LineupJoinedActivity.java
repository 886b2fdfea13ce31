/*
 * Fragment host bound to MainActivityBinding that reports RESULT_CANCELED to its caller on back,
 * and clears the application's lineupJoinedRequested flag every time it resumes.
 */
package com.norterio.fantasyspin.activitys;

import android.app.Activity;

import app.presenter.FragmentSwitchPresenter;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.grasea.grandroid.mvp.FragmentContainer;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.ui.binding.MainActivityBinding;

@FragmentContainer(id = R.id.fragment_container)
@UsingPresenter(singleton = false, value = FragmentSwitchPresenter.class)
public class LineupJoinedActivity extends FragmentSwitchActivity<MainActivityBinding> {
    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared on every resume, not only the first.
        FantasySpinApplication.getInstance().setLineupJoinedRequested(false);
        AppLogger.info("on LineupJoined resume");
    }
}
