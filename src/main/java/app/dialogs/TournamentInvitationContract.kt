/*
 * Binds the four buttons, then passes the arguments to the presenter. Accept and decline only ask
 * the presenter to act, while later and close dismiss without telling it. The show methods are the
 * presenter-facing side: they fill the views, raise alerts or a toast, and startJoin leaves for
 * the spin screen. startJoin builds the paid game data on the UI thread, marks a spin game as
 * launched, opens the spin screen of the league's fragment and dismisses the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import app.fragments.FragmentScreen
import app.presenter.TournamentInvitationPresenter
import app.ui.binding.TourneyInviteDialogBinding
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.activitys.SpinActivity
import com.norterio.fantasyspin.common.BaseActivity
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment
import com.norterio.fantasyspin.common.Icons
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.fragment.BaseSpinFragment
import com.norterio.fantasyspin.model.AvailableGame
import com.norterio.fantasyspin.model.Crew
import com.norterio.fantasyspin.model.GameData
import com.norterio.fantasyspin.model.GamePlayer
import com.norterio.fantasyspin.model.Tournament
import com.grasea.grandroid.mvp.UsingPresenter

/**
 * A crew or friends' tourney invitation (the Crew.TournamentInvitation under "DATA"): accept
 * spins a lineup for the tourney, decline refuses it, later closes the dialog.
 */
@UsingPresenter(value = TournamentInvitationPresenter::class, singleton = false)
class TournamentInvitationContract : BaseWithPresenterDialogFragment<TournamentInvitationPresenter, TourneyInviteDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAccept.onSafeClick {
            MediaHandler.getInstance().playClick()
            getPresenter().acceptInvitation()
        }
        binding.btnDecline.onSafeClick {
            MediaHandler.getInstance().playClick()
            getPresenter().refuseInvitation()
        }
        binding.btnLater.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
        binding.ivDlgClose.onSafeClick {
            MediaHandler.getInstance().playClick()
            dialogDismiss()
        }
        // Runs after the listeners are set and the binding exists, so show calls made while the
        // presenter handles the arguments can write to the views.
        getPresenter().onDialogCreateView(arguments)
    }

    fun showInvitation(invitation: Crew.TournamentInvitation) {
        binding.tvTitle.text = "TOURNEY INVITE"
        binding.tvTourneyName.text = invitation.name ?: ""
        binding.tvCrewName.text = invitation.crewName ?: ""
        // A missing league, or a league with no sport icon, sets resource 0, which leaves the
        // image empty.
        binding.ivSport.setImageResource(invitation.league?.let { Icons.SportIcon.valueOfByLeague(it) }?.iconResId ?: 0)
        binding.tvSport.text = LeagueType.valueOfByLeague(invitation.league)?.displayNameWithSport ?: ""
        binding.tvTournamentType.text = invitation.gameTypeName ?: ""
        binding.tvDate.text = Utility.MY_TOURNAMENT_FORMAT.format(invitation.enterBy)
        binding.tvTime.text = invitation.gameName ?: ""
        binding.layoutDetails.entryFeeText.text = FormattingUtils.formatNumbersForApp(invitation.fee)
        // Shows joined over crew size, for example 3 / 8. showTournament writes the same view
        // again with its own counts and shows a null size as 0.
        binding.tvMemberCount.text = "${invitation.joined} / ${invitation.crewSize}"
    }

    fun showTournament(joined: Int, inviterName: String, crewSize: Int?, tournament: Tournament<GamePlayer>) {
        binding.tvInvitorName.text = inviterName
        binding.tvMemberCount.text = "$joined / ${crewSize ?: 0}"
        // A null prize pool shows as 0; the entries text shows the tourney's remaining count.
        binding.layoutDetails.prizePoolText.text = FormattingUtils.formatNumbersForApp(tournament.prizePool ?: 0)
        binding.layoutDetails.entriesText.text = "${tournament.remain}"
    }

    fun showMessage(message: String) {
        binding.tvTips.text = message
    }

    fun showNoChips() {
        AlarmUtils.alert(activity, "You don't have enough chips to enter this tourney.", R.string.btn_ok)
    }

    fun showNoGames() {
        AlarmUtils.alert(activity, "The games of this tourney are no longer open.", R.string.btn_ok)
    }

    fun showRefused() {
        toast("Invitation declined.")
    }

    fun showError(message: String?) {
        // A null or empty message raises no alert.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        }
    }

    /**
     * Opens the spin screen of the tourney's league for a lineup in it. May be called off the
     * main thread, after the jerseys were loaded.
     */
    fun startJoin(leagueType: LeagueType, game: AvailableGame, tournament: Tournament<GamePlayer>, gameType: String,
                  members: List<String>, remain: Int, tournamentId: String?) {
        // When the host is no BaseActivity, for example once the dialog is detached and activity
        // is null, the join is dropped without notice.
        val host = activity as? BaseActivity<*> ?: return
        // Everything below, the dismiss included, runs later on the UI thread, so the dialog stays
        // open until then.
        host.runOnUiThread {
            val data = GameData.createForCrew(leagueType.league, game, tournament, gameType, members, remain)
            // The flag is set even when the league has no fragment screen and nothing opens.
            FantasySpinApplication.getInstance().setSpinGameLaunched(true)
            // A league with no FragmentScreen opens nothing, but the dialog is still dismissed.
            FragmentScreen.fromLeagueType(leagueType)?.let {
                // The paid arguments carry the crew game data built above into the spin fragment.
                host.changeActivity(SpinActivity::class.java, FragmentSwitchActivity.buildArguments(it, BaseSpinFragment.createPaidArgs(data)))
            }
            dialogDismiss()
        }
    }
}
