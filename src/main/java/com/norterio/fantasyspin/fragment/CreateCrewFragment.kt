/*
 * Collects a crew name and two permission switches and passes them to the presenter, which creates
 * the crew. onCrewCreated moves on to the crew dashboard with the new crew, and showAlert reports
 * a message when there is one to show.
 */
package com.norterio.fantasyspin.fragment

import android.os.Bundle
import android.view.View
import app.fragments.FragmentScreen
import app.presenter.CreateCrewPresenter
import app.ui.binding.NameYourCrewBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.CrewDashboardActivity
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.Crew
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * Names a new crew (FS.CreateCrew) and sets whether its members may add members and create
 * tourneys. The crew created opens on its dashboard.
 */
@UsingPresenter(value = CreateCrewPresenter::class, singleton = false)
class CreateCrewFragment : BaseFragment<CreateCrewPresenter, NameYourCrewBinding>() {

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        // Both permissions start switched on, so a form left untouched allows both.
        binding.addCheckBox.isChecked = true
        binding.createCheckBox.isChecked = true
        binding.continueButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            // The name is sent exactly as typed, without trimming, and checking it is left to the
            // presenter.
            presenter.createCrew(binding.secondInput.text.toString(), binding.addCheckBox.isChecked, binding.createCheckBox.isChecked)
        }
        binding.cancelButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            finish()
        }
    }

    fun onCrewCreated(crew: Crew) {
        changeActivity(CrewDashboardActivity::class.java,
            FragmentSwitchActivity.buildArguments(FragmentScreen.CrewDashboard, Bundle().apply { putSerializable("DATA", crew) }))
        // This screen ends right after the dashboard is started.
        finish()
    }

    fun showAlert(message: String?) {
        // A null or empty message shows no alert.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter starts only once the view exists, and it gets the fragment arguments and
        // any saved state.
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object {}
}
