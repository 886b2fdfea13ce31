/*
 * Shows a fixed confirmation text; the OK tap plays the click sound, calls the presenter's
 * clearDeviceChanged, then opens MainActivity and closes this screen.
 */
package com.norterio.fantasyspin.activitys

import android.content.Intent
import android.os.Bundle
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.BaseNavBarActivity
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.grasea.grandroid.mvp.UsingPresenter
import app.presenter.AfterVerifyPresenter
import app.ui.binding.ActivityAfterNewDeviceBinding

/**
 * Shown once the phone number confirms the account on this device; OK goes home.
 */
@UsingPresenter(singleton = false, value = AfterVerifyPresenter::class)
class AfterVerifyNewDeviceActivity : BaseNavBarActivity<AfterVerifyPresenter, ActivityAfterNewDeviceBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        binding.description.text = "Your account is now on this device."
        binding.okButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            presenter.clearDeviceChanged()
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on the stack and drops the
            // screens above it, rather than stacking a new one; finish() still closes this screen
            // if it was not among them.
            changeActivity(MainActivity::class.java, null, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            finish()
        }
    }
}
