/*
 * Shows a list of rewarded-video offers, plays an IronSource rewarded video when one is tapped,
 * and counts down to a reload once every offer is watched. The presenter pushes reward values and
 * the watched count into updateVideoRewards. That method refreshes the adapter, fires the chip
 * fountain when the watched count went up, and shows or hides the countdown. A one-second Rx
 * ticker runs updateCountdownText, and reaching zero asks the presenter to reload the wall.
 * Closing a video calls presenter.completeVideoWall. The soundChips flag, set by the fountain
 * listener, stops a running fountain before a video plays and keeps a new animation from starting
 * on top of it.
 */
package app.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.VideoWallPresenter
import app.ui.binding.WatchVideosBinding
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.FantasySpinApplication
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.adapter.VideoWallRecyclerAdapter
import com.norterio.fantasyspin.adapter.VideoWallRecyclerAdapter.ItemObject
import com.norterio.fantasyspin.adapter.VideoWallRecyclerAdapter.SimpleItemConfig
import com.norterio.fantasyspin.common.BaseFragment
import com.norterio.fantasyspin.common.FantasyUIEvent
import com.norterio.fantasyspin.common.NavBarShowType
import com.norterio.fantasyspin.common.sound.MediaHandler
import com.norterio.fantasyspin.common.utils.AlarmUtils
import com.norterio.fantasyspin.common.utils.FormattingUtils
import com.norterio.fantasyspin.custom.ColorfulDividerItemDecoration
import com.norterio.fantasyspin.custom.animation.ChipFountain
import com.norterio.fantasyspin.custom.views.InstantWinPlayerAnimator
import com.norterio.fantasyspin.data.ModelManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.grasea.grandroid.mvp.GrandroidActivity
import com.grasea.grandroid.mvp.UsingPresenter
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.kochava.base.Tracker
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

@UsingPresenter(value = VideoWallPresenter::class, singleton = false)
open class VideoWallFragment : BaseFragment<VideoWallPresenter, WatchVideosBinding>() {

    /**
     * This is nullable because stopTicking disposes and clears it. startTicking then builds a new
     * one, since an RxJava CompositeDisposable that is already disposed also disposes anything
     * added to it later.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var adapter: VideoWallRecyclerAdapter? = null
    /**
     * Seconds left on the countdown: set by updateVideoRewards and lowered by one on each tick.
     */
    private var timeSec: Int = 0
    private var soundChips = false
    /**
     * This is set and cleared inside the same click handler, so it only blocks re-entry while that
     * handler is running.
     */
    private var doubleClickGuard = false
    /**
     * This keeps counting across taps for the fragment's lifetime. Because the check is >= 5, the
     * fifth failed tap and every failed tap after it start a fresh IronSource init.
     */
    private var failCount: Int = 0
    private val chipsListener = SoundChipsListener()

