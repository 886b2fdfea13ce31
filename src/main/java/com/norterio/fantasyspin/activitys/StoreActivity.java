package com.norterio.fantasyspin.activitys;

import app.presenter.FragmentSwitchPresenter;

import com.norterio.fantasyspin.R;
import com.grasea.grandroid.mvp.FragmentContainer;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.ui.binding.MainActivityBinding;

/**
 * Hosts the chip store and the free chips screens. The nav bar's currency buttons do nothing
 * while it is showing.
 */
@FragmentContainer(id = R.id.fragment_container)
@UsingPresenter(singleton = false, value = FragmentSwitchPresenter.class)
public class StoreActivity extends FragmentSwitchActivity<MainActivityBinding> {
}
