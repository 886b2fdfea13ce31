package com.norterio.fantasyspin.activitys;

import android.content.Intent;

import app.presenter.FragmentSwitchPresenter;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.grasea.grandroid.mvp.FragmentContainer;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.ui.binding.MainActivityBinding;

/**
 * Hosts the spin screen of one sport (FragmentScreen.SpinPlayerX). The lineup-joined screen it
 * opens under request 60001 answers the spin fragment as its submit-team result.
 */
@FragmentContainer(id = R.id.fragment_container)
@UsingPresenter(singleton = false, value = FragmentSwitchPresenter.class)
public class SpinActivity extends FragmentSwitchActivity<MainActivityBinding> {

    /**
     * Marks the lineup-joined screen as requested; LineupJoinedActivity clears the mark when it
     * shows.
     */
    public void prepareForLineupJoined() {
        FantasySpinApplication.getInstance().setLineupJoinedRequested(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode == 60001 ? R.integer.request_submit_team : requestCode, resultCode, data);
    }
}
