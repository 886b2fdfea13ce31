/*
 * Builds the ledger in code as a TableLayout rather than a list. initViews writes the five-column
 * header, onViewCreated starts LedgerPresenter and asks it to load, and showLedger rebuilds the
 * rows. The title is an open property, so a subclass reuses the whole screen under a different
 * heading. An empty ledger shows a message and a button that opens the play now screen.
 */
package app.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import app.presenter.LedgerPresenter
import app.ui.binding.TokenLedgerBinding
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrGone
import com.norterio.fantasyspin.model.response.Ledger

/**
 * The token ledger: what was earned, redeemed and expired each month, and the balance after it.
 */
@UsingPresenter(value = LedgerPresenter::class, singleton = false)
open class TokenHistoryFragment : BaseFragment<LedgerPresenter, TokenLedgerBinding>() {

    /**
     * Read once in initViews; TicketHistoryFragment overrides it.
     */
    protected open val title = "Token History"

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
        // Loading is requested on every view creation, so coming back to the screen fetches the
        // ledger again.
        presenter.loadLedger()
    }

    override fun initViews() {
        binding.tvTitle.text = title
        // Clearing first stops the header from doubling if initViews runs again on the same view.
        binding.headerRow.removeAllViews()
        addCells(binding.headerRow, "Month", "Earned", "Redeemed", "Expired", "Balance")
        // The message and button stay hidden until showLedger knows whether the ledger is empty.
        binding.tvMessage.visibility = View.GONE
        binding.btnPlayNow.visibility = View.GONE
        binding.btnPlayNow.onSafeClick {
            MediaHandler.getInstance().playClick()
            baseNavBarActivity?.changeActivity(
                FragmentSwitchActivity::class.java,
                FragmentSwitchActivity.buildArguments(FragmentScreen.PlayNow, Bundle())
            )
        }
    }

    /**
     * One row a month, newest first as the server sends them. An empty ledger shows a message
     * and the way to play.
     */
    fun showLedger(ledger: List<Ledger>) {
        // Old rows are removed so each call shows only the ledger just given.
        binding.tableLayout.removeAllViews()
        for (item in ledger) {
            val row = TableRow(context)
            // The first cell is month/year, and each amount is turned into a Long before
            // dfCurrency formats it, so any fraction is dropped.
            addCells(
                row, "${item.month}/${item.year}",
                FormattingUtils.dfCurrency.format(item.earned.toLong()),
                FormattingUtils.dfCurrency.format(item.redeemed.toLong()),
                FormattingUtils.dfCurrency.format(item.expired.toLong()),
                FormattingUtils.dfCurrency.format(item.total.toLong())
            )
            binding.tableLayout.addView(row)
        }
        binding.tvMessage.text = "No history yet. Play tournaments to earn some!"
        // Both views use the same test: an empty list shows the message and button together, and a
        // single row hides both.
        binding.tvMessage.visibleOrGone { ledger.isEmpty() }
        binding.btnPlayNow.visibleOrGone { ledger.isEmpty() }
    }

    private fun addCells(row: TableRow, vararg texts: String) {
        for (text in texts) {
            val cell = TextView(context)
            cell.text = text
            cell.gravity = Gravity.CENTER
            // A width of 0 with weight 1 splits the row equally among its cells, so header cells
            // and data cells line up column by column.
            cell.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
            row.addView(cell)
        }
    }

    override fun onRequestFailed(message: String?) {
        // A non-empty message is shown as it is; otherwise the generic network error appears.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        } else {
            networkNotFound()
        }
    }
}
