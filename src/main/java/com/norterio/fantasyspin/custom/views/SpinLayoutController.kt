/*
 * Process-wide holder for the spin screen: it picks and inflates the golf or football player
 * layout, preloads spin ads, and keeps fields for a cached layout, the last league and ad-load
 * state.
 */
package com.norterio.fantasyspin.custom.views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsManager
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.LeagueType
import com.norterio.fantasyspin.model.AdLocale

/**
 * The lint check is suppressed because this singleton holds a ViewGroup in cacheLayout.
 */
@SuppressLint("StaticFieldLeak")
object SpinLayoutController {
    var cacheLayout: ViewGroup? = null

    var lastLeague: LeagueType? = null
    var isSpinAdLoaded = false

    /**
     * Inflates a new layout on every call with the application context and no parent; the PGA
     * league string selects the six-player golf layout, and any other string selects the
     * eight-player NFL layout.
     */
    fun createSpinLayoutIfNeed(league: String): ViewGroup {
        val context = FantasySpinApplication.getInstance()
        return if (league == LeagueType.PGA.league) {
            // With a null parent, the layout_ attributes on the inflated root are not applied
            // until the caller adds the layout to a parent.
            LayoutInflater.from(context).inflate(R.layout.fragment_spinplayer_golf_6player_new, null, false) as ViewGroup
        } else {
            LayoutInflater.from(context).inflate(R.layout.fragment_spinplayer_nfl_8player_new, null, false) as ViewGroup
        }
    }

    fun destroyView() {
    }

    fun resetView() {
    }

    fun preloadSpinAdView(){
        val context = FantasySpinApplication.getInstance()
        // Passes the application context, so the preload is tied to no activity.
        AdsManager.preloadAds(context, AdLocale.SPIN)
    }
}
