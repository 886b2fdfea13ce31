/*
 * Displays the crew tourney settings collected in earlier creation steps before the tourney is
 * created. The user can toggle an edit mode, rename and describe the tourney, and reopen the
 * editor for a single setting. onViewCreated passes the arguments to the presenter, which calls
 * bindData with a TourneyData; bindData fills each row and wires the confirm and cancel buttons.
 * Setting buttons go through presenter.onSettingClick, and openEditor copies the typed name and
 * description into the data before launching an editor. Edited data returns in onActivityResult
 * and goes to presenter.updateTourneyData, while editMode, currentName and supportEditTypes hold
 * the screen state between these calls.
 */
package app.fragments

import extensions.bind
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import app.presenter.CreateTourneyPresenter
import app.ui.binding.CreateTourneyConfirmBinding
import com.norterio.fantasyspin.DrawableIds
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.TutorialManager
import com.norterio.fantasyspin.TutorialType
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.activitys.MainActivity
import com.norterio.fantasyspin.activitys.SpinActivity
import com.norterio.fantasyspin.common.BaseDialogFragment
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.BaseNavBarActivity
import com.norterio.fantasyspin.common.CreateTourneyLoopLauncher
import com.norterio.fantasyspin.common.Currency
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.Icons
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.dialog.NotEnoughCurrencyDialog
import com.norterio.fantasyspin.fragment.BaseSpinFragment
import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament
import com.norterio.fantasyspin.model.TournamentGameType
import com.norterio.fantasyspin.model.TourneyData
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.squareup.picasso.Picasso
import dialogs.CancelTourneyDialog
import dialogs.SaveChangesDialog

/**
 * Built-in a simple [CreateTourneyPresenter] but not set singleton.
 *
 * Shows the settings of a crew tourney before it is created and lets the user edit
 * its name and description, open the editor of each setting, and see the prize pool.
 */
@UsingPresenter(value = CreateTourneyPresenter::class, singleton = false)
class CreateTourneyFragment : BaseFragment<CreateTourneyPresenter, CreateTourneyConfirmBinding>() {
    /**
     * Holds the last NotEnoughCurrencyDialog shown, and its dismiss runnable sets it back to null,
     * so showNotEnoughChips dismisses at most the one dialog still open.
     */
    private var dialog: BaseDialogFragment<*>? = null

    /** Edit Mode. Set the edit name and description manual. */
    private var editMode = false

    /** Record name string before switching between two modes to determine whether it should be reset */
    private var currentName: String? = null

    /**
     * Both the icon and the label compare spinType with SPIN_TYPE_SINGLE, so any other value shows
     * the multi spin row.
     */
    fun bindSpinType(data: TourneyData) {
        binding.spinTypeLayout.ivIcon.setImageResource(if (data.spinType == TourneyData.SPIN_TYPE_SINGLE) R.drawable.one_spin else R.drawable.multi_spin_icon)
        binding.spinTypeLayout.tvName.text = if (data.spinType == TourneyData.SPIN_TYPE_SINGLE) "1 SPIN QUICK PICK" else "MULTI SPIN"
    }

    fun bindLeague(data: TourneyData) {
        binding.sportLayout.ivIcon.setImageResource(Icons.PlayNowIcon.valueOfByLeague(data.league).iconResId)
        // An unknown league gives null here, so the label falls back to an empty string while the
        // icon still comes from Icons.PlayNowIcon.
        binding.sportLayout.tvName.text = LeagueType.valueOfByLeague(data.league)?.displayNameWithSport ?: ""
    }

    /**
     * Shows the tourney type row and, when the data names a member opponent, the opponent card;
     * with no member the card, its caption and the divider are hidden.
     */
    fun bindTournamentType(data: TourneyData) {
        binding.tournamentTypeLayout.ivIcon.setImageResource(Icons.Tournament.valueOfByKey(data.tournamentGameType?.key ?: "").iconResId)
        binding.tournamentTypeLayout.tvName.text = data.tournamentGameType?.name ?: ""

        if (data.member == null) {
            binding.memberLayout.root.visibility = View.GONE
            binding.opponentText.visibility = View.GONE
            binding.lineView.visibility = View.GONE
        }

        data.member?.let {
            binding.memberLayout.nameText.text = it.name
            binding.memberLayout.rankText.text = it.rank
            binding.memberLayout.activeText.text = FormattingUtils.getActiveText(it.lat)

            // A member image path is appended to the media host; without one the default avatar is
            // loaded instead, and both are resized to 300 by 300.
            if (it.image != null) {
                Picasso.get().load("https://media.example" + it.image).resize(300, 300).into(binding.memberLayout.avatarImage)
            } else {
                Picasso.get().load(DrawableIds.defaultAvatar).resize(300, 300).into(binding.memberLayout.avatarImage)
            }

            // Visibility is set back to VISIBLE explicitly, because an earlier bind with no member
            // may have hidden these views.
            binding.memberLayout.root.visibility = View.VISIBLE
            binding.opponentText.visibility = View.VISIBLE
            binding.lineView.visibility = View.VISIBLE

            // Tapping the opponent card opens the tourney type editor only in edit mode; outside
            // edit mode the click only plays the sound.
            binding.memberLayout.root.onSafeClick {
                MediaHandler.getInstance().playClick()
                if (editMode) {
                    presenter.onSettingClick("tourneyType")
                }
            }
        }
    }

