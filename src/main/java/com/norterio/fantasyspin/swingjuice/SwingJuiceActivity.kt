/*
 * Shows a screen inflated from SwingJuiceImageBinding and logs a view event when it is created.
 * Its get button logs a click event and opens the configured swingjuice link after filling in the
 * user id, platform and version placeholders. Both button subscriptions are held in one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.norterio.fantasyspin.swingjuice

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.IntentUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.data.ModelManager
import com.norterio.fantasyspin.log.UsageCollecter
import app.ui.binding.SwingJuiceImageBinding
import io.reactivex.disposables.CompositeDisposable

class SwingJuiceActivity : AppCompatActivity() {

    private val binding: SwingJuiceImageBinding by lazy {
        SwingJuiceImageBinding.inflate(layoutInflater)
    }

    private var disposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UsageCollecter.sendEvent("sj_view_interstitial", useUUID = true)

        setContentView(binding.root)

        disposable = CompositeDisposable().also {
            it.add(binding.btnClose.onSafeClick {
                MediaHandler.getInstance().playClick()
                finish()
            })

            it.add(binding.btnGet.onSafeClick {
                MediaHandler.getInstance().playClick()
                UsageCollecter.sendEvent("sj_click_interstitial", useUUID = true)
                // Nothing opens if the config, its link section or the link is null; for example
                // "id=__USER_ID__&p=__PLATFORM__" becomes "id=" plus the current user id and
                // "&p=android".
                ModelManager.get().initConfig?.link?.swingjuiceLink?.also { link ->
                    IntentUtils.openUrl(
                        this,
                        link.replace("__USER_ID__", ModelManager.get().userId)
                            .replace("__PLATFORM__", "android")
                            .replace("__VERSION__", "3.2.0")
                    )
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            // Clearing the field after disposing means a later call finds null and does nothing.
            if (!it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored; the screen closes only through its close button.
    }
}
