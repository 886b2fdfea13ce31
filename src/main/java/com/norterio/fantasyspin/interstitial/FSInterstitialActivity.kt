package com.norterio.fantasyspin.interstitial

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.IntentUtils
import com.norterio.fantasyspin.common.utils.onSafeClick
import com.norterio.fantasyspin.data.ModelManager
import app.ui.binding.FsInterstitialBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * Full-screen house ad for the FantasySpin store, opened from a "shop_fs" promotion: GET opens the
 * store link of the init config, close leaves.
 */
class FSInterstitialActivity : AppCompatActivity() {

    private val binding: FsInterstitialBinding by lazy {
        FsInterstitialBinding.inflate(layoutInflater)
    }

    private var disposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        disposable = CompositeDisposable().also {
            it.add(binding.btnClose.onSafeClick {
                MediaHandler.getInstance().playClick()
                finish()
            })

            it.add(binding.btnGet.onSafeClick {
                MediaHandler.getInstance().playClick()
                // Nothing opens when the init config or its store link is missing.
                ModelManager.get().initConfig?.link?.fantasyspinStoreLink?.also { link ->
                    IntentUtils.openUrl(this, link.replace("__USER_ID__", ModelManager.get().userId ?: ""))
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }
}