    override fun getUISetting(): GrandroidActivity.UISettingEvent {
        return FantasyUIEvent(NavBarShowType.back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onFragmentCreate(arguments, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        startTicking()
        // When no rewarded video is ready on resume, the SDK is initialised with both the
        // offerwall and rewarded-video units.
        if (!IronSource.isRewardedVideoAvailable()) {
            IronSource.init(requireActivity(), requireContext().getString(R.string.iron_app_key), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.REWARDED_VIDEO);
        }
    }

    override fun onPause() {
        super.onPause()
        stopTicking()
    }

    override fun initViews() {
        setupVideoWall()
        // The fountain reports when it starts and finishes to chipsListener, which keeps
        // soundChips and the loop sound up to date.
        binding!!.fountainView.chipsListener = chipsListener
    }


    private fun setupVideoWall() {
        val list = ArrayList<ItemObject>()

        // The adapter starts out empty; updateVideoRewards later replaces its list.
        adapter = VideoWallRecyclerAdapter(
            requireContext(), list, SimpleItemConfig()
        ).also { a ->
            a.onClickWatch = { view, position, data ->
                if (!doubleClickGuard) {
                    doubleClickGuard = true
                    FirebaseCrashlytics.getInstance().log("Click watch video ${position}")
                    if (IronSource.isRewardedVideoAvailable()) {
                        FirebaseCrashlytics.getInstance().log("IronSource isRewardedVideoAvailable? true")
                        // A running fountain is stopped before the video takes over the screen.
                        if (soundChips) binding!!.fountainView.stop()
                        IronSource.shouldTrackNetworkState(FantasySpinApplication.getInstance(), true)
                        // The listener is set again before each show, so callbacks for this
                        // playback reach videoListener.
                        IronSource.setRewardedVideoListener(videoListener)
                        // Placement names are 1-based: the row at position 0 asks for
                        // "VideoRewards1".
                        val pn = "VideoRewards" + (position + 1)
                        AppLogger.i("pn = $pn")
                        FirebaseCrashlytics.getInstance().log("start to show rewarded video placementName: ${pn}")
                        val calendar = java.util.Calendar.getInstance()
                        val account = ModelManager.get().loadUserAccountDetail()
                        val balance = ModelManager.get().loadBalance()
                        // The tracking event goes out when playback is requested, not when the
                        // reward callback arrives. It carries the user id and name, the formatted
                        // time, the row's reward value and the current chip balance.
                        Tracker.sendEvent(
                            Tracker.Event("completed_video_ad").setUserId(account.userId)
                                .setUserName(account.name)
                                .addCustom(
                                    "dateString",
                                    FormattingUtils.TRACKER_FORMAT.format(calendar.time)
                                )
                                .addCustom("reward", data.dataObject.toString())
                                .addCustom("balance", balance.chip.toString())
                                .setDate(calendar.time)
                        )
                        IronSource.showRewardedVideo(pn)
                        FirebaseCrashlytics.getInstance().log("showRewardedVideo called placementName: ${pn}")
                    } else {
                        failCount++
                        FirebaseCrashlytics.getInstance().log("IronSource isRewardedVideoAvailable? false , failed count:${failCount}")
                        AlarmUtils.alert(getContext(), "Sorry! No video available at this time. Please try again later.")
                        // Re-initialise the SDK after repeated unavailability
                        if (failCount >= 5) {
                            IronSource.init(requireActivity(), requireContext().getString(R.string.iron_app_key), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.REWARDED_VIDEO);
                        }
                    }
                    doubleClickGuard = false
                }
            }
        }

        binding!!.recyclerView.run {
            // Rows are spaced by a transparent dp_8 divider.
            addItemDecoration(
                ColorfulDividerItemDecoration(
                    this@VideoWallFragment.resources.getDimensionPixelOffset(R.dimen.dp_8),
                    Color.TRANSPARENT
                )
            )

            layoutManager = LinearLayoutManager(this@VideoWallFragment.context)

            adapter = this@VideoWallFragment.adapter
        }
    }

    private fun startTicking() {
        // Stopping first ensures that only one interval subscription ever updates the label.
        stopTicking()
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.apply {
            // The interval emits off the main thread, so observeOn moves each tick to the main
            // thread because updateCountdownText writes to views; errors are only printed.
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                updateCountdownText()
            }, { it.printStackTrace() }).apply { add(this) }
        }
    }

