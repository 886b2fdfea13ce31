/*
 * Lists the ways to earn free chips and opens the one tapped. initViews reads the init config once
 * to hide the rows it does not enable. It then wires each row to one of three targets: a
 * FragmentSwitchActivity screen through open, the daily spin activity, or the offer wall. The rows
 * shown are fixed when the views are built.
 */
package com.norterio.fantasyspin.fragment

import android.os.Bundle
import android.view.View
import ads.offerwall.ActivityOfferWall
import app.fragments.FragmentScreen
import app.fragments.NetworkView
import app.presenter.SimpleApiPresenter
import app.ui.binding.FragmentGetFreeChipsBinding
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.norterio.fantasyspin.activitys.DailyFreeSpinActivity
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.data.ModelManager

/**
 * The ways to earn free chips: daily spin, videos, friends, and the offer walls, partner stores,
 * surveys and tasks the init config enables.
 */
@UsingPresenter(value = SimpleApiPresenter::class, singleton = false)
class GetFreeChipsFragment : BaseFragment<SimpleApiPresenter, FragmentGetFreeChipsBinding>() {

    /**
     * The screen's arguments: the index of the way to earn that the caller points at, -1 for none.
     */
    object Args {
        const val INDEX = "INDEX"

        @JvmStatic
        fun of(index: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(INDEX, index)
            return bundle
        }
    }

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun initViews() {
        // A missing config, or a missing part of it, makes every == true check false, which hides
        // the four optional rows.
        val config = ModelManager.get().initConfig
        val offerWalls = config?.enableOfferwalls?.android
        val stores = config?.stores?.android
        val surveys = config?.surveys?.android
        binding.run {
            fsLayout.root.visibleOrGone { offerWalls?.isFantasySpin == true }
            // Each row shows when any one of its flags is on.
            shopLayout.root.visibleOrGone { stores?.isFsStore == true || stores?.isSwingJuice == true }
            surveysLayout.root.visibleOrGone { surveys?.isPollfish == true || surveys?.isBitlabs == true }
            tasksLayout.root.visibleOrGone {
                offerWalls?.isIronsource == true || offerWalls?.isTapjoy == true || offerWalls?.isRevU == true
            }

            dailySpinLayout.root.onSafeClick {
                MediaHandler.getInstance().playClick()
                // The daily spin opens only while today's spin is still there.
                if (ModelManager.get().userModel.canDailySpin) {
                    baseNavBarActivity?.changeActivity(DailyFreeSpinActivity::class.java)
                }
            }
            videosLayout.root.onSafeClick { open(FragmentScreen.WatchVideo, Bundle()) }
            friendsLayout.root.onSafeClick {
                // INDEX 0 opens the friends tab, as FriendsFragment.showTab numbers its tabs.
                open(FragmentScreen.Friends, Bundle().apply { putInt("INDEX", 0) })
            }
            shopLayout.root.onSafeClick { open(FragmentScreen.Shop, Bundle()) }
            surveysLayout.root.onSafeClick { open(FragmentScreen.Surveys, Bundle()) }
            tasksLayout.root.onSafeClick { open(FragmentScreen.Task, Bundle()) }
            fsLayout.root.onSafeClick {
                MediaHandler.getInstance().playClick()
                // The offer wall gets this fragment, the wall type and null.
                NetworkView.openOfferWall(this@GetFreeChipsFragment, ActivityOfferWall.type, null)
            }
        }
    }

    private fun open(screen: FragmentScreen, args: Bundle) {
        MediaHandler.getInstance().playClick()
        // Nothing opens while baseNavBarActivity is null, though the click still sounds.
        baseNavBarActivity?.changeActivity(
            FragmentSwitchActivity::class.java,
            FragmentSwitchActivity.buildArguments(screen, args)
        )
    }
}
