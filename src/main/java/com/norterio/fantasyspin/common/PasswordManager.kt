/*
 * Checks a password and its confirmation against the same rules: both are present, the length is
 * from 8 to 20 inclusive, the two are equal, and StringValidator accepts the password.
 * validatedPassword returns only whether every rule passes. showAlertIfError runs the checks in
 * order and shows one alert, for the first rule that fails. For example, "abc" gives the too-short
 * alert, and "abcdefgh" against "abcdefgi" gives the not-the-same alert. A null context shows
 * nothing.
 */
package com.norterio.fantasyspin.common

import android.content.Context

import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.Utility

import util.StringValidator

/**
 * Password Manager
 */

object PasswordManager {
    fun showAlertIfError(context: Context?, password: String?, repassword: String?) {
        context ?: return

        val msg: String

        if (!Utility.isNotEmptyOrNull(password)) {
            msg = String.format("Please %s.", "enter your password")
            AlarmUtils.alert(context, msg, R.string.btn_ok)
        } else if (password != null && password.length < 8) {
            AlarmUtils.alert(context, context.getString(R.string.alert_password_too_short), R.string.btn_ok)
        } else if (password != null && password.length > 20) {
            AlarmUtils.alert(context, context.getString(R.string.alert_password_too_long), R.string.btn_ok)
        } else if (!Utility.isNotEmptyOrNull(repassword)) {
            msg = String.format("Please %s.", "confirm your password")
            AlarmUtils.alert(context, msg, R.string.btn_ok)
        } else if (password != repassword) {
            AlarmUtils.alert(context, context.getString(R.string.alert_password_not_the_same), R.string.btn_ok)
        } else if (password != null && !StringValidator.isValid(password)) {

            AlarmUtils.alert(context, context.getString(R.string.alert_password_invalid), R.string.btn_ok)
        } else {
            // This branch is reached only when every check above passes, and it still shows the
            // not-allowed alert.
            AlarmUtils.alert(context, context.getString(R.string.alert_text_password_not_allow), R.string.btn_ok)
        }

    }

    fun validatedPassword(password: String?, repassword: String?): Boolean {
        // Null and empty both become "", and length 0 then fails the 8..20 range.
        val passwordValue: String = if (password.isNullOrEmpty()) "" else password
        val repasswordValue: String = if (repassword.isNullOrEmpty()) "" else repassword
        val isSameAndNotEmpty: Boolean = passwordValue.isNotEmpty() && repasswordValue.isNotEmpty() && passwordValue == repasswordValue
        // The range is inclusive, so lengths 8 and 20 pass, while 7 and 21 fail.
        return passwordValue.length in 8..20
                && isSameAndNotEmpty
                && passwordValue.let { StringValidator.isValid(it) }
                && repasswordValue.let { StringValidator.isValid(it) }
    }
}
