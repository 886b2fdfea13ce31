/*
 * Shows the ticket and token balances as two tappable rows, and each row opens its own history
 * screen inside FragmentSwitchActivity. The presenter is started from onViewCreated and supplies a
 * Balance to showBalance, which fills in the two rows' description lines.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import app.presenter.WalletSelectPresenter
import app.ui.binding.WalletSelectBinding
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.model.Balance

/**
 * The wallet: the user's tickets and tokens, each opening its history.
 */
@UsingPresenter(value = WalletSelectPresenter::class, singleton = false)
class WalletSelectFragment : BaseFragment<WalletSelectPresenter, WalletSelectBinding>() {

    /**
     * Asks the host activity for the back style of navigation bar while this screen is shown.
     */
    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the fragment's arguments and saved state here, so its setup starts
        // only once the view exists.
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun initViews() {
        binding.tipsText.text = "Tap a wallet to see its history."
        binding.ticketLayout.ivIcon.setImageResource(R.drawable.ticket)
        binding.ticketLayout.tvName.text = "Tickets"
        binding.tokenLayout.ivIcon.setImageResource(R.drawable.token)
        binding.tokenLayout.tvName.text = "Tokens"
        // Both rows go through open, which plays the click sound before switching screens.
        binding.ticketLayout.root.onSafeClick { open(FragmentScreen.TicketHistory) }
        binding.tokenLayout.root.onSafeClick { open(FragmentScreen.TokenHistory) }
    }

    fun showBalance(balance: Balance) {
        // A null ticket count is shown as 0, and the token count is clamped so a negative value
        // also shows 0. For example, token = -3 gives "0 tokens".
        binding.ticketLayout.tvDescription.text = "${FormattingUtils.dfCurrency.format((balance.ticket ?: 0).toLong())} tickets"
        binding.tokenLayout.tvDescription.text = "${FormattingUtils.dfCurrency.format(maxOf(balance.token, 0).toLong())} tokens"
    }

    private fun open(screen: FragmentScreen) {
        MediaHandler.getInstance().playClick()
        // If baseNavBarActivity is null, the click sound still plays but no screen opens.
        baseNavBarActivity?.changeActivity(
            FragmentSwitchActivity::class.java,
            FragmentSwitchActivity.buildArguments(screen, Bundle())
        )
    }
}
