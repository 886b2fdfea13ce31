package com.norterio.fantasyspin.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.presenter.NameTourneyPresenter
import app.ui.binding.NameYourTourneyBinding
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.Member
import com.norterio.fantasyspin.model.TourneyData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * The first step of tourney creation (FS.NameTourney): the tourney's name and message. Its
 * companion builds the screen's arguments. Continue moves on to the sport, or, when opened to edit
 * ("BOOLEAN"), returns the tourney to the confirm screen.
 */
@UsingPresenter(value = NameTourneyPresenter::class, singleton = false)
class NameTourneyArgs : BaseFragment<NameTourneyPresenter, NameYourTourneyBinding>() {

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun initViews() {
        binding.continueButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            presenter.confirmName(binding.enterPassword.text.toString(), binding.secondEditText.text.toString())
        }
        binding.cancelButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            finish()
        }
    }

    fun showTourneyData(data: TourneyData?) {
        binding.enterPassword.setText(data?.name ?: "")
        binding.secondEditText.setText(data?.description ?: "")
    }

    fun showAlert(message: String?) {
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        }
    }

    fun onTourneyData(data: TourneyData) {
        if (arguments?.getBoolean("BOOLEAN", false) == true) {
            with(baseNavBarActivity) {
                setResult(Activity.RESULT_OK, Intent().apply { putExtras(CreateTourneyLoopLauncher.newBundle(data)) })
                finish()
            }
        } else {
            CreateTourneyLoopLauncher.launchSport(baseNavBarActivity, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    companion object {
        /** The tourney to edit; isEdit makes the screen return it as its result. */
        fun fromTourneyData(data: TourneyData, isEdit: Boolean): Bundle = CreateTourneyLoopLauncher.newBundle(data, isEdit)

        /** A tourney for the members of the crew with this id. */
        fun fromCrewId(crewId: String): Bundle = Bundle().apply { putString("ID", crewId) }

        /** A tourney for the friends picked. */
        fun fromMembers(members: List<Member>): Bundle = Bundle().apply { putParcelableArrayList("LIST", ArrayList(members)) }
    }
}
