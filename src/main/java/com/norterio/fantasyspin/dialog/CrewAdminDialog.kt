/*
 * Lets the crew owner rename the crew and set its two member permissions, then saves them on the
 * server. onViewCreated fills the views from the crew in the arguments and wires the throttled
 * buttons. save sends the edited values through RetrofitAPI on the io scheduler and handles the
 * answer on the main thread.
 */
package com.norterio.fantasyspin.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.DlgCrewAdminBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.Crew
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The crew owner's settings: the crew's name and whether members may add members and create
 * tourneys. A save reports RESULT_OK, with the saved crew under "DATA", to the target under request
 * code 3314.
 */
class CrewAdminDialog : BaseDialogFragment<DlgCrewAdminBinding>() {

    /**
     * Holds the editCrew requests. It is disposed in onDestroy so that a late answer does not
     * touch a destroyed dialog.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a crew in the arguments the method stops here, leaving the views unfilled and no
        // button wired.
        val crew = arguments?.getSerializable("DATA") as Crew? ?: return
        binding.tvTitle.text = "CREW ADMIN"
        binding.tvCrewName.text = crew.name
        binding.tvCreateTime.text = "Created " + Utility.PREMIER_DATE_FORMAT.format(crew.ct)
        // The edit field starts with the current name, and save sends whatever it holds at that
        // moment.
        binding.etSecond.setText(crew.name)
        binding.cbAdd.isChecked = crew.settings.allowAddMember
        binding.cbCreate.isChecked = crew.settings.allowCreateTourney
        // onSafeClick throttles the button, so a double tap within two seconds sends only one
        // edit.
        binding.btnSave.onSafeClick {
            MediaHandler.getInstance().playClick()
            save(crew)
        }
        binding.ivDlgClose.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
    }

    private fun save(crew: Crew) {
        disposables.add(
            RetrofitAPI.getAPI().editCrew(ModelManager.get().userId, crew.id, binding.etSecond.text.toString(),
                binding.cbAdd.isChecked, binding.cbCreate.isChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.isSuccess == true) {
                        // When the answer carries no crew, the crew the dialog opened with is
                        // reported instead. With no target fragment nothing is reported, but the
                        // dialog still closes.
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("DATA", it.crew ?: crew))
                        dialogDismiss()
                    } else {
                        // A refused edit keeps the dialog open and shows the server's message.
                        AlarmUtils.alert(activity, it?.message, R.string.btn_ok)
                    }
                }) {
                    AppLogger.logError(it)
                    // A network failure is logged and reported through networkNotFound, and the
                    // dialog stays open.
                    networkNotFound()
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    companion object {
        fun newInstance(crew: Crew, target: Fragment?): CrewAdminDialog = CrewAdminDialog().apply {
            arguments = Bundle().apply { putSerializable("DATA", crew) }
            // Request code 3314 is how the target tells this result apart in its onActivityResult.
            setTargetFragment(target, 3314)
        }
    }
}
