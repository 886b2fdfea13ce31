/*
 * Runs a slot-machine style lineup screen; concrete subclasses supply the slot layouts, lock
 * icons, slot sizes and spin image. The fragment asks its SpinPresenter to spin, respin, lock,
 * unlock, check balances or join, and public methods such as startSpinAnimation, restoreSpinState,
 * onLockSuccess, onUnlockSuccess and updateCurrency take in the results. During a spin the first
 * unlocked slot starts, each slot starts the next one late in its own run, the first unlocked slot
 * to end starts score counting, and the last one to end plays any instant-win animations before
 * the balance is applied. Spinning is allowed again only after a counting state machine goes from
 * done, through a one-second delayed runnable, back to stopped. Flags such as slotting,
 * slotAnimating, lockMode, firstSpin and animatingLockSet are shared by every click handler, and
 * saveState and restoreInstanceState write and read them under matching bundle keys.
 */
package com.norterio.fantasyspin.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.presenter.SpinFragmentHelper;
import app.presenter.SpinPresenter;

import com.daasuu.library.FPSSurfaceView;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.TutorialManager;
import com.norterio.fantasyspin.TutorialType;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.LineupJoinedActivity;
import com.norterio.fantasyspin.activitys.MainActivity;
import com.norterio.fantasyspin.activitys.SpinActivity;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.BaseFragment;
import com.norterio.fantasyspin.common.Currency;
import com.norterio.fantasyspin.common.CurrencyKt;
import com.norterio.fantasyspin.common.FantasyUIEvent;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.NavBarShowType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.SpinHelper;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.animation.ChipFountain;
import com.norterio.fantasyspin.custom.animation.CountUpAnimator;
import com.norterio.fantasyspin.custom.listener.SoundNormalSlotListener;
import com.norterio.fantasyspin.custom.listener.SoundSlotListener;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.InstantWinAnimateObserver;
import com.norterio.fantasyspin.custom.views.InstantWinEarnView;
import com.norterio.fantasyspin.custom.views.InstantWinPlayerAnimator;
import com.norterio.fantasyspin.custom.views.LockCost;
import com.norterio.fantasyspin.custom.views.MaskView;
import com.norterio.fantasyspin.custom.views.SlotLayout;
import com.norterio.fantasyspin.custom.views.SpinButton;
import com.norterio.fantasyspin.custom.views.SpinCost;
import com.norterio.fantasyspin.custom.views.SpinLayoutController;
import com.norterio.fantasyspin.custom.views.SpinScoreView;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.dialog.NotEnoughCurrencyDialog;
import com.norterio.fantasyspin.dialog.PlayerStatsDialog;
import com.norterio.fantasyspin.log.FSEvent;
import com.norterio.fantasyspin.model.AdLocale;
import com.norterio.fantasyspin.model.AvailableGame;
import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.GameData;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.TournamentGame;
import com.norterio.fantasyspin.model.response.ContainsBalanceResult;
import com.norterio.fantasyspin.model.response.DefaultResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.kochava.base.Tracker;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import spannable.TextBuilder;

import spannable.SpannableBuilder;

import app.fragments.FragmentScreen;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import tw.yalan.slot.Slot;
import tw.yalan.slot.SlotController;

import com.norterio.fantasyspin.dialog.ConfirmLockOnSpinDialog;
import dialogs.GameDetailView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jakewharton.rxbinding2.view.RxView;

public abstract class BaseSpinFragment extends BaseFragment<SpinPresenter, Object> {

    /**
     * Groups digits in threes and shows no decimals, so 1234567 formats as "1,234,567";
     * updateCurrency and updateBalance use it for the chip balance.
     */
    public static DecimalFormat integerFormat = new DecimalFormat("#,###,###,###,###");
    /**
     * The eight zeros force at least eight digits, so 1234 formats as "00,001,234"; when
     * updateCurrency reads the text back it strips the commas and BigDecimal ignores the leading
     * zeros.
     */
    public static DecimalFormat tokenFormat = new DecimalFormat("#,###,#00,000,000");

    /**
     * Number of random jerseys that initSpinPage and initFromGameData ask the presenter for.
     */
    private static int loadLimit = 9;
    /**
     * Static, so one list is shared by every instance of every subclass: loadTempJerseyBitmap
     * refills it, initSlotLayouts copies it into each slot, and onDestroy clears it.
     */
    private static ArrayList<Bitmap> jerseyBitmaps = new ArrayList<>();
    /**
     * Milliseconds each slot spins when started through startSlot, and the unit for the score
     * counting duration in startSpinAnimation.
     */
    private static long slotDuration = 1000;
    /**
     * Eight one-second entries that restoreSpinState passes to slotController.stopSlots.
     */
    private static long[] pauseDurations = new long[]{
        slotDuration,
        slotDuration,
        slotDuration,
        slotDuration,
        slotDuration,
        slotDuration,
        slotDuration,
        slotDuration
    };

    // Counting states of the slot score animation
    private static final int SCORE_COUNT_COUNTING = 1;
    private static final int SCORE_COUNT_DONE = 2;
    /**
     * Set by enableSpinIfReady while enableSpinRunnable waits on mainHandler; isSpinAvailable
     * needs SCORE_COUNT_STOPPED, so spinning stays blocked in this state.
     */
    private static final int SCORE_COUNT_PENDING_ENABLE = 3;
    /**
     * Starting state, and the state enableSpinButtons sets at its end, which is the only state in
     * which isSpinAvailable can return true.
     */
    private static final int SCORE_COUNT_STOPPED = 4;

    // States of the submit button
    private static final int SPIN_BUTTON_STATE_SUBMIT = 1;
    private static final int SPIN_BUTTON_STATE_BACK = 2;
    /**
     * setSubmitButtonState matches these values one by one, so a value that combines several of
     * them matches no case and changes nothing.
     */
    private static final int SPIN_BUTTON_STATE_SPIN = 4;
    private static final int SPIN_BUTTON_STATE_FINAL = 8;

    private View debugView;
    private FPSSurfaceView fpsStatusView;
    private ImageView infoButton;
    private FSTextView gameNameText;
    private FSTextView feeText;
    private ImageView feeIcon;
    private LinearLayout tokenGameNameLayout;
    private LockCost lockCostView;

    protected int goldViewWidth;
    protected int goldViewHeight;
    /**
     * Visible slot count, capped at 6 by setVisibleSlotCount; isFullyLocked and isSpinEnabled
     * compare lock counts with it.
     */
    private int slotCount = 6;
    private SpinCost spinCostView;
    private InstantWinEarnView earnView;
    private SpinScoreView scoreView;
    private ConstraintLayout containerLayout;
    private MaskView maskView;
    private SpinButton spinButton;
    private ImageView flareView;
    private LinearLayout buttonLayout;
    private FSTextView lockModeButton;
    private FSTextView submitButton;
    private FrameLayout loadingLayout;
    private ViewStub quickPickStub;
    private LinearLayout lockLayout;
    private RelativeLayout tokenBalanceLayout;
    private LinearLayout chipBalanceLayout;
    private LinearLayout rankLayout;
    private FSTextView tokenBalanceText;
    private FSTextView topRankText;
    private FSTextView balanceText;
    private FSTextView enterByText;
    private View divider4;
    private View divider5;
    private LinearLayout costLayout;

    protected MediaHandler.SoundController scoreSoundController;
    protected SlotController slotController;
    protected ValueAnimator colorAnimator;

    protected SlotLayout currentInfoLayout;
    protected SlotLayout pendingLockLayout;
    protected PlayerStatsDialog playerStatsDialog;
    protected BaseDialogFragment lockConfirmDialog;
    protected BaseDialogFragment activeDialog;

    protected FSTextView highlightText;

    /**
     * Background thread whose handler only delays resumeSpinState's work by 16 ms before that work
     * is posted back to mainHandler; onViewCreated creates it and onDestroyView quits it.
     */
    private HandlerThread resumeThread;
    private Handler resumeHandler;
    private SpinFragmentHelper fragmentHelper;

    /**
     * Set by restoreSpinState when no spins remain; enableSpinButtons then highlights the submit
     * button instead of trying to join the tournament.
     */
    private boolean cannotSpinWhenInit = false;
    /**
     * True from startSpinAnimation or restoreSpinState until the slot and instant-win animations
     * end; while set, isSpinEnabled and isSpinAvailable return false.
     */
    protected boolean slotAnimating = false;
    /**
     * True from startSpin until clearSlotting runs; blocks new spins, lock-mode toggles, slot taps
     * and the submit paths.
     */
    protected boolean slotting = false;
    /**
     * Cleared by the first startSpin; before that, submit and back follow the pre-spin branches in
     * onSubmitClick and onBackPress.
     */
    protected boolean firstSpin = true;
    protected boolean hasInstantWin = false;
    protected boolean lockMode = false;

    protected double totalScore = 0;
    protected int topOffset;
    protected int expectStars = 0;
    /**
     * -1 means no slot was interrupted; onPause stores the index of the first slot that has not
     * finished, and the resume code restarts that slot and resets this to -1.
     */
    private int pauseIndex = -1;
    private boolean spinedAfterEdit = false;
    /**
     * The TYPE argument with its flag bits; stays -1 until onViewCreated or a state restore sets
     * it.
     */
    private int spinType = -1;

    public int currentSlotIndex = 0;
    /**
     * Spins remaining; zero disables spinning and makes enableSpinButtons either highlight submit
     * or try to join the tournament.
     */
    protected int spinLayoutCount;
    protected double currentScore = 0;
    protected boolean canBack = false;
    /**
     * A respin needs every slot's screen position. initSpinPage resets both flags and, when the
     * positions are not yet recorded, sets startRespinAlready so that recordLayoutPosition starts
     * the respin once the last position arrives.
     */
    protected boolean positionMapReady = false;
    protected boolean startRespinAlready = false;
    /**
     * Set by saveState and cleared by restoreInstanceState; onDestroyView finishes the host
     * activity while it is set.
     */
    private boolean stateSaved = false;
    /**
     * True while a lock animation or lock request is in flight; onSlotClick ignores taps until a
     * lock callback clears it.
     */
    private boolean doingLockPlayer = false;
    private long startTime = System.currentTimeMillis();

    /**
     * Lock count as refreshLockIcons last counted it; isSpinEnabled compares it with getSlotCount.
     */
    protected int lockedCount = 0;
    protected ArrayList<SlotLayout> instantWinLayouts = new ArrayList<>();
    protected HashMap<SlotLayout, InstantWinPlayerAnimator> instantWinAnimators = new HashMap<>();
    /**
     * Screen positions keyed by slot view id, so every slot layout needs its own id for the map to
     * reach the slot count.
     */
    protected SparseArray<int[]> slotPositions = new SparseArray<>();
    /**
     * Concurrent sorted set of slot indexes whose lock is animating or waiting for the server; a
     * non-empty set blocks spins and new lock requests.
     */
    protected ConcurrentSkipListSet<Integer> animatingLockSet = new ConcurrentSkipListSet<>();
    protected SoundSlotListener soundSlotListener = new SoundSlotListener();
    protected CompositeDisposable disposables = new CompositeDisposable();
    private InstantWinAnimateObserver animateObserver = new InstantWinAnimateObserver();
    /**
     * Built without a looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler mainHandler = new Handler();
    /**
     * Posted one second after counting ends by enableSpinIfReady; onDestroy sets it to null, and
     * enableSpinIfReady checks for null before posting.
     */
    private Runnable enableSpinRunnable = () -> onEnableSpinDelayed();

    private Currency spinCurrency = Currency.CHIPS;
    private Currency feeCurrency = Currency.CHIPS;
    private boolean disableScoring = false;

    /**
     * Plays the looping score sound while the score view counts and stops it when counting ends.
     */
    private SpinScoreView.OnCountingListener countingListener = new SpinScoreView.OnCountingListener() {
        @Override
        public void onCountingStart() {
            // playLoop gives its controller to the callback, which stores it so that
            // onCountingEnd, onPause, resumeSpinState and onDestroy can stop, pause or resume the
            // loop.
            MediaHandler.getInstance().playLoop(MediaHandler.Sound.Score_Center_Loop,
                controller -> setController(controller));
        }

        @Override
        public void onCountingEnd() {
            // Stops the loop and clears the field, so later pause, resume and destroy calls skip a
            // sound that has already ended.
            MediaHandler.SoundController c = scoreSoundController;
            if (c != null) {
                c.stop();
                scoreSoundController = null;
            }
        }

        private void setController(MediaHandler.SoundController controller) {
            scoreSoundController = controller;
        }

    };
    /**
     * Kept as fields so subscribeButtons can attach the same consumers each time and onDestroy can
     * release them.
     */
    private Consumer<Object> submitConsumer = result -> onSubmitClick(result);
    private Consumer<Object> lockConsumer = result -> onLockButtonClick(result);

    private int countingDoneCount = 0;
    private int countingState = SCORE_COUNT_STOPPED;

    /**
     * Counts per-slot count-up completions; once the total is reached it marks counting done and
     * tries to re-enable spinning.
     */
    private SlotLayout.OnCountingUpListener countingUpListener = new SlotLayout.OnCountingUpListener() {

        @Override
        public void onCountingDone(String text) {
            countingDoneCount++;
            // Each unlocked slot must add two completions; locked slots are counted in advance at
            // two each. With 6 slots and 2 locked, the check passes when countingDoneCount reaches
            // 8, since 8 + 2 * 2 == 6 * 2.
            if (countingDoneCount + (SpinHelper.getLockCount(getSlotLayouts())) * 2 == (getSlotLayouts().size() * 2)) {
                countingState = SCORE_COUNT_DONE;
                Log.d("SpinTest", "checkNeedEnableSpin by CountingDone");
                enableSpinIfReady();
            }
        }

        @Override
        public void onCounting(String text) {
            // Any count-up tick moves the state back to counting, so enableSpinIfReady waits until
            // the next completion check passes.
            countingState = SCORE_COUNT_COUNTING;
        }
    };

