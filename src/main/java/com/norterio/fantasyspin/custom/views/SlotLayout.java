/*
 * Shows one lineup slot: a spinning picture reel (SlotView) inside a player card with name,
 * uniform number, next game, position rank (PR), score, a status sprite drawn on a separate
 * FPSSurfaceView, and lock visuals. A caller fills the card with setPlayer, hands over the surface
 * with setFpsPlayerStatusView and starts the reel with startSlot. The reel then calls onStartSlot,
 * onSlotting and onEndSlot here, which start the count-ups, reveal the details halfway through and
 * pass each event on to the outer listener. Lock state lives in lockMode and lockingPlayer, and
 * visual changes are posted through one Handler. Card state survives recreation through
 * SavedState.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daasuu.library.FPSSurfaceView;
import com.daasuu.library.Container;
import com.daasuu.library.DisplayObject;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.Icons.PlayerStatus;
import com.norterio.fantasyspin.common.Icons.PositionLevel;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.PlayerPosition;
import com.norterio.fantasyspin.common.PlayerRole;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.common.utils.ViewUtils;
import com.norterio.fantasyspin.model.GameInfo;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import playerstatus.StatusDrawer;
import com.daimajia.androidanimations.library.Techniques;

import tw.yalan.slot.OnSlottingListener;
import tw.yalan.slot.Slot;
import tw.yalan.slot.SlotView;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Acts as a Slot for callers by delegating to slotView, and registers itself as that view's
 * OnSlottingListener so it can react to each reel event before passing it on to
 * onSlottingListener.
 */
public class SlotLayout extends RelativeLayout implements OnSlottingListener, Slot {

    /**
     * Where the status icon sits relative to the card; init turns the chosen value into the shared
     * static icon offsets.
     */
    public enum DicePosition {
        RIGHT,
        BOTTOM
    }

    /**
     * Read only in init, and only by the first instance that computes the shared offsets; later
     * instances reuse those offsets whatever their own value is.
     */
    private DicePosition DICE_POSITION = DicePosition.RIGHT;

    /**
     * Receives progress of the PR and score count-ups; the tag passed is "PR" from
     * animateCountUpPr or "Score" from animateCountUpScore.
     */
    public interface OnCountingUpListener {
        void onCounting(String tags);

        void onCountingDone(String tags);
    }

    private static final long DURATION = 800L;

    /**
     * Formats next game start times such as 1:05 PM; the US locale keeps the AM/PM marker in
     * English whatever the device language. Static, so every instance shares one formatter.
     */
    protected static final SimpleDateFormat sdfTime = new SimpleDateFormat("h:mm a", Locale.US);

    TextView tvNumber;
    TextView tvScore;
    FSTextView tvNextGameTime;
    TextView tvAt;
    FSTextView tvPr;
    /**
     * Index 0 is the right team view and index 1 the left, matching the order initViews adds them
     * and the team index setNextGame walks with.
     */
    List<FSTextView> tvTeams;
    ImageView ivPositionLevel;
    FSCompactTextView tvPlayerType;
    LinearLayout statusLayout;
    FrameLayout playerTypeLayout;
    SlotView slotView;
    FSATextView tvName;
    RelativeLayout layoutNextGame;
    RelativeLayout mSlotContainer;
    TextView tvPropBet;
    TextView tvBetNote;
    ViewGroup layoutNames;
    ImageView ivStroke;
    FrameLayout lockContainer;
    ImageView ivLockBackground;
    ImageView ivLock;
    ImageView ivShadow;
    ImageView ivGolfBg;
    FPSSurfaceView fpsPlayerStatus;
    ViewGroup nameContainer;
    ImageView ivDefaultCurrency;

    /**
     * Currency chosen by setDefaultCurrency; a TICKET default is stored here as TOKEN.
     */
    protected Currency mInstantWin;

    protected OnSlottingListener onSlottingListener;

    protected PlayerPosition mPlayerPosition;

    protected PlayerRole mPlayerRole;

    /**
     * Default means no sprite; any other value makes generatePlayerStatusAnimation build a status
     * icon and a flare.
     */
    protected PlayerStatus mPlayerStatus = PlayerStatus.Default;

    /**
     * Holds the status icon, which the flare's end callback adds once the flare sheet has finished
     * playing.
     */
    protected Container mSpriteContainer =
            new Container();

    /**
     * Holds the flare sprite while it plays; the same end callback empties it.
     */
    protected Container mSpriteFlareContainer =
            new Container();

    /**
     * Slot index given to setPlayer; with the NFL league, index 7 forces the D/ST position.
     * restoreAllView passes it back into setPlayer.
     */
    protected int positionIndex;

    private static final String UniformD = "D";

    protected PositionLevel mPositionLevel = PositionLevel.None;

    /**
     * Guards the halfway reveal so onSlotting posts it once per spin; onEndSlot clears it for the
     * next spin.
     */
    protected boolean firedEndAnimation = false;

    /**
     * True when the player's instant win has a positive chip, gold or token count, false when it
     * has none or is null.
     */
    protected boolean hasInstantWin = false;

    /**
     * lockMode turns on the shaking lock icon shown by startLockMode. lockingPlayer marks this
     * slot as locked, which makes startSlot, reset, startLockMode and animateLock return early and
     * stops lockMode from posting visuals.
     */
    protected boolean lockMode = false;
    protected boolean lockingPlayer = false;

    /**
     * Target value of the score count-up; setScore only stores it, and the label changes when the
     * count-up runs, on reset or on restore.
     */
    protected double score = 0.00d;

    protected PickedPlayer player;

    /**
     * Created in init without a Looper argument, so it posts to the looper of the thread that
     * built the view; the jersey background, name layout, lock and reveal runnables all go through
     * it.
     */
    protected Handler handler;

    protected OnCountingUpListener countingUpListener;

    /**
     * Last parsed jersey color; an empty color string leaves this value unchanged while the labels
     * themselves turn white.
     */
    protected int textColor = Color.WHITE;

    /**
     * Extra vertical shift used only for the flare position in generatePlayerStatusAnimation, so
     * it must be set before the sprite is built to take effect.
     */
    private int topOffset = 0;

    /**
     * Set by the first startSlot so the score color is applied only once.
     */
    private boolean isSlotted = false;

    protected DisplayObject displayIcon, displayFlare;

    /**
     * Static, so it is shared by every SlotLayout and holds whichever status icon was loaded last;
     * restoreAllView takes null here as the sign to rebuild the sprite later.
     */
    protected static Bitmap iconBitmap;

    /**
     * Static per-status icon caches, loaded on first use and reloaded whenever found null or
     * recycled.
     */
    protected static Bitmap statusBitmapHot, statusBitmapIce, statusBitmapInjured;

    /**
     * Static per-status flare sheets; release recycles and clears them, which affects every
     * instance, and generatePlayerStatusAnimation then reloads any that is null or recycled.
     */
    protected static Bitmap flareBitmapHot, flareBitmapIce, flareBitmapInjured;

    /**
     * Memory-cache options shared by every synchronous image load in this class, decoding to
     * ARGB_8888.
     */
    private static DisplayImageOptions displayImageOptions = PictureUtils.getMemoryCacheDisplayImageOptions(Bitmap.Config.ARGB_8888);

    /**
     * Pixel offset of the status icon from the view's captured position. -1 marks "not computed
     * yet"; the first init fills both for all instances.
     */
    private static int iconOffsetX = -1, iconOffsetY = -1;

    /**
     * Formats prop lines with the 0.## pattern, so a prop of 7.5 prints as 7.5.
     */
    private static final DecimalFormat decimalFormat =
            FormattingUtils.createDecimalFormat("0.##");

    /**
     * False while the icon's pop-in tween runs; onSizeChanged replays the pop only when it has not
     * finished.
     */
    private boolean animateIconDone = false;

    /**
     * When true, the card shows prop bet text instead of a uniform number and score, and the score
     * count-up is skipped.
     */
    private boolean isDisableScoring = false;

    private StatusDrawer playerStatusDrawer;

    /**
     * Each of the four constructors ends in init, so inflation and listener wiring happen however
     * the view is created.
     */
    public SlotLayout(Context c) {

        super(c);
        init();
    }

    public SlotLayout(Context c, AttributeSet attrs) {

        super(c, attrs);
        init();
    }

