/*
 * Drives a token redeem screen: it shows the token count and a gift card value line, turns three
 * layout texts into tappable links, and gates the redeem button on the account's token status.
 * initViews fills the views from the balance cached in ModelManager, and onResume asks the
 * presenter to refresh the balance and the user. Outside callers update the screen through
 * updateBalance, showGiftCardValue, setRedeemVisibility and onRequestFailed. Link taps play a
 * click sound, then either open a web page through a view intent or switch to the token history
 * screen.
 */
package app.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.overlay.OverlayItem
import spanevents.ClickEventInfo
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.TextStyles
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity
import com.norterio.fantasyspin.activitys.TokenBoardingActivity
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.common.utils.visibleOrInvisible
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.model.Balance
import com.norterio.fantasyspin.model.response.LoginResponse
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.TokenRedeemBinding
import java.text.DecimalFormat
import app.presenter.TokenRedeemPresenter
import spannable.TextBuilder

@UsingPresenter(value = TokenRedeemPresenter::class, singleton = false)
class TokenRedeemFragment : BaseFragment<TokenRedeemPresenter, TokenRedeemBinding>() {
    /**
     * The format for numbers.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("#,###,###,###")

    override fun getUISetting(): GrandroidActivity.UISettingEvent = FantasyUIEvent(NavBarShowType.back)

    /**
     * Show the gift value
     *
     * @param value value of gift.
     */
    fun showGiftCardValue(value: String) {
        // Builds the text in three pieces: a linked prefix, then a dollar sign plus the value
        // drawn in the color parsed from the hex string and the FontLoader font, then a closing
        // parenthesis. For value "25" the visible text reads (Gift Card Value: $25).
        val builder = TextBuilder.styled(
            TextBuilder
                .linkify("(Gift Card Value: "),
            "$$value", Color.parseColor("#48fd01"), null,
                TextStyles.FontLoader.load()
        ).append(")")
        binding.tvGift.setText(builder.build())
    }

    /**
     * Open a web page
     *
     * @param url the url of web page
     */
    fun openUrl(url: String) {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // ACTION_VIEW lets any app that handles the URI open it, and the NEW_TASK flag starts that
        // viewer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun setRedeemVisibility(visible: Boolean) {
        binding.btnRedeem.visibleOrInvisible { visible }
    }

    /**
     * Open terms of use page.
     *
     * @param view The view.
     */
    private fun openTermsOfUse(view: TextView?, info: ClickEventInfo?) {
        // Plays the click sound before handing the page to an outside viewer, as the other link
        // handlers do.
        MediaHandler.getInstance().play(MediaHandler.Sound.Click)
        openUrl("https://www.company.example/terms_of_use.html")
    }

    /**
     * Open contact us page.
     *
     * @param view The view.
     */
    private fun openContactUs(view: TextView?, info: ClickEventInfo?) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click)
        openUrl("https://www.company.example/home.html#contact-us-form")
    }

    /**
     * Open the token history page.
     *
     * @param view The view.
     */
    private fun onHistoryLinkClicked(view: TextView?, info: ClickEventInfo?) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click)
        openTokenHistory()
    }

    /**
     * Show the current token count to UI.
     *
     * @param count The number of tokens.
     */
    private fun showTokenCount(count: Int) {
        // Formats the count with grouping, so 1234567 becomes 1,234,567, using the default
        // locale's separator. If formatting throws, the stack trace is printed and the plain
        // digits are shown instead.
        try {
            val formattedText: String = decimalFormat.format(count.toLong())
            binding.tvToken.setText(formattedText)
            // Returns early so the fallback below runs only when formatting failed.
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvToken.setText(count.toString())
    }

    /**
     * Open the token history page.
     */
    fun openTokenHistory() {
        // Navigates only while the fragment is attached to an activity, since baseNavBarActivity
        // carries out the switch.
        if (activity != null) {
            // Opens FragmentSwitchActivity with arguments naming the TokenHistory screen and
            // carrying an empty bundle.
            baseNavBarActivity.changeActivity(
                FragmentSwitchActivity::class.java,
                FragmentSwitchActivity.buildArguments(FragmentScreen.TokenHistory, Bundle())
            )
        }
    }

    override fun initViews() {
        // Shows the locally cached token count first; updateBalance overwrites it later when a
        // newer balance is passed in.
        showTokenCount(ModelManager.get().loadBalance().token)
        // Reuses the text already set in the layout as the link text, with a tap opening the terms
        // page. The contact and history texts below follow the same pattern and differ only in
        // typeface and handler.
        binding.tvDescription2
            .setText(
                    TextBuilder
                    .linkify(
                        binding.tvDescription2.getText().toString() as CharSequence,
                        null, null, null, true,
                        OverlayItem(binding.tvDescription2) { v, event ->
                            openTermsOfUse(v, event)
                        })
                    .build()
            )
        binding.tvMissingToken.setText(
            TextBuilder
                .linkify(
                    binding.tvMissingToken.getText().toString() as CharSequence,
                    null, null, Typeface.DEFAULT_BOLD, true,
                    OverlayItem(binding.tvMissingToken) { v, event ->
                        openContactUs(v, event)
                    })
                .build()
        )
        binding.tvTokenHistory.setText(
            TextBuilder
                .linkify(
                    binding.tvTokenHistory.getText().toString() as CharSequence,
                    null, null, Typeface.DEFAULT, true,
                    OverlayItem(binding.tvTokenHistory) { v, event ->
                        onHistoryLinkClicked(v, event)
                    })
                .build()
        )
        // Accounts that fail isValidTokenUser go to TokenBoardingActivity and never reach
        // redeemTokens. Only valid token users trigger the redeem request.
        binding.btnRedeem.onSafeClick {
            if (!ModelManager.get()
                    .loadUserAccountDetail().isValidTokenUser()
            ) {
                MediaHandler.getInstance().playClick()
                baseNavBarActivity.changeActivity(TokenBoardingActivity::class.java)
                return@onSafeClick
            }
            MediaHandler.getInstance().play(MediaHandler.Sound.Click)
            presenter!!.redeemTokens()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the fragment arguments and the saved state to the presenter once the base class
        // has finished its view setup.
        presenter!!.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so coming back from the boarding, history or
        // browser screens asks the presenter for fresh balance and user data.
        presenter!!.refreshBalance()
        presenter!!.refreshUser()
    }

    /**
     * Update the balance.
     *
     * @param userAccountDetail The user account detail.
     * @param newBalance        Balance information.
     */
    fun updateBalance(
        userAccountDetail: LoginResponse.UserAccountDetail?,
        newBalance: Balance
    ) {
        // Only the token count of the new balance reaches the view; the account detail argument is
        // not read here.
        showTokenCount(newBalance.token)
    }

    override fun onRequestFailed(message: String?) {
        // Shows the given message when it has text. A null or empty message falls back to a fixed
        // generic text, and both cases appear in an alert using the btn_ok string for its button.
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(activity, message, R.string.btn_ok)
        } else {
            AlarmUtils.alert(
                activity, "System went wrong, please try again later or report this issue to us.",
                    R.string.btn_ok
            )
        }
    }
}
