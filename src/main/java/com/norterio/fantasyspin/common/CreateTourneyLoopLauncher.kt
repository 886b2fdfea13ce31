/*
 * Sends each step of tourney creation to its own screen, with one method per step. Each launcher
 * packs the TourneyData and an edit flag with newBundle, then wraps that under a FragmentScreen
 * value with FragmentSwitchActivity.buildArguments. When not editing, the step opens with
 * changeFragmentActivity as the next screen in the flow. When editing, it opens with
 * changeToActivityForResult and REQUEST_CODE, so the calling screen gets a result back. The
 * receiving screens read the bundle through the "DATA" and "BOOLEAN" keys.
 */
package com.norterio.fantasyspin.common

import android.content.Intent
import android.os.Bundle

import com.norterio.fantasyspin.activitys.ConfirmTourneyCreateActivity
import com.norterio.fantasyspin.activitys.DateAndTimeActivity
import com.norterio.fantasyspin.activitys.EntryFeeActivity
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.activitys.NameYourTourneyActivity
import com.norterio.fantasyspin.activitys.PropbetTourneyTypeSelectActivity
import com.norterio.fantasyspin.activitys.SpinTypeActivity
import com.norterio.fantasyspin.activitys.SportSelectActivity
import com.norterio.fantasyspin.activitys.TourneyTypeSelectActivity
import com.norterio.fantasyspin.fragment.NameTourneyArgs
import com.norterio.fantasyspin.model.TourneyData

import app.fragments.FragmentScreen

object CreateTourneyLoopLauncher {

    /**
     * Every launch that expects a result uses this code, so a result handler cannot tell the steps
     * apart by the request code alone.
     */
    val REQUEST_CODE = 4000


    /**
     * If crewId is null and tourneyData is null too, nothing is launched. If crewId is set,
     * tourneyData is ignored.
     */
    fun launchNameTourney(context: BaseActivity<*>, tourneyData: TourneyData? = null, crewId: String? = null) {
        if (crewId == null) {
            tourneyData?.let {
                // With no crew, the existing tourney data is loaded through fromTourneyData with
                // true, and the screen is opened for a result.
                context.changeToActivityForResult(NameYourTourneyActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.NameTourney, NameTourneyArgs.fromTourneyData(tourneyData, true)), REQUEST_CODE)
            }
        } else {
            // With a crew, the screen starts from the crew id alone, and no result is requested.
            context.changeFragmentActivity(NameYourTourneyActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.NameTourney, NameTourneyArgs.fromCrewId(crewId)))
        }
    }

    /**
     * The edit flag decides both the way the screen is opened and the "BOOLEAN" value in the
     * bundle.
     */
    fun launchSpinType(context: BaseActivity<*>, tourneyData: TourneyData, isEdit: Boolean = false) {
        if (!isEdit)
            context.changeFragmentActivity(SpinTypeActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.SpinTypeSelect, newBundle(tourneyData, isEdit)))
        else
            context.changeToActivityForResult(SpinTypeActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.SpinTypeSelect, newBundle(tourneyData, isEdit)), REQUEST_CODE)
    }

    fun launchSport(context: BaseActivity<*>, tourneyData: TourneyData, isEdit: Boolean = false) {
        if (!isEdit)
            context.changeFragmentActivity(SportSelectActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.SportSelect, newBundle(tourneyData, isEdit)))
        else
            context.changeToActivityForResult(SportSelectActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.SportSelect, newBundle(tourneyData, isEdit)), REQUEST_CODE)
    }

    fun launchTourneyType(context: BaseActivity<*>, tourneyData: TourneyData, isEdit: Boolean = false) {
        if (!isEdit)
            context.changeFragmentActivity(TourneyTypeSelectActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.TourneyTypeSelect, newBundle(tourneyData, false)))
        else
            context.changeToActivityForResult(TourneyTypeSelectActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.TourneyTypeSelect, newBundle(tourneyData, isEdit)), REQUEST_CODE)

    }

    fun launchDateAndTime(context: BaseActivity<*>, tourneyData: TourneyData, isEdit: Boolean = false) {
        if (!isEdit)
            context.changeFragmentActivity(DateAndTimeActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.DateAndTimeSelect, newBundle(tourneyData, false)))
        else
            context.changeToActivityForResult(FragmentSwitchActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.DateAndTimeSelect, newBundle(tourneyData, isEdit)), REQUEST_CODE)

    }

    fun launchEntryFee(context: BaseActivity<*>, tourneyData: TourneyData, isEdit: Boolean = false) {
        if (!isEdit)
            context.changeFragmentActivity(EntryFeeActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.EntryFeeSelect, newBundle(tourneyData, false)))
        else
            context.changeToActivityForResult(FragmentSwitchActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.EntryFeeSelect, newBundle(tourneyData, isEdit)), REQUEST_CODE)
    }

    fun launchConfirm(context: BaseActivity<*>, tourneyData: TourneyData) {
        // The confirm step never requests a result and always passes false.
        // FLAG_ACTIVITY_CLEAR_TOP is handed to changeFragmentActivity, and in Android that flag
        // closes the activities above an existing instance of the target.
        context.changeFragmentActivity(ConfirmTourneyCreateActivity::class.java, FragmentSwitchActivity.buildArguments (FragmentScreen.ConfirmTourney, newBundle(tourneyData, false)), Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    // used in NFL tourney creation
    fun launchNFLTourneyTypeSelection(context: BaseActivity<*>, tourneyData: TourneyData, isEdit: Boolean = false) {
        // isEdit only reaches the bundle; this screen is always opened without a result request.
        context.changeFragmentActivity(PropbetTourneyTypeSelectActivity::class.java, FragmentSwitchActivity.buildArguments(FragmentScreen.PropbetTourneyTypeSelect, newBundle(tourneyData, isEdit)))
    }


    /**
     * putParcelable requires TourneyData to be Parcelable. The keys "DATA" and "BOOLEAN" must
     * match the keys the target screens read.
     */
    fun newBundle(data: TourneyData, edit: Boolean = false): Bundle {
        return Bundle().apply {
            putParcelable("DATA", data)
            putBoolean("BOOLEAN", edit)
        }
    }
}