    public SlotLayout(Context c, AttributeSet attrs, int style) {

        super(c, attrs, style);
        init();
    }

    public SlotLayout(Context c, AttributeSet attrs, int style, int styleRes) {

        super(c, attrs, style, styleRes);
        init();
    }

    /**
     * Composers of the current icon and flare, replaced with each new sprite; onSizeChanged moves
     * the icon through iconComposer.
     */
    DisplayObject.Composer iconComposer;
    DisplayObject.Composer flareComposer;

    /**
     * Both animators are created anew on each onStartSlot.
     */
    private ValueAnimator animatorScore;
    private ValueAnimator animatorPr;

    /**
     * Posted by onSlotting once per spin to reveal the card details.
     */
    private AnimatorPlayerDetailsRunnable runnable = new AnimatorPlayerDetailsRunnable(this);

    /**
     * Posted by lockMode and resumeShakeAnimate; it chooses between starting and stopping the lock
     * visuals by lockMode at the time it runs, not when it was posted.
     */
    private final AnimatorLockRunnable runnableLock = new AnimatorLockRunnable(this);

    /**
     * Posted by lock when lockMode is off, to switch straight to the locked look.
     */
    private final ResetToUnLockRunnable runnableLockOnUnLockMode = new ResetToUnLockRunnable(this);

    /**
     * Shared by both count-ups and updated only while a counting listener is set, so it reflects
     * the latest update from either animation.
     */
    private boolean isCounting = false;
    /**
     * The endless shake of the lock icon; set by startShakeAnimate and cancelled from several
     * places, some of which also drop the reference.
     */
    private ValueAnimator keepShakeAnimator;

    /**
     * Inflates the league's layout into this view, finds the children, configures the reel and
     * fills the shared icon offsets.
     */
    private void init() {

        handler = new Handler();

        int layout = R.layout.view_slot_content;
        // getLeague is called while the constructor runs, so an override executes before its own
        // class's field initializers have run. PGA selects the golf layout.
        if (getLeague() == LeagueType.PGA) {
            layout = R.layout.view_slot_content_pga;
        }
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(getContext()).inflate(layout, this,
                true);
        // Lets the framework call onSaveInstanceState and onRestoreInstanceState; a view also
        // needs an id for its state to be stored.
        setSaveEnabled(true);
        initViews();

        // The reel starts slowly, speeds up and slows down again before stopping.
        slotView.setInterpolator(new AccelerateDecelerateInterpolator());
        slotView.setRadius((int) Utility.dpToPixel(getContext(),
                (int) getResources().getDimension(R.dimen.corner_radius)));
        // The reel reports to this view first; see onStartSlot, onSlotting and onEndSlot.
        slotView.setOnSlottingListener(this);

        // Computed once per process for all instances: RIGHT uses the dp_40 and dp_6 dimensions,
        // BOTTOM uses padding_s16 across and no vertical offset.
        if (iconOffsetX == -1 || iconOffsetY == -1) {
            switch (DICE_POSITION) {
                case RIGHT:{
                    iconOffsetX = getResources().getDimensionPixelSize(R.dimen.dp_40);
                    iconOffsetY = getResources().getDimensionPixelSize(R.dimen.dp_6);
                    break;
                }
                case BOTTOM:{
                    iconOffsetX = getResources().getDimensionPixelSize(R.dimen.padding_s16);
                    iconOffsetY = 0;
                    break;
                }
            }
        }
    }

    /**
     * Protected so subclasses can look up extra children. A child absent from the inflated layout
     * comes back null, which is why tvPropBet, tvBetNote and nameContainer are null-checked where
     * used.
     */
    protected void initViews() {

        tvTeams = new ArrayList<>();
        // Right is added first, so it is index 0 for setNextGame.
        tvTeams.add((FSTextView) findViewById(R.id.tv_team_right));
        tvTeams.add((FSTextView) findViewById(R.id.tv_team_left));
        tvNextGameTime = (FSTextView) findViewById(R.id.tv_next_game_time);
        tvAt = (TextView) findViewById(R.id.tv_at);
        mSlotContainer = (RelativeLayout) findViewById(R.id.root);
        tvScore = (TextView) findViewById(R.id.tv_score);
        layoutNextGame = (RelativeLayout) findViewById(R.id.layout_next_game);
        ivPositionLevel = (ImageView) findViewById(R.id.iv_level_1);
        tvPlayerType = (FSCompactTextView) findViewById(R.id.tv_player_type);
        statusLayout = (LinearLayout) findViewById(R.id.status_layout);
        playerTypeLayout = (FrameLayout) findViewById(R.id.player_type_layout);
        slotView = (SlotView) findViewById(R.id.slot_view);
        tvName = (FSATextView) findViewById(R.id.tv_name);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvPropBet = (TextView) findViewById(R.id.tv_prop_bet);
        tvBetNote = (TextView) findViewById(R.id.tv_bet_note);
        layoutNames = (ViewGroup) findViewById(R.id.layout_names);
        ivStroke = (ImageView) findViewById(R.id.iv_stroke);
        lockContainer = (FrameLayout) findViewById(R.id.lock_container);
        ivLockBackground = (ImageView) findViewById(R.id.iv_lock_bg);
        ivLock = (ImageView) findViewById(R.id.iv_lock);
        ivShadow = (ImageView) findViewById(R.id.iv_lock_shadow);
        tvPr = (FSTextView) findViewById(R.id.tv_pr);
        ivGolfBg = (ImageView) findViewById(R.id.ivGolfBg);
        nameContainer = (ViewGroup) findViewById(R.id.nameContainer);
        ivDefaultCurrency = (ImageView) findViewById(R.id.ivDefaultCurrency);
    }

    /**
     * Keeps the status icon in line with the view after a resize.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        int[] outLocation = new int[2];
        getLocationOnScreen(outLocation);
        // The x comes from the screen position while the y is getTop, relative to the parent; the
        // icon and flare tweens add the static offsets to these values.
        mViewLeft = outLocation[0];
        mViewTop = getTop();

        // Moves an existing icon to the new spot. If its pop has not finished, replays scale to 2x
        // over 300 ms, a 500 ms hold and a 200 ms return to 1x, then marks it done.
        if (iconComposer != null) {
            com.daasuu.library.animator.TweenAnimator.Composer step = iconComposer.tween().transform(mViewLeft + iconOffsetX, mViewTop + iconOffsetY);
            if (!animateIconDone) {
                step.scale(300, 2.0F, 2.0F).waitTime(500).scale(200, 1.0F, 1.0F).call(() -> animateIconDone = true);
            }
            step.end();
        }
    }

    public List<Bitmap> getBitmapList() {

        return slotView.getBitmapList();
    }

    public OnCountingUpListener getCountingUpListener() {

        return countingUpListener;
    }

    public Bitmap getDefaultBitmap() {

        return slotView.getDefaultBitmap();
    }

    public Currency getInstantWin() {

        return mInstantWin;
    }

    public int getJerseyTextColor() {

        return textColor;
    }

    /**
     * Returns NFL in this class; init and setPlayer branch on the result, with PGA selecting the
     * golf layout and NFL letting slot index 7 force D/ST.
     */
    public LeagueType getLeague() {

        return LeagueType.NFL;
    }

    public ImageView getLockView() {

        return ivLock;
    }

    public TextView getNumberTextView() {

        return tvNumber;
    }

    @Override
    public OnSlottingListener getOnSlottingListener() {

        return onSlottingListener;
    }

    public PickedPlayer getPlayer() {

        return player;
    }

    public PlayerStatus getPlayerStatus() {

        return mPlayerStatus;
    }

    public PositionLevel getPositionLevel() {

        return mPositionLevel;
    }

    public SlotView getSlotView() {

        return slotView;
    }

    public int getTopOffset() {

        return topOffset;
    }

    /**
     * Also invalidates the reel so it redraws together with the card.
     */
    public void invalidate() {

        super.invalidate();

        slotView.invalidate();
    }

    public boolean isCounting() {

        return isCounting;
    }

    public boolean isDisableScoring() {

        return isDisableScoring;
    }

    public boolean isHasInstantWin() {

        return hasInstantWin;
    }

    public boolean isLockMode() {

        return lockMode;
    }

    public boolean isLockingPlayer() {

        return lockingPlayer;
    }

    @Override
    public boolean isSlotDone() {

        return slotView.isSlotDone();
    }

