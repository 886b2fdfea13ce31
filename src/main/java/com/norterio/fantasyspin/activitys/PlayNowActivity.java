package com.norterio.fantasyspin.activitys;

import app.presenter.FragmentSwitchPresenter;

import com.norterio.fantasyspin.R;
import com.grasea.grandroid.mvp.FragmentContainer;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.ui.binding.MainActivityBinding;

/**
 * Hosts the play-now screen (FragmentScreen.PlayNow), opened from home for a result.
 */
@FragmentContainer(id = R.id.fragment_container)
@UsingPresenter(singleton = false, value = FragmentSwitchPresenter.class)
public class PlayNowActivity extends FragmentSwitchActivity<MainActivityBinding> {
}
