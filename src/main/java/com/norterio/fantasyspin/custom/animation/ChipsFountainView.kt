/*
 * Shows a short burst of coin sprites that fly out from the centre of the view on parabolic paths,
 * drawn through the FPSTextureView display-object library. animateChip makes the view visible and
 * starts a 200 ms fixed-rate Timer. For the first Duration milliseconds, each tick adds five
 * sprites to the shared container. After that, it waits until every sprite has removed itself or
 * TIMEOUT has passed. Then it hides the view on the UI thread, reports onChipsDone, and resets the
 * container and timer through internalStop. Subclasses change only the bitmap, via
 * createIconBitmap.
 */
package com.norterio.fantasyspin.custom.animation

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import com.nostra13.universalimageloader.core.ImageLoader
import com.daasuu.library.FPSTextureView
import com.daasuu.library.Container
import com.daasuu.library.DisplayObject
import com.norterio.fantasyspin.AppLogger
import com.norterio.fantasyspin.R
import com.norterio.fantasyspin.common.utils.PictureUtils
import com.norterio.fantasyspin.custom.views.InstantWinPlayerAnimator
import java.util.Timer
import java.util.TimerTask
import com.nostra13.universalimageloader.core.assist.ImageSize

/**
 * Project: FantasySpin
 * File: ChipsFountainView
 */
open class ChipsFountainView : FPSTextureView, ChipFountain {
    companion object {
        /**
         * The emitting window in milliseconds: with a 200 ms period, ticks at 0, 200 … 2000 each
         * emit, so 11 ticks × 5 = 55 sprites per burst.
         */
        protected const val Duration: Long = 2000
        /**
         * Hard limit of 2300 ms after start; past it the burst ends even if sprites are still on
         * screen.
         */
        protected const val TIMEOUT: Long = Duration + 300
    }

    /**
     * Launch point of every sprite, set in onMeasure to the view centre; it stays 0,0 until the
     * first measure.
     */
    private var positionX: Float = 0.toFloat()
    private var positionY: Float = 0.toFloat()
    /**
     * Start time of the current burst, read on the Timer thread to decide whether to keep emitting
     * or to finish.
     */
    protected var currentTime: Long = 0
    private var iconBitmap: Bitmap? = null
    /**
     * Holds every live sprite; its displayList size tells the timer when all sprites have gone,
     * and internalStop replaces it with an empty one.
     */
    protected var container = Container()
    /**
     * lateinit, so it is checked with isInitialized before cancel; it exists only after the first
     * animateChip or internalStop.
     */
    private lateinit var mTimer: Timer
    var chipsListener: InstantWinPlayerAnimator.ChipsListener? = null

    @JvmOverloads
    constructor(context: Context?) : super(context) {
        initView()
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context?, fps: Int) : super(context, fps) {
        initView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Integer halving before conversion, e.g. width 401 and height 300 give a launch point of
        // (200.0, 150.0).
        positionX = (measuredWidth / 2).toFloat()
        positionY = (measuredHeight / 2).toFloat()
    }

    /**
     * Runs from every constructor, so createIconBitmap is called before a subclass's own fields
     * are initialised; overrides must not rely on them.
     */
    private fun initView() {
        this.visibility = View.INVISIBLE
        AppLogger.log("start load Chip Icon Bitmap")
        iconBitmap = createIconBitmap()
        addChild(container)
        AppLogger.log("End load Chip Icon Bitmap")
    }

    /**
     * Called from the Timer thread, so the visibility change and listener call are posted to the
     * view's Handler; when handler is null, as for a detached view, both are skipped, but
     * internalStop still runs.
     */
    private fun animateAfterChipDone() {
        handler?.post {
            visibility = View.INVISIBLE
            AppLogger.log("硬幣-Callback onChipsDone")
            chipsListener?.onChipsDone(this, "Chip")
        }
        internalStop()
    }

