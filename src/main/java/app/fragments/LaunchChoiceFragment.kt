/*
 * Shows a choice between a single and a multiple spin type and hands the result onward once
 * tourney data arrives. Each of the two tap targets plays the click sound and passes 0 or 1 to the
 * presenter. onTourneyData then takes one of two exits, chosen by the "BOOLEAN" fragment argument.
 * Either it returns the data to the activity that started this screen and finishes it, or it moves
 * forward to the date and time step.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.presenter.TourneyPresenter
import app.ui.binding.FragmentSelectSpinTypeBinding
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.event.ActivityEvent
import com.norterio.fantasyspin.model.TourneyData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import org.greenrobot.eventbus.EventBus

@UsingPresenter(value = TourneyPresenter::class, singleton = false)
class LaunchChoiceFragment() : BaseFragment<TourneyPresenter, FragmentSelectSpinTypeBinding>() {
    companion object {}

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        binding!!.apply {
            layoutSingle.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.selectSpinType(0)
            }
            layoutMultiple.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.selectSpinType(1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter receives the fragment arguments and saved state only after the view
        // exists.
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    fun onTourneyData(data: TourneyData?) {
        if (data != null) {
            // If the arguments are null or the key is missing, this is false and the flow goes to
            // the date and time step.
            if (arguments?.getBoolean("BOOLEAN", false) == true) {
                FantasySpinApplication.getInstance().setSpinAgain(true)
                with(baseNavBarActivity) {
                    // The data travels back in the result Intent as the bundle built by
                    // CreateTourneyLoopLauncher.newBundle.
                    setResult(Activity.RESULT_OK, Intent().apply { putExtras(CreateTourneyLoopLauncher.newBundle(data)) })
                    finish()
                }
            } else {
                // The hosting activity is unregistered before the post, so if it subscribes it
                // will not receive the ActivityEvent sent next.
                EventBus.getDefault().unregister(getActivity())
                EventBus.getDefault().post(ActivityEvent("SpinTypeActivity", 1))
                CreateTourneyLoopLauncher.launchDateAndTime(baseNavBarActivity, data)
            }
        }
    }
}