    /**
     * When a game is chosen, shows its enter time and its enter-by date formatted with
     * MY_TOURNAMENT_FORMAT, both upper-cased; with no game the texts keep whatever they held.
     */
    private fun bindDateAndTime(data: TourneyData) {
        binding.dateTimeLayout.ivClock.visibility = View.VISIBLE
        binding.dateTimeLayout.tvTime.visibility = View.VISIBLE
        binding.dateTimeLayout.ivIcon.setImageResource(R.drawable.date_icon)

        data.game?.let {
            binding.dateTimeLayout.tvTime.text = it.enterTime.uppercase()
            binding.dateTimeLayout.tvName.text = Utility.MY_TOURNAMENT_FORMAT.format(it.enterBy).uppercase()
        }
    }

    /**
     * The prize pool is the fee times 2 for a duel and the fee times crewMemberCount otherwise,
     * with a null fee counted as 0. For example, a fee of 100 with 5 crew members shows 500, and a
     * duel with a fee of 100 shows 200.
     */
    private fun bindFee(data: TourneyData) {
        binding.entryFeeText.text = FormattingUtils.formatNumbersForApp(data.fee ?: 0)

        if (data.tournamentGameType?.key == "duel")
            binding.prizePoolText.text = FormattingUtils.formatNumbersForApp((data.fee ?: 0) * 2)
        else
            binding.prizePoolText.text = FormattingUtils.formatNumbersForApp((data.fee ?: 0) * (data.crewMemberCount))
    }

    /** Whether spin type and tourney type may be edited; false for prop bet tourneys. */
    private var supportEditTypes = true

    /**
     * Setting inputType also gives the field a key listener again after disableEditing removed it,
     * so typing works once more.
     */
    private fun enableEditing(text: EditText, inputType: Int) {
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.isEnabled = true
        text.isCursorVisible = true
        text.inputType = inputType
    }

    /**
     * Clearing keyListener blocks typing even if the field regains focus; enableEditing must set
     * inputType again to undo this.
     */
    private fun disableEditing(text: EditText) {
        text.isFocusable = false
        text.isFocusableInTouchMode = false
        text.isEnabled = false
        text.isCursorVisible = false
        text.keyListener = null
    }

