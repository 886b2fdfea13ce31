/*
 * Maps every abstract view property of LineupBaseFragment onto a view of a LineupInfoBinding
 * layout, and pairs the screen with a SpinResultPresenter. It mirrors SpinResultAltFragment, using
 * this layout's id names instead.
 */
package app.fragments

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.fragment.LineupBaseFragment
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.LineupInfoBinding
import app.ui.binding.LineupPlayerBinding
import app.presenter.SpinResultPresenter

/**
 * Binds to LineupInfoBinding, where SpinResultAltFragment binds to LineupInfoPgaBinding; in both,
 * the set of properties to supply is fixed by LineupBaseFragment.
 */
@UsingPresenter(value = SpinResultPresenter::class, singleton = false)
class SpinResultFragment : LineupBaseFragment<LineupInfoBinding>() {

    /**
     * Getters look each view up through binding on every read rather than storing it. Every text
     * view id here carries a Text suffix that the property name drops, e.g. titleText backs title.
     */
    override val editButton: FrameLayout
        get() = binding.editButton

    override val currencyIcon: ImageView
        get() = binding.currencyIcon

    override val tagCrewIcon: ImageView
        get() = binding.tagCrewIcon

    override val sportTypeIcon: ImageView
        get() = binding.sportTypeIcon

    /**
     * Hands back the nested LineupPlayerBinding itself, so the player views are reached through
     * its fields rather than through this binding.
     */
    override val playerLayout: LineupPlayerBinding
        get() = binding.playerLayout

    override val starsLayout: LinearLayout
        get() = binding.starsLayout

    override val recycler: RecyclerView
        get() = binding.recycler

    override val gameSubTitle: FSTextView
        get() = binding.gameSubTitleText

    override val header1: FSTextView
        get() = binding.header1Text

    override val header3Score: FSTextView
        get() = binding.header3ScoreText

    override val headerRank: FSTextView
        get() = binding.headerRankText

    override val headerScore: FSTextView
        get() = binding.headerScoreText

    override val rpl: FSTextView
        get() = binding.rplText

    override val spinCount: FSTextView
        get() = binding.spinCountText

    override val spinLeft: FSTextView
        get() = binding.spinLeftText

    override val title: FSTextView
        get() = binding.titleText

    override val totalScore: FSTextView
        get() = binding.totalScoreText

    override val totalWon: FSTextView
        get() = binding.totalWonText

    override val wonLabel: FSTextView
        get() = binding.wonLabelText

    override val youHave: FSTextView
        get() = binding.youHaveText
}
