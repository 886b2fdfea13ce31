/*
 * Runs the screen where a user confirms birthday, location and email before redeeming tokens, and
 * passes each choice to TokenBoardingPresenter. The presenter calls populateFields to fill the
 * form and wire its clicks. Picking a date or a location sends that value to the presenter right
 * away. The confirm button validates the form and then submits the email. The presenter then picks
 * one of the public show* methods, and the result set there or in finishWithRedeemResult tells the
 * caller whether to go on.
 */
package com.norterio.fantasyspin.activitys

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.TextStyles
import com.norterio.fantasyspin.common.BaseNavBarActivity
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.common.utils.Utility
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.custom.jsons.Countrys
import com.norterio.fantasyspin.custom.jsons.Countrys.Country
import com.norterio.fantasyspin.custom.jsons.States.State
import com.norterio.fantasyspin.model.response.LoginResponse.UserAccountDetail
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.TokenBoardingBinding
import dialogs.BlockedDialogs
import dialogs.ConfirmDialogs
import dialogs.RedeemSuccessDialog
import spannable.appendStyled
import extensions.bindClick
import spannable.styledText
import app.fragments.FragmentScreen
import presenters.TokenBoardingPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Collects birthday, location and email before tokens can be redeemed.
 */
@UsingPresenter(
  singleton = false,
  value = TokenBoardingPresenter::class
)
class TokenBoardingActivity : BaseNavBarActivity<TokenBoardingPresenter, TokenBoardingBinding>() {


  /**
   * Builds the start extras; the flag stored under BOOLEAN is read back in finishWithRedeemResult.
   */
  companion object ExtrasBuilder {
    const val BOOLEAN = "BOOLEAN"

    fun buildExtras(canRedeem: Boolean): Bundle {
      val bundle = Bundle()
      bundle.putBoolean(BOOLEAN, canRedeem)
      return bundle
    }
  }

