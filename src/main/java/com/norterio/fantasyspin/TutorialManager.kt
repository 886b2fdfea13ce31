package com.norterio.fantasyspin

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norterio.fantasyspin.api.RetrofitAPI
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.dialog.tutorials.TutorialComboDialog
import com.norterio.fantasyspin.dialog.tutorials.TutorialFeedBackDialog
import com.norterio.fantasyspin.dialog.tutorials.TutorialHomeDialog
import com.norterio.fantasyspin.dialog.tutorials.TutorialSpinBeforeDialog
import com.norterio.fantasyspin.dialog.tutorials.TutorialSpinDialog
import com.norterio.fantasyspin.dialog.tutorials.TutorialTextDialog
import io.reactivex.Observable

/**
 * Shows each tutorial once.
 *
 * A main-tutorial step shows while the server asks for the tutorial (UserModel.needTutorial) and
 * the user has not yet reached it (UserModel.tutorialIndex); a crew step while the server asks
 * for the crew tutorial and the step is not in ModelManager's crew step list. The step is
 * recorded as soon as its dialog is shown, so it is not shown again, even when the dialog is
 * left with back.
 */
object TutorialManager {

    /**
     * Request code the home tutorial hands back to the home screen when its lineup area is tapped.
     */
    private const val HOME_TUTORIAL_REQUEST = 333

    /**
     * Shows the first page of type on fragment's screen when the user has not seen it yet.
     * Returns the dialog shown, or null when nothing is shown.
     */
    fun showTutorialIfNeeded(fragment: Fragment, type: TutorialType): BaseDialogFragment<*>? {
        if (!isNeeded(type)) {
            return if (type == TutorialType.TYPE_HOME) showFeedbackIfDue(fragment) else null
        }
        return show(fragment, type, 0)
    }

    /**
     * On the home screen, once the home tutorial is not needed: the feedback offer
     * (TutorialFeedBackDialog) shows when the time ModelManager.logFeedbackTutorialShowtime set has
     * come. The time is then moved past any date, so it shows once until a logout clears it. It
     * is shown under TYPE_HOME's tag, so the home screen treats it as its tutorial.
     */
    private fun showFeedbackIfDue(fragment: Fragment): BaseDialogFragment<*>? {
        val userModel = ModelManager.get().userModel
        val time = userModel.tutorialFeedbackShowTime
        if (time == 0L || time > System.currentTimeMillis() || !fragment.isAdded) {
            return null
        }
        userModel.putTutorialFeedbackShowTime(Long.MAX_VALUE)
        val dialog = TutorialFeedBackDialog()
        dialog.show(fragment.parentFragmentManager, TutorialType.TYPE_HOME.name)
        return dialog
    }

    /**
     * Shows the next page of type over from: the page after from's when from is a page of type,
     * else type's first page. Returns the dialog shown, or null when type has no such page or
     * from is not on a screen.
     */
    fun showTutorial(from: Fragment, type: TutorialType): BaseDialogFragment<*>? =
        show(from, type, type.notes.indexOf(from.arguments?.getString("DATA")) + 1)

    private fun show(from: Fragment, type: TutorialType, page: Int): BaseDialogFragment<*>? {
        if (!from.isAdded) {
            return null
        }
        val dialog = createDialog(type, page) ?: return null
        if (type == TutorialType.TYPE_HOME) {
            dialog.setTargetFragment(from, HOME_TUTORIAL_REQUEST)
        }
        markShown(type)
        dialog.show(from.parentFragmentManager, type.name)
        return dialog
    }

    /**
     * True while a page of type is on fragmentManager.
     */
    fun isTutorialShowing(fragmentManager: FragmentManager, type: TutorialType): Boolean {
        val dialog = fragmentManager.findFragmentByTag(type.name)
        return dialog != null && dialog.isAdded && !dialog.isRemoving
    }

    /**
     * Tells the server the main tutorial is done. Emits whether it accepted. Runs the request on
     * the subscribing thread.
     */
    fun finishTutorial(): Observable<Boolean> = completeOnServer("tutorial")

    /**
     * Tells the server the crew tutorial is done, as finishTutorial does for the main one.
     */
    fun finishCrewTutorial(): Observable<Boolean> = completeOnServer("crew_tutorial")

    private fun completeOnServer(tutorialKey: String): Observable<Boolean> = Observable.fromCallable {
        val response = RetrofitAPI.getAPI()
            .completedTutorial(ModelManager.get().userId, tutorialKey)
            .execute()
        response.body()?.isSuccess ?: false
    }

    private fun isNeeded(type: TutorialType): Boolean {
        if (type.notes.isEmpty() && type != TutorialType.TYPE_HOME) {
            return false
        }
        val userModel = ModelManager.get().userModel
        return if (type.isCrew) {
            userModel.needCrewTutorial &&
                    !ModelManager.get().crewTutorialIndexList.contains(type.index.toString())
        } else {
            userModel.needTutorial && userModel.tutorialIndex < type.index
        }
    }

    private fun markShown(type: TutorialType) {
        if (type.isCrew) {
            ModelManager.get().putCrewTutorialIndex(type.index)
        } else {
            val userModel = ModelManager.get().userModel
            if (userModel.tutorialIndex < type.index) {
                userModel.putTutorialIndex(type.index)
            }
        }
    }

    private fun createDialog(type: TutorialType, page: Int): BaseDialogFragment<*>? {
        if (type == TutorialType.TYPE_HOME) {
            return if (page == 0) TutorialHomeDialog.newInstance() else null
        }
        val note = type.notes.getOrNull(page) ?: return null
        return when (type) {
            TutorialType.TYPE_PLAY_NOW -> TutorialTextDialog.newInstance(type.index, note)
            TutorialType.TYPE_SUBMIT_TEAM -> TutorialSpinBeforeDialog().apply {
                arguments = Bundle().apply {
                    putInt("INDEX", type.index)
                    putString("DATA", note)
                }
            }
            TutorialType.TYPE_REGULAR_SPIN,
            TutorialType.TYPE_REGULAR_SPIN_2,
            TutorialType.TYPE_REGULAR_SPIN_3 -> TutorialSpinDialog.newInstance(type.index, note)
            else -> TutorialComboDialog.newInstance(type.index, note, type.value, page == type.notes.lastIndex)
        }
    }
}
