/*
 * Maps every abstract view property of LineupBaseFragment onto a view of a LineupInfoPgaBinding
 * layout, and pairs the screen with a SpinResultPresenter.
 */
package app.fragments

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.norterio.fantasyspin.custom.views.FSTextView
import com.norterio.fantasyspin.fragment.LineupBaseFragment
import com.grasea.grandroid.mvp.UsingPresenter
import app.ui.binding.LineupInfoPgaBinding
import app.ui.binding.LineupPlayerBinding
import app.presenter.SpinResultPresenter

/**
 * This fragment uses the same presenter type as SpinResultFragment; the two fragments differ only
 * in which binding class and view ids back these properties.
 */
@UsingPresenter(value = SpinResultPresenter::class, singleton = false)
class SpinResultAltFragment : LineupBaseFragment<LineupInfoPgaBinding>() {

    /**
     * Each getter reads through binding on every access instead of caching the view. Where an id
     * differs from its property name, as editButtonFrame does here, renaming a layout id only
     * touches these getters.
     */
    override val editButton: FrameLayout
        get() = binding.editButtonFrame

    override val currencyIcon: ImageView
        get() = binding.ivCurrency

    override val tagCrewIcon: ImageView
        get() = binding.ivTagCrew

    override val sportTypeIcon: ImageView
        get() = binding.ivSportType

    /**
     * Returns a nested binding rather than a single view, so callers reach the player views
     * through that binding's own fields.
     */
    override val playerLayout: LineupPlayerBinding
        get() = binding.playerLayout

    override val starsLayout: LinearLayout
        get() = binding.layoutStars

    override val recycler: RecyclerView
        get() = binding.recycler

    override val gameSubTitle: FSTextView
        get() = binding.tvGameSubTitle

    override val header1: FSTextView
        get() = binding.tvHeader1

    override val header3Score: FSTextView
        get() = binding.tvHeader3Score

    override val headerRank: FSTextView
        get() = binding.tvHeaderRank

    override val headerScore: FSTextView
        get() = binding.tvHeaderScore

    override val rpl: FSTextView
        get() = binding.tvRpl

    override val spinCount: FSTextView
        get() = binding.tvSpinCount

    override val spinLeft: FSTextView
        get() = binding.tvSpinLeft

    override val title: FSTextView
        get() = binding.tvTitle

    override val totalScore: FSTextView
        get() = binding.tvTotalScore

    override val totalWon: FSTextView
        get() = binding.tvTotalWon

    override val wonLabel: FSTextView
        get() = binding.tvWonLabel

    override val youHave: FSTextView
        get() = binding.tvYouHave
}