  /**
   * Last date chosen in the picker, as epoch millis in the device time zone.
   */
  private var birthdayMillis: Long? = null
  /**
   * Kept so a second tap can dismiss the open picker instead of stacking another one.
   */
  private var datePickerDialog: DatePickerDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }



  /**
   * Marks the screen as shown on every destroy, whether it closes through the close button, a
   * blocked dialog or a successful redeem.
   */
  override fun onDestroy() {
    FantasySpinApplication.getInstance().setTokenBoardingShown(true)
    super.onDestroy()
  }

  /**
   * A missing extra or missing key leaves redeemTokens false, so only a caller that passed true
   * gets the redeem screen opened. RESULT_OK is set either way.
   */
  private fun finishWithRedeemResult() {
    var redeemTokens = false
    val extras: Bundle? = intent?.extras
    if (extras != null) {
      if (extras.containsKey(BOOLEAN)) {
        redeemTokens = extras.getBoolean(BOOLEAN)
      }
    }
    if (redeemTokens) {
      openRedeemTokens()
    }
    setResult(RESULT_OK)
    finish()
  }

  override fun initViews() {
    binding.descriptionText.text = styledText("Use your ")
      .appendStyled("FREE Tickets", textColor = TextStyles.yellowTab)
      .appendStyled(" to enter & ")
      .appendStyled("WIN redeemable Tokens", textColor = TextStyles.yellowTab)
      .appendStyled(" that can be used for prizes.")
      .build()
    // Finishes without calling setResult, so the caller receives Android's default
    // RESULT_CANCELED.
    binding.closeLayout.bindClick {
      MediaHandler.getInstance().playClick()
      finish()
    }
  }

  fun showError(message: String?) {
    try {
      AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.btn_ok, null)
        .show()
    } catch (e: Exception) {
      AppLogger.logException(e)
    }
  }

  /**
   * Fills the form from the account and registers the click handlers here, so the pickers and the
   * confirm button do nothing until the presenter has called this.
   */
  fun populateFields(userAccountDetail: UserAccountDetail?) {
    binding.run {
      emailInput.setText(userAccountDetail?.email ?: "")
      locationText.text = FormattingUtils.formatLocation(userAccountDetail?.state, userAccountDetail?.country)

      try {

        // The stored birthday is read as yyyy-MM-dd and shown in this format, e.g. "2001-03-09"
        // becomes "Mar / 09 / 2001".
        val formatter = SimpleDateFormat("MMM / dd / yyyy", Locale.US)

        birthdayText.text = formatter.format(
          SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(
            userAccountDetail?.birthday
          )
        )
      } catch (e: Exception) {
        AppLogger.logException(e)
        FirebaseCrashlytics.getInstance().log("Birthday: ${userAccountDetail?.birthday}")
        FirebaseCrashlytics.getInstance().log("Email: ${userAccountDetail?.email}")
        FirebaseCrashlytics.getInstance().recordException(e)
        birthdayText.text = ""
        presenter.updateBirthday(null)
      }

      birthdayText.onSafeClick {
        MediaHandler.getInstance().playClick()
        showBirthdayPicker(userAccountDetail)
      }
      locationText.onSafeClick {
        MediaHandler.getInstance().playClick()
        showLocationPicker(userAccountDetail)
      }
      // The email is the only value sent on submit; birthday and location have already gone to the
      // presenter when they were picked.
      confirmButtonLayout.onSafeClick {
        MediaHandler.getInstance().playClick()
        if (validateForm()) {
          presenter.submitEmail(emailInput.text.toString())
        }
      }
    }
  }

  private fun showBirthdayPicker(userAccountDetail: UserAccountDetail?) {
    datePickerDialog?.run {
      if (isShowing) {
        dismiss()
      }
    }
    // Opens on the saved birthday when it parses; otherwise it opens on today's date shifted back.
    val calendar = Calendar.getInstance()
    try {
      val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(userAccountDetail?.birthday ?: "")
      calendar.time = date
    } catch (e: Exception) {
      calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 13) // 13 years ago
    }
    datePickerDialog =
      DatePickerDialog(
        this, android.app.AlertDialog.THEME_HOLO_DARK,
        { view, year, month, dayOfMonth ->
          onBirthdaySet(view, year, month, dayOfMonth)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
      )
    datePickerDialog?.show()
  }

  /**
   * Calendar.getInstance starts at the current moment and only the date fields are overwritten, so
   * the millis keep the current time of day. The month is zero-based both in DatePicker and in
   * Calendar, so no offset is needed.
   */
  private fun onBirthdaySet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    val formatter = SimpleDateFormat("MMM / dd / yyyy", Locale.US)
    binding.birthdayText.setText(formatter.format(calendar.timeInMillis))
    birthdayMillis = calendar.timeInMillis
    presenter.updateBirthday(calendar.timeInMillis)
  }

  /**
   * Builds one flat list of (country, state) pairs. US and CA first get a header entry: a copy
   * holding only the name, so its code stays empty. Then come one entry per state. A country
   * without states gets a single entry with an empty State.
   */
  private fun showLocationPicker(userAccountDetail: UserAccountDetail?) {
    val countries = Countrys.getCountries()
    val chooseList = ArrayList<Pair<Country, State>>()
    for (country: Country in countries) {
      if (country.getCode() == "US" || country.getCode() == "CA") {
        val pseudoCountry = Country()
        pseudoCountry.setName(country.getName())
        chooseList.add(Pair(pseudoCountry, State()))
      }
      if (country.getStates().isNotEmpty()) {
        for (state: State in country.getStates()) {
          chooseList.add(Pair(country, state))
        }
      } else {
        chooseList.add(Pair(country, State()))
      }
    }

    showStatePicker(chooseList)
  }

  /**
   * A row shows the state name when the state has a code. Otherwise it shows "- country -", which
   * applies both to the US/CA headers and to countries without states.
   */
  private fun showStatePicker(chooseList: ArrayList<Pair<Country, State>>) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    val list = ArrayList<String>()
    for (item: Pair<Country, State> in chooseList) {
      list.add(
        if (Utility.isNotEmptyOrNull(item.second.code)) item.second.name.toString()
        else "- ${item.first.name} -"
      )
    }
    builder.setItems(list.toTypedArray()) { dialog, which ->
      with(binding) {
        val choosen = chooseList[which]
        // A header row has no country code, which is how it is told apart from a country that has
        // no states but can still be chosen.
        if (Utility.isNotEmptyOrNull(choosen.first.code)) {
          if (Utility.isNotEmptyOrNull(choosen.second.code)) {
            // A state pick is shown as "State, Country", e.g. "Ontario, Canada", and both codes go
            // to the presenter.
            locationText.setText("${choosen.second.name}, ${choosen.first.name}")
            presenter.updateLocation(choosen.first.code, choosen.second.code)
          } else {
            locationText.setText("${choosen.first.name}")
            presenter.updateLocation(choosen.first.code, null)
          }
        } else {
          // only need to handle when you pick "- country -"
          // then you must pick a state
          showStatePicker(chooseList)
        }
      }
    }.show()
  }

  /**
   * Every check runs without stopping early, so each warning is refreshed on each press. INVISIBLE
   * hides a warning but keeps its space, so the layout does not shift.
   */
  private fun validateForm(): Boolean {
    var answer = true
    binding.run {
      if (birthdayText.text.isNullOrEmpty()) {
        warning1Text.visibility = View.VISIBLE
        answer = false
      } else {
        warning1Text.visibility = View.INVISIBLE
      }
      if (locationText.text.isNullOrEmpty()) {
        warning2Text.visibility = View.VISIBLE
        answer = false
      } else {
        warning2Text.visibility = View.INVISIBLE
      }
      // An email fails when it is empty or when Utility.isValidEmail rejects it.
      if (emailInput.text.isNullOrEmpty() ||
        !Utility.isValidEmail(emailInput.text.toString())) {
        warning3Text.visibility = View.VISIBLE
        answer = false
      } else {
        warning3Text.visibility = View.INVISIBLE
      }
    }
    return answer
  }

  fun openRedeemTokens() {
    changeActivity(
      FragmentSwitchActivity::class.java,
      FragmentSwitchActivity.buildArguments(FragmentScreen.RedeemToken, Bundle())
    )
  }

  /**
   * The number passed to BlockedDialogs chooses which dialog to show. Confirming cancels the
   * result and closes this screen.
   */
  fun showAgeBlockedDialog() {
    BlockedDialogs.newInstance(3) { isOk ->
      if (isOk) {
        setResult(RESULT_CANCELED)
        finish()
      }
    }.show(supportFragmentManager, "AGE_BLOCKED")
  }

  fun showAllBlockedDialog() {
    BlockedDialogs.newInstance(1) { isOk ->
      if (isOk) {
        setResult(RESULT_CANCELED)
        finish()
      }
    }.show(supportFragmentManager, "ALL_BLOCKED")
  }

  fun showLocationBlockedDialog() {
    BlockedDialogs.newInstance(2) { isOk ->
      if (isOk) {
        setResult(RESULT_CANCELED)
        finish()
      }
    }.show(supportFragmentManager, "LOCATION_BLOCKED")
  }

  /**
   * Unlike the blocked dialogs, confirming sets RESULT_CANCELED but keeps the screen open and
   * passes control to presenter.onRestrictionConfirmed. If the screen later finishes without
   * another setResult, the caller gets the canceled result.
   */
  fun showAgeDialog() {
    ConfirmDialogs.newInstance(3) { isOk ->
      if (isOk) {
        setResult(RESULT_CANCELED)
        presenter.onRestrictionConfirmed()
      }
    }.show(supportFragmentManager, "AGE")
  }

  fun showAllDialog() {
    ConfirmDialogs.newInstance(1) { isOk ->
      if (isOk) {
        setResult(RESULT_CANCELED)
        presenter.onRestrictionConfirmed()
      }
    }.show(supportFragmentManager, "ALL")
  }

  fun showLocationDialog() {
    ConfirmDialogs.newInstance(2) { isOk ->
      if (isOk) {
        setResult(RESULT_CANCELED)
        presenter.onRestrictionConfirmed()
      }
    }.show(supportFragmentManager, "LOCATION")
  }

  /**
   * The screen finishes only once the success dialog is dismissed. finishWithRedeemResult then
   * replaces any earlier canceled result with RESULT_OK.
   */
  fun showRedeemSuccess() {
    RedeemSuccessDialog.newInstance().apply {
      setOnDismissRunnable { finishWithRedeemResult() }
      show(supportFragmentManager, "PopupRedeemSuccessDialog")
    }
  }
}