    @Override
    public boolean isSlotting() {

        return slotView.isSlotting();
    }

    /**
     * Non-forced lock: nothing happens when the slot is already locked.
     */
    public void lock() {

        lock(false);
    }

    /**
     * Stores the mode even while locked, so a later cancelLock posts the visuals for the latest
     * mode. While locked nothing is posted, so the locked look stays in place. Synchronized on
     * this view.
     */
    public synchronized void lockMode(boolean isLockMode) {

        this.lockMode = isLockMode;
        if (lockingPlayer) return;
        handler.post(runnableLock);
    }

    /**
     * Re-arms the halfway reveal for the next spin before forwarding the end.
     */
    @Override
    public void onEndSlot() {

        firedEndAnimation = false;
        if (onSlottingListener != null) {
            onSlottingListener.onEndSlot();
        }
    }

    public void onNaviBarVisibilityChanged(Boolean visible) {}

    /**
     * Reads back what onSaveInstanceState wrote and redraws the card without animation through
     * restoreAllView. The incoming state must be a SavedState or the cast throws.
     */
    @Override
    public void onRestoreInstanceState(android.os.Parcelable state) {

        SavedState s = (SavedState) state;
        super.onRestoreInstanceState(s.getSuperState());
        player = s.player;

        // Each child restores from the same SparseArray it saved into, keyed by view id.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(s.childrenStates);
        }
        // Restored before restoreAllView so that it calls lock(true) and redraws the locked look.
        lockingPlayer = s.isLockingPlayer == 1;
        mViewLeft = s.mViewLeft;
        mViewTop = s.mViewTop;
        restoreAllView();
    }

    /**
     * Child hierarchy state goes into SavedState's own array; the player, lock flag and captured
     * position are written in the order SavedState.writeToParcel expects.
     */
    @Override
    public Parcelable onSaveInstanceState() {

        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.player = player;
        ss.childrenStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(ss.childrenStates);
        }
        ss.isLockingPlayer = lockingPlayer ? 1 : 0;
        ss.mViewLeft = mViewLeft;
        ss.mViewTop = mViewTop;
        return ss;
    }

    /**
     * Forwards progress with this layout as the slot, then posts the detail reveal once, at the
     * first callback where half the spin has elapsed.
     */
    @Override
    public void onSlotting(Slot slot, long duration,
                           long elapsed) {

        if (onSlottingListener != null) {
            onSlottingListener.onSlotting(this, duration, elapsed);
        }

        // For example, duration 2000 ms and elapsed 1000 ms give 0.5, the first value that passes.
        // A zero duration with positive elapsed gives Infinity and passes; 0 over 0 gives NaN,
        // which never passes.
        float percentage = (elapsed * 1f) / duration;

        if (percentage >= 0.5f && !firedEndAnimation) {
            firedEndAnimation = true;
            handler.post(runnable);
        }
    }

    /**
     * Both count-ups run 800 ms from zero while the reel spins. The currency icon slides out only
     * while it is still visible, and animateCurrencyIcon leaves it GONE, so this happens on the
     * first spin only.
     */
    @Override
    public void onStartSlot() {

        animateCountUpPr(800);
        animateCountUpScore(800);

        if (ivDefaultCurrency.getVisibility() == View.VISIBLE) {
            animateCurrencyIcon();
        }

        if (onSlottingListener != null) {
            onSlottingListener.onStartSlot();
        }
    }

    /**
     * Captures the position only while either coordinate is still zero, so a position already set
     * by onSizeChanged or a restore is kept; a view that really sits at x 0 or top 0 recomputes on
     * every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

        super.onWindowFocusChanged(hasWindowFocus);
        if (mViewTop != 0 && mViewLeft != 0) return;
        int[] outLocation = new int[2];
        getLocationOnScreen(outLocation);
        mViewLeft = outLocation[0];
        mViewTop = getTop();
    }

    /**
     * Stops the status surface ticking when a sprite exists, stops the shake and drops the
     * hardware layer; resumeSprite undoes each step. Errors are logged and not thrown.
     */
    public void pauseSprite() {

        try {
            if (mPlayerStatus != PlayerStatus.Default) {
                if (fpsPlayerStatus != null) fpsPlayerStatus.tickStop();
            }
            if (keepShakeAnimator != null) {
                keepShakeAnimator.cancel();
            }
            if (fpsPlayerStatus != null && ViewUtils.INSTANCE.shouldRunOnHWLayer(fpsPlayerStatus)) {
                fpsPlayerStatus.setLayerType(LAYER_TYPE_NONE, null);
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Detaches the click and slotting listeners from this view and the reel, releases the reel,
     * stops the shake, drops the player, counting listener and surface, and recycles the static
     * flare sheets.
     */
    public void release() {
        AppLogger.debug("release");
        setOnClickListener(null);
        onSlottingListener = null;
        if (slotView != null) {
            slotView.setOnSlottingListener(null);
        }
        if (slotView != null) {
            slotView.release();
        }
        // Errors from cancelling are swallowed so release continues with the remaining steps.
        if (keepShakeAnimator != null) {
            try {
                if (keepShakeAnimator.isRunning()) {
                    keepShakeAnimator.cancel();
                }
            } catch (Exception e) {}
            keepShakeAnimator = null;
        }
        player = null;
        countingUpListener = null;
        fpsPlayerStatus = null;

        // These bitmaps are static, so recycling them here affects every SlotLayout; they are set
        // to null so the next sprite build reloads them.
        if (flareBitmapHot != null && !flareBitmapHot.isRecycled()) {
            flareBitmapHot.recycle();
            flareBitmapHot = null;
        }
        if (flareBitmapIce != null && !flareBitmapIce.isRecycled()) {
            flareBitmapIce.recycle();
            flareBitmapIce = null;
        }
        if (flareBitmapInjured != null && !flareBitmapInjured.isRecycled()) {
            flareBitmapInjured.recycle();
            flareBitmapInjured = null;
        }
    }

    /**
     * Returns the card to its pre-spin look unless locked. Details are hidden with INVISIBLE so
     * the layout keeps its size; texts are cleared, PR and score zeroed, lock visuals hidden, the
     * sprite removed, the reel reset and the status set back to Default. fpsPlayerStatus must be
     * set before this runs, since it is used without a null check.
     */
    public void reset() {

        if (lockingPlayer) return;
        score = 0;

        if (layoutNextGame.getVisibility() == View.VISIBLE) {
            layoutNextGame.setVisibility(View.INVISIBLE);
        }

        if (playerTypeLayout.getVisibility() == View.VISIBLE) {
            playerTypeLayout.setVisibility(View.INVISIBLE);
        }

        layoutNames.setVisibility(View.INVISIBLE);
        // Texts are cleared only when a player has been set.
        if (player != null) {
            tvName.setText("");
            tvNumber.setText("");
            if (tvPropBet != null)
                tvPropBet.setText("");
            if (tvBetNote != null)
                tvBetNote.setText("");
        }

        tvPr.setText("PR:0");

        ivLockBackground.setVisibility(View.GONE);
        ivStroke.setVisibility(View.GONE);

        // Shows the zeroed score through the shared score format.
        tvScore.setText(Utility.doubleScoreFormat.format(score));

        fpsPlayerStatus.removeChild(mSpriteContainer);
        slotView.reset();
        setPlayerStatus(PlayerStatus.Default);
        generatePlayerStatusAnimation(false);
    }

    /**
     * Hides the lock background and posts runnableLock, which starts or stops the lock mode
     * visuals by the current lockMode.
     */
    public void resumeShakeAnimate() {
        ivLockBackground.setVisibility(View.GONE);

        handler.post(runnableLock);
    }

    /**
     * Restarts the surface and its hardware layer only when a status sprite exists, then restarts
     * the shake unless the slot is locked; if lockMode is off, the shake cancels itself on its
     * first frame.
     */
    public void resumeSprite() {
        if (fpsPlayerStatus != null && mPlayerStatus != PlayerStatus.Default) {
            fpsPlayerStatus.tickStart();
            if (ViewUtils.INSTANCE.shouldRunOnHWLayer(fpsPlayerStatus)) {
                fpsPlayerStatus.setLayerType(LAYER_TYPE_HARDWARE, null);
            }
        }
        if (!lockingPlayer)
            startShakeAnimate();
    }

    public SlotLayout setBitmapList(List<Bitmap> bitmaps) {

        slotView.setBitmapList(bitmaps);

        return this;
    }

    public SlotLayout setCountingUpListener(
            OnCountingUpListener countingUpListener) {

        this.countingUpListener = countingUpListener;
        return this;
    }

    public SlotLayout setDefaultBitmap(Bitmap defaultBitmap) {

        slotView.setDefaultBitmap(defaultBitmap);

        return this;
    }

    /**
     * CHIPS shows the chip image and keeps CHIPS as instant win. Any other currency shows the
     * token image; TICKET is stored as TOKEN, e.g. setDefaultCurrency(TICKET) gives mInstantWin ==
     * TOKEN, while TOKEN stays TOKEN.
     */
    public void setDefaultCurrency(Currency currency) {
        if (currency == Currency.CHIPS) {
            ivDefaultCurrency.setImageResource(R.drawable.spin_chip);
            setInstantWin(currency);
        } else {
            ivDefaultCurrency.setImageResource(R.drawable.spin_token);
            if (currency == Currency.TICKET) {
                setInstantWin(Currency.TOKEN);
            } else {
                setInstantWin(currency);
            }
        }
    }

    /**
     * Stores the flag and immediately moves and restyles the PR label and score to match.
     */
    public void setDisableScoring(boolean disableScoring) {
        isDisableScoring = disableScoring;
        updateScoringDisableState();
    }

    /**
     * If restoreAllView deferred the sprite because no icon was cached, the sprite is rebuilt now
     * that a surface exists; the flag is cleared first so this happens once.
     */
    public void setFpsPlayerStatusView(FPSSurfaceView fpsPlayerStatus) {
        this.fpsPlayerStatus = fpsPlayerStatus;
        AppLogger.debug("setFpsPlayerStatusView:" + fpsPlayerStatus);
        if (needRestartSprite) {
            needRestartSprite = false;
            restartSpriteFromRestore();
        }
    }

    public void setInstantWin(Currency instantWin) {

        mInstantWin = instantWin;
    }

    /**
     * Posted through the handler, so the background changes when the queued runnable runs rather
     * than during this call.
     */
    public void setJerseyBackground(int resId) {

        handler.post(() -> mSlotContainer.setBackgroundResource(resId));
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse; accepted forms
     * include #RRGGBB and #AARRGGBB.
     */
    public void setJerseyTextColor(String jerseyTextColor) {

        if (Utility.isNotEmptyOrNull(jerseyTextColor)) {
            textColor = Color.parseColor(jerseyTextColor);
            tvName.setTextColor(textColor);
            tvNumber.setTextColor(textColor);
        } else {
            tvName.setTextColor(Color.WHITE);
            tvNumber.setTextColor(Color.WHITE);
        }
    }

    public SlotLayout setLastBitmap(Bitmap bitmap, boolean autoRotate) {
        slotView.setLastBitmap(bitmap, autoRotate);
        return this;
    }

    /**
     * nextGame must not be null. The team at index belong gets the heavy font in white, any other
     * the bold font in grey, and every name is upper-cased; e.g. teams ["nyj", "ne"] with belong 1
     * shows white "NE" in the left view and grey "NYJ" in the right view.
     */
    public void setNextGame(GameInfo nextGame) {
        int belong = nextGame.getBelong();
        if (nextGame.getTeams() != null) {
            for (int i = 0; i < nextGame.getTeams().size(); i++) {
                String value = nextGame.getTeams().get(i).toUpperCase();
                if (i == belong) {
                    tvTeams.get(i)
                            .setTypeface(FantasySpinApplication.getTypeface(getContext(), getContext().getString(R.string.font_Hv)));
                    tvTeams.get(i).setTextColor(Color.WHITE);
                } else {
                    tvTeams.get(i).setTypeface(FantasySpinApplication.getTypeface(getContext(), getContext().getString(R.string.font_Bd)));
                    tvTeams.get(i).setTextColor(
                            ContextCompat.getColor(getContext(), R.color.spin_slot_layout_grey));
                }
                tvTeams.get(i).setText(value);
            }
        }
        // The start time is epoch milliseconds, formatted as h:mm a and upper-cased.
        tvNextGameTime.setText(sdfTime.format(new Date(nextGame.getStartTime())).toUpperCase());

    }

    @Override
    public void setOnSlottingListener(OnSlottingListener onSlottingListener) {

        this.onSlottingListener = onSlottingListener;
    }

    /**
     * Fills the card from the player in this order: medal level, role and position, status, score,
     * next game, name and either number or prop bet, instant win flag, jersey color. The player
     * must not be null and must have a next game.
     */
    public SlotLayout setPlayer(PickedPlayer player, int positionIndex) {
        this.positionIndex = positionIndex;
        this.player = player;
        String role = player.getRole();

        // Medal 1 is gold, 2 silver, 3 bronze; any other value, including 0, means no medal.
        switch (player.getMedal()) {
            case 1:
                setPositionLevel(PositionLevel.Gold);
                break;
            case 2:
                setPositionLevel(PositionLevel.Silver);
                break;
            case 3:
                setPositionLevel(PositionLevel.Bronze);
                break;
            default:
                setPositionLevel(PositionLevel.None);
                break;
        }

        // A role means the position is read from the first entry of the player's position list;
        // with no usable entry the slot falls back to DST.
        if (Utility.isNotEmptyOrNull(role)) {
            setPlayerRole(new PlayerRole(role));
            if (Utility.isNotEmptyOrNull(player.getPosition()) &&
                    Utility.isNotEmptyOrNull(player.getPosition().get(0))) {
                String position = player.getPosition().get(0);
                // A position containing "D", or slot index 7 under NFL, becomes DST; otherwise the
                // upper-cased text is passed to valueOfByType.
                if (position.contains("D") ||
                        (positionIndex == 7 && getLeague() == LeagueType.NFL)) {
                    setPlayerPosition(PlayerPosition.DST);
                } else {
                    setPlayerPosition(PlayerPosition.valueOfByType(position.toUpperCase()));
                }
            } else {
                setPlayerPosition(PlayerPosition.DST);
            }
        } else {
            // With no role at all the slot is treated as a defense slot.
            setPlayerRole(new PlayerRole("D/ST"));
            setPlayerPosition(PlayerPosition.DST);
        }

        // Injury takes precedence over the remark. The remark must equal "hot" or "cold" exactly,
        // so "Hot" or "HOT" falls through to Default.
        if (player.isIsInjured()) {
            setPlayerStatus(PlayerStatus.Injured);
            AppLogger.info("set Injured");
        } else {
            if (Utility.isNotEmptyOrNull(player.getRemark())) {
                if (player.getRemark().equals("hot")) {
                    setPlayerStatus(PlayerStatus.Hot);
                    AppLogger.info("set Hot");
                } else if (player.getRemark().equals("cold")) {
                    setPlayerStatus(PlayerStatus.Cold);
                    AppLogger.info("set Cold");
                } else {
                    setPlayerStatus(PlayerStatus.Default);
                    AppLogger.info("set Default");
                }
            } else {
                setPlayerStatus(PlayerStatus.Default);
                AppLogger.info("set Default");
            }
        }

        // Only stores the score; the label is updated later by the count-up.
        setScore(player.getPoints());
        setNextGame(player.getNextGame());

        String sNameOnCard = player.getName();
        // A non-empty replacement string adds an asterisk, e.g. "Tom Smith" becomes "Tom Smith*".
        if (!TextUtils.isEmpty(player.getRplString())) {
            sNameOnCard += "*";
        }

        // Scoring mode: the name uses the dp_17 size and the uniform number is shown, while prop
        // bet and bet note are hidden.
        if (!isDisableScoring()) {
            float size = getContext().getResources().getDimension(R.dimen.dp_17);
            tvName.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            // Roles containing "D/", such as D/ST, show the letter D instead of a uniform number.
            if (mPlayerRole.getRole().contains("D/")) {
                tvNumber.setText(UniformD);
            } else {

                tvNumber.setText(player.getUniform());
            }
            tvNumber.setVisibility(VISIBLE);

            if (tvPropBet != null)
                tvPropBet.setVisibility(GONE);
            if (tvBetNote != null)
                tvBetNote.setVisibility(GONE);
        } else {
            // Prop bet mode: the smaller dp_13 name, no number, and the prop line and bet note
            // shown.
            float size = getContext().getResources().getDimension(R.dimen.dp_13);
            tvName.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            tvNumber.setVisibility(GONE);
            if (tvPropBet != null) {
                tvPropBet.setVisibility(VISIBLE);
                // isGt true reads "Over", false reads "Under"; with no prop value, the previous
                // text stays.
                if (getPlayer().getProp() != null) {
                    if (getPlayer().isGt())
                        tvPropBet.setText(String.format("Over %s",
                                decimalFormat.format(getPlayer().getProp())));
                    else
                        tvPropBet.setText(String.format("Under %s",
                                decimalFormat.format(getPlayer().getProp())));
                }
            }
            if (tvBetNote != null) {
                tvBetNote.setVisibility(VISIBLE);
                tvBetNote.setText(getPlayer().getBetNote());
            }
        }
        tvName.setText(sNameOnCard);
        // Any positive chip, gold or token count sets hasInstantWin; all zero or no instant win at
        // all clears it.
        PickedPlayer.InstantWin instantWin = player.getInstantWin();
        if (instantWin != null) {
            int chips = instantWin.getChip();
            int gold = instantWin.getGold();
            int token = instantWin.getToken();
            if (chips > 0 && gold > 0) {
                hasInstantWin = true;
            } else if (chips > 0) {
                hasInstantWin = true;
            } else if (gold > 0) {
                hasInstantWin = true;
            } else if (token > 0) {
                hasInstantWin = true;
            } else {
                hasInstantWin = false;
            }
        } else {
            hasInstantWin = false;
        }
        // Without a color the labels keep whatever colors they already had.
        if (player.getColor() != null) {
            setJerseyTextColor(player.getColor());
        }
        return this;
    }

    /**
     * Returns early unless both name and number views exist, and posts the change so it applies
     * after the current work. With a name container, the container and the name share the width;
     * otherwise the name shares it with the number, or with the prop bet when scoring is off.
     */
    public void setPlayerNamePadding(int marginTop, int width) {
        if (tvName == null)
            return;
        if (tvNumber == null)
            return;
        handler.post(() -> {
            MarginLayoutParams params = (MarginLayoutParams) tvName.getLayoutParams();
            if (nameContainer != null) {
                params.setMargins(0, marginTop, 0, 0);
                params.width = width;
                MarginLayoutParams paramsContainer =
                        (MarginLayoutParams) nameContainer.getLayoutParams();
                paramsContainer.width = width;
                nameContainer.setLayoutParams(paramsContainer);

            } else {
                params.setMargins(0, marginTop, 0, 0);
                params.width = width;
                if (!isDisableScoring()) {
                    MarginLayoutParams paramsNumber =
                            (MarginLayoutParams) tvNumber.getLayoutParams();
                    paramsNumber.width = width;
                    tvNumber.setLayoutParams(paramsNumber);
                } else {
                    if (tvPropBet != null) {
                        MarginLayoutParams paramsNumber =
                                (MarginLayoutParams) tvPropBet.getLayoutParams();
                        paramsNumber.width = width;
                        tvPropBet.setLayoutParams(paramsNumber);
                    }
                }
            }
            tvName.setLayoutParams(params);
        });
    }

    public SlotLayout setPlayerPosition(PlayerPosition position) {

        mPlayerPosition = position;

        return this;
    }

    /**
     * Shows the role's text in the player type label; a null role only clears the field.
     */
    public SlotLayout setPlayerRole(PlayerRole role) {

        mPlayerRole = role;
        if (role != null) {
            if (mPositionLevel != PositionLevel.None) {
                tvPlayerType.setText(role.toString());
                tvPlayerType.requestLayout();
            } else {
                tvPlayerType.setText(role.toString());
                tvPlayerType.requestLayout();
            }
        }

        return this;
    }

    /**
     * Set by restoreAllView when no icon is cached; setFpsPlayerStatusView reads and clears it.
     */
    boolean needRestartSprite = false;

    /**
     * Rebuilds only the status icon after a restore, without the flare or pop animation, placing
     * it at the restored coordinates and adding it straight to the surface instead of
     * mSpriteContainer. Does nothing for Default. The image is decoded synchronously on the
     * calling thread, and fpsPlayerStatus must already be set.
     */
    private void restartSpriteFromRestore() {
        if (mPlayerStatus == PlayerStatus.Default) {
            return;
        }
        StatusDrawer drawer = playerStatusDrawer =
                StatusDrawer.Factory.INSTANCE.create(FantasySpinApplication.getAppContext(), mPlayerStatus);
        ImageSize iconSize = null;
        // Without a size from the drawer, the icon is decoded at its natural size.
        if (drawer.getIconWidth() > 0 && drawer.getIconHeight() > 0) {
            iconSize = new ImageSize(drawer.getIconWidth(), drawer.getIconHeight());
        }

        iconBitmap = ImageLoader.getInstance()
                .loadImageSync("drawable://" + drawer.getIconResId(), iconSize, displayImageOptions);

        com.daasuu.library.drawer.BaseDrawer iconSource = drawer.createIconDrawer(iconBitmap);
        displayIcon = new DisplayObject();
        int w = getResources().getDimensionPixelOffset(R.dimen.dp_19);
        int h = getResources().getDimensionPixelOffset(R.dimen.dp_19);


        iconComposer = displayIcon.with(iconSource);
        iconComposer.tween().transform(mViewLeft + iconOffsetX, mViewTop + iconOffsetY)
                .end();
        AppLogger.debug("mViewLeft=" + mViewLeft + ", mViewTop=" + mViewTop + ", " +
                "width=" + w + ", height=" + h);
        fpsPlayerStatus.addChild(displayIcon);
        fpsPlayerStatus.tickStart();
    }

    /**
     * Redraws the card from the restored player without slot animations: reapplies setPlayer,
     * writes PR and score directly, shows the three detail sections and the medal icon, relocks,
     * and defers the sprite when no icon is cached. Errors are logged.
     */
    private void restoreAllView() {
        try {
            if (player != null) {
                setPlayer(player, positionIndex);
                if (tvPr != null) {
                    tvPr.setText("PR:" + player.getRank());
                }
                tvScore.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_score_range_4));
                if (tvScore != null) {
                    tvScore.setText(Utility.doubleScoreFormat.format(score));
                }
                layoutNextGame.setVisibility(View.VISIBLE);
                playerTypeLayout.setVisibility(View.VISIBLE);
                layoutNames.setVisibility(View.VISIBLE);
                ivPositionLevel.setImageResource(mPositionLevel.getIconResId());
                if (isLockingPlayer()) {
                    // force is needed because lockingPlayer is already true after restore, so a
                    // plain lock would return early.
                    lock(true);
                }
                if (iconBitmap == null) {
                    AppLogger.debug("iconBitmap is null");
                    // The sprite is rebuilt once the status surface view is attached again
                    needRestartSprite = true;
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Stores the status and rebuilds the sprite objects; while no surface is attached, only the
     * field changes.
     */
    public SlotLayout setPlayerStatus(PlayerStatus playerStatus) {
        boolean ineedUpdate = this.mPlayerStatus != playerStatus;
        this.mPlayerStatus = playerStatus;
        AppLogger.info(this + " change status to " + mPlayerStatus.name());
        generatePlayerStatusAnimation(ineedUpdate);
        return this;
    }

    /**
     * Builds, without attaching, the status sprite. For Default it empties and detaches both
     * containers; otherwise it drops the previous sprite, loads the icon and flare bitmaps and
     * sets up their tweens. startAnimatePlayerDetails attaches the containers when the details
     * slide in. Does nothing until fpsPlayerStatus is set; errors are logged.
     */
    private void generatePlayerStatusAnimation(boolean ineedUpdate) {
        try {
            if (fpsPlayerStatus != null) {
                if (mPlayerStatus == PlayerStatus.Default) {
                    mSpriteContainer.removeAllChildren();
                    mSpriteFlareContainer.removeAllChildren();

                    fpsPlayerStatus.removeChild(mSpriteContainer);
                    fpsPlayerStatus.removeChild(mSpriteFlareContainer);
                    AppLogger.info("[status is Default]remove player status " + this);
                } else {
                    // Earlier sprite objects exist only after a previous non-Default build; they
                    // are cleared so the containers start empty.
                    if (displayIcon != null && displayFlare != null) {
                        mSpriteContainer.removeAllChildren();
                        mSpriteFlareContainer.removeAllChildren();
                        fpsPlayerStatus.removeChild(mSpriteContainer);
                        fpsPlayerStatus.removeChild(mSpriteFlareContainer);
                    }
                    AppLogger.info("[status is other]remove player status " + this);
                    playerStatusDrawer =
                            StatusDrawer.Factory.INSTANCE.create(FantasySpinApplication.getAppContext(),
                                    mPlayerStatus);
                    // Without a positive size from the drawer, iconSize stays null and the icon is
                    // decoded at its natural size.
                    ImageSize iconSize = null;
                    if (playerStatusDrawer.getIconWidth() > 0 && playerStatusDrawer.getIconHeight() > 0) {
                        iconSize =
                                new ImageSize(playerStatusDrawer.getIconWidth(),
                                        playerStatusDrawer.getIconHeight());
                    }
                    if (iconSize != null) {
                        AppLogger.info("iconBitmap size width:" + iconSize.getWidth() + ", heigh:" + iconSize.getHeight());
                    }

                    // Hot, Cold and Injured each reuse a static bitmap, reloaded when null or
                    // recycled; Cold uses the ice cache. Any other status loads a fresh bitmap
                    // each time.
                    switch (mPlayerStatus) {
                        case Hot: {
                            if (statusBitmapHot == null || statusBitmapHot.isRecycled()) {
                                statusBitmapHot = ImageLoader.getInstance()
                                        .loadImageSync("drawable://" + playerStatusDrawer.getIconResId(), iconSize,
                                                displayImageOptions);
                            }
                            iconBitmap = statusBitmapHot;
                            break;
                        }
                        case Cold: {
                            if (statusBitmapIce == null || statusBitmapIce.isRecycled()) {
                                statusBitmapIce = ImageLoader.getInstance()
                                        .loadImageSync("drawable://" + playerStatusDrawer.getIconResId(),
                                                iconSize, displayImageOptions);
                            }
                            iconBitmap = statusBitmapIce;
                            break;
                        }
                        case Injured: {
                            if (statusBitmapInjured == null || statusBitmapInjured.isRecycled()) {
                                statusBitmapInjured = ImageLoader.getInstance()
                                        .loadImageSync("drawable://" + playerStatusDrawer.getIconResId(),
                                                iconSize, displayImageOptions);
                            }
                            iconBitmap = statusBitmapInjured;
                            break;
                        }
                        default:
                            iconBitmap = ImageLoader.getInstance()
                                    .loadImageSync("drawable://" + playerStatusDrawer.getIconResId(), displayImageOptions);
                            break;
                    }

                    AppLogger.info("after load iconBitmap width:" + iconBitmap.getWidth() + ", height:" + iconBitmap.getHeight());

                    com.daasuu.library.drawer.BaseDrawer iconSource = playerStatusDrawer.createIconDrawer(iconBitmap);

                    Bitmap btmpflare;
                    // The flare follows the same per-status caching as the icon, keyed by the
                    // status's flare resource.
                    switch (mPlayerStatus) {
                        case Hot: {
                            if (flareBitmapHot == null || flareBitmapHot.isRecycled()) {
                                flareBitmapHot = ImageLoader.getInstance()
                                        .loadImageSync("drawable://" + mPlayerStatus.getFlareResId(), displayImageOptions);
                            }
                            btmpflare = flareBitmapHot;
                            break;
                        }
                        case Cold: {
                            if (flareBitmapIce == null || flareBitmapIce.isRecycled()) {
                                flareBitmapIce = ImageLoader.getInstance()
                                        .loadImageSync("drawable://" + mPlayerStatus.getFlareResId(), displayImageOptions);
                            }

                            btmpflare = flareBitmapIce;
                            break;
                        }
                        case Injured: {
                            if (flareBitmapInjured == null || flareBitmapInjured.isRecycled()) {
                                flareBitmapInjured = ImageLoader.getInstance()
                                        .loadImageSync("drawable://" + mPlayerStatus.getFlareResId(), displayImageOptions);
                            }
                            btmpflare = flareBitmapInjured;
                            break;
                        }
                        default:
                            btmpflare = ImageLoader.getInstance()
                                    .loadImageSync("drawable://" + mPlayerStatus.getFlareResId(), displayImageOptions);
                            break;
                    }
                    // The flare sheet is cut into 5 columns and 6 rows, so a 500 by 600 sheet
                    // gives 100 by 100 frames, with registration at each frame's centre.
                    com.daasuu.library.drawer.SpriteSheetDrawer flareSource = new com.daasuu.library.drawer.SpriteSheetDrawer(btmpflare,
                            btmpflare.getWidth() / 5,
                            btmpflare.getHeight() / 6, 30)
                            .scaleRegistration(0.5f, 0.5f)
                            .spriteAnimationEndCallBack(() -> {
                                // The callback reads displayIcon when it fires, so it adds the
                                // icon current at that moment; the icon appears only after the
                                // flare has played.
                                mSpriteContainer.addChild(displayIcon);
                                mSpriteFlareContainer.removeAllChildren();
                            });

                    AppLogger.info("dpSize:" + flareSource.getWidth() + "/ " + flareSource.getHeight());
                    // Fresh display objects are made for every build, so an older composer never
                    // drives the new sprite.
                    displayIcon = new DisplayObject();
                    displayFlare = new DisplayObject();
                    int rightDiff = getResources().getDimensionPixelOffset(R.dimen.dp_12);
                    int topDiff = getResources().getDimensionPixelOffset(R.dimen.dp_12);

                    iconComposer = displayIcon.with(iconSource);
                    // Places the icon at the captured position plus the shared offsets, then pops
                    // it: scale to 2x over 300 ms, hold 500 ms, back to 1x over 200 ms, with
                    // animateIconDone false until the pop ends.
                    iconComposer.tween().transform(mViewLeft + iconOffsetX, mViewTop + iconOffsetY)
                            .call(() -> {
                                animateIconDone = false;
                                AppLogger.info("set Start Animate");
                            })
                            .scale(300, 2.0F, 2.0F)
                            .waitTime(500).scale(200, 1.0F, 1.0F)
                            .call(() -> {
                                animateIconDone = true;
                                AppLogger.info("set End Animate");
                            })
                            .end();

                    flareComposer = displayFlare.with(flareSource);
                    // The flare sits up and to the left of the icon by its own size plus rightDiff
                    // and topDiff, shifted down by topOffset. E.g. icon at (400, 100), a 100 by
                    // 100 flare, 30 px gaps and topOffset 0 give (270, -30). It then scales to 4x
                    // over 100 ms.
                    flareComposer.tween()
                            .transform(mViewLeft + iconOffsetX - flareSource.getWidth() - rightDiff, mViewTop + iconOffsetY - flareSource.getHeight() + topOffset - topDiff)
                            .scale(100, 4.0f, 4.0f)
                            .end();

                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Only stored; the medal icon is drawn when the details reveal or on restore.
     */
    public SlotLayout setPositionLevel(PositionLevel level) {

        mPositionLevel = level;
        return this;
    }

    public SlotLayout setScore(double score) {

        this.score = score;
        return this;
    }

    /**
     * Affects only sprites built after this call.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Returns false when all three detail sections are already visible; otherwise plays the reveal
     * now and returns true.
     */
    public boolean showFinalEffectIfNeed() {

        if (layoutNextGame.getVisibility() == View.VISIBLE &&
                playerTypeLayout.getVisibility() == View.VISIBLE &&
                layoutNames.getVisibility() == View.VISIBLE) {
            return false;
        }
        startAnimatePlayerDetails();
        return true;
    }

    /**
     * Runs a 2000 ms animator that repeats forever and moves the lock icon to a random offset on
     * every frame while lockMode is on. Each call makes a new animator and replaces the stored
     * reference.
     */
    void startShakeAnimate() {
        keepShakeAnimator = ValueAnimator.ofFloat(0, 1).setDuration(2000);
        keepShakeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            Random random = new Random();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (lockMode) {
                    if (ivLock != null) {
                        // The offset is (random - 0.5) times 5% of the size, so at most 2.5%
                        // either way; e.g. an 80 px wide lock moves up to 2 px left or right.
                        ivLock.setTranslationX((random.nextFloat() - 0.5f) *
                                ivLock.getWidth() * 0.05f);
                        ivLock.setTranslationY((random.nextFloat() - 0.5f) *
                                ivLock.getHeight() * 0.05f);
                    }
                } else {
                    // Once lockMode is off, the next frame cancels the animator and drops it.
                    if (keepShakeAnimator != null) {
                        keepShakeAnimator.cancel();
                        keepShakeAnimator = null;
                    }
                }
            }
        });

        // With infinite repeats only a cancel stops it, which pauseSprite, release, stopLockMode,
        // animateLock and the frame check above do.
        keepShakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        keepShakeAnimator.start();
    }

    /**
     * Does nothing while locked; the first spin sets the score color, and later spins keep it.
     */
    @Override
    public void startSlot(long duaration) {

        if (lockingPlayer) return;
        if (!isSlotted)
            tvScore.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_score_range_4));
        isSlotted = true;
        slotView.startSlot(duaration);
    }

    @Override
    public String toString() {
        // Used in status log lines to tell slots apart by id and tag.
        return "SlotLayout_" + getId() + ", index=" + getTag();
    }

    /**
     * Sets the PR label directly, without a count-up.
     */
    public void updatePr(int newPr) {
        tvPr.setText("PR:" + newPr);
    }

    /**
     * With force, a slot that is already locked applies the locked look again, as restoreAllView
     * needs. When lockMode is on, only the flag changes here.
     */
    public void lock(boolean force) {

        if (!force) {
            if (lockingPlayer)
                return;
        }

        lockingPlayer = true;
        if (!lockMode) {
            handler.post(runnableLockOnUnLockMode);
        }
    }

    @Override
    public void startSlot() {
        if (lockingPlayer) return;

        if (!isSlotted)
            tvScore.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_score_range_4));
        isSlotted = true;
        slotView.startSlot();
    }

    /**
     * Holds the view weakly, so a run after the view has been collected does nothing.
     */
    static final class AnimatorPlayerDetailsRunnable implements Runnable {

        private WeakReference<SlotLayout> slotLayout;

        AnimatorPlayerDetailsRunnable(SlotLayout slotLayout) {
            this.slotLayout = new WeakReference<>(slotLayout);
        }

        public void run() {
            if (slotLayout.get() != null) {
                slotLayout.get().startAnimatePlayerDetails();
            }
        }
    }

    /**
     * Holds the view weakly; at run time it starts the lock mode visuals when lockMode is on and
     * stops them otherwise.
     */
    static final class AnimatorLockRunnable implements Runnable {

        private WeakReference<SlotLayout> slotLayout;

        AnimatorLockRunnable(SlotLayout slotLayout) {
            this.slotLayout = new WeakReference<>(slotLayout);
        }

        public void run() {
            if (slotLayout.get() != null) {

                SlotLayout slot = slotLayout.get();
                if (slot.lockMode) {
                    slot.startLockMode();
                } else {
                    slot.stopLockMode();
                }
            }
        }
    }

    /**
     * Applies the locked look directly, without animation: lock stroke, locked background and the
     * lineup lock icon, all made visible.
     */
    static final class ResetToUnLockRunnable implements Runnable {

        private WeakReference<SlotLayout> slotLayout;

        ResetToUnLockRunnable(SlotLayout slotLayout) {
            this.slotLayout = new WeakReference<>(slotLayout);
        }

        public void run() {
            if (slotLayout.get() != null) {
                SlotLayout slot = slotLayout.get();
                slot.ivStroke.setVisibility(View.VISIBLE);
                slot.ivStroke.setBackgroundResource(R.drawable.stroke_slot_lock);
                slot.ivLockBackground.setBackgroundResource(R.drawable.slot_lock_bg_locked);
                slot.ivLockBackground.setVisibility(View.VISIBLE);
                slot.ivLock.setVisibility(View.VISIBLE);
                slot.ivLock.setImageResource(R.drawable.lineup_lock);
            }
        }
    }

    /**
     * Captured position of the view used to place the status icon and flare; saved and restored
     * with the view state.
     */
    private int mViewLeft = 0;
    private int mViewTop = 0;

    /**
     * writeToParcel and the Parcel constructor must keep the same field order. player goes through
     * writeSerializable, so PickedPlayer must implement Serializable.
     */
    static class SavedState extends BaseSavedState {

        PickedPlayer player;
        SparseArray childrenStates;
        int isLockingPlayer;
        int mViewLeft;
        int mViewTop;

        SavedState(Parcelable superState) {

            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            super.writeToParcel(dest, flags);

            dest.writeSerializable(player);
            dest.writeSparseArray(childrenStates);
            dest.writeInt(isLockingPlayer);
            dest.writeInt(mViewLeft);
            dest.writeInt(mViewTop);
        }

        private SavedState(Parcel in, ClassLoader classLoader) {

            super(in);

            player = (PickedPlayer) in.readSerializable();
            childrenStates = in.readSparseArray(classLoader);
            isLockingPlayer = in.readInt();
            mViewLeft = in.readInt();
            mViewTop = in.readInt();
        }

        /**
         * ClassLoaderCreator lets the system pass the class loader needed to read the child
         * states; the plain overload passes null.
         */
        public static final ClassLoaderCreator<SavedState> CREATOR =
                new ClassLoaderCreator<SavedState>() {

                    @Override
                    public SavedState createFromParcel(Parcel source) {

                        return createFromParcel(source, null);
                    }

                    @Override
                    public SavedState createFromParcel(Parcel source,
                                                       ClassLoader classLoader) {

                        return new SavedState(source, classLoader);
                    }

                    @Override
                    public SavedState[] newArray(int size) {

                        return new SavedState[size];
                    }
                };
    }

    /**
     * Reveals the card details with three 300 ms slide-ins: next game, player type and names. The
     * sprite containers are attached when the player type slide-in ends.
     */
    private void startAnimatePlayerDetails() {
        layoutNextGame.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInDown).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(layoutNextGame)) {
                    layoutNextGame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(layoutNextGame)) {
                    layoutNextGame.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                // The medal icon is set as the next game row starts sliding, so it appears with
                // the row.
                ivPositionLevel.setImageResource(mPositionLevel.getIconResId());
            }
        }).duration(300).playOn(layoutNextGame);

        playerTypeLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInDown).duration(300).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Attaches the flare and icon containers and starts ticking; only the flare is
                // added here, and its end callback later adds the icon.
                if (fpsPlayerStatus != null && mSpriteContainer != null
                        && mSpriteFlareContainer != null && displayFlare != null) {
                    fpsPlayerStatus.addChild(mSpriteFlareContainer);
                    fpsPlayerStatus.addChild(mSpriteContainer);
                    mSpriteFlareContainer.addChild(displayFlare);
                    fpsPlayerStatus.tickStart();
                }

                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(playerTypeLayout)) {
                    playerTypeLayout.setLayerType(View.LAYER_TYPE_NONE, null);
                }

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(playerTypeLayout)) {
                    playerTypeLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        }).playOn(playerTypeLayout);

        animateSlideInPlayerNames();
    }

    /**
     * Shows the unlocked-but-lockable look: the lock grows from half to full size over 500 ms
     * around its centre, then spins, and only after the spin does the shake start. Does nothing
     * when already locked.
     */
    private void startLockMode() {
        if (lockingPlayer)
            return;

        ivLock.setImageResource(R.drawable.rating_lock2);
        ivLockBackground.setBackgroundResource(R.drawable.slot_lock_bg);
        ivStroke.setBackgroundResource(R.drawable.stroke_slot_w);
        ivStroke.setVisibility(View.VISIBLE);
        Animation animSmaller = new ScaleAnimation(.5f, 1f, .5f, 1f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        animSmaller.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // rotationY runs through these keyframes over 500 ms with rising speed, starting
                // with one full turn.
                ObjectAnimator anim = ObjectAnimator.ofFloat(ivLock, "rotationY", 0f,
                        360f, 1f, 0.5f, 1f, .5f);
                anim.setDuration(500);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        ivLock.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        startShakeAnimate();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                anim.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animSmaller.setDuration(500);
        ivLock.startAnimation(animSmaller);
    }

    /**
     * Only acts on a locked slot: clears the flag, hides the locked background and posts
     * runnableLock, which restores the lock mode visuals or hides them by lockMode.
     */
    public void cancelLock() {
        if (!lockingPlayer)
            return;
        lockingPlayer = false;
        resumeShakeAnimate();
    }

    /**
     * Cancels a running shake, hides the stroke and background, and keeps the lock icon's space
     * with INVISIBLE.
     */
    private void stopLockMode() {
        if (keepShakeAnimator != null && keepShakeAnimator.isRunning()) {
            keepShakeAnimator.cancel();
            keepShakeAnimator = null;
        }
        ivStroke.setVisibility(View.GONE);
        ivLockBackground.setVisibility(View.GONE);
        ivLock.setVisibility(View.INVISIBLE);
    }

    /**
     * Plays the locking animation, made of three parts that each last 1500 ms: the shadow grows
     * and shrinks, the lock pulses, and the background fades in. It changes no lock flag itself
     * and does nothing when already locked.
     */
    public void animateLock(Animator.AnimatorListener listener) {

        if (lockingPlayer)
            return;

        if (keepShakeAnimator != null) {
            keepShakeAnimator.cancel();
        }
        // The shadow grows from nothing to full size over 750 ms, then shrinks back over 750 ms,
        // and is hidden and cleared at the end.
        Animation animSmaller = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);

        animSmaller.setDuration(750);
        animSmaller.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivShadow.setImageResource(R.drawable.lineup_lock_animation);
                ivShadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animSmaller = new ScaleAnimation(1f, 0f, 1f, 0f,
                        Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);

                animSmaller.setDuration(750);
                animSmaller.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ivShadow.setVisibility(View.GONE);
                        ivShadow.setImageResource(0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ivShadow.startAnimation(animSmaller);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivShadow.startAnimation(animSmaller);

        // The lock grows to 1.5x over 750 ms and returns over 750 ms, then switches to the locked
        // drawables and stops the shake.
        Animation animBigger = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);

        animBigger.setDuration(750);
        animBigger.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (ivLock.getVisibility() != View.VISIBLE) {
                    ivLock.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animSmaller = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
                        Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, .5f);

                animSmaller.setDuration(750);
                animSmaller.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ivLock.setImageResource(R.drawable.lineup_lock);
                        ivStroke.setBackgroundResource(R.drawable.stroke_slot_lock);
                        ivLockBackground.setBackgroundResource(R.drawable.slot_lock_bg_locked);
                        if (keepShakeAnimator != null) {
                            keepShakeAnimator.cancel();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ivLock.startAnimation(animSmaller);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivLock.startAnimation(animBigger);

        // Fades the background from 0 to 1 alpha over 1500 ms, matching the two-step scale chains.
        // The caller's listener receives all four events of this animator, so it must not be null.
        ValueAnimator alphaAnimation = ValueAnimator.ofFloat(0, 1).setDuration(1500);
        alphaAnimation.addUpdateListener(valueAnimator -> {
            float progress = valueAnimator.getAnimatedFraction();
            ivLockBackground.setAlpha(progress);
        });
        alphaAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                ivLockBackground.setVisibility(View.VISIBLE);
                listener.onAnimationStart(animator);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                listener.onAnimationEnd(animator);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                listener.onAnimationCancel(animator);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                listener.onAnimationRepeat(animator);
            }
        });

        alphaAnimation.start();

    }

    /**
     * The names become visible when the slide starts, since reset left them INVISIBLE.
     */
    private void animateSlideInPlayerNames() {
        YoYo.with(Techniques.SlideInDown).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(layoutNames)) {
                    layoutNames.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(layoutNames)) {
                    layoutNames.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                layoutNames.setVisibility(View.VISIBLE);

            }
        }).duration(300).playOn(layoutNames);
    }

    /**
     * Slides the currency icon out over 320 ms and leaves it GONE, so onStartSlot skips this on
     * later spins.
     */
    private void animateCurrencyIcon() {
        YoYo.with(Techniques.SlideOutDown).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(ivDefaultCurrency)) {
                    ivDefaultCurrency.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                ivDefaultCurrency.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(ivDefaultCurrency)) {
                    ivDefaultCurrency.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        }).duration(320).playOn(ivDefaultCurrency);
    }

    /**
     * Scoring off: the PR label no longer sits below the status layout, gets the dp_6 right
     * padding, dp_17 text and projection color, and the score is hidden with INVISIBLE. Scoring
     * on: below the status layout, dp_7 padding, dp_11 white text and the score shown.
     */
    private void updateScoringDisableState() {
        RelativeLayout.LayoutParams l = ((LayoutParams) tvPr.getLayoutParams());
        if (isDisableScoring()) {
            l.removeRule(BELOW);
            tvPr.setPadding(
                    tvPr.getPaddingLeft(), tvPr.getPaddingTop(),
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp_6),
                    tvPr.getPaddingBottom());

            tvPr.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimension(R.dimen.dp_17));
            tvPr.setTextColor(getContext().getResources().getColor(R.color.colorProjText));
            tvPr.setLayoutParams(l);
            tvScore.setVisibility(View.INVISIBLE);
        } else {
            l.addRule(BELOW, statusLayout.getId());
            tvPr.setPadding(
                    tvPr.getPaddingLeft(),
                    tvPr.getPaddingTop(),
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp_7),
                    tvPr.getPaddingBottom());
            tvPr.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getContext().getResources().getDimension(R.dimen.dp_11));
            tvPr.setTextColor(getContext().getResources().getColor(R.color.white));
            tvPr.setLayoutParams(l);
            tvScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With scoring off it reports "Score" done at once and animates nothing. Otherwise it counts 0
     * up to score over animateTime; the done callback fires when the shown value equals score,
     * which the final frame gives exactly, e.g. 0 + 1.0 * (24.5 - 0) = 24.5.
     */
    private void animateCountUpScore(long animateTime) {
        if (isDisableScoring()) {
            if (countingUpListener != null) {
                countingUpListener.onCountingDone("Score");
            }
            return;
        }
        animatorScore = new ValueAnimator();
        animatorScore.setObjectValues(0.00d, score);
        animatorScore.addUpdateListener(valueAnimator -> {
            if (tvScore != null) {
                tvScore.setText(Utility.doubleScoreFormat.format(valueAnimator.getAnimatedValue()));
            }
            // With player null every frame reports counting, including the last.
            if (player != null && (Double) valueAnimator.getAnimatedValue() == score) {
                if (countingUpListener != null) {
                    isCounting = false;
                    countingUpListener.onCountingDone("Score");
                }
            } else {
                if (countingUpListener != null) {
                    isCounting = true;
                    countingUpListener.onCounting("Score");
                }
            }
        });
        // Linear blend of the interpolated fraction; e.g. score 24.5 at fraction 0.5 gives 12.25.
        animatorScore.setEvaluator(new TypeEvaluator<Double>() {
            public Double evaluate(float fraction, Double startValue,
                                   Double endValue) {
                double startFloat = startValue;
                return startFloat + fraction * (endValue - startFloat);
            }
        });
        animatorScore.setDuration(animateTime);
        animatorScore.start();
    }

    /**
     * With no player it returns without starting and without a done callback. Otherwise it counts
     * from 0 up to the player's rank over animateTime, reporting "PR" on each frame and done when
     * the shown value reaches the rank.
     */
    private void animateCountUpPr(long animateTime) {
        if (player == null) {
            AppLogger.info("Player is null, stop animate Counting up");
            return;
        }
        animatorPr = new ValueAnimator();
        animatorPr.setObjectValues(0, player.getRank());
        animatorPr.addUpdateListener(valueAnimator -> {
            if (tvPr != null) {
                tvPr.setText("PR:" + (int) valueAnimator.getAnimatedValue());
            }
            if (player != null && (int) valueAnimator.getAnimatedValue() == player.getRank()) {
                if (countingUpListener != null) {
                    isCounting = false;
                    countingUpListener.onCountingDone("PR");
                }
            } else {
                if (countingUpListener != null) {
                    isCounting = true;
                    countingUpListener.onCounting("PR");
                }
            }
        });
        animatorPr.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue,
                                    Integer endValue) {
                // intValue truncates toward zero, so rank 37 at fraction 0.5 gives 18.5 and shows
                // 18; fraction 1 gives 37 exactly, which triggers the done callback.
                return new BigDecimal(startValue + (endValue - startValue) * fraction).intValue();
            }
        });
        animatorPr.setDuration(animateTime);
        animatorPr.start();
    }
}