    private int spinLayoutIndex = 0;
    private int spinLayoutOffset = 0;
    private Bitmap defaultBitmap = null;

    /**
     * Starts the given slot, or the next unlocked slot after it, and records that slot's tag as
     * currentSlotIndex.
     */
    private void startSlotLayout(SlotLayout startNextLayout) {

        // A locked slot does not spin, so the run jumps to the next unlocked slot after it; if
        // there is none, nothing starts.
        if (!startNextLayout.isLockingPlayer()) {
            // Skipping a slot that is already spinning keeps repeated onSlotting callbacks from
            // restarting it.
            if (!startNextLayout.getSlotView().isSlotting()) {
                startNextLayout.startSlot(slotDuration);
                currentSlotIndex = (int) startNextLayout.getTag();
                AppLogger.info(startNextLayout + " | Slot animateSlotLayout called next=" + startNextLayout.getTag());
            }
        } else {
            SlotLayout nextLayout = SpinHelper.findNextNotLockingSlotLayout(getSlotLayouts(), getSlotLayouts().indexOf(startNextLayout));
            if (nextLayout != null) {
                if (!nextLayout.getSlotView().isSlotting()) {
                    nextLayout.startSlot(slotDuration);
                    currentSlotIndex = (int) nextLayout.getTag();
                    AppLogger.info(startNextLayout + " | Slot animateSlotLayout called next=" + nextLayout.getTag());
                }
            }
        }
    }

    // Type flags: 8 marks a tournament edit, 0x10 marks restore mode
    public static Bundle createRegularArgs(GameData gameData) {

        Bundle extras = new Bundle();
        extras.putSerializable("EXTRA_GAME_DATA", gameData);
        // onViewCreated reads TYPE to set spinType and decides from its flags whether to load the
        // game data itself.
        extras.putBoolean("BOOLEAN", false);
        int type;

        // The base type is 5 for quick-pick tournaments and 1 otherwise. For example a quick-pick
        // edit in restore mode gives 5 | 8 | 0x10 = 29, and a plain regular game gives 1.
        if ((gameData.getCurrentTournamentGame() != null) && (gameData.getCurrentTournamentGame().getType() != null) &&
            (gameData.getCurrentTournamentGame().getType().startsWith("quick_pick"))) {
            type = 5;
        } else {
            type = 1;
        }
        if (gameData.isEditTournament()) {
            type |= 8;
        }
        extras.putInt("TYPE", gameData.isRestoreMode() ? type | 0x10 : type);

        return extras;
    }

    /**
     * Type 9 is base 1 with the edit flag 8 set, so onViewCreated treats it as not
     * regularFromTourn and does not call initWithGameData.
     */
    public static Bundle createEditArgs(GameData data, boolean onSpinPage) {

        Bundle extras = new Bundle();
        extras.putSerializable("EXTRA_GAME_DATA", data);
        extras.putBoolean("BOOLEAN", true);
        extras.putBoolean("BOOLEAN2", onSpinPage);
        extras.putInt("TYPE", 9);

        return extras;
    }

    /**
     * Same flag scheme as createRegularArgs with base 6 for quick pick and 2 otherwise; for
     * example a paid non-quick-pick game in restore mode gives 2 | 0x10 = 18.
     */
    public static Bundle createPaidArgs(GameData data) {
        Bundle extras = new Bundle();
        extras.putSerializable("EXTRA_GAME_DATA", data);
        extras.putBoolean("BOOLEAN", false);
        int type;

        if ((data.getCurrentTournamentGame() != null) && (data.getCurrentTournamentGame().getType() != null) &&
            (data.getCurrentTournamentGame().getType().startsWith("quick_pick"))) {
            type = 6;
        } else {
            type = 2;
        }
        if (data.isEditTournament()) {
            type |= 8;
        }
        extras.putInt("TYPE", data.isRestoreMode() ? type | 0x10 : type);

        return extras;
    }

    public abstract int getSpinImageId();

    public abstract void onSpinInit();

    public abstract LeagueType getLeagueType();

    public abstract void onSpinPrepared();

    /**
     * Indexed by slot position in refreshLockIcons and setVisibleSlotCount, so it needs at least
     * getSlotCount entries.
     */
    public abstract List<View> getLockIconViews();

    public abstract void onSpinStop();

    public abstract int getSlotHeight();

    /**
     * Called many times per operation; a slot's position in this list is the index used for locks,
     * picked players, pauseIndex and saved state keys, so the order must stay the same between
     * calls.
     */
    public abstract List<SlotLayout> getSlotLayouts();

    public abstract int getSlotWidth();

    /**
     * Sends the slot's position in getSlotLayouts; onUnlockSuccess later receives an index in the
     * same numbering.
     */
    private void requestUnlockLayout(SlotLayout slotLayout) {
        int lockIndex = getSlotLayouts().indexOf(slotLayout);
        getPresenter().requestUnlockPlayer(lockIndex);
    }

    public static Bundle createTournamentArgs(GameData data) {
        // TYPE 17 is base 1 plus the restore flag 0x10; it is stored with putSerializable as a
        // boxed Integer, which Bundle.getInt still reads back.
        Bundle extras = new Bundle();
        extras.putSerializable("EXTRA_GAME_DATA", data);
        extras.putBoolean("BOOLEAN", true);
        extras.putSerializable("TYPE", 17);
        return extras;
    }

    /**
     * Disables score counting for prop-bet games, where setTournamentInfo turns scoring off.
     */
    private void setCountingPaused(boolean isPaused) {
        if (isPaused) {
            scoreView.disableCounting();
        } else {
            scoreView.enableCounting();
        }
    }

    private void enableSpinIfReady() {
        // Runs only once counting has reached SCORE_COUNT_DONE; called from the count-up listener
        // and from onAllSlotAnimationDone, so whichever of the two finishes last goes through.
        if (countingState != SCORE_COUNT_DONE) {
            Log.d("SpinTest", "checkNeedEnableSpin return cause Counting");
            return;
        }

        // A spin still in progress keeps the state at done, so a later onAllSlotAnimationDone can
        // go through this check again.
        if (slotting) {
            Log.d("SpinTest", "checkNeedEnableSpin return cause Slotting");
            return;
        }

        // Moving to PENDING_ENABLE before posting means a second call during the one-second wait
        // fails the first check and does not post the runnable twice.
        countingState = SCORE_COUNT_PENDING_ENABLE;
        if (enableSpinRunnable != null && mainHandler != null) {
            Log.d("SpinTest", "checkNeedEnableSpin trigger runnable.");
            mainHandler.postDelayed(enableSpinRunnable, 1000);
        }
    }

