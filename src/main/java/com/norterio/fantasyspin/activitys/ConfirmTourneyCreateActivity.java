/*
 * Declares no members; everything it does comes from FragmentSwitchActivity, typed with
 * MainActivityBinding.
 */
package com.norterio.fantasyspin.activitys;

import app.presenter.FragmentSwitchPresenter;

import com.norterio.fantasyspin.R;
import com.grasea.grandroid.mvp.FragmentContainer;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.ui.binding.MainActivityBinding;

/**
 * Fragments go into fragment_container; singleton = false gives this activity its own
 * FragmentSwitchPresenter, not a shared one.
 */
@FragmentContainer(id = R.id.fragment_container)
@UsingPresenter(singleton = false, value = FragmentSwitchPresenter.class)
public class ConfirmTourneyCreateActivity extends FragmentSwitchActivity<MainActivityBinding> {
}