    /**
     * Update the edit state of name and description, name and button.
     */
    private fun applyEditMode() {
        // Entering edit mode shows the save background, the field and setting buttons, and unlocks
        // both text fields; leaving it reverses each of these.
        with(binding) {
            if (editMode) {
                topButton.setBackgroundResource(R.drawable.save_btn)
                firstButton.visibility = View.VISIBLE
                secondButton.visibility = View.VISIBLE
                sportLayout?.btn?.visibility = View.VISIBLE

                // The spin type and tourney type buttons appear only when supportEditTypes is
                // true, but leaving edit mode hides them in either case.
                if (supportEditTypes) {
                    spinTypeLayout?.btn?.visibility = View.VISIBLE
                    tournamentTypeLayout?.btn?.visibility = View.VISIBLE
                }
                dateTimeLayout?.btn?.visibility = View.VISIBLE
                editFeeButton.visibility = View.VISIBLE

                enableEditing(nameEditText, InputType.TYPE_CLASS_TEXT)
                enableEditing(secondEditText, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            } else {
                // Leaving edit mode with an empty name puts back the last kept name; otherwise the
                // typed name becomes the kept one. For example, clearing the field and tapping
                // save shows the earlier name again.
                if (nameEditText.text.toString().isEmpty()) {
                    nameEditText.setText(currentName)
                } else {
                    currentName = nameEditText.text.toString()
                }

                topButton.setBackgroundResource(R.drawable.edit)
                firstButton.visibility = View.GONE
                secondButton.visibility = View.GONE
                sportLayout?.btn?.visibility = View.GONE
                spinTypeLayout?.btn?.visibility = View.GONE
                tournamentTypeLayout?.btn?.visibility = View.GONE
                dateTimeLayout?.btn?.visibility = View.GONE
                editFeeButton.visibility = View.GONE

                // Only closeKeyboard when needed
                if (nameEditText.isFocused)
                    // Focus is checked before disableEditing, which makes the fields unfocusable,
                    // so the field that holds the keyboard is still known here.
                    Utility.hideKeyboard(nameEditText)
                if (secondEditText.isFocused)
                    Utility.hideKeyboard(secondEditText)

                // Close Focus, stop cursor
                disableEditing(nameEditText)
                disableEditing(secondEditText)
            }
        }
    }

    /**
     * Show the tourney settings and set up the confirm and cancel buttons.
     *
     * @param data The tourney settings.
     */
    fun bindData(data: TourneyData) { // Prop bet tourneys cannot change spin type or tourney type
        // Computed before the rows are bound; applyEditMode reads it the next time the user
        // toggles edit mode.
        supportEditTypes = data.tournamentGameType != TournamentGameType.PropBetType
        // currentName starts as the stored name, so an emptied field can be restored from it and
        // the cancel dialog can show it.
        currentName = data.name
        binding.nameEditText.setText(data.name ?: "")
        binding.secondEditText.setText(data.description ?: "")

        bindLeague(data)
        bindSpinType(data)
        bindTournamentType(data)
        bindDateAndTime(data)
        bindFee(data)

        // Cancel opens a confirmation dialog targeted at this fragment with request code 6666.
        // onActivityResult leaves the creation flow when that code returns with RESULT_OK.
        binding.noButton.onSafeClick {
            MediaHandler.getInstance().playClick()
            val dialog = CancelTourneyDialog.newInstance(currentName ?: "")
            dialog.setTargetFragment(this, 6666)
            fragmentManager?.run {
                dialog.show(this, "ConfrimCancelTourneyCreateDialog")
            }
        }

        binding.yesButton.onSafeClick {
            MediaHandler.getInstance().playClick()

            // While edit mode is on, confirm shows SaveChangesDialog instead of creating the
            // tourney; only outside edit mode are the typed name and description sent to
            // presenter.confirmCreate.
            if (editMode) {
                fragmentManager?.run {
                    SaveChangesDialog.newInstance().show(this, "SaveChangesDialog")
                }
            } else
                presenter?.confirmCreate(binding.nameEditText.text.toString(), binding.secondEditText.text.toString())
        }
    }

    /**
     * Runs applyEditMode first, so the fields start locked and the edit buttons start hidden,
     * since editMode begins false.
     */
    override fun initViews() {
        // Initial Edit Mode state
        applyEditMode()

        with(binding) {
            // topButton flips editMode and reapplies it, so the one button acts as both edit and
            // save.
            topButton.bind {
                MediaHandler.getInstance().playClick()
                editMode = !editMode
                applyEditMode()
            }

            // firstButton and secondButton move focus to the name field or the description field
            // and open the keyboard; both buttons are visible only in edit mode.
            firstButton.bind {
                MediaHandler.getInstance().playClick()
                nameEditText.requestFocus()
                Utility.showKeyboard(nameEditText)
            }

            secondButton.bind {
                MediaHandler.getInstance().playClick()
                secondEditText.requestFocus()
                Utility.showKeyboard(secondEditText)
            }

            // Each setting button passes its key to presenter.onSettingClick; these keys match the
            // positions openEditor accepts.
            sportLayout?.btn?.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.onSettingClick("sport")
            }

            spinTypeLayout?.btn?.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.onSettingClick("spinType")
            }

            tournamentTypeLayout?.btn?.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.onSettingClick("tourneyType")
            }

            dateTimeLayout?.btn?.onSafeClick {
                MediaHandler.getInstance().playClick()
                presenter.onSettingClick("dateAndTime")
            }