    private void resumeSpinState() {
        // Lets the helper resume before the slots are re-initialised.
        fragmentHelper.onFragmentResume();
        // True only when neither the edit flag 8 nor the restore flag 0x10 is set: type 5 gives
        // true, 9 and 17 give false. Such screens resume only once the presenter already has game
        // data.
        boolean regularFromTourn = (spinType & 0x10) == 0 && (spinType & 8) == 0;
        if (!regularFromTourn || getPresenter().hasGameData()) {

            // The work waits 16 ms on the background thread and is then posted to mainHandler,
            // because it touches views and the presenter.
            resumeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getPresenter().initFragment(getArguments());
                            for (SlotLayout slotLayout : getSlotLayouts()) {
                                slotLayout.resumeSprite();
                            }
                            // Restarts the slot that onPause found unfinished and shows the final
                            // effect on the slot before it, then resets pauseIndex so the next
                            // resume does not restart it again.
                            if (!getPresenter().isEditLineup() && isSlotting() && pauseIndex != -1
                                && getSlotLayouts().size() > 0) {
                                if (pauseIndex != 0) {
                                    getSlotLayouts().get(pauseIndex - 1).showFinalEffectIfNeed();
                                }
                                getSlotLayouts().get(pauseIndex).startSlot();
                                pauseIndex = -1;
                            }
                            // In edit mode the slot controller was never paused by onPause, so it
                            // is resumed only outside edit mode.
                            if (!getPresenter().isEditLineup()) {
                                if (slotController != null) {
                                    slotController.resume(!getPresenter().isEditLineup());
                                }
                            }

                            if (soundSlotListener != null) {
                                soundSlotListener.resume();
                            }

                            if (scoreSoundController != null) {
                                scoreSoundController.resume();
                            }
                        }
                    });
                }
            }, 16);
        }
    }

    /**
     * Runs one second after counting is done; resets the completion count, restarts the spin
     * button loop and decides whether to highlight lock mode, highlight submit, or try to join.
     */
    private void enableSpinButtons() {
        Log.d("SpinTest", "enableSpinOrJoinTournament");
        countingDoneCount = 0;
        checkTutorialIfNeed();
        spinButton.startSpinButtonLoop();

        // In tournament spins the lock and submit buttons are left as they are.
        if (!(getPresenter().isTournamentSpin())) {
            lockModeButton.setEnabled(isSpinEnabled());
            submitButton.setEnabled(true);
        }

        // With no spins left: after a restore with zero remaining, only the submit button is
        // highlighted; otherwise submit is disabled and the fragment tries to join, checking the
        // balance first when the presenter needs it.
        if (spinLayoutCount == 0) {
            if (cannotSpinWhenInit) {
                startColorAnimation(submitButton);
            } else {
                submitButton.setEnabled(false); //try to join tournament
                if (getPresenter().needsBalanceCheck()) {
                    getPresenter().checkBalanceAndJoin(true);
                } else {
                    getPresenter().requestJoinTournament(true);
                }
            }
        } else {
            // With spins left, lock mode is highlighted in respins and in any non-edit spin.
            if ((getPresenter().isRespin()) || !(getPresenter().isEditLineup())) {
                startColorAnimation(lockModeButton);
            }
        }
        // Returning to stopped is the last step, and it lets isSpinAvailable return true again.
        countingState = SCORE_COUNT_STOPPED;
    }

    /**
     * Hides the lock cost view and pads the spin cost view by 4 dp; the margin line casts the
     * layout params, so the spin cost view must sit in a LinearLayout.
     */
    private void showLockedSpinCost() {
        lockCostView.setVisibility(View.GONE);
        spinCostView.tvPer.setPadding((int) Utility.dpToPixel(requireContext(),4),0,(int) Utility.dpToPixel(requireContext(),4),0);
        spinCostView.tvCostChip.setPadding(0,0,(int) Utility.dpToPixel(requireContext(),4),0);
        spinCostView.showLock();
        ((LinearLayout.LayoutParams) spinCostView.getLayoutParams()).rightMargin = (int) Utility.dpToPixel(requireContext(), 10);
    }

    private boolean isSpinEnabled() {
        // Edit mode allows spinning only when it is a respin.
        if (getPresenter().isEditLineup() && (!(getPresenter().isRespin()))) {
            return false;
        } else {
            if (slotAnimating) {
                return false;
            }
            // False with no spins left or every slot locked; for example 6 of 6 locked gives
            // false, 5 of 6 with 2 spins left gives true.
            return ((spinLayoutCount == 0) || (lockedCount == getSlotCount())) ? false : true;
        }
    }

    private void onSpinButtonClick(View view) {
        startSpin();
    }

    private void onEnableSpinDelayed() {
        enableSpinButtons();
    }

    /**
     * Handles the throttled submit tap in three cases: after a spin, on the first screen of a
     * lineup edit, and on the first screen of quick pick. Taps during slotting fall through all
     * three.
     */
    private void onSubmitClick(Object r) throws Exception {
        AppLogger.info("OnClick Submit");
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);

        // After at least one spin: tournament spins ignore the tap; otherwise lock mode is left
        // and the lock count is logged before joining or committing.
        if ((!slotting) && (!firstSpin)) {//After spin
            if (getPresenter().isTournamentSpin())
                return;

            if (lockMode) {
                toggleLockMode();
            }
            int lockCount = SpinHelper.getLockCount(getSlotLayouts());
            Bundle params = new Bundle();
            params.putDouble("value", lockCount);
            FirebaseAnalytics.getInstance(FantasySpinApplication.getInstance()).logEvent(getLeagueType().name().toLowerCase() + "_" + FSEvent.SUBMIT_TEAM, params);
            if ((!getPresenter().isEditLineup())) {

                // Returns early with the button disabled, so the tracker event below is not sent
                // on the balance-check path; enableSubmit or setSubmitButtonState can turn the
                // button back on.
                if (getPresenter().needsBalanceCheck()) {
                    submitButton.setEnabled(false);
                    getPresenter().checkBalanceAndJoin(false);
                    return;
                } else {
                    // If the score is still counting, it jumps to the final total before the join
                    // request goes out.
                    if (scoreView.isCounting()) {
                        scoreView.setCount(totalScore, expectStars);
                    }
                    getPresenter().requestJoinTournament(false);
                }
            } else {
                if (scoreView.isCounting()) {
                    scoreView.setCount(totalScore, expectStars);
                }
                // In edit mode the respin is committed instead of joining.
                getPresenter().commitRespin();
            }

            // The event name is the selected league followed by _submit_team, dated with the
            // current time.
            Calendar calendar = Calendar.getInstance();
            String date = FormattingUtils.TRACKER_FORMAT.format(calendar.getTime());
            Tracker.sendEvent(new Tracker.Event(ModelManager.get().getGameModel().getSelectedLeague() + "_submit_team")
                .setUserId(ModelManager.get().getUserModel().getUserId())
                .setUserName(ModelManager.get().loadUserAccountDetail().getName())
                .addCustom("dateString", date)

                .setDate(calendar.getTime()));
        } else if ((!slotting) && (firstSpin) && ((getPresenter().isEditLineup())) && (spinLayoutCount > 0)) {//in lineup edit tournament.
            // On the first edit screen with spins left, submit leaves directly when there are no
            // new points; otherwise it only shows loading.
            if (!getPresenter().hasNewPoints()) {
                if (scoreView.isCounting()) {
                    scoreView.setCount(totalScore, expectStars);
                }
                canBack = true;
                finish();
            } else {
                getPresenter().showLoading();
            }

        } else if ((!slotting) && (firstSpin) && (getPresenter().isQuickPick())) { //in quick-pick mode
            // Quick pick before any spin leaves the screen with canBack set.
            finishFragment();
        }
    }

    private void setAnimatingLock(boolean inProgress) {
        doingLockPlayer = inProgress;
    }

    /**
     * Toggles lock mode only when the screen allows locking, some slot is still unlocked and a
     * spin could start now.
     */
    private void onLockButtonClick(Object r) throws Exception {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        if ((!getPresenter().isEditLineup()) || getPresenter().isRespin()) {
            if (!isFullyLocked() && isSpinAvailable()) {
                toggleLockMode();
            }
        }
    }

    private void onConfirmBack(DialogInterface dialog, int button) {
        getPresenter().cancelLineup();
    }

    private void onCancelBack(DialogInterface dialog, int button) {
        canBack = false;
    }

    /**
     * throttleFirst passes the first tap and drops the rest for the window: two submit taps 3 s
     * apart submit once, while lock taps need 1 s between them. When the argument is true only
     * submit is wired, so lock-mode taps do nothing.
     */
    private void subscribeButtons(Boolean subscribeLock) {
        if (!(subscribeLock)) {
            disposables.add(
                RxView.clicks(submitButton)
                    .throttleFirst(5, TimeUnit.SECONDS)
                    .subscribe(submitConsumer));
            disposables.add(
                RxView.clicks(lockModeButton)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(lockConsumer));
        } else {
            disposables.add(
                RxView.clicks(submitButton)
                    .throttleFirst(5, TimeUnit.SECONDS)
                    .subscribe(submitConsumer));
        }

        // Debug view that logs each slot's slotting and done flags.
        debugView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSlotLayouts() != null) {
                    for (SlotLayout slot : getSlotLayouts()) {
                        Log.d("FSDebug", slot.toString() + " isSlotting=" + slot.isSlotting() + ", isSlotDone=" + slot.isSlotDone());
                    }
                }
            }
        });
    }

    /**
     * Same steps as the runnable in resumeSpinState but run directly; initWithGameData posts this
     * to mainHandler.
     */
    private void resumeSpinLayouts() {
        getPresenter().initFragment(getArguments());
        for (SlotLayout slotLayout : getSlotLayouts()) {
            slotLayout.resumeSprite();
        }
        if (!getPresenter().isEditLineup()) {
            if (isSlotting()) {
                if (pauseIndex != -1) {
                    if (pauseIndex != 0) {
                        getSlotLayouts().get(pauseIndex - 1).showFinalEffectIfNeed();
                    }
                    getSlotLayouts().get(pauseIndex).startSlot();
                    pauseIndex = -1;
                }
            }
        }
        if (!getPresenter().isEditLineup()) {
            if (slotController != null) {
                slotController.resume(!getPresenter().isEditLineup());
            }
        }

        if (soundSlotListener != null) {
            soundSlotListener.resume();
        }

        if (scoreSoundController != null) {
            scoreSoundController.resume();
        }
    }

    /**
     * Builds a new SlotController and listener set on each call, so every spin gets fresh
     * listeners bound to the current presenter flags.
     */
    private void setupSlotListeners() {
        slotController = new SlotController();
        for (int i = 0; i < getSlotLayouts().size(); i++) {
            SlotLayout slot = getSlotLayouts().get(i);
            // The tag holds the slot index as an Integer; startSlotLayout and startSpinAnimation
            // cast it back to int for currentSlotIndex.
            slot.setTag(i);
            boolean lastSlot = i == getSlotLayouts().size() - 1;
            SlotLayout next = i < (getSlotLayouts().size() - 1) ? getSlotLayouts().get(i + 1) : null;
            // In a lineup edit without respin-after-edit, every slot shares soundSlotListener and
            // the SlotController drives all of them; otherwise each slot gets its own chaining
            // listener.
            if (getPresenter().isEditLineup() && !getPresenter().isRespinAfterEdit()) {
                slot.setOnSlottingListener(soundSlotListener);
                slotController.addSlotView(slot);
            } else {
                slot.setOnSlottingListener(new SoundNormalSlotListener() {
                    @Override
                    public void onSlotting(Slot slotView, long totalDuration, long currentDuration) {
                        super.onSlotting(slotView, totalDuration, currentDuration);
                        if (((!getPresenter().isEditLineup()) || (getPresenter().isRespinAfterEdit())) && (!lastSlot)) {
                            // Starts the next slot once this one is more than 80% through: with a
                            // 1000 ms run, the next slot starts after about 800 ms, so the reels
                            // overlap.
                            if (next != null && !next.isSlotting() && (float) currentDuration / totalDuration > 0.8) {
                                AppLogger.info(slotView + " | Slot onSlotting prepare to call next slot current=" +
                                    slot.getTag() + ", next=" + next.getTag());
                                startSlotLayout(next);
                            }
                        }
                    }

                    @Override
                    public void onEndSlot() {
                        super.onEndSlot();
                        int index = getSlotLayouts().indexOf(slot);
                        // Only the first unlocked slot's end starts the score. Respins and edits
                        // jump straight to the total unless it is a respin after an edit; normal
                        // spins count up from currentScore to totalScore.
                        if (slot == SpinHelper.findFirstNotLockingSlotLayout(getSlotLayouts())) {
                            if ((getPresenter().isRespin()) && !scoreView.isCounting()) {
                                if (getPresenter().isRespinAfterEdit()) {
                                    scoreView.startCountingUp(currentScore, totalScore, expectStars);
                                } else {
                                    scoreView.setCount(totalScore, expectStars);
                                }
                            } else if ((getPresenter().isEditLineup()) && !scoreView.isCounting()) {
                                if(getPresenter().isRespinAfterEdit()){
                                    scoreView.startCountingUp(currentScore, totalScore, expectStars);
                                }else{
                                    scoreView.setCount(totalScore, expectStars);
                                }
                            } else if (!scoreView.isCounting()) {
                                scoreView.startCountingUp(currentScore, totalScore, expectStars);
                            }
                        }

                        SlotLayout lastSlotLayout = SpinHelper.findLastNotLockingSlotLayout(getSlotLayouts());
                        if (!getPresenter().isEditLineup() || getPresenter().isRespinAfterEdit()) {
                            // Each instant-win slot is recorded and gets an animator placed at its
                            // screen position; the animators run later, when the last unlocked
                            // slot ends.
                            if (((slot.isHasInstantWin()) && slot.getInstantWin() != null)) {
                                hasInstantWin = true;
                                instantWinLayouts.add(slot);
                                // This needs the slot's screen position (see slotPosition).
                                // x comes from the recorded location and y is shifted by
                                // topOffset.
                                int[] locations = slotPosition(slot);
                                String currency = (slot.getInstantWin() == Currency.CHIPS) ? "Chip" : "Token";
                                AppLogger.info("順序:" + index + ", Currency:" + slot.getInstantWin().name() + ", x/y:" + locations[0] + " / " + (locations[1] + topOffset) +
                                    " / topOffset:" + topOffset);

                                InstantWinPlayerAnimator animator = new InstantWinPlayerAnimator(getActivity(), locations[0], locations[1], goldViewWidth, goldViewHeight, topOffset, slot, containerLayout, currency, getBaseNavBarActivity().isHideNavigation());
                                instantWinAnimators.put(slot, animator);
                                animateObserver.addObserver(animator);
                            }

                            // When the last unlocked slot ends, either the instant-win animations
                            // play in turn or, if there are none, the balance and rank are applied
                            // at once.
                            if (lastSlotLayout == slot) {
                                if (hasInstantWin) {

                                    float radius = getResources().getDimension(R.dimen.corner_radius);
                                    for (int i = 0; i < instantWinLayouts.size(); i++) {

                                        SlotLayout layout = instantWinLayouts.get(i);
                                        int[] location = slotPosition(layout);

                                        // Cuts a rounded window in the mask over each instant-win
                                        // slot, using the recorded x and the layout's top shifted
                                        // by topOffset.
                                        maskView.addTarget(new MaskView.ClipConfig(location[0],
                                            (topOffset + layout.getTop()),
                                            layout.getWidth(),
                                            layout.getHeight(), 0, 0, radius));
                                        maskView.clip();

                                        InstantWinPlayerAnimator animator = instantWinAnimators.get(layout);

                                        if (animator != null) {
                                            // capturedIndex is the position in instantWinLayouts;
                                            // only the animator with the last position (index 2
                                            // when three slots won) applies the balance and
                                            // finishes the spin.
                                            final int capturedIndex = i;
                                            animator.setChipsListener(new InstantWinPlayerAnimator.ChipsListener() {
                                                MediaHandler.SoundController soundController;

                                                @Override
                                                public void onChipsStart(ChipFountain chipFountain, String currency) {
                                                    MediaHandler.getInstance().playLoop(MediaHandler.Sound.Instant_Chip, controller -> setSound(controller));
                                                }

                                                @Override
                                                public void onChipsDone(ChipFountain chipFountain, String currency) {
                                                    if (soundController != null) {
                                                        soundController.stop();
                                                        soundController = null;
                                                    }
                                                    // The balance is applied once the last animator's
                                                    // chips end; the spin only finishes here when the
                                                    // currency is Chip.
                                                    if (capturedIndex == instantWinAnimators.size() - 1) {
                                                        getPresenter().applyBalance();
                                                    }
                                                    if (currency.equals("Chip")) {
                                                        if (capturedIndex == instantWinAnimators.size() - 1) {
                                                            animateObserver.notifyObservers(chipFountain);
                                                            onAllSlotAnimationDone();
                                                        }
                                                    }

                                                }

                                                private void setSound(MediaHandler.SoundController controller) {
                                                    soundController = controller;
                                                }
                                            });

                                            animator.setTokenListener(new InstantWinPlayerAnimator.TokenListener() {

                                                private void setSound(MediaHandler.SoundController controller) {
                                                    soundController = controller;
                                                }

                                                @Override
                                                public void onTokenDone(ChipFountain chipFountain, String currency) {
                                                    if (soundController != null) {
                                                        soundController.stop();
                                                        soundController = null;
                                                    }
                                                    if (capturedIndex == instantWinAnimators.size() - 1) {
                                                        getPresenter().applyBalance();
                                                    }
                                                    // Token wins finish the spin from the token
                                                    // listener, mirroring the chip listener.
                                                    if (currency.equals("Token")) {
                                                        if (capturedIndex == instantWinAnimators.size() - 1) {
                                                            animateObserver.notifyObservers(chipFountain);
                                                            onAllSlotAnimationDone();
                                                        }
                                                    }

                                                }

                                                MediaHandler.SoundController soundController;

                                                @Override
                                                public void onTokenStart(ChipFountain chipFountain, String currency) {
                                                    MediaHandler.getInstance().playLoop(MediaHandler.Sound.Instant_Chip, controller -> setSound(controller));
                                                }
                                            });

                                            animator.setGoldListener(new InstantWinPlayerAnimator.GoldListener() {

                                                MediaHandler.SoundController soundController;

                                                @Override
                                                public void onGoldStart(String currency) {
                                                    MediaHandler.getInstance().playLoop(MediaHandler.Sound.Instant_Gold, controller -> setSound(controller));
                                                }

                                                private void setSound(MediaHandler.SoundController controller) {
                                                    soundController = controller;
                                                }

                                                @Override
                                                public void onGoldDone(String currency) {
                                                    if (soundController != null) {
                                                        soundController.stop();
                                                        soundController = null;
                                                    }
                                                    // Gold applies the balance only for the last
                                                    // animator, and the spin finishes once the last
                                                    // animator's gold ends.
                                                    if (currency.equals("Gold")) {
                                                        if (capturedIndex == instantWinAnimators.size() - 1) {
                                                            getPresenter().applyBalance();
                                                        }
                                                    }
                                                    if (capturedIndex == instantWinAnimators.size() - 1) {
                                                        onAllSlotAnimationDone();
                                                    }
                                                }
                                            });

                                            // Red stroke glow first, then the mask fades in over
                                            // 800 ms and the gold or chip animation starts, which
                                            // marks the slots as animating.
                                            animator.animateShowRedStroke(maskView, new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation animation) {
                                                    MediaHandler.getInstance().play(MediaHandler.Sound.RedBoxGlow);
                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    maskView.show(800, null);
                                                    animator.animateGoldOrChip(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {
                                                            slotAnimating = true;
                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {

                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {
                                                    MediaHandler.getInstance().play(MediaHandler.Sound.RedBoxGlow);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    // No instant wins: the balance and rank update right away and
                                    // the spin finishes.
                                    getPresenter().applyBalance();
                                    getPresenter().showRankInfo();
                                    onAllSlotAnimationDone();
                                }
                            } else {
                                // Slots other than the last unlocked one clear slotAnimating when
                                // they end.
                                slotAnimating = false;
                            }
                        }
                    }

                });
            }
        }
        // Only edit mode drives slots through the controller, so only there does the controller's
        // done callback finish the animation.
        if (getPresenter().isEditLineup()) {
            slotController.setOnSlotDoneListener(() -> finishSlotAnimation());
        }
    }

    /**
     * Ends an edit-mode slot run: clears slotAnimating and lets the presenter refresh the respin
     * view and show the rank.
     */
    private void finishSlotAnimation() {
        slotAnimating = false;
        getPresenter().refreshRespinView();
        getPresenter().showRankInfo();
    }

    /**
     * Gives each slot its jersey list, status view, padding and count-up listener; positions are
     * recorded only when the map is still empty, so later calls do not register layout listeners
     * again.
     */
    private void initSlotLayouts() {
        int count = getSlotLayouts().size();
        for (int i = 0; i < count; i++) {
            SlotLayout slotLayout = getSlotLayouts().get(i);
            if (slotPositions.size() == 0) {
                Utility.addOnGlobalLayoutListener(slotLayout, () -> recordLayoutPosition(slotLayout, count));
            }
            // Each slot gets its own copy of the shared static list, so later changes to
            // jerseyBitmaps do not reach slots already set up.
            ArrayList<Bitmap> bitmapList = new ArrayList<>(jerseyBitmaps);
            slotLayout.setBitmapList(bitmapList);
            AppLogger.info("setBitmapList to SlotLayout: " + bitmapList.size() + ", currentThread is on Main?:" + (Looper.myLooper() == Looper.getMainLooper()));
            slotLayout.setFpsPlayerStatusView(fpsStatusView);
            // With a slot 200 px wide and 250 px high, scoring on: name padding 40, width 200 - 2
            // * 30 = 140.
            slotLayout.setPlayerNamePadding(getNamePadding(), getSlotWidth() - 2 * getSpacing());
            slotLayout.setCountingUpListener(countingUpListener);
            slotLayout.invalidate();
        }
    }

    /**
     * Stores one slot's screen position; once the map holds one entry per slot, a deferred respin
     * starts.
     */
    private void recordLayoutPosition(SlotLayout layout, int count) {
        int[] location = new int[2];
        layout.getLocationOnScreen(location);
        slotPositions.put(layout.getId(), location);
        // Ready only when every slot of the count has reported, for example 6 of 6.
        positionMapReady = slotPositions.size() == count ? true : false;
        if (positionMapReady) {
            if (startRespinAlready) {
                getPresenter().startRespin();
            }
        }
    }

    /**
     * The slot's screen position as recordLayoutPosition stored it, or measured now when no
     * layout pass has reported it yet.
     */
    private int[] slotPosition(SlotLayout layout) {
        int[] location = slotPositions.get(layout.getId());
        if (location == null) {
            location = new int[2];
            layout.getLocationOnScreen(location);
        }
        return location;
    }

    private void clearActiveDialog() {
        activeDialog = null;
    }

    private void clearLockConfirmDialog() {
        lockConfirmDialog = null;
    }

    /**
     * In lock mode, drops a pending lock on the slot shown if it was not locked; then resumes the
     * sprites that showPlayerStatsDialog paused.
     */
    private void onPlayerStatsDismissed() {

        try {
            if (currentInfoLayout != null) {
                if (lockMode) {
                    if (!currentInfoLayout.isLockingPlayer()) {
                        currentInfoLayout.cancelLock();
                    }
                }
            }
            if (getSlotLayouts() != null) {
                for (SlotLayout spinSlotView : getSlotLayouts()) {
                    spinSlotView.resumeSprite();
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
        playerStatsDialog = null;
    }

    /**
     * Places each picked player and its cached jersey on the matching slot by position; locked
     * slots keep their player and image.
     */
    private void applyPickedPlayers(String game, Map<String, Bitmap> jerseyMap, HashMap<String, Team> teamMap, ArrayList<PickedPlayer> players) {
        String prefix;
        for (int i = 0; i < getSlotLayouts().size(); i++) {
            SlotLayout slotLayout = getSlotLayouts().get(i);

            if (!slotLayout.isLockingPlayer()) { /*locked時不會換圖*/
                // players is read by slot index, so it needs at least as many entries as there are
                // slots.
                PickedPlayer player = players.get(i);
                // The cache key is the game string followed by the team, or by the abbreviation
                // for team entries; applyLastBitmaps builds the same kind of key from the league.
                prefix = game + (!player.isTeam() ? player.getTeam() : player.getAbbr());
                Bitmap cache = jerseyMap.get(prefix);
                AppLogger.info("get :" + prefix + ", isNull?" + (cache == null));
                if (cache != null) {
                    slotLayout.setLastBitmap(cache, false);
                }
                slotLayout.setPlayer(player, i);
            }
        }
    }

    /**
     * Locks slots by index; indexes past the last slot are skipped.
     */
    public void lockPlayers(List<Integer> indexes) {
        List<SlotLayout> layouts = getSlotLayouts();
        for (Integer index : indexes) {
            if (layouts.size() > index) {
                layouts.get(index).lock();
            }
        }
    }

    /**
     * Sets the instant-win flag at once and posts the earn view update to mainHandler.
     */
    public void setInstantWinData(GameData data) {
        boolean earnBonus = data.getHasInstantWin();
        hasInstantWin = earnBonus;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                earnView.setEarnValue(String.valueOf(data.getPerIntst()), data.getInstantWinType(), hasInstantWin);
            }
        });

    }

    /**
     * Clears slotting and slotAnimating, then tries to re-enable spinning, which still waits until
     * counting is done.
     */
    public void onAllSlotAnimationDone() {
        clearSlotting();
        slotAnimating = false;
        if (!slotting) {
            Log.d("SpinTest", "checkNeedEnableSpin by afterAllSlotAnimation");
            enableSpinIfReady();
        }
    }

    /**
     * Sends the new index along with every slot already locked; with slots 0 and 2 locked, tapping
     * slot 4 sends index 4 with the list of 0, 2 and then 4.
     */
    public void requestLockLayout(SlotLayout slotLayout) {
        ArrayList<Integer> indexes = SpinHelper.getLockingPlayersIndex(getSlotLayouts());
        int lockIndex = getSlotLayouts().indexOf(slotLayout);
        indexes.add(lockIndex);
        getPresenter().requestLockPlayer(lockIndex, indexes);
    }

    public void setLockCostText(int lockCost) {
        lockCostView.tvLockCost.setText(String.valueOf(lockCost));
    }

    /**
     * The lock is sent to the server only after the lock animation ends. Until a lock callback
     * clears it, doingLockPlayer blocks slot taps. The index stays in animatingLockSet, which
     * blocks spins and further locks, until onLockSuccess, onLockFailed, onLockError or onLockAlert
     * removes it.
     */
    protected void animatePlayerLock(SlotLayout slotLayout) {
        if (slotLayout == null) {
            return;
        }
        setAnimatingLock(true);
        AppLogger.info("SlotLayout is Null when animatePlayerLock");
        MediaHandler.getInstance().play(MediaHandler.Sound.ConfirmLock);
        // The index goes into the set before the animation starts, so spins and new locks are
        // blocked right away.
        animatingLockSet.add(getSlotLayouts().indexOf(slotLayout));
        // A weak reference, so the listener does not keep the slot alive; if the slot is gone when
        // the animation ends, no lock request is sent and only doingLockPlayer is cleared.
        final WeakReference<SlotLayout> weakRef = new WeakReference<>(slotLayout);

        slotLayout.animateLock(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                if (weakRef.get() != null) {
                    requestLockLayout(weakRef.get());
                } else {
                    setAnimatingLock(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

    }

    /**
     * Marks the slot locked, updates the lock cost and icons, leaves lock mode once every slot is
     * locked, and releases the index from animatingLockSet.
     */
    public void onLockSuccess(int lockIndex, Integer lockCost) {
        SlotLayout slotLayout = getSlotLayouts().get(lockIndex);
        if (slotLayout != null) {
            slotLayout.lock();

            lockCostView.tvLockCost.setText(String.valueOf(lockCost));
            refreshLockIcons();

            // If the stats dialog for the slot just locked is still showing, currentInfoLayout is
            // cleared so dismissing the dialog does not cancel the new lock.
            if ((currentInfoLayout != null) && (pendingLockLayout == currentInfoLayout) && (playerStatsDialog != null) && (!playerStatsDialog.isHidden())) {
                AppLogger.info("set currentShowInfoLayout is Null onLockSuccess");
                currentInfoLayout = null;
            }
        }
        // With every slot locked the highlight stops; if lock mode was on it is turned off too.
        if ((isFullyLocked()) && (lockMode)) {
            stopColorAnimation();
            toggleLockMode();
        } else if (isFullyLocked() && !lockMode) {
            stopColorAnimation();
        }
        unlockIndex(lockIndex);
        AppLogger.logEvent(FantasySpinApplication.getInstance(), "lock_player", lockCost.intValue());
        FirebaseAnalytics.getInstance(FantasySpinApplication.getInstance()).logEvent(getLeagueType().name().toLowerCase() + "_" + FSEvent.LOCK, null);
        AppLogger.info("Lock " + lockIndex + " Player, Cost:" + lockCost);
        setAnimatingLock(false);
    }

    /**
     * The Boolean selects icon 1 when true and 0 when false; a null lock cost shows "N/A".
     */
    public void updateSpinCostDisplay(Boolean b, Boolean enableAnimation, Integer lockCost, Integer earnBonus, Currency cashCurrency) {
        int lineupLock = b ? 1 : 0;
        if (lockCost != null) {
            lockCostView.tvLockCost.setText(String.valueOf(lockCost));
        } else {
            lockCostView.tvLockCost.setText("N/A");
        }
        lockCostView.setupIcon(lineupLock);

        earnView.setEarnValue(String.valueOf(earnBonus), cashCurrency, enableAnimation);
    }

    /**
     * Only ticket-fee games show a rank; animateIn shows the rank row in place of the chip
     * balance, and false brings the balance back.
     */
    public void updateRank(String rank, String totalLineups, boolean animateIn) {
        AppLogger.debug("updateRank, feeCurrency:" + feeCurrency + ", rank: " + rank + ", totalLineups: " + totalLineups + ", visible: " + animateIn);
        if (feeCurrency != Currency.TICKET)
            return;

        chipBalanceLayout.setVisibility(animateIn ? View.GONE : View.VISIBLE);
        rankLayout.setVisibility(animateIn ? View.VISIBLE : View.GONE);

        SpannableBuilder builder = TextBuilder.create();
        builder.append("RANK: ");
        TextBuilder.appendStyled(builder, rank, null, null, FantasySpinApplication.getDefaultTypeface());
        builder.append(" OF ");
        TextBuilder.appendStyled(builder, totalLineups, null, null, FantasySpinApplication.getDefaultTypeface());
        // Builds text such as "RANK: 3 OF 120", with the two numbers in the default typeface.
        topRankText.setText(builder.build());

    }

    /**
     * Opens player stats or handles a lock or unlock tap, depending on lock mode.
     */
    protected void onSlotClick(View view) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // && binds tighter than ||, so taps pass after the first spin, or before it in a
        // respin-after-edit; a stats dialog already open or slots still spinning block them.
        if (playerStatsDialog == null && (!isFirstSpin() || getPresenter().isEditLineup() && getPresenter().isRespinAfterEdit()) && !isSlotting()) {
            if (spinLayoutCount == 0 && getPresenter().isTournamentSpin()) {
                return;
            }
            if (doingLockPlayer) {
                return;
            }
            Reference<SlotLayout> reference = new WeakReference<>((SlotLayout) view);
            if (lockMode && (!getPresenter().isEditLineup() || getPresenter().isRespin())) {
                if (reference.get() != null) {
                    if (reference.get().isLockingPlayer()) {
                        requestUnlockLayout(reference.get());
                    } else {
                        // While any lock is animating or pending, taps on unlocked slots are
                        // ignored.
                        if (!animatingLockSet.isEmpty()) {
                            return;
                        }
                        if (lockConfirmDialog != null) {
                            lockConfirmDialog.dialogDismiss();
                            lockConfirmDialog = null;
                        }
                        int lockCount = SpinHelper.getLockCount(getSlotLayouts());
                        // The presenter gets the slot index and the current lock count; the
                        // confirm dialog result comes back to onActivityResult with the index.
                        getPresenter().requestLockConfirm(getSlotLayouts().indexOf(reference.get()), lockCount);
                    }
                }
            } else {
                if (reference.get() != null) {
                    currentInfoLayout = reference.get();
                    AppLogger.info("currentShowInfoLayout is Null onShow ? " + (currentInfoLayout == null));
                }
                // The slot tapped is kept in currentInfoLayout, which showPlayerStatsDialog reads.
                getPresenter().requestPlayerStats(SpinHelper.getLockCount(getSlotLayouts()), getSlotCount());
            }
        }
    }

    /**
     * A null time clears the text.
     */
    public void setEnterByText(Long time) {
        if (time != null) {
            enterByText.setText(Utility.DEFAULT_TIME_FORMAT.format(time));
        } else {
            enterByText.setText("");
        }
    }

    /**
     * A spin can start only with nothing spinning, no lock in flight, no slot animation, spins
     * left and counting back in the stopped state.
     */
    public boolean isSpinAvailable() {
        return (!slotting) && animatingLockSet.isEmpty() && !slotAnimating && (spinLayoutCount > 0) && countingState == SCORE_COUNT_STOPPED;
    }

    /**
     * Counts the locked slots, then colours that many icons as locked starting from the first: 2
     * locked of 6 gives icons 0 and 1 locked and 2 to 5 green. In edit mode without a respin every
     * icon shows locked.
     */
    public void refreshLockIcons() {
        int lockCount = 0;

        for (SlotLayout layout : getSlotLayouts()) {
            if (layout.isLockingPlayer()) {
                lockCount++;
            }
        }

        for (int i = 0; i < getLockIconViews().size(); i++) {
            View iv = getLockIconViews().get(i);

            if ((getPresenter().isEditLineup()) && (!(getPresenter().isRespin()))) {
                iv.setBackgroundResource(R.drawable.rating_lock);
                AppLogger.info("update ivLock[" + iv + "] to disable");
            } else {
                iv.setBackgroundResource((i < lockCount) ? R.drawable.rating_lock : R.drawable.lineup_lock_green2);
                AppLogger.info("update ivLock[" + iv + "] to disable? " + (i < lockCount));
            }
        }

        // lockedCount is updated before isSpinEnabled runs, since isSpinEnabled reads it.
        lockedCount = lockCount;

        lockModeButton.setEnabled(isSpinEnabled());
    }

    public void hideLoadingView() {
        hideLoadingLayout();
    }

    /**
     * Sets the header for the tournament: plain title for chip or ticket winnings, fee text and
     * icon otherwise; then applies ticket and prop-bet rules. Does nothing when gameData is null.
     */
    public void setTournamentInfo(TournamentGame<?> gameData, AvailableGame selectedGame) {
        if (gameData == null) {
            return;
        }

        if ((CurrencyKt.isCurrencyType(Currency.CHIPS, gameData.getWinnings()) || CurrencyKt.isCurrencyType(Currency.TICKET, gameData.getWinnings()))) {
            if (selectedGame != null) {
                setGameTitle(selectedGame.getGameTitleFromApi());
            }
            tokenGameNameLayout.setVisibility(View.GONE);
            gameNameText.setVisibility(View.VISIBLE);
        } else {
            feeText.setText(FormattingUtils.formatNumbersForApp(gameData.getFee()) + " ");
            if (Currency.CHIPS.getCurrencyKey().equals(gameData.getCurrency())) {
                feeIcon.setImageResource(R.drawable.offer_wall_home_chips);

            } else {
                feeIcon.setImageResource(R.drawable.fs_token_top);
            }
            tokenBalanceLayout.setVisibility(View.VISIBLE);
            tokenGameNameLayout.setVisibility(View.VISIBLE);
            gameNameText.setVisibility(View.GONE);
            setGameTitle("");
        }
        // Ticket-fee games hide the cost row, the dividers and the title row, and show the rank as
        // 0 of the player count.
        if (feeCurrency == Currency.TICKET) {
            costLayout.setVisibility(View.INVISIBLE);
            divider4.setVisibility(View.INVISIBLE);
            divider5.setVisibility(View.INVISIBLE);
            ((ViewGroup) gameNameText.getParent()).setVisibility(View.INVISIBLE);
            updateRank("0", String.valueOf(gameData.getPlayerSize()), true);
        }
        // Prop-bet games turn scoring off for every slot; getSpacing then uses the narrower
        // spacing.
        if (gameData.isPropBetType()) {
            disableScoring = true; //Prop類型不吃比分
            AppLogger.debug("Set disable scoring");
            setCountingPaused(disableScoring);
            for (SlotLayout layout : getSlotLayouts()) {
                layout.setDisableScoring(true);
            }
        } else {
            disableScoring = false;
        }
    }

    public void onBalanceResult(ContainsBalanceResult result) {
        if (Utility.isNotEmptyOrNull(result.message)) {
            alert(result.message);
        }
    }

    /**
     * Cancels the slot's lock, refreshes the icons, highlights lock mode when it is off, and
     * reports the new lock count.
     */
    public void onUnlockSuccess(int unlockIndex) {
        MediaHandler.getInstance().play(MediaHandler.Sound.ConfirmLock);
        getSlotLayouts().get(unlockIndex).cancelLock();
        refreshLockIcons();
        if (!lockMode) {
            startColorAnimation(lockModeButton);
        }
        getPresenter().updateLockCount(SpinHelper.getLockCount(getSlotLayouts()));
    }

    /**
     * Looks up every view field; it has to run before any method that uses them, and it wires the
     * spin button to startSpin.
     */
    public void bindViews(View view) {
        debugView = view.findViewById(R.id.view_debug);
        fpsStatusView = (FPSSurfaceView) view.findViewById(R.id.fps_status_1);
        infoButton = (ImageView) view.findViewById(R.id.ivInfo);
        gameNameText = (FSTextView) view.findViewById(R.id.tvGameName);
        feeText = (FSTextView) view.findViewById(R.id.tvFirst);
        feeIcon = (ImageView) view.findViewById(R.id.ivFeeIcon);
        tokenGameNameLayout = (LinearLayout) view.findViewById(R.id.layoutTokenGameName);
        lockCostView = (LockCost) view.findViewById(R.id.view_lock_cost);
        spinCostView = (SpinCost) view.findViewById(R.id.view_spin_cost);
        earnView = (InstantWinEarnView) view.findViewById(R.id.view_spin_earn);
        scoreView = (SpinScoreView) view.findViewById(R.id.spin_score_view);
        containerLayout = (ConstraintLayout) view.findViewById(R.id.layout_container);
        maskView = (MaskView) view.findViewById(R.id.mask_view);
        spinButton = (SpinButton) view.findViewById(R.id.FSspinclkbtn);
        flareView = (ImageView) view.findViewById(R.id.iv_flare_score);
        buttonLayout = (LinearLayout) view.findViewById(R.id.button_layout);
        lockModeButton = (FSTextView) view.findViewById(R.id.FSspinlockbtn);
        submitButton = (FSTextView) view.findViewById(R.id.FSspinprvbtn);
        loadingLayout = (FrameLayout) view.findViewById(R.id.layout_loading);
        quickPickStub = (ViewStub) view.findViewById(R.id.quickPickTopLayout);
        lockLayout = (LinearLayout) view.findViewById(R.id.lockLayout);
        balanceText = (FSTextView) view.findViewById(R.id.tvBalance);
        enterByText = (FSTextView) view.findViewById(R.id.tvEnterBy);
        divider4 = view.findViewById(R.id.line4);
        divider5 = view.findViewById(R.id.line5);
        costLayout = (LinearLayout) view.findViewById(R.id.layoutCost);
        tokenBalanceLayout = (RelativeLayout) view.findViewById(R.id.layoutTokenBalance);
        chipBalanceLayout = (LinearLayout) view.findViewById(R.id.layoutChipBalance);
        rankLayout = (LinearLayout) view.findViewById(R.id.layoutRank);
        topRankText = (FSTextView) view.findViewById(R.id.tvTopRank);
        tokenBalanceText = (FSTextView) view.findViewById(R.id.tvTokenBalance);
        spinButton.setOnClickListener(v -> onSpinButtonClick(v));
    }

    /**
     * Starts a spin when isSpinAvailable allows it, choosing quick-pick, respin or normal spin.
     */
    public void startSpin() {
        AppLogger.info("Slotting狀態:" + slotting + " , animatingLockSet is Empty:" + animatingLockSet.isEmpty());
        if (isSpinAvailable()) {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            // The score the count-up will start from, taken from the slots as they are now.
            currentScore = SpinHelper.getStartScore(getSlotLayouts());
            slotting = true;
            hasInstantWin = false;
            if (firstSpin) {
                scoreView.setFlareView(flareView);
                firstSpin = false;
            }
            if (getPresenter().isQuickPick()) {
                ArrayList<Integer> lockingPlayersIndex = SpinHelper.getLockingPlayersIndex(getSlotLayouts());
                getPresenter().quickPickSpin(lockingPlayersIndex);
            } else {
                // firstSpin was cleared just above, so this runs on every non-quick-pick spin and
                // rebuilds the slot listeners for the current flags.
                if (!firstSpin) {
                    setupSlotListeners();
                }
                // Quick-pick spins and respins send the indexes of locked slots so those players
                // are kept.
                if (getPresenter().isRespin()) {
                    ArrayList<Integer> lockingPlayersIndex = SpinHelper.getLockingPlayersIndex(getSlotLayouts());
                    getPresenter().respin(lockingPlayersIndex);
                } else {
                    getPresenter().spin();
                }
            }
        } else if (isSpinAvailable() && spinLayoutCount == 0 && !getPresenter().isTournamentSpin() && getContext() != null) {
            AlarmUtils.alert(getContext(), getString(R.string.remain_is_zero), R.string.btn_ok);
        }
    }

    public void goHome() {
        FantasySpinApplication.getInstance().setReturnToMain(true);
        getBaseNavBarActivity().changeActivity(MainActivity.class, MainActivity.createArguments(true), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Sets canBack, then shows loading or finishes; when setResult is true the data is returned to
     * the activity under EXTRA_GAME_DATA.
     */
    public void handleSubmitResult(GameData data, boolean joined, boolean setResult) {
        canBack = true;
        if (!getPresenter().isLaunchedFromHome()) {
            if (getPresenter().hasNewPoints()) {
                getPresenter().showLoading();
            } else {
                if (setResult) {
                    Intent intent = new Intent();
                    if (data != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("EXTRA_GAME_DATA", data);
                        intent.putExtras(bundle);
                    }
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        } else {
            getPresenter().showLoading();
        }
    }

    public void finishFragment() {
        canBack = true;
        finish();
    }

    /**
     * With animation and some balance text already shown, counts each balance up from its shown
     * value to the new one over 1.5 s, for example 1,000 to 1,500; otherwise the text is set
     * directly.
     */
    public void updateCurrency(int chip, int token, boolean animation) {
        AppLogger.info("onCurrencyUpdate chip=" + chip + " token=" + token + ", animation=" + animation);
        if (animation && Utility.isNotEmptyOrNull(balanceText.getText().toString())) {
            String chipText = balanceText.getText().toString().replaceAll(",", "");
            if (!chipText.equals(String.valueOf(chip))) {
                // The displayed text with commas removed is parsed, so "1,000" becomes 1000.
                new CountUpAnimator(balanceText, integerFormat).startCountUp(new BigDecimal(chipText).intValue(), chip, 1500);
            }
            if (tokenBalanceLayout.getVisibility() == View.VISIBLE) {
                String tokenText = tokenBalanceText.getText().toString().replaceAll(",", "");
                if (!tokenText.equals(String.valueOf(token))) {
                    new CountUpAnimator(tokenBalanceText, tokenFormat).startCountUp(new BigDecimal(tokenText).intValue(), token, 1500);
                }
            }
        } else {
            updateBalance(chip, token);
        }
    }

    protected Currency getSpinCurrency() {
        return spinCurrency;
    }

    /**
     * With no message nothing is shown; with "back" as the action, OK sets canBack and finishes.
     */
    public void showAlertAndBack(String message, String backAction) {
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(getContext(), message, R.string.btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (("back".equals(backAction))) {
                        canBack = true;
                        finish();
                    }
                }
            });
        }
    }

    public int getSlotCount() {
        return slotCount;
    }

    public void onGameDataError() {
        AppLogger.info("onGameDataError");
        finish();
    }

    /**
     * Finishes after the user confirms the message, or at once when there is none.
     */
    public void showErrorAndFinish(String message) {
        if (Utility.isNotEmptyOrNull(message)) {
            AlarmUtils.alert(getActivity(), message, R.string.btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finishFragment();
                }
            });
        } else {
            finishFragment();
        }
    }

    /**
     * Spacing is 15% of the slot width, or 5% when scoring is off: a 200 px slot gives 30 or 10.
     */
    public int getSpacing() {
        return (int) ((disableScoring ? getSlotWidth() * .05 : getSlotWidth() * .15));
    }

    public void onSpinViewCreated() {

    }

    /**
     * 16% of the slot height: a 250 px slot gives 40.
     */
    public int getNamePadding() {
        return (int) (getSlotHeight() * .16);
    }

    /**
     * Shows the alert and clears slotting so the spin can be tried again.
     */
    public void onErrorAndReset(String message, String backAction) {
        showAlertAndBack(message, backAction);
        clearSlotting();
    }

    /**
     * Starts the reels for a spin result: resets the previous spin, places the new players,
     * disables the buttons and starts the first unlocked slot; the others follow through the
     * onSlotting chain.
     */
    public void startSpinAnimation(String game, Map<String, Bitmap> jerseyMap, HashMap<String, Team> teamMap, ArrayList<PickedPlayer> players,
                                   double totalScore, int expectStars, int remains) {
        resetSpinLayouts();
        getPresenter().onSpinStart();
        spinLayoutCount = remains;
        spinButton.setRemain(String.valueOf(remains));
        applyPickedPlayers(game, jerseyMap, teamMap, players);
        spinButton.stopSpinButtonLoop();
        stopColorAnimation();
        slotAnimating = true;
        lockModeButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.btn_color));
        lockModeButton.setEnabled(isSpinEnabled());
        submitButton.setEnabled(false);
        // Quick-pick and respin show the submit label, which setSubmitButtonState also enables.
        if (getPresenter().isQuickPick() || getPresenter().isRespin()) {
            setSubmitButtonState(SPIN_BUTTON_STATE_SUBMIT);
        }
        int lockCount = SpinHelper.getLockCount(getSlotLayouts());
        // A locked first slot is not counted: 3 locked slots including slot 0 give (3 - 1) * 1000
        // * 0.5 = 1000 ms of score counting.
        if (getSlotLayouts().get(0).isLockingPlayer()) {
            --lockCount;
        }
        scoreView.setDuration((long) (lockCount * slotDuration * 0.5));
        SlotLayout spinSlotView = SpinHelper.findFirstNotLockingSlotLayout(getSlotLayouts());
        if (spinSlotView != null) {
            AppLogger.info("Start Spin animate");
            spinSlotView.getSlotView().setDebug(true);
            spinSlotView.startSlot(slotDuration);
            currentSlotIndex = (int) spinSlotView.getTag();
        }

        // Totals are stored after the first slot starts; the listeners read them only when a slot
        // ends.
        this.expectStars = expectStars;
        this.totalScore = totalScore;

    }

    /**
     * Hands the game data to the presenter, then re-initialises the slots on the next main-thread
     * turn.
     */
    public void initWithGameData(@NotNull GameData gameData) {
        getPresenter().setGameDataWithReload(gameData, true);
        mainHandler.post(() -> resumeSpinLayouts());
    }

    /**
     * With a delay, waits 3 s and then checks every 16 ms until the game data is ready before
     * opening the joined-lineup screen; without it, opens the screen at once.
     */
    public void scheduleResume(Boolean withDelay) {
        if (withDelay) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getPresenter().isGameDataReady()) {
                        openLineupJoined(getPresenter().getGameData());
                    } else {
                        mainHandler.postDelayed(this, 16);
                    }
                }
            }, 3000);
        } else {
            openLineupJoined(getPresenter().getGameData());
        }
    }

    /**
     * Puts a saved spin back on screen: places the players, restores counts and cost texts, stops
     * the reels and jumps the score to the saved total.
     */
    public void restoreSpinState(String game, Map<String, Bitmap> jerseyMap, HashMap<String, Team> teamMap, ArrayList<PickedPlayer> players,
                                 double totalScore, int stars, Integer lockCost, int remain, int currentScore) {
        applyPickedPlayers(game, jerseyMap, teamMap, players);
        spinLayoutCount = remain;
        cannotSpinWhenInit = remain == 0;
        spinButton.setRemain(String.valueOf(remain));
        spinCostView.tvCostChip.setText(String.valueOf(currentScore));

        if (remain == 0) {
            lockModeButton.setEnabled(isSpinEnabled());
            submitButton.setEnabled(false);
        }

        lockCostView.tvLockCost.setText(String.valueOf(lockCost));

        // Equal spin and lock cost numbers switch to the locked-cost layout.
        if (currentScore == lockCost) {
            showLockedSpinCost();
        }
        spinButton.stopSpinButtonLoop();
        slotAnimating = true;

        // slotController is created by setupSlotListeners, which must have run first.
        slotController.stopSlots(pauseDurations);
        this.totalScore = totalScore;
        expectStars = stars;
        scoreView.setCount(totalScore, stars);
    }

    /**
     * Hides the loading layer and gives every slot the default bitmap and the spin currency; the
     * bitmap is null unless loadDefaultBitmap ran earlier.
     */
    public void hideLoadingLayout() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        for (SlotLayout slotLayout : getSlotLayouts()) {
            slotLayout.setDefaultBitmap(defaultBitmap);
            slotLayout.setDefaultCurrency(spinCurrency);
            slotLayout.invalidate();
            AppLogger.info("hideLoadingLayout_setLasBitmap");
        }
    }

    /**
     * Errors from enabling submit or scheduling the resume are logged, not thrown.
     */
    public void enableSpinAfterRestore(boolean withDelay) {
        try {
            enableSubmit();
            scheduleResume(withDelay);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    /**
     * Clears the previous spin's instant-win state and, after the first spin, resets the score to
     * currentScore, clears pending locks, leaves lock mode and resets every slot.
     */
    public void resetSpinLayouts() {
        for (SlotLayout layout : instantWinLayouts) {
            layout.reset();
        }
        instantWinLayouts.clear();

        if (!firstSpin) {
            scoreView.setCount(currentScore, 0);
            animatingLockSet.clear();
            if (lockMode) {
                lockMode = !lockMode;
            }
            for (SlotLayout layout : getSlotLayouts()) {
                layout.lockMode(lockMode);
                layout.reset();
            }
            lockModeButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.btn_color));
        }

        // Recycles each animator before the map is cleared and the observers are dropped.
        for (InstantWinPlayerAnimator animator : instantWinAnimators.values()) {
            animator.recycle();
        }
        instantWinAnimators.clear();
        animateObserver.deleteObservers();
        instantWinLayouts.clear();
    }

    /**
     * Sets up the spin page from game data: balances, jerseys, slot layouts and listeners,
     * tournament header, and the submit, lock and cost views for respin, edit or new spin; then
     * wires the buttons unless the data carries an error.
     */
    public void initSpinPage(GameData data, AvailableGame game, Integer spinCost, int paidTimes, boolean regularSpin, int lockCount, Balance balance) {

        AppLogger.info("Spin Page init");
        spinLayoutCount = paidTimes;
        positionMapReady = false;
        startRespinAlready = false;

        updateBalance(balance.getChip(), balance.getToken());

        if (regularSpin) {
            // ViewStub.inflate removes the stub from its parent, so this path can run only once
            // per view.
            quickPickStub.inflate();
            lockLayout.setVisibility(View.GONE);
        }

        spinButton.startSpinButtonLoop();
        getPresenter().showRandomJerseys(getLeagueType().name().toLowerCase(), loadLimit);
        initSlotLayouts();
        setupSlotListeners();
        if (data.getCurrentTournamentGame() != null) {
            setTournamentInfo(data.getCurrentTournamentGame(), game);
            setEnterByText(data.getCurrentTournamentGame().getEnterBy());
        }
        scoreView.setOnCountingListener(countingListener);

        String remainText = String.valueOf(lockCount);
        String spinCostText = String.valueOf(spinCost);
        spinButton.setRemain(String.valueOf(paidTimes));

        // Respins and edits start the respin now if positions are ready, or leave it to
        // recordLayoutPosition.
        if (getPresenter().isRespin()) {
            if (positionMapReady) {
                getPresenter().startRespin();
            } else {
                startRespinAlready = true;
            }

            spinCostView.tvCostChip.setText(remainText);
            lockCostView.tvLockCost.setText(spinCostText);
            setSubmitButtonState(SPIN_BUTTON_STATE_SPIN);
        } else if (getPresenter().isEditLineup()) {

            lockModeButton.setEnabled(isSpinEnabled());
            if (!getPresenter().hasNewPoints()) {
                setSubmitButtonState(SPIN_BUTTON_STATE_SUBMIT);
            }
            if (positionMapReady) {
                getPresenter().startRespin();
            } else {
                startRespinAlready = true;
            }

            spinCostView.tvCostChip.setText(remainText);
            showLockedSpinCost();

        } else {
            submitButton.setTextColor(ContextCompat.getColorStateList(FantasySpinApplication.getInstance(), R.color.btn_color));
            lockModeButton.setTextColor(ContextCompat.getColorStateList(FantasySpinApplication.getInstance(), R.color.btn_color));
            submitButton.setEnabled(true);
            lockModeButton.setEnabled(false);
            // A balance-checked game that already tried to join shows a disabled submit; otherwise
            // the button reads back to tourney.
            if (getPresenter().needsBalanceCheck() && firstSpin && getPresenter().hasJoinAttempt()) {
                setSubmitButtonState(SPIN_BUTTON_STATE_SUBMIT);
                submitButton.setEnabled(false);
            } else {
                setSubmitButtonState(SPIN_BUTTON_STATE_BACK);
            }

            // For paid spins the locked-cost layout is used when the two numbers match, for
            // example both "3"; otherwise the spin cost goes into the lock cost view.
            if (!regularSpin) {
                spinCostView.tvCostChip.setText(remainText);
                if (remainText.equals(spinCostText)) {
                    showLockedSpinCost();
                } else {
                    lockCostView.tvLockCost.setText(spinCostText);
                }

            } else {
                spinCostView.tvCostChip.setText(remainText);
                showLockedSpinCost();
            }
        }
        earnView.setEarnValue(String.valueOf(data.getPerIntst()), data.getInstantWinType(), hasInstantWin);

        // Buttons are wired only for data without an error; error data shows its message with its
        // back action.
        if (!data.getErrorData()) {
            subscribeButtons(regularSpin);
        } else {
            showAlertAndBack(data.getMessage(), data.getBackAction());
        }
        AppLogger.logDuration(this.getClass().getSimpleName(), startTime);

    }

    /**
     * Releases each slot; a failure is logged and the remaining slots are skipped.
     */
    protected void releaseSlots() {
        try {
            for (SlotLayout layout : getSlotLayouts()) {
                layout.release();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    public boolean isFirstSpin() {
        return firstSpin;
    }

    /**
     * Removes one index from the lock set, letting spins and new locks go ahead once it is empty.
     */
    public void unlockIndex(int lockIndex) {
        animatingLockSet.remove(lockIndex);
    }

    public boolean isFullyLocked() {
        return SpinHelper.getLockCount(getSlotLayouts()) == getSlotCount();
    }

    public void clearSlotting() {
        slotting = false;
    }

    @Override
    public void checkTutorialIfNeed() {
        TutorialManager.INSTANCE.showTutorialIfNeeded(this, TutorialType.TYPE_REGULAR_SPIN);
    }

    /**
     * Reads back every key saveState wrote, with matching defaults, then refreshes the spin count
     * and lock icons; nothing is done without a bundle.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        stateSaved = false;
        if (getSlotLayouts() != null) {
            for (SlotLayout slotLayout : getSlotLayouts()) {
                slotLayout.onRestoreInstanceState(savedInstanceState.getParcelable("slot_" + getSlotLayouts().indexOf(slotLayout)));
            }
        }
        scoreView.onRestoreInstanceState(savedInstanceState.getParcelable("scoreView"));
        spinButton.onRestoreInstanceState(savedInstanceState.getParcelable("btnSpin"));
        spinLayoutCount = savedInstanceState.getInt("remain", 0);
        pauseIndex = savedInstanceState.getInt("pauseIndex", -1);
        topOffset = savedInstanceState.getInt("topOffset", 0);
        goldViewHeight = savedInstanceState.getInt("goldViewHeight", 0);
        goldViewWidth = savedInstanceState.getInt("goldViewWidth", 0);
        spinType = savedInstanceState.getInt("spinType", -1);
        expectStars = savedInstanceState.getInt("stars", 0);
        totalScore = savedInstanceState.getDouble("totalScore", 0);
        currentScore = savedInstanceState.getDouble("currentScore", 0);
        canBack = savedInstanceState.getBoolean("canBack", false);
        doingLockPlayer = savedInstanceState.getBoolean("doingLockPlayer", false);
        positionMapReady = savedInstanceState.getBoolean("positionMapReady", false);
        startRespinAlready = savedInstanceState.getBoolean("startRespinAlready", false);
        spinedAfterEdit = savedInstanceState.getBoolean("spinedAfterEdit", false);
        lockMode = savedInstanceState.getBoolean("lockMode", false);
        hasInstantWin = savedInstanceState.getBoolean("hasInstantWin", false);
        firstSpin = savedInstanceState.getBoolean("firstSpin", true);
        slotting = savedInstanceState.getBoolean("slotting", false);
        slotAnimating = savedInstanceState.getBoolean("slotAnimating", false);
        cannotSpinWhenInit = savedInstanceState.getBoolean("cannotSpinWhenInit", false);

        // Serializable reads return null when the key is missing.
        spinCurrency = (Currency) savedInstanceState.getSerializable("currency");
        feeCurrency = (Currency) savedInstanceState.getSerializable("feeCurrency");
        submitButton.setEnabled(savedInstanceState.getBoolean("btnSubmitEnable", false));
        lockModeButton.setEnabled(savedInstanceState.getBoolean("btnLockModeEnable", false));

        spinButton.setRemain(String.valueOf(spinLayoutCount));

        refreshLockIcons();

        AppLogger.info("restore state done.");
    }

    public boolean isSlotAnimating() {
        return slotAnimating;
    }

    /**
     * Re-applies cached jerseys to slots that have a player, using the league string as the key
     * prefix.
     */
    public void applyLastBitmaps(Map<String, Bitmap> jerseyMap) {
        String prefix;
        List<SlotLayout> layouts = getSlotLayouts();
        if (layouts != null) {
            for (int i = 0; i < layouts.size(); i++) {
                SlotLayout slotLayout = layouts.get(i);
                PickedPlayer player = slotLayout.getPlayer();
                if (player != null) {
                    prefix = getLeagueType().getLeague() + (!player.isTeam() ? player.getTeam() : player.getAbbr());
                    Bitmap cache = jerseyMap.get(prefix);
                    AppLogger.info("get :" + prefix + ", isNull?" + (cache == null));
                    if (cache != null) {
                        slotLayout.setLastBitmap(cache, false);
                    }
                }
            }
        }
    }

    public boolean isSlotting() {
        return slotting;
    }

    /**
     * Like initSpinPage but for a screen opened straight from game data; the current tournament
     * game must be non-null.
     */
    public void initFromGameData(GameData data, Balance balance) {
        spinButton.startSpinButtonLoop();
        spinButton.setRemain(String.valueOf(spinLayoutCount));
        getPresenter().showRandomJerseys(getLeagueType().name().toLowerCase(), loadLimit);

        initSlotLayouts();
        setupSlotListeners();

        // Chip or ticket winnings show the game title; other winnings show the fee and its
        // currency icon.
        if (!Currency.CHIPS.getCurrencyKey().equals(data.getCurrentTournamentGame().getWinnings()) &&
            (!Currency.TICKET.getCurrencyKey().equals(data.getCurrentTournamentGame().getWinnings()))) {
            feeText.setText(FormattingUtils.formatNumbersForApp(data.getCurrentTournamentGame().getFee()) + " ");
            if (Currency.CHIPS.getCurrencyKey().equals(data.getCurrentTournamentGame().getCurrency())) {
                feeIcon.setImageResource(R.drawable.offer_wall_home_chips);

            } else {
                feeIcon.setImageResource(R.drawable.fs_token_top);
            }
            tokenBalanceLayout.setVisibility(View.VISIBLE);
            tokenGameNameLayout.setVisibility(View.VISIBLE);
            gameNameText.setVisibility(View.GONE);
            setGameTitle("");
        } else {
            if (data.getCurrentGame() != null) {
                setGameTitle(data.getCurrentGame().getGameTitleFromApi());
            }
            tokenGameNameLayout.setVisibility(View.GONE);
            gameNameText.setVisibility(View.VISIBLE);
        }

        if (data.getCurrentTournamentGame() != null) {
            setEnterByText(data.getCurrentTournamentGame().getEnterBy());
        }

        scoreView.setOnCountingListener(countingListener);
        // After a spin the button reads submit; before one, back to tourney.
        if (!firstSpin) {
            setSubmitButtonState(SPIN_BUTTON_STATE_SUBMIT);
        } else {
            setSubmitButtonState(SPIN_BUTTON_STATE_BACK);
        }
        setInstantWinData(data);

        spinCostView.tvCostChip.setText(String.valueOf(data.getSpinCost()));

        updateBalance(balance.getChip(), balance.getToken());
        // Tournament spins wire only the submit button.
        subscribeButtons(getPresenter().isTournamentSpin());
    }

    /**
     * Writes the spin state under the keys restoreInstanceState reads, each slot under "slot_"
     * plus its index, and sets stateSaved.
     */
    public void saveState(Bundle outState) {

        outState.putInt("remain", spinLayoutCount);
        outState.putInt("pauseIndex", pauseIndex);
        outState.putInt("topOffset", topOffset);
        outState.putInt("goldViewHeight", goldViewHeight);
        outState.putInt("goldViewWidth", goldViewWidth);

        outState.putInt("stars", expectStars);
        outState.putInt("spinType", spinType);
        outState.putDouble("totalScore", totalScore);
        outState.putDouble("currentScore", currentScore);
        outState.putBoolean("canBack", canBack);
        outState.putBoolean("positionMapReady", positionMapReady);
        outState.putBoolean("startRespinAlready", startRespinAlready);
        outState.putBoolean("spinedAfterEdit", spinedAfterEdit);
        outState.putBoolean("lockMode", lockMode);
        outState.putBoolean("hasInstantWin", hasInstantWin);

        outState.putBoolean("firstSpin", firstSpin);
        outState.putBoolean("slotting", slotting);
        outState.putBoolean("slotAnimating", slotAnimating);
        outState.putBoolean("cannotSpinWhenInit", cannotSpinWhenInit);
        outState.putBoolean("btnSubmitEnable", submitButton.isEnabled());
        outState.putBoolean("btnLockModeEnable", lockModeButton.isEnabled());

        outState.putBoolean("doingLockPlayer", doingLockPlayer);

        if (getSlotLayouts() != null) {
            for (SlotLayout slotLayout : getSlotLayouts()) {
                outState.putParcelable("slot_" + getSlotLayouts().indexOf(slotLayout), slotLayout.onSaveInstanceState());
            }
        }

        outState.putParcelable("scoreView", scoreView.onSaveInstanceState());
        outState.putParcelable("btnSpin", spinButton.onSaveInstanceState());

        outState.putSerializable("currency", spinCurrency);
        outState.putSerializable("feeCurrency", feeCurrency);

        AppLogger.info("save state done.");
        stateSaved = true;
    }

    /**
     * Picks the background and nav bar from the spin currency: chips use the chip background and
     * an ad-dependent bar, tokens use the token background, the token spin button and a disabled
     * bar.
     */
    @Override
    public GrandroidActivity.UISettingEvent getUISetting() {
        int resBg;
        if (spinCurrency == Currency.CHIPS) {
            resBg = R.drawable.spin_chip_bg;
        } else {
            resBg = R.drawable.spin_token_bg;
        }

        // Only on this one device model, the token balance row and the default bitmaps are also
        // applied here; any failure is printed and ignored.
        if (Build.MODEL.equals("SM-G900W8")) {
            try {

                if (getPresenter().getGameData().getCurrentTournamentGame() != null) {
                    AppLogger.info("Current currency=" + getPresenter().getGameData().getCurrentTournamentGame().getWinnings());
                    AppLogger.info("Default drawable=" + defaultBitmap);
                    if (Currency.TOKEN.getCurrencyKey().equals(getPresenter().getGameData().getCurrentTournamentGame().getWinnings())) {
                        tokenBalanceLayout.setVisibility(View.VISIBLE);
                    }
                    if (defaultBitmap != null) {
                        for (SlotLayout layout : getSlotLayouts()) {
                            layout.setDefaultBitmap(defaultBitmap);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (spinCurrency != Currency.CHIPS) {
            spinButton.setSpinDrawable(R.drawable.spin_button_tokens);
        }

        FantasyUIEvent uiSetting = new FantasyUIEvent(NavBarShowType.back);
        uiSetting.headerType = LeagueType.NFL;
        if (spinCurrency == Currency.CHIPS) {
            uiSetting.showType = ModelManager.get().enableAd(AdLocale.SPIN) ? NavBarShowType.AdHiddenOnLoadFailed : NavBarShowType.back;
        } else {
            uiSetting.showType = NavBarShowType.Disable;
        }
        uiSetting.resBg = resBg;
        return uiSetting;
    }

    /**
     * Caps the count at 6 and shows that many lock icons; a count of 8 shows 6.
     */
    public void setVisibleSlotCount(int slotCount) {
        this.slotCount = Math.min(6, slotCount);
        for (int i = 0; i < this.slotCount; i++) {
            View lockIcon = getLockIconViews().get(i);
            if (lockIcon != null) {
                lockIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the submit button's label and enabled state: submit enabled, back enabled, submit
     * disabled, or back disabled.
     */
    public void setSubmitButtonState(int state) {
        switch (state) {
            case SPIN_BUTTON_STATE_SUBMIT: {
                submitButton.setText(R.string.btn_submit_team);
                submitButton.setEnabled(true);
                break;
            }
            case SPIN_BUTTON_STATE_BACK: {
                submitButton.setText(R.string.btn_back_to_tourney);
                submitButton.setEnabled(true);
                break;
            }
            case SPIN_BUTTON_STATE_SPIN: {
                submitButton.setText(R.string.btn_submit_team);
                submitButton.setEnabled(false);
                break;
            }
            case SPIN_BUTTON_STATE_FINAL: {
                submitButton.setText(R.string.btn_back_to_tourney);
                submitButton.setEnabled(false);
                break;
            }
        }
    }

    /**
     * -1 keeps the current slot count and re-shows its icons.
     */
    public void applySlotCount(int slots) {
        if (slots == -1) {
            setVisibleSlotCount(getSlotCount());
        } else {
            setVisibleSlotCount(slots);
        }
    }

    public void showResultMessage(DefaultResult defaultResult) {
        if (Utility.isNotEmptyOrNull(defaultResult.getMessage())) {
            alert(defaultResult.getMessage());
        }
    }

    /**
     * Each tap closes any open dialog and opens a new game detail dialog, titled with the
     * upper-cased API title when isTrueGame is set and with the plain name otherwise.
     */
    public void setupInfoButton(AvailableGame selectedGame, String gameSelectedWord, boolean isTrueGame) {
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                if (activeDialog != null) {
                    activeDialog.dialogDismiss();
                }

                activeDialog = GameDetailView.newInstance(!isTrueGame ? selectedGame.getName() : selectedGame.getGameTitleFromApi().toUpperCase(), selectedGame, gameSelectedWord, isTrueGame);
                activeDialog.setOnDismissRunnable(() -> clearActiveDialog());
                activeDialog.show(getFragmentManager(), "GameSelectionInfoDialog");
            }
        });
    }

    /**
     * Handles results from the lock dialogs and the submit screen; request codes come from integer
     * resources.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case R.integer.request_lock_player:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // A missing flag counts as lock; false unlocks the slot whose stats were
                        // shown.
                        boolean lockPlayer = extras.getBoolean("BOOLEAN", true);
                        if (lockPlayer) {
                            MediaHandler.getInstance().play(MediaHandler.Sound.ConfirmLock);
                            try {
                                if (playerStatsDialog != null) {
                                    playerStatsDialog.dismiss();
                                }
                            } catch (Exception e) {
                                AppLogger.error(e);
                                playerStatsDialog.dismissAllowingStateLoss();
                            }

                            // The slot whose stats were shown becomes the pending lock; if it is
                            // gone or already locked, both references are cleared.
                            pendingLockLayout = currentInfoLayout;

                            if (pendingLockLayout != null && !pendingLockLayout.isLockingPlayer()) {
                                animatePlayerLock(pendingLockLayout);
                            } else {
                                currentInfoLayout = null;
                                pendingLockLayout = null;
                            }
                        } else {
                            requestUnlockLayout(currentInfoLayout);
                        }
                    }
                }
                break;
            case R.integer.request_lock_player_on_spin: {
                // INDEX is read before the result code is checked, so the result intent is
                // expected to carry extras even on cancel.
                Bundle extras = data.getExtras();
                int lockIndex = extras.getInt("INDEX");
                if (resultCode == Activity.RESULT_OK) {
                    SlotLayout lockLayout = getSlotLayouts().get(lockIndex);
                    animatePlayerLock(lockLayout);
                }
                break;
            }
            case R.integer.request_submit_team:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // go-home returns to the main screen; edit-lineup resets the flags and loads
                    // the returned game data; any other result code also goes home.
                    if (extras.getBoolean(getString(R.string.request_go_home), false)) {
                        goHome();
                    } else if (extras.getBoolean(getString(R.string.request_edit_lineup), false)) {
                        spinedAfterEdit = false;
                        getPresenter().resetFlags();
                        GameData gameData = (GameData) extras.getSerializable("gameData");
                        getPresenter().setGameData(gameData);
                    }

                } else {
                    goHome();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Launched from home, returns false. Before the first spin, true unless a balance check is
     * needed and a join was tried. After that canBack decides; when it is false a tournament spin
     * returns firstSpin, a respin returns true, and any other spin asks for confirmation and
     * returns false.
     */
    @Override
    public Boolean onBackPress() {
        if (getPresenter().isLaunchedFromHome()) {
            return false;

        } else if (firstSpin && !slotting) {
            if (!(getPresenter().needsBalanceCheck())) {
                return true;
            } else if (!(getPresenter().hasJoinAttempt())) {
                return true;
            }
            return false;

        } else {//controlled by canBack
            if (!canBack) {
                if (getPresenter().isTournamentSpin()) {
                    return firstSpin;
                } else if (getPresenter().isRespin()) {
                    return true;
                } else {
                    alert(getString(R.string.alert_on_spin_back), R.string.btn_back, (dialog, button) -> onConfirmBack(dialog, button), R.string.alert_btn_cancel, (dialog, button) -> onCancelBack(dialog, button));
                }
            }
            return canBack;
        }
    }

    /**
     * Stops the score sound, clears shared and per-screen state, releases the slot controller,
     * subscriptions, colour animation and score view, and detaches the helper before the base
     * class runs.
     */
    @Override
    public void onDestroy() {
        AppLogger.info("OnBaseSpinPlayerFragment destroy");
        if (scoreSoundController != null) {
            scoreSoundController.stop();
            scoreSoundController = null;
        }
        // jerseyBitmaps is static, so this clears it for every other spin screen as well.
        jerseyBitmaps.clear();
        animatingLockSet.clear();
        animatingLockSet = null;
        instantWinAnimators.clear();
        animateObserver.deleteObservers();
        AppLogger.info("set currentShowInfoLayout is Null onDestroy");
        currentInfoLayout = null;

        try {
            if (slotController != null) {
                slotController.release();
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }

        if (!disposables.isDisposed()) {
            disposables.dispose();
        }

        if (colorAnimator != null) {
            try {
                if (colorAnimator.isRunning()) {
                    colorAnimator.cancel();
                }
            } catch (Exception e) {
            }
            colorAnimator = null;
        }
        if (instantWinLayouts != null) {
            instantWinLayouts.clear();
            instantWinLayouts = null;
        }

        if (scoreView != null) {
            scoreView.recycle();
            AppLogger.info("Recycle scoreView success.");
            countingListener = null;
        } else {
            AppLogger.info("Recycle failed because scoreView is null.");
            countingListener = null;
        }
        lockConsumer = null;
        submitConsumer = null;
        enableSpinRunnable = null;
        System.gc();
        // The helper is told of the destroy before its contract is cleared.
        fragmentHelper.onFragmentDestroy();
        fragmentHelper.setContract(null);
        super.onDestroy();
    }

    /**
     * Quits the resume thread; if state was saved, the host activity is finished as well.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.info("OnBaseSpinPlayerFragment destroyView");
        SpinLayoutController.INSTANCE.resetView();
        if (resumeThread != null) {
            resumeThread.quit();
            resumeThread = null;
        }
        if (stateSaved) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Pauses sprites and remembers the first unfinished slot so resume can restart it; outside
     * edit mode the slot controller is paused too.
     */
    @Override
    public void onPause() {
        AppLogger.info("Spin onPause");
        for (SlotLayout slotLayout : getSlotLayouts()) {
            slotLayout.pauseSprite();
            if (!getPresenter().isEditLineup()) {
                if (!slotLayout.isSlotDone()) {
                    // Only the first unfinished slot is kept; later slots leave pauseIndex alone.
                    if (pauseIndex == -1) {
                        pauseIndex = getSlotLayouts().indexOf(slotLayout);
                    }
                }
            }
        }

        if (!getPresenter().isEditLineup()) {
            if (slotController != null) {
                slotController.pause();
            }
        }

        if (soundSlotListener != null) {
            AppLogger.info("Spin onPause start release soundSlotListener");
            soundSlotListener.release();
        }

        if (scoreSoundController != null) {
            AppLogger.info("Spin onPause start soundController pause");
            scoreSoundController.pause();
        }

        fragmentHelper.onFragmentPause();
        AppLogger.info("Spin onPause End");
        super.onPause();
    }

    @Override
    public void onRequestFailed(String message) {
        showAlertAndBack(message, "");
        clearSlotting();
    }

    /**
     * The resume work runs after the base class resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeSpinState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * Starts the resume thread, records the spin type, creates the helper once, and on a fresh
     * start picks the currencies and, for plain regular screens, loads the game data.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resumeThread = new HandlerThread("ResumeTrigger");
        resumeThread.start();
        resumeHandler = new Handler(resumeThread.getLooper());

        int extraType = getArguments().getInt("TYPE", -1);
        spinType = extraType;
        // Same test as in resumeSpinState: type 1 or 5 loads the game data here, while 9 or 17
        // does not.
        boolean regularFromTourn = (extraType & 0x10) == 0 && (extraType & 8) == 0;

        if (fragmentHelper == null) {
            fragmentHelper = new SpinFragmentHelper();
            fragmentHelper.setContract(this);
        }

        fragmentHelper.onFragmentCreate(getArguments(), savedInstanceState);

        // Currencies are chosen only on a fresh start; a restore reads them from the bundle
        // instead.
        if (savedInstanceState == null) {
            GameData gameData = ((GameData) getArguments().getSerializable("EXTRA_GAME_DATA"));
            // Winnings decide the spin currency: chips or tokens, anything else counts as chips.
            if ((CurrencyKt.isCurrencyType(Currency.CHIPS, gameData.getCurrentTournamentGame().getWinnings()))) {
                spinCurrency = Currency.CHIPS;
            } else if (CurrencyKt.isCurrencyType(Currency.TOKEN, gameData.getCurrentTournamentGame().getWinnings())) {
                spinCurrency = Currency.TOKEN;
            } else {
                spinCurrency = Currency.CHIPS;
            }

            // The fee currency is chips or tokens, and anything else is treated as tickets, which
            // turns on the rank display.
            if (CurrencyKt.isCurrencyType(Currency.CHIPS, gameData.getCurrentTournamentGame().getCurrency())) {
                feeCurrency = Currency.CHIPS;
            } else if (CurrencyKt.isCurrencyType(Currency.TOKEN, gameData.getCurrentTournamentGame().getCurrency())) {
                feeCurrency = Currency.TOKEN;
            } else {
                feeCurrency = Currency.TICKET;
            }

            if (regularFromTourn) {
                initWithGameData(gameData);
                fragmentHelper.spinGame(gameData);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * Closes any open dialog and shows the low-currency dialog, of the tournament kind or the spin
     * kind.
     */
    public void showNotEnoughCurrencyDialog() {
        if (activeDialog != null) {
            activeDialog.dialogDismiss();
        }

        String type = getPresenter().isTournamentSpin() ? "low_chips_tourn" : "low_chips_spin";

        activeDialog = NotEnoughCurrencyDialog.newInstance(type);
        activeDialog.setOnDismissRunnable(() -> clearActiveDialog());

        activeDialog.show(getFragmentManager(), "NotEnoughCurrencyDialog");
    }

    /**
     * The dialog targets this fragment, so its result comes back to onActivityResult under
     * request_lock_player_on_spin.
     */
    public void showConfirmLockDialog(int targetLock, int lockCost, int spinCost, int remainTimes) {
        SlotLayout slotLayout = getSlotLayouts().get(targetLock);
        lockConfirmDialog = ConfirmLockOnSpinDialog.newInstance(targetLock, lockCost, spinCost, remainTimes, getLeagueType(), slotLayout.getPlayer(), slotLayout.getSlotView().getLastBitmap());
        lockConfirmDialog.setOnDismissRunnable(() -> clearLockConfirmDialog());
        lockConfirmDialog.setTargetFragment(this, R.integer.request_lock_player_on_spin);
        lockConfirmDialog.show(getFragmentManager(), "ConfirmLockOnSpinDialog");
    }

    /**
     * Reads the player, jersey and lock state from currentInfoLayout, which must be set; pauses
     * every sprite until onPlayerStatsDismissed resumes them.
     */
    public void showPlayerStatsDialog(int lockedCount, int topOffset, int spinCost, Long time) {
        PickedPlayer player = currentInfoLayout.getPlayer();
        Icons.PositionLevel posLevel = currentInfoLayout.getPositionLevel();
        Bitmap jersey = currentInfoLayout.getSlotView().getLastBitmap();
        int textColor = currentInfoLayout.getJerseyTextColor();
        boolean isLocked = currentInfoLayout.isLockingPlayer();
        // Locking from the dialog is off with no spins left, or in edit mode without a respin.
        boolean spinDisabled = (spinLayoutCount == 0) || (getPresenter().isEditLineup() && !getPresenter().isRespin());
        playerStatsDialog = PlayerStatsDialog.newInstance(player, posLevel, jersey, textColor, lockedCount, topOffset, spinCost, isLocked, spinDisabled, getPresenter().getGameData().getGameKey(), time);
        playerStatsDialog.setOnDismissRunnable(() -> onPlayerStatsDismissed());
        playerStatsDialog.setTargetFragment(this, R.integer.request_lock_player);
        for (SlotLayout slotView : getSlotLayouts()) {
            slotView.pauseSprite();
        }
        playerStatsDialog.show(getFragmentManager(), "PlayerStatsDialog");
    }

    /**
     * Logs the cancel when asked, sets canBack, then goes home or finishes.
     */
    public void onCancelLineup(boolean cancel) {
        if (cancel) {
            FirebaseAnalytics.getInstance(FantasySpinApplication.getInstance()).logEvent(getLeagueType().name().toLowerCase() + "_" + FSEvent.CANCEL_LINEUP, null);
        }
        canBack = true;
        if (getPresenter().isLaunchedFromHome()) {
            goHome();
        } else {
            finish();
        }
    }

    /**
     * Loops the text colour between the button colour and lock green every second; the lock button
     * is left alone when every slot is locked.
     */
    public void startColorAnimation(FSTextView textView) {
        if (textView.getId() == R.id.FSspinlockbtn && isFullyLocked())
            return;

        highlightText = textView;
        Integer color1 = ContextCompat.getColor(FantasySpinApplication.getInstance(), R.color.btn_color);
        Integer color2 = ContextCompat.getColor(FantasySpinApplication.getInstance(), R.color.lock_green);
        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), color1, color2);
        colorAnimator.setDuration(1000);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                if (highlightText != null) {
                    highlightText.setTextColor((int) animator.getAnimatedValue());
                }
            }
        });
        // -1 repeats without end, until stopColorAnimation cancels it.
        colorAnimator.setRepeatCount(-1);
        colorAnimator.start();
    }

    /**
     * Loads the spin image synchronously at slot size, only once; the calling thread waits for the
     * load.
     */
    public void loadDefaultBitmap() {
        if (defaultBitmap == null) {
            AppLogger.info("Load default drawable");
            int slotW = getSlotWidth();
            int slotH = getSlotHeight();
            defaultBitmap = ImageLoader.getInstance().loadImageSync("drawable://" + getSpinImageId(), new ImageSize(slotW, slotH), PictureUtils.getMemoryCacheDisplayImageOptions());
        }
    }

    /**
     * Restores the button colour list before cancelling, so the text does not stay on a
     * mid-animation colour.
     */
    public void stopColorAnimation() {
        if (colorAnimator != null) {
            if (highlightText != null) {
                highlightText.setTextColor(ContextCompat.getColorStateList(FantasySpinApplication.getInstance(), R.color.btn_color));
            }
            colorAnimator.setRepeatCount(1);
            colorAnimator.cancel();
            colorAnimator = null;
            highlightText = null;
        }
    }

    public void goToSplash() {
        getBaseNavBarActivity().changeActivity(SplashActivity.class, null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Refills the shared list with defaultBitmap first and then the given jerseys; the first entry
     * is null when loadDefaultBitmap has not run.
     */
    public synchronized void loadTempJerseyBitmap(ArrayList<Bitmap> jerseyBitmaps) {
        BaseSpinFragment.jerseyBitmaps.clear();
        BaseSpinFragment.jerseyBitmaps.add(defaultBitmap);
        BaseSpinFragment.jerseyBitmaps.addAll(jerseyBitmaps);
        AppLogger.info("loadTempJerseyBitmap:" + BaseSpinFragment.jerseyBitmaps.size());
    }

    /**
     * Switches lock mode only when not spinning and after a spin or in a respin; entering stops
     * the highlight and turns the button green, leaving brings the highlight back.
     */
    public void toggleLockMode() {
        if ((!slotting) && (getPresenter().isRespin() || (!firstSpin))) {
            lockMode = !lockMode;
            if (lockMode) {
                stopColorAnimation();
            }

            if (lockMode) {
                lockModeButton.setTextColor(ContextCompat.getColor(FantasySpinApplication.getInstance(), R.color.lock_green));
            } else {
                lockModeButton.setTextColor(ContextCompat.getColorStateList(FantasySpinApplication.getInstance(), R.color.btn_color));
            }
            for (SlotLayout slotLayout : getSlotLayouts()) {
                slotLayout.lockMode(lockMode);
            }
            if (!lockMode) {
                startColorAnimation(lockModeButton);
            }
        }
    }

    /**
     * Locks every slot except the given index.
     */
    public void lockOthers(int unlockIndex) {
        List<SlotLayout> slotLayouts = getSlotLayouts();
        for (int i = 0; i < slotLayouts.size(); i++) {
            if (i != unlockIndex) {
                slotLayouts.get(i).lock();
            }
        }
    }

    /**
     * The host activity must be a SpinActivity; the joined-lineup screen starts with request code
     * 60001.
     */
    public void openLineupJoined(GameData data) {
        if (getActivity() != null) {
            ((SpinActivity) getActivity()).prepareForLineupJoined();
            FantasySpinApplication.getInstance().setLineupJoined(true);

            Intent intent = new Intent(getContext(), LineupJoinedActivity.class);
            Bundle arguments = FragmentSwitchActivity.buildArguments(FragmentScreen.LineupJoined, LineupJoinedFragment.Companion.createArgs(data));
            intent.putExtras(arguments);
            getActivity().startActivityForResult(intent, 60001);
        }
    }

    /**
     * Clears every pending lock index and the lock flag after any lock error.
     */
    public void onLockError(List<Integer> indexes, ArrayList<Integer> arrayList) {
        if (getContext() != null) {
            AlarmUtils.alert(getContext(), getString(R.string.lock_has_somthing_error), R.string.btn_ok);
        }
        animatingLockSet.clear();
        setAnimatingLock(false);
    }

    public void enableSubmit() {
        submitButton.setEnabled(true);
    }

    /**
     * A valid index releases that one slot; otherwise every unlocked slot in lock mode is
     * released. Either way the released slots shake again and the low-currency dialog opens.
     */
    public void onLockFailed(int unlockIndex) {
        if (unlockIndex >= 0 && unlockIndex < getSlotLayouts().size()) {
            unlockIndex(unlockIndex);
            SlotLayout targetLayout = getSlotLayouts().get(unlockIndex);
            targetLayout.resumeShakeAnimate();
        } else {
            for (int i = 0; i < getSlotLayouts().size(); i++) {
                SlotLayout layout = getSlotLayouts().get(i);
                if (layout != null) {
                    if (!layout.isLockingPlayer() && lockMode) {
                        unlockIndex(i);
                        layout.resumeShakeAnimate();
                    }
                }
            }
        }
        showNotEnoughCurrencyDialog();
        setAnimatingLock(false);
    }

    /**
     * A negative token value leaves the token text unchanged.
     */
    public void updateBalance(int chip, int token) {
        balanceText.setText(integerFormat.format(chip));
        if (token >= 0) {
            tokenBalanceText.setText(tokenFormat.format(token));
        }
    }

    /**
     * Shows the message if there is one, then clears every pending lock index and the lock flag.
     */
    public void onLockAlert(String message) {
        if (Utility.isNotEmptyOrNull(message)) {
            alert(message);
        }
        animatingLockSet.clear();
        setAnimatingLock(false);
    }

    /**
     * Chip games show the title as it is; other games cut it to 12 characters plus "..." and
     * upper-case it, so a 15-character title keeps its first 12.
     */
    public void setGameTitle(CharSequence gameTitle) {
        if (gameTitle != null) {
            if (getSpinCurrency() == Currency.CHIPS) {
                gameNameText.setText(gameTitle);
            } else {
                if (gameTitle.length() > 12) {
                    gameTitle = gameTitle.subSequence(0, 12) + "...";
                }
                gameNameText.setText(gameTitle.toString().toUpperCase());
            }
        }
    }
}
