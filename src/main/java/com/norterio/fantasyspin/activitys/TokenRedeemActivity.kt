/*
 * Hosts the token redeem fragment in a FragmentSwitchActivity, and the launcher builds the intent
 * extras that name the screen to show.
 */
package com.norterio.fantasyspin.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.fragments.FragmentScreen
import app.presenter.FragmentSwitchPresenter
import app.ui.binding.MainActivityBinding
import com.grasea.grandroid.mvp.FragmentContainer
import com.grasea.grandroid.mvp.UsingPresenter
import com.norterio.fantasyspin.R

/**
 * Hosts the token redeem screen, opened from the nav bar's token button on any screen.
 */
@FragmentContainer(id = R.id.fragment_container)
@UsingPresenter(singleton = false, value = FragmentSwitchPresenter::class)
class TokenRedeemActivity : FragmentSwitchActivity<MainActivityBinding>() {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TokenRedeemActivity::class.java)
            // Packs FragmentScreen.RedeemToken with empty arguments. The !! throws if
            // buildArguments returns null, so the activity is never started without a screen.
            intent.putExtras(FragmentSwitchActivity.buildArguments(FragmentScreen.RedeemToken, Bundle())!!)
            context.startActivity(intent)
        }
    }
}