            // The fee button finishes this screen instead of opening an editor.
            editFeeButton.onSafeClick {
                MediaHandler.getInstance().playClick()
                finish()
            }
        }
    }

    /**
     * A blank name field leaves data.name unchanged, while the description is always copied, even
     * when it is empty. A position that is not listed launches nothing.
     */
    fun openEditor(position: String, data: TourneyData) {
        if (binding.nameEditText.text.toString().isNotEmpty()) {
            data.name = binding.nameEditText.text.toString()
        }

        data.description = binding.secondEditText.text.toString()

        when (position) {
            "spinType" -> CreateTourneyLoopLauncher.launchSpinType(baseNavBarActivity, data, true)
            "tourneyType" -> CreateTourneyLoopLauncher.launchTourneyType(baseNavBarActivity, data, true)
            "name" -> CreateTourneyLoopLauncher.launchNameTourney(baseNavBarActivity, data)
            "sport" -> CreateTourneyLoopLauncher.launchSport(baseNavBarActivity, data, true)
            "dateAndTime" -> CreateTourneyLoopLauncher.launchDateAndTime(baseNavBarActivity, data, true)
        }
    }

    public override fun checkTutorialIfNeed() {
        TutorialManager.showTutorialIfNeeded(this, TutorialType.TYPE_CONFIRM_CREW_TOURNEY)
    }

    /**
     * Sets the nav bar to show the back control on this screen.
     */
    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        val event = FantasyUIEvent(NavBarShowType.back)
        return event
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Edited settings come back as a TourneyData parcel under the DATA key and are passed to
        // the presenter; a cancelled editor or missing extras change nothing.
        if (requestCode == CreateTourneyLoopLauncher.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.extras?.getParcelable<TourneyData>("DATA")?.let {
                    presenter?.updateTourneyData(it)
                }
            }
        } else if (requestCode == 6666) {
            // A confirmed cancel marks the create loop as finished and returns to MainActivity,
            // passing the CLEAR_TOP and SINGLE_TOP flags.
            if (resultCode == Activity.RESULT_OK) {
                FantasySpinApplication.getInstance().setFinishCreateLoop(true)
                baseNavBarActivity.changeActivity(MainActivity::class.java, MainActivity.createArguments(true), Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    /**
     * Starts the crew spin game only when the fragment is attached and a game exists, and the
     * remaining count comes from tournament.remain. The spin-launched flag is set before the
     * switch, so a league with no FragmentScreen sets the flag but opens nothing.
     */
    fun startSpinGame(leagueType: LeagueType, game: AvailableGame?, tournament: Tournament<GamePlayer>, members: List<String>, gameType: String) {
        if (activity != null && game != null) {
            val data = GameData.createForCrew(leagueType.league, game, tournament, gameType, members, tournament.remain)
            FantasySpinApplication.getInstance().setSpinGameLaunched(true)
            FragmentScreen.fromLeagueType(leagueType)?.let {
                (activity as BaseNavBarActivity<*, *>).changeActivity(SpinActivity::class.java, FragmentSwitchActivity.buildArguments(it, BaseSpinFragment.createPaidArgs(data)))
            }
        }
    }

    fun showEntryFeeError() {
        // The alert has a single OK button and no follow-up action.
        AlarmUtils.alert(context, "Entry Fee entered must be greater than 0 chips.", R.string.btn_ok)
    }

    /**
     * A null or empty message shows nothing. With action "back", pressing OK also finishes the
     * screen; any other action only closes the alert.
     */
    fun showAlert(message: String?, action: String?) {
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(context, message, R.string.btn_ok, DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                if ("back" == action) {
                    finish()
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // currentName is saved only when it is non-null, and onViewStateRestored reads both values
        // only when that key is present.
        currentName?.run {
            outState.putString("mCurrentName", this)
        }
        outState.putBoolean("mSupportEditTypes", supportEditTypes)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // When no name was saved, supportEditTypes keeps its current value instead of being
        // restored.
        if (savedInstanceState != null && savedInstanceState.containsKey("mCurrentName")) {
            currentName = savedInstanceState.getString("mCurrentName")
            supportEditTypes = savedInstanceState.getBoolean("mSupportEditTypes")
        }
    }

    /**
     * Show a [NotEnoughCurrencyDialog], dismissing the one shown before.
     */
    fun showNotEnoughChips(chips: Currency) {
        // Dismissing the previous dialog first keeps at most one on screen, and the runnable
        // clears the field so a dismissed dialog is not dismissed again.
        dialog?.dialogDismiss()
        dialog = NotEnoughCurrencyDialog.newInstance("low_chips_tourn")
        dialog?.setOnDismissRunnable(Runnable { dialog = null })
        fragmentManager?.run {
            dialog?.show(this, "NotEnoughCurrencyDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter receives the fragment arguments and the saved state before the crew
        // tourney tutorial check runs.
        presenter.onFragmentCreate(arguments, savedInstanceState)
        checkTutorialIfNeed()
    }

    companion object
}