    /**
     * Starting again while a burst runs cancels the old timer and restarts the clock, but sprites
     * already in the container keep flying.
     */
    fun animateChip() {
        tickStart()
        visibility = View.VISIBLE

        if (::mTimer.isInitialized) mTimer.cancel()
        mTimer = Timer()

        currentTime = System.currentTimeMillis()

        // Called on the calling thread, before the first tick is scheduled.
        chipsListener?.onChipsStart(this, "Chip")

        mTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // 計算時間是否到
                val passedTime = System.currentTimeMillis() - currentTime
                // Worked case: at passedTime 2000 the tick still emits, and at 2200 it moves to
                // the finishing branch.
                if (passedTime <= Duration) {
                    // 在時間內持續噴
                    for (i in 0..4) {
                        AppLogger.log("硬幣-噴硬幣:$i")
                        createParabolicMotionBitmap()
                    }
                } else {
                    // 時間到停止噴
                    AppLogger.log("硬幣-噴硬幣時間到")
                    // 間時間到再等播完
                    val checkTime = System.currentTimeMillis() - currentTime
                    val dropChips = container.displayList.size
                    // Keeps waiting while sprites remain and less than TIMEOUT has passed; an
                    // empty container or 2300 ms ends the burst.
                    if (dropChips != 0 && checkTime <= TIMEOUT) {
                        AppLogger.log("硬幣-還有硬幣在畫面上沒被殺頭 chips:$dropChips, timeout? =$checkTime")
                    } else {
                        animateAfterChipDone()
                    }
                }
            }

        }, 0, 200)
    }

    /**
     * Stops the drawing tick and swaps in a new empty container, so sprites from a finished burst
     * do not carry into the next one.
     */
    private fun internalStop() {
        tickStop()

        removeAllChildren()
        container = Container()
        addChild(container)

        // Cancelling from inside the Timer's own task stops future runs, and the current run
        // returns normally.
        if (::mTimer.isInitialized) mTimer.cancel()
        mTimer = Timer()
    }

    /**
     * Ends the burst at once through the same path as a natural finish, so onChipsDone is still
     * reported.
     */
    fun stop() {
        animateAfterChipDone()
    }

    /**
     * Does nothing when no icon bitmap is present.
     */
    private fun createParabolicMotionBitmap() {
        if (iconBitmap == null) {
            return
        }

        val coinsSprite = DisplayObject()
        // A sprite is removed from the container when it touches the bottom, left or right edge;
        // nothing removes it on the top edge.
        val removeSpriteListener = com.daasuu.library.callback.AnimCallBack {
            container.removeChild(coinsSprite)
        }
        // The bitmap is cut as a 4 × 4 sheet of 16 frames played once at frequency 2; when the
        // frames end, the sprite removes itself. Horizontal speed is drawn from [-15, 25) and
        // vertical speed from [-55, 10), with downward acceleration 1, so most sprites rise first
        // and then fall.
        coinsSprite
                .with(
                        com.daasuu.library.drawer.SpriteSheetDrawer(iconBitmap!!, iconBitmap!!.width / 4, iconBitmap!!.height / 4, 16)
                                .spriteLoopNum(1)
                                .frequency(2)
                                .spriteAnimationEndCallBack {
                                    // 動畫放完後移除
                                    container.removeChild(coinsSprite)
                                })
                .parabolic()
                .transform(positionX, positionY)
                .reboundBottom(false)
                .initialVelocityX((Math.random() * 40 + -15).toFloat())
                .initialVelocityY((Math.random() * 65 + -55).toFloat())
                .accelerationY(1.0f)
                .bottomHitCallback(removeSpriteListener)
                .leftHitCallback(removeSpriteListener)
                .rightHitCallback(removeSpriteListener)
                .end()
        container.addChild(coinsSprite)
    }

    protected open fun createIconBitmap(): Bitmap {
        val imageLoader = ImageLoader.getInstance()
        val options = PictureUtils.getMemoryCacheDisplayImageOptions()
        // Loads the coin drawable synchronously, at a 256 × 256 target size, with the shared
        // memory-cache options.
        return imageLoader.loadImageSync("drawable://" + R.drawable.ic_ghistory_coins, ImageSize(256, 256), options)
    }
}
