/*
 * Plays a coin or token shower over one slot. The constructor places a red border around the slot
 * and loads the shared icon bitmaps. animateShowRedStroke blinks the border and stores the mask
 * view. animateGoldOrChip then starts a 200 ms Timer that spawns sprite particles into a Container
 * drawn by an FPSTextureView. When the timer sees the shower has ended, it posts the
 * hide-and-notify work to the handler and stops. Observer updates from another animator, or
 * forceStopAnimateChip, end a run early, and recycle releases the static bitmaps and references.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.legacy.widget.Space;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.daasuu.library.FPSTextureView;
import com.daasuu.library.Container;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.animation.ChipFountain;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

public class InstantWinPlayerAnimator implements Observer, ChipFountain {

    /**
     * These constants are matched with equals against the constructor's type. Chip and
     * chip-and-gold both draw the chip icon, token draws its own icon, and gold draws no
     * particles.
     */
    public static final String TYPE_GOLD = "Gold";
    public static final String TYPE_CHIP = "Chip";
    public static final String TYPE_CHIP_AND_GOLD = "Chip_And_Gold";
    public static final String TYPE_TOKEN = "Token";
    // 撒硬幣總時間
    private static final long Duration = 2000;
    // 硬幣掉出去營幕以外timeout
    private final static long TIMEOUT = 2300;
    /**
     * Static, so shared by every instance. recycle() on any instance clears them for all, and the
     * next constructor loads them again. They are kept out of the loader's memory cache, so
     * recycling them never reaches a bitmap that another view took from that cache.
     */
    private static Bitmap iconBitmap;
    private static Bitmap iconBitmapToken;
    /**
     * Found by id inside frameContainer. If it is missing, the container is never attached and
     * nothing is drawn.
     */
    FPSTextureView fpsTextureView;
    private WeakReference<SlotLayout> slotLayoutRef;
    private int x, y;
    /**
     * Start time of the current chip run. animateChip sets it, and the timer thread reads it.
     */
    private long currentTime;
    private FrameLayout ivRedBoarder;

    /**
     * Point that every coin is launched from: the horizontal centre of the slot and its vertical
     * middle.
     */
    private int positionX, positionY;
    private ViewGroup frameContainer;
    /**
     * Holds the live coin objects. The size of its display list is how the timer tells whether
     * coins are still on screen. recycle sets it to null, so no run may start after that.
     */
    private Container container;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built this object.
     * The finish work is posted through it from the Timer thread.
     */
    private Handler handler;
    private Timer mTimer;
    private WeakReference<Context> context;
    private MaskView maskView;
    private ChipsListener chipsListener;
    private GoldListener goldListener;
    private TokenListener tokenListener;
    private String type = TYPE_GOLD; //default

    /**
     * Order matters here. The border is sized and placed before it is added. The bitmaps are
     * loaded before any run can pick them. The launch point is computed from the slot's current
     * layout values.
     */
    public InstantWinPlayerAnimator(Context context, int x, int y, final int width,
                                    final int height, int yOffset, SlotLayout sl, ViewGroup frameContainer, String type, boolean fromResults) {
        this.currentTime = 0;
        container = new Container();
        handler = new Handler();
        this.context = new WeakReference<>(context);
        this.x = x;
        this.y = y;
        slotLayoutRef = new WeakReference<>(sl);
        this.frameContainer = frameContainer;
        this.type = type;
        // Inflated without a parent so it can be added to frameContainer below with its own
        // constraint parameters.
        ivRedBoarder = (FrameLayout) LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.view_red_boarder, null);
        Space space = ivRedBoarder.findViewById(R.id.board_content);
        ViewGroup.LayoutParams space_lp = space.getLayoutParams();
        // The inner space takes the slot view's size, so the border's padding lands around the
        // slot.
        space_lp.width = sl.getSlotView().getWidth();
        space_lp.height = sl.getSlotView().getHeight();
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fpsTextureView = frameContainer.findViewById(R.id.fps_chip);

        AppLogger.i("Measure Board width/height:" + ivRedBoarder.getWidth() + ", " + ivRedBoarder.getWidth());
        lp.startToStart = ConstraintSet.PARENT_ID;
        lp.topToTop = ConstraintSet.PARENT_ID;
        // For example, with x = 40, a left padding of 8 and a slot view left of 12, the left
        // margin is 40 - 8 + 12 = 44.
        lp.leftMargin = x - ivRedBoarder.getPaddingLeft() + sl.getSlotView().getLeft();
        lp.topMargin = sl.getTop() + sl.getSlotView().getTop() - ivRedBoarder.getPaddingRight() + yOffset;
        frameContainer.addView(ivRedBoarder, lp);
        // A bitmap recycled through another instance is dropped, so the chip check below loads it
        // again.
        if (iconBitmap != null && iconBitmap.isRecycled()) {
            iconBitmap = null;
        }
        if (iconBitmap == null && (type.equals(TYPE_CHIP) || type.equals(TYPE_CHIP_AND_GOLD))) {
            AppLogger.i("start load Chip Icon Bitmap");
            // The load is synchronous on the calling thread and decoded toward 256 by 256.
            iconBitmap =  ImageLoader.getInstance().loadImageSync("drawable://" + R.drawable.ic_ghistory_coins, new ImageSize(256, 256), PictureUtils.getNoCacheDisplayImageOptions());
            AppLogger.i("End load Chip Icon Bitmap");
        }
        if (iconBitmapToken == null && type.equals(TYPE_TOKEN)) {
            AppLogger.i("start load Token Icon Bitmap");
            iconBitmapToken =  ImageLoader.getInstance().loadImageSync("drawable://" + R.drawable.ic_token, new ImageSize(256, 256), PictureUtils.getNoCacheDisplayImageOptions());
            AppLogger.i("End load Token Icon Bitmap");
        }
        // For example, with x = 100 and a slot width of 200, coins start at x = 200.
        positionX = x + sl.getWidth() / 2;
        positionY = sl.getTop() + sl.getHeight() / 2;
        // When fromResults is set, the status bar height is added to the vertical launch point.
        if (fromResults) {
            positionY += Utility.getStatusBarHeight(context);
        }
        if (fpsTextureView != null) {
            fpsTextureView.addChild(container);
        }
    }

    /**
     * Runs on the Timer thread or on the caller of forceStopAnimateChip. stop() runs immediately,
     * so the timer is cancelled before the posted UI block executes.
     */
    private void animateAfterChipDone() {
        handler.post(() -> {
            AppLogger.i("硬幣-隱藏紅框");
            // Chip-and-gold keeps the border and the mask. Only chip and token runs fade them out
            // here. Those two types need maskView to have been set by animateShowRedStroke first.
            if (type.equals(TYPE_CHIP) || type.equals(TYPE_TOKEN)) {
                animateDisableRedStroke(0, 200);
            }
            fpsTextureView.setVisibility(View.INVISIBLE);

            if (type.equals(TYPE_CHIP) || type.equals(TYPE_TOKEN)) {
                AppLogger.i("硬幣-隱藏Mask");
                maskView.hide(200, null);
                maskView.clearConfigs();
            }
            // A token run reports to the token listener when there is one. Otherwise it falls
            // through to the chips listener, the same as every other type.
            if (tokenListener != null && type.equals(TYPE_TOKEN)) {
                tokenListener.onTokenDone(this, type);
            } else if (chipsListener != null) {
                AppLogger.i("硬幣-Callback onChipsDone");
                chipsListener.onChipsDone(this, type);
            }
        });
        stop();
    }

    /**
     * Starts ticking the texture view, records the start time and fires the start callback before
     * the first timer tick.
     */
    private void animateChip(Animation.AnimationListener animete) {
        fpsTextureView.tickStart();
        fpsTextureView.setVisibility(View.VISIBLE);
        mTimer = new Timer();
        currentTime = System.currentTimeMillis();
        if (chipsListener != null && (type.equals(TYPE_CHIP) || type.equals(TYPE_CHIP_AND_GOLD))) {
            chipsListener.onChipsStart(this, type);
        } else if (tokenListener != null && type.equals(TYPE_TOKEN)) {
            tokenListener.onTokenStart(this, type);
        }
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if ((System.currentTimeMillis() - currentTime) <= Duration) { // 撒硬幣持續兩秒
                    for (int i = 0; i < 7; i++) {
                        AppLogger.i("硬幣-噴硬幣:" + i);
                        createParabolicMotionBitmap();
                    }
                } else {
                    AppLogger.i("硬幣-噴硬幣時間到");
                    long currentDuration = System.currentTimeMillis() - currentTime;
                    // Coins leave the display list when their sprite ends or they hit an edge.
                    // While any remain and the elapsed time is at most TIMEOUT, this tick does
                    // nothing.
                    if ((container.getDisplayList().size() != 0) && (currentDuration <= TIMEOUT)) {
                        AppLogger.i("硬幣-還有硬幣在畫面上沒被殺頭" + " chips:" + container.getDisplayList().size() + ", timeout? =" + currentDuration);
                    } else {
                        animateAfterChipDone();
                    }
                }
            }
        }, 0, 200);
    }

    @Deprecated
    private void animateFlare(Animation.AnimationListener listener) {
    }

    private void createParabolicMotionBitmap() {
        Bitmap b = currentBitmap();
        if (b != null) {
            final com.daasuu.library.DisplayObject p = new com.daasuu.library.DisplayObject();
            com.daasuu.library.callback.AnimCallBack particleCallback = () -> container.removeChild(p);
            // The bitmap is split into a 4 by 4 grid of 16 frames. A 256 pixel wide sheet gives 64
            // pixel frames.
            com.daasuu.library.drawer.SpriteSheetDrawer config = new com.daasuu.library.drawer.SpriteSheetDrawer(b, b.getWidth() / 4, b.getHeight() / 4, 16);
            // The coin removes itself after one sprite loop or when it hits the bottom, left or
            // right edge. Its initial velocity is drawn from x in [-15, 25) and y in [-55, 10),
            // and it accelerates by 1 in y.
            p.with(config.spriteLoopNum(1).frequency(2).spriteAnimationEndCallBack(() -> container.removeChild(p)))
                    .parabolic()
                    .transform(positionX, positionY)
                    .reboundBottom(false)
                    .initialVelocityX((float) ((-15) + Math.random() * 40))
                    .initialVelocityY((float) ((-55) + Math.random() * 65))
                    .accelerationY(1.0f)
                    .bottomHitCallback(particleCallback)
                    .leftHitCallback(particleCallback)
                    .rightHitCallback(particleCallback)
                    .end();

            container.addChild(p);
        }
    }

    /**
     * Returns null for gold, so createParabolicMotionBitmap adds no coins for that type.
     */
    private Bitmap currentBitmap() {
        if (type.equals(TYPE_CHIP) || type.equals(TYPE_CHIP_AND_GOLD)) {
            return iconBitmap;
        } else if (type.equals(TYPE_TOKEN)) {
            return iconBitmapToken;
        }
        return null;
    }

    /**
     * Recycles the bitmaps shared by all instances and clears both references, whichever type this
     * instance uses.
     */
    private void recycleBitmap() {
        if ((iconBitmap != null) && !iconBitmap.isRecycled()) {
            iconBitmap.recycle();
        }
        if ((iconBitmapToken != null) && !iconBitmapToken.isRecycled()) {
            iconBitmapToken.recycle();
        }
        iconBitmap = null;
        iconBitmapToken = null;
    }

    /**
     * Fades the border from opaque to clear, starting after offset ms and lasting duration ms. It
     * sets GONE at the end so the hidden border takes no layout space.
     */
    public void animateDisableRedStroke(long offset, int duration) {
        // 關閉紅框用alpha去淡出 duration要200
        Animation a = new AlphaAnimation(1.00f, 0.00f);
        a.setStartOffset(offset);
        a.setDuration(duration);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivRedBoarder.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        InstantWinPlayerAnimator.this.ivRedBoarder.startAnimation(a);

    }

    @Deprecated
    void animateGold(Animation.AnimationListener listener) {

    }

    /**
     * Gold goes to an empty method. Every other type runs the chip shower.
     */
    public void animateGoldOrChip(Animation.AnimationListener listener) {
        animateFlare(listener);
        if (type.equals(TYPE_GOLD)) {
            animateGold(listener);
        } else {
            animateChip(listener);
        }
    }

    /**
     * animationListener must be non-null, since each callback is forwarded without a check. The
     * stored maskView is the one that animateAfterChipDone later hides.
     */
    public void animateShowRedStroke(MaskView maskView, final Animation.AnimationListener animationListener) {
        this.maskView = maskView;
        ivRedBoarder.setVisibility(View.VISIBLE);
        Animation translateAnimation = new AlphaAnimation(1.00f, 0.00f);
        // The animation plays 3 times in all, about 1500 ms, before onAnimationEnd fires.
        translateAnimation.setRepeatCount(2); // twice
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationListener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The mask fades in over 800 ms once the blinking has finished, and only then is
                // the caller told the animation ended.
                if (maskView != null) {
                    maskView.show(800, null);
                }
                animationListener.onAnimationEnd(animation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animationListener.onAnimationRepeat(animation);
            }
        });
        ivRedBoarder.startAnimation(translateAnimation);

    }

    /*
    * Force to stop animations, and raise finish event.
    * */
    public void forceStopAnimateChip() {
        // Acts only while coins are still listed. It cancels the timer, clears the coins and then
        // runs the normal finish path, so the done callback still fires.
        if (container.getDisplayList().size() != 0) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            container.removeAllChildren();
            animateAfterChipDone();
        }
    }

    /**
     * After this call, container is null, so this object must not be animated or force-stopped
     * again.
     */
    public void recycle() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // ready to release lib
        container.removeAllChildren();
        if (fpsTextureView != null) {
            fpsTextureView.removeAllChildren();
        }
        recycleBitmap();
        slotLayoutRef = null;
        frameContainer = null;
        container = null;
        maskView = null;
        System.gc();
    }

    /*
    * set ChipsListener, call before animateGoldOrChip
    * */
    public void setChipsListener(ChipsListener listener) {
        chipsListener = listener;
    }

    public void setGoldListener(GoldListener listener) {
        goldListener = listener;
    }

    public void setTokenListener(TokenListener listener) {
        tokenListener = listener;
    }


    /**
     * Stops drawing and spawning but leaves any listed coins in the container.
     */
    protected void stop() {
        if (fpsTextureView != null) {
            fpsTextureView.tickStop();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications that carry this same instance, or anything that is not an animator, are
        // ignored.
        if (arg instanceof InstantWinPlayerAnimator && (arg != this)) {
            // 有別的骰盤在噴硬幣，關閉自己的raining
            forceStopAnimateChip();
        }

    }

    public interface GoldListener {
        void onGoldDone(String type);

        void onGoldStart(String type);
    }

    /**
     * onChipsStart fires when a chip or chip-and-gold run begins. onChipsDone fires from the
     * handler after the shower ends.
     */
    public interface ChipsListener {
        void onChipsDone(ChipFountain fountain, String type);

        void onChipsStart(ChipFountain fountain, String type);
    }

    /**
     * Used only for token runs. Start fires in animateChip, and done fires from the handler.
     */
    public interface TokenListener {
        void onTokenDone(ChipFountain fountain, String type);

        void onTokenStart(ChipFountain fountain, String type);
    }
}