    private fun stopTicking() {
        // The disposable is only disposed while it is live, and the field is nulled so the next
        // startTicking creates a new one.
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
            disposables = null
        }
    }

    private fun updateCountdownText() {
        AppLogger.i("update time timeSec=$timeSec")
        // The formatter is given milliseconds, hence the multiplication by 1000.
        val formattedTime = FormattingUtils.formatStartInTime(timeSec * 1000L, "%d H   %d M   %d S")

        binding!!.countingVideoLayout.timeLabel.text = formattedTime
        // The label shows the value before it is lowered. For example, with timeSec 2, the first
        // tick shows 2 and leaves 1, and the next shows 1 and leaves 0, which stops the ticker and
        // reloads the wall.
        timeSec--
        if (timeSec <= 0) {
            stopTicking()
            presenter.loadVideoWall()
        }
    }

    fun updateVideoRewards(videoRewards: List<Int>, watched: Int, timeSec: Int?) {
        // This is computed before the list is replaced. It is true only if the new watched count
        // is above the adapter's previous one and the adapter already had rows, so the first load
        // onto an empty list never counts as earning. Example: previous watched 2, new 3, five
        // rows gives true.
        val canEarn = (adapter?.watched ?: 0) < watched && (adapter?.list?.size ?: 0) != 0

        adapter?.apply {
            list = videoRewards.map { ItemObject(it) }.toMutableList()
        }

        adapter?.watched = watched
        adapter?.hasEarned = canEarn
        adapter?.notifyDataSetChanged()

        if (canEarn) {
            if (!soundChips) binding!!.fountainView.animateChip()
        }

        // When every offer has been watched, the countdown is shown, a null time becomes 0, the
        // label is drawn at once and ticking starts; otherwise the countdown is hidden.
        if (watched == videoRewards.size) {
            binding!!.countingVideoLayout.root.visibility = View.VISIBLE
            this.timeSec = timeSec ?: 0
            updateCountdownText()
            startTicking()
        } else {
            binding!!.countingVideoLayout.root.visibility = View.GONE
        }


    }


    /**
     * Links the fountain to a looping chip sound and tracks whether a fountain is running.
     */
    private inner class SoundChipsListener : InstantWinPlayerAnimator.ChipsListener {
        var soundController: MediaHandler.SoundController? = null

        override fun onChipsStart(s: ChipFountain?, type: String?) {
            soundChips = true;
            soundController?.stop()
            // Any earlier loop is stopped first. playLoop hands back its controller through the
            // callback, and onChipsDone uses that controller to stop the sound.
            MediaHandler.getInstance().playLoop(MediaHandler.Sound.Instant_Chip) { soundController = it }
        }

        override fun onChipsDone(s: ChipFountain?, type: String?) {
            soundChips = false;
            soundController?.stop()
            soundController = null
        }
    }

    /**
     * Gives rewarded-video show failures their own type when they are recorded as non-fatal
     * exceptions.
     */
    class LoggedException(message: String) : RuntimeException(message) {

    }

    /**
     * Of these callbacks, only close, open and show-failure act on the app; the rest only log.
     */
    private val videoListener: RewardedVideoListener =  object : RewardedVideoListener {
        override fun onRewardedVideoAdClicked(placement: Placement?) {
            AppLogger.i("onRewardedVideoAdClicked $placement")
        }
        override fun onRewardedVideoAdClosed() {
            AppLogger.i("onRewardedVideoAdClosed")
            // Closing a video is what tells the presenter that a video on the wall has been
            // completed.
            presenter.completeVideoWall()
            FantasySpinApplication.getInstance().onVideoAdClosed()
        }
        override fun onRewardedVideoAdEnded() {
            AppLogger.i("onRewardedVideoAdEnded")
        }
        override fun onRewardedVideoAdOpened() {
            AppLogger.i("onRewardedVideoAdOpened")
            FantasySpinApplication.getInstance().onVideoAdOpened()
        }
        override fun onRewardedVideoAdRewarded(placement: Placement?) {
            AppLogger.i("onRewardedVideoAdRewarded $placement")
        }
        override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
            AppLogger.i("onRewardedVideoAdShowFailed $error")
            FirebaseCrashlytics.getInstance().log("onRewardedVideoAdShowFailed code: ${error?.errorCode}, message: ${error?.errorMessage}")
            FirebaseCrashlytics.getInstance().recordException(LoggedException("onRewardedVideoAdShowFailed code: ${error?.errorCode}, message: ${error?.errorMessage}"));
            // The failure is logged, recorded as a non-fatal exception, and unsent reports are
            // sent right away rather than at the next launch.
            FirebaseCrashlytics.getInstance().sendUnsentReports()
        }
        override fun onRewardedVideoAdStarted() {
            AppLogger.i("onRewardedVideoAdStarted")
        }
        override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
            AppLogger.i("onRewardedVideoAvailabilityChanged $available")
        }
    }

}
