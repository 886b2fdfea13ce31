package com.norterio.fantasyspin

import com.norterio.fantasyspin.activitys.SignUpActivity
import com.norterio.fantasyspin.activitys.TokenBoardingActivity
import com.norterio.fantasyspin.common.BaseNavBarActivity
import com.norterio.fantasyspin.data.ModelManager

/**
 * Opens, for a result under requestCode, the token profile (birthday, location and email) that
 * TokenBoardingActivity collects and returns RESULT_OK for. A guest (grade 0) has no profile to
 * complete yet and signs up first, in the short flow; goHome says whether sign-up then ends on
 * home (null counts as false).
 */
object ProfileLauncher {
    fun launch(activity: BaseNavBarActivity<*, *>?, goHome: Boolean?, requestCode: Int) {
        if (activity == null) {
            return
        }
        if (ModelManager.get().loadUserAccountDetail().grade == 0) {
            activity.changeActivityForResult(
                SignUpActivity::class.java,
                SignUpActivity.createArguments(true, goHome ?: false),
                requestCode
            )
        } else {
            activity.changeActivityForResult(TokenBoardingActivity::class.java, requestCode)
        }
    }
}
