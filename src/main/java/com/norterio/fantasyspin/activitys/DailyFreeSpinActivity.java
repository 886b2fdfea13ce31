/*
 * Runs the daily free spin screen: three slot reels, a seven-day ladder of chip and ticket
 * rewards, and the result display. initContentView must run first, because it inflates and binds
 * the layout, finds the top bar, loads the reel bitmaps and builds the SlotController. A tap on
 * the spin button asks DailySpinPresenter to spin, and applySpinResult then sets each reel's
 * value, fills in the reward text and stops the reels. When the slots finish, scheduleSlotsDone
 * waits 1500 ms and playResultAnimation either shows the congratulation panel or closes the
 * screen. The flags slotsDone, spinLocked and hasReward are shared across these steps, and
 * EventBus subscriptions keep the currency and notification badge in step.
 */
package com.norterio.fantasyspin.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentResultListener;

import presenter.DailySpinPresenter;
import app.overlay.TextOverlay;
import spannable.TextBuilder;
import spannable.SpannableBuilder;
import badge.BadgeCounter;
import dialog.AfterDailySpinDialog;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.TextStyles;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.AbsTopBar;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.SpinButton;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.event.NotificationReceivedEvent;
import com.norterio.fantasyspin.event.NotificationUpdateEvent;
import com.norterio.fantasyspin.event.BalanceEvent;
import com.norterio.fantasyspin.model.Reward;
import com.norterio.fantasyspin.model.response.DailySpinResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;

import tw.yalan.slot.OnSlottingListener;
import tw.yalan.slot.SlotController;
import tw.yalan.slot.Slot;
import tw.yalan.slot.SlotView;

@UsingPresenter(singleton = false, value = DailySpinPresenter.class)
public class DailyFreeSpinActivity extends BaseActivity<DailySpinPresenter> {

    @BindView(R.id.bonusCurrent)
    ConstraintLayout bonusCurrent;

    /**
     * The seven day layouts in day order, so index 0 is day 1; initContentView indexes this list
     * by dayShow to place the current-day overlay and to dim later days.
     */
    @BindViews({R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7})
    List<ConstraintLayout> bonusLayouts;

    @BindViews({R.id.ivDay1, R.id.ivDay2, R.id.ivDay3, R.id.ivDay4, R.id.ivDay5, R.id.ivDay6, R.id.ivDay7})
    List<AppCompatImageView> bonusImageViews;

    @BindViews({R.id.tvTicket1, R.id.tvTicket2, R.id.tvTicket3, R.id.tvTicket4, R.id.tvTicket5, R.id.tvTicket6, R.id.tvTicket7})
    List<FSCompactTextView> tvTicketsViews;


    @BindView(R.id.FSDLYspinbtn)
    SpinButton btnSpin;

    /**
     * Not bound by Butter Knife; initContentView looks it up by id before any top-bar call, so
     * updateCurrency and onNotificationUpdate need initContentView to have run.
     */
    AbsTopBar topBar;

    @BindViews({R.id.slot_1, R.id.slot_2, R.id.slot_3})
    List<SlotView> slotViewList;

    @BindView(R.id.layout_congratulation)
    RelativeLayout layoutCongratulation;

    @BindView(R.id.layoutRewardTicket)
    LinearLayout layoutRewardTicket;

    @BindView(R.id.iv_banner_chips)
    ImageView ivBannerChips;

    @BindView(R.id.tv_reward)
    FSATextView tvReward;

    @BindView(R.id.tv_slogan)
    FSTextView tvSlogan;

    @BindView(R.id.tv_reward_ticket)
    TextView tvRewardTicket;

    /**
     * One bitmap list is shared by all three slot views and recycled in onDestroy, so no slot view
     * may draw from it after the activity is destroyed.
     */
    ArrayList<Bitmap> bitmaps;
    SlotController slotController;

    /**
     * Never reset in this class, so only the first shown type-1 notification triggers a reload.
     */
    boolean reloadRequested = false;
    boolean soundOn;
    /**
     * Guards onClick against a second spin; it is set as soon as the spin button is tapped, not
     * only when the reels stop.
     */
    boolean slotsDone = false;
    /**
     * Created with the activity, so the runnables posted through it from the slot and animation
     * callbacks run on that thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Chooses the branch in playResultAnimation: true shows the congratulation panel, false closes
     * the screen after a delay.
     */
    boolean hasReward = false;
    /**
     * Set from the tap that starts a spin until the reward has been shown or an error message
     * arrives, and reported through onBackPress.
     */
    private boolean spinLocked = false;

    @Override
    public boolean needStopBMGWhenBack() {
        return false;
    }

    @Override
    public boolean onBackPress() {
        // Returns false while a spin is locked and true otherwise.
        return !spinLocked;
    }

    /**
     * Marks the daily spin finished on the application, then returns RESULT_OK with goToVideo set
     * to 1 so the calling screen can tell this exit apart from a plain finish.
     */
    private void finishWithWatchVideoResult() {
        FantasySpinApplication.getInstance().setDailySpinFinished(true);
        Intent intent = new Intent();
        intent.putExtra("goToVideo", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void handleSlotsDone() {
        playResultAnimation();
    }

    /**
     * Registered as the SlotController's done listener, so the result step starts 1500 ms after
     * the reels report that they are done.
     */
    private void scheduleSlotsDone() {
        handler.postDelayed(this::handleSlotsDone, 1500);
    }

    /**
     * Any dismissal of the error alert closes the screen; the dialog and button index are ignored.
     */
    private void onAlertDismissed(DialogInterface dialog, int which) {
        exitActivity();
    }

    private void setupTopBar() {
        topBar.enableBack();
        topBar.setBackgroundResource(R.drawable.play_now_bg);
    }

    /**
     * Sets slotsDone again so that a late tap on the spin button still has no effect once the
     * reels have stopped.
     */
    private void playResultAnimation() {
        AppLogger.info("Slot Done.");
        slotsDone = true;
        if (hasReward) {
            // Fades the congratulation panel in from fully transparent over 800 ms; the panel is
            // made visible when the fade starts.
            AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
            aa.setDuration(800);
            aa.setStartTime(2000);
            aa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    layoutCongratulation.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (soundOn) {
                        MediaHandler.getInstance().play(MediaHandler.Sound.DailySpin_Win);
                    }
                    // The presenter's onRewardShown and the back-press unlock happen 1500 ms after
                    // the fade ends, giving the win sound and panel time on screen.
                    handler.postDelayed(this::finishSpin, 1500);
                }

                private void finishSpin() {
                    // getPresenter is checked for null here, as the delayed call can run after the
                    // presenter is gone.
                    if (getPresenter() != null) {
                        getPresenter().onRewardShown();
                    }
                    spinLocked = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            layoutCongratulation.startAnimation(aa);
        } else {
            // Without a reward the screen closes 1500 ms after the slots finish; this runs on a
            // Timer thread, not through handler.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitActivity();
                }
            }, 1500);
        }
    }

    /**
     * Applies the last sticky NotificationUpdateEvent so that a badge count posted before this
     * subscriber registered still reaches the top bar.
     */
    public void initNotificationCount() {
        NotificationUpdateEvent event = EventBus.getDefault().getStickyEvent(NotificationUpdateEvent.class);
        if (event != null) {
            onNotificationUpdate(event);
        }
    }

    /**
     * Both exit paths mark the daily spin finished on the application before finishing.
     */
    public void exitActivity() {
        FantasySpinApplication.getInstance().setDailySpinFinished(true);
        finish();
    }


    /**
     * Must run before any spin: it clears spinLocked, stores the sound setting used by every
     * callback, then inflates and binds the layout, so the views below exist only after
     * ButterKnife.bind.
     */
    public void initContentView(boolean sound) {
        this.spinLocked = false;
        this.soundOn = sound;
        setContentView(R.layout.activity_daily_free_spin);
        ButterKnife.bind(this);

        topBar = findViewById(R.id.nav_bar);
        setupTopBar();
        SpannableBuilder builder = new SpannableBuilder();
        builder.append("SPIN EVERYDAY TO GET");
        builder.appendSpan(new TextOverlay(" FREE ").withTypeface(TextStyles.FontLoader.emphasisTypeface()));
        builder.append("CHIPS & TICKETS!");
        tvSlogan.setText(builder.build());

        slotController = new SlotController();
        bitmaps = PictureUtils.loadBitmaps(this, R.array.daily_spin_slot_pic);
        // Each slot view gets its own listener object, so each reel owns a separate tumble
        // MediaPlayer; that player is created only when sound is on.
        for (SlotView view : slotViewList) {
            view.setOnSlottingListener(new OnSlottingListener() {
                MediaPlayer player;

                @Override
                public void onStartSlot() {
                    if (soundOn) {
                        player = MediaPlayer.create(DailyFreeSpinActivity.this, R.raw.daily_spin_tumble);
                        player.setLooping(false);
                        player.start();
                    }
                }

                @Override
                public void onSlotting(Slot slotResult, long currentTime, long totalTime) {
                }

                @Override
                public void onEndSlot() {
                    if (soundOn) {
                        MediaHandler.getInstance().play(MediaHandler.Sound.DailySpin_Stop_Slot);
                    }
                    // The player is stopped if still playing, then released and cleared so a later
                    // spin creates a new one; with sound off it stays null and this block is
                    // skipped.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.stop();
                        }
                        player.release();
                        player = null;
                    }
                }

            });
            view.setBitmapList(bitmaps);
            view.setSlotMode(SlotView.SlotMode.Loop);
            slotController.addSlotView(view);
        }

        // Both lists come from the init config, indexed by day with 0 as day 1.
        ArrayList<Integer> dailySpinTickets = ModelManager.get().getInitConfig().getDailySpinTickets();
        ArrayList<Integer> dailySpinBonus = ModelManager.get().getInitConfig().getDailySpinBonus();

        int continuityDaySpin = ModelManager.get().getUserModel().getDailySpinContinuity();
        // Caps the streak so dayShow stays between 1 and 6: a streak of 0 gives 1 and a streak of
        // 9 gives 6.
        int dayShow = Math.min(5, continuityDaySpin) + 1;
        int indexDay = 0;
        // Day mark N is shown when dayShow is above N-1; with dayShow 1 only ivMark1 is visible,
        // with dayShow 6 marks 1 to 6 are visible and ivMark7 is hidden.
        findViewById(R.id.ivMark1).setVisibility(dayShow > indexDay ? View.VISIBLE : View.GONE);
        indexDay = 1;
        findViewById(R.id.ivMark2).setVisibility(dayShow > indexDay ? View.VISIBLE : View.GONE);
        indexDay = 2;
        findViewById(R.id.ivMark3).setVisibility(dayShow > indexDay ? View.VISIBLE : View.GONE);
        indexDay = 3;
        findViewById(R.id.ivMark4).setVisibility(dayShow > indexDay ? View.VISIBLE : View.GONE);
        indexDay = 4;
        findViewById(R.id.ivMark5).setVisibility(dayShow > indexDay ? View.VISIBLE : View.GONE);
        indexDay = 5;
        findViewById(R.id.ivMark6).setVisibility(dayShow > indexDay ? View.VISIBLE : View.GONE);
        indexDay = 6;
        findViewById(R.id.ivMark7).setVisibility(dayShow > indexDay ? View.VISIBLE : View.GONE);

        //Chip values
        for (int i = 0; i < dailySpinBonus.size(); i++) {
            Integer bonusValue = dailySpinBonus.get(i);
            // The view id is built from the index, so bonus entry 0 goes to tvValue1; every entry
            // needs a matching tvValueN view in the layout, or findViewById returns null and
            // setText fails.
            TextView textView = findViewById(getResources().getIdentifier("tvValue" + Integer.toString(i + 1), "id", getPackageName()));
            textView.setText(String.valueOf(bonusValue));
        }

        //Ticket values
        for (int i = 0; i < dailySpinTickets.size(); i++) {
            Integer ticketValue = dailySpinTickets.get(i);
            TextView textView = findViewById(getResources().getIdentifier("tvTicket" + Integer.toString(i + 1), "id", getPackageName()));
            textView.setText(String.valueOf(ticketValue));
        }

        // With dayShow 1 the overlay sits on the second day layout and reads DAY 2; with dayShow 6
        // it sits on the seventh and reads DAY 7+.
        if (dayShow < 7) {
            // Anchor the current-day overlay on the layout of that day
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bonusCurrent.getLayoutParams();
            // Pinning both start and end to the chosen day layout centres the overlay horizontally
            // on it.
            params.startToStart = bonusLayouts.get(dayShow).getId();
            params.endToEnd = bonusLayouts.get(dayShow).getId();
            bonusCurrent.setLayoutParams(params);
            bonusCurrent.setVisibility(View.VISIBLE);
            ((TextView) bonusCurrent.findViewById(R.id.tvCurrentDay)).setText("DAY " + (dayShow + 1) + (dayShow + 1 >= 7 ? "+" : ""));
            ((ImageView) bonusCurrent.findViewById(R.id.ivCurrentDay)).setImageDrawable(bonusImageViews.get(dayShow).getDrawable());
            // dailySpinBonus needs at least dayShow + 1 entries here, while the ticket value below
            // is read only when the list is long enough.
            Integer currentBonus = dailySpinBonus.get(dayShow);
            ((TextView) bonusCurrent.findViewById(R.id.tvCurrentBonus)).setText(String.valueOf(currentBonus));
            // Dims every day after the current one to 30 percent opacity; with dayShow 1 that is
            // indices 2 to 6.
            for (int i = dayShow + 1; i < bonusLayouts.size(); i++) {
                View bonuslayout = bonusLayouts.get(i);
                bonuslayout.setAlpha(0.3f);
            }
            if (dailySpinTickets.size() > dayShow) {
                TextView textView = bonusCurrent.findViewById(R.id.tvCurrentTicket);
                textView.setText(String.valueOf(dailySpinTickets.get(dayShow)));
            }
        }

        // Connects the reels finishing to the result step in scheduleSlotsDone.
        slotController.setOnSlotDoneListener(this::scheduleSlotsDone);
        // The spin button keeps looping its idle animation until it is tapped, and onClick stops
        // the loop.
        btnSpin.disableCurrency();
        btnSpin.startSpinButtonLoop();
    }

    @OnClick(R.id.FSDLYspinbtn)
    public void onClick() {
        // Only the first tap counts: slotsDone and spinLocked are set before the presenter is
        // asked to spin, so repeated taps while the request runs are ignored.
        if (!slotsDone) {
            if (soundOn) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            }
            slotsDone = true;
            spinLocked = true;
            getPresenter().spin();
            btnSpin.stopSpinButtonLoop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in onCreate; onPause unregisters and onResume registers again only when not
        // already registered, because EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        initNotificationCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencyUpdate(BalanceEvent e) {
        updateCurrency(e.tokens, e.chips, e.tickets, true);
    }

    @Override
    protected void onDestroy() {
        // Frees the reel bitmaps shared by all slot views before the activity is torn down.
        for (Bitmap bmp : bitmaps) {
            bmp.recycle();
        }
        System.gc();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationReceived(NotificationReceivedEvent event) {
        if (event.isShown()) {
            if (event.getType() == 1) {
                // Only shown notifications of type 1 count, and reloadRequested limits this to a
                // single reload request.
                if (!reloadRequested) {
                    reloadRequested = true;
                    getPresenter().reloadNotifications();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationUpdate(NotificationUpdateEvent event) {
        // reload fetches again. Otherwise BadgeCounter runs on a new background thread, while
        // the top bar is updated here on the main thread.
        if (event.reload) {
            getPresenter().reloadNotifications();
        } else {
            Executors.newSingleThreadExecutor().submit(() -> BadgeCounter.update(FantasySpinApplication.getInstance(), event.count));
            topBar.setNotificationCount(event.count);
        }
    }

    @Override
    protected void onPause() {
        // While paused, no EventBus events reach this activity; sticky notification counts can
        // still be picked up later through initNotificationCount.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already registered, so on the first resume this check is false and no
        // second registration is made.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "DailyFreeSpin", "DailyFreeSpin");
    }

    /**
     * Turns a slot key from the spin response into the value passed to SlotView.setValue: C gives
     * 1, 2 gives 2, 3 gives 3 and 5 gives 4; any other key returns -1.
     */
    public int mapSlotKey(String key) {
        AppLogger.info("Slot Key:" + key);
        switch (key) {
            case "C":
                return 1;
            case "2":
                return 2;
            case "3":
                return 3;
            case "5":
                return 4;
        }
        return -1;
    }

    /**
     * Clears spinLocked so the back press works again; the alert appears only when the message is
     * neither null nor empty, and dismissing it closes the screen.
     */
    public void showResponseMessage(DailySpinResponse response) {
        spinLocked = false;
        if (Utility.isNotEmptyOrNull(response.getMessage()))
            alert(response.getMessage(), this::onAlertDismissed);
    }

    /**
     * Takes the spin response, sets the reels, builds the reward text, then stops the reels so the
     * result animation follows.
     */
    public void applySpinResult(DailySpinResponse response) {
        // Slot keys are matched to slot views by position; keys beyond the three views are
        // skipped.
        for (int i = 0; i < response.getSlots().size(); i++) {
            if (i < slotViewList.size()) {
                slotViewList.get(i).setValue(mapSlotKey(response.getSlots().get(i)));
            }
        }

        // hasReward is true only when the reward has a chip count above zero; a missing reward or
        // a chip count of zero or less leaves it false, and the screen then closes without the
        // panel.
        Reward reward = response.getReward();
        int bonus = response.getBonus();
        if (reward != null) {
            AppLogger.debug("Reward:" + reward);
            hasReward = true;
            StringBuilder rewardText = new StringBuilder("");
            int ticket = 0;
            // For chip 100 and bonus 50 the first line is 100, the chips string and + 50 BONUS,
            // and the coloured second line is = 150 CHIPS TOTAL.
            if (reward.getChip() != null && reward.getChip() > 0) {
                rewardText.append(String.valueOf(reward.getChip())).append(" ").append(getString(R.string.text_chips));
                rewardText.append(" + ").append(String.valueOf(bonus)).append(" ").append("BONUS");

                String chipText = "= " + String.valueOf(reward.getChip() + bonus) + " CHIPS TOTAL";
                SpannableBuilder builder = TextBuilder.appendColored(TextBuilder.from(rewardText.toString()).append("\n"), chipText, Color.parseColor("#fdb841"));

                // The reward's own ticket count is used when it is above zero; otherwise the
                // response-level ticket count is used.
                if (reward.getTicket() != null && reward.getTicket() > 0) {
                    ticket = reward.getTicket();
                } else {
                    ticket = response.getTicket();
                }
                // Picks the plural for 2 or more (+ 2 TICKETS), the singular for exactly 1 (+ 1
                // TICKET), and hides the ticket row for 0 or less.
                if (ticket > 1) {
                    String ticketText = "+ " + ticket + " TICKETS";
                    tvRewardTicket.setText(ticketText);
                    layoutRewardTicket.setVisibility(View.VISIBLE);
                } else if (ticket > 0) {
                    String ticketText = "+ " + ticket + " TICKET";
                    tvRewardTicket.setText(ticketText);
                    layoutRewardTicket.setVisibility(View.VISIBLE);
                } else {
                    layoutRewardTicket.setVisibility(View.GONE);
                }
                ivBannerChips.setVisibility(View.VISIBLE);
                tvReward.setText(builder.build());
            } else {
                // rewardText is still empty in this branch, so tvReward is cleared.
                hasReward = false;
                tvReward.setText(rewardText.toString());
            }
        } else {
            hasReward = false;
        }
        findViewById(R.id.ivMark).setVisibility(View.VISIBLE);
        // Three stop delays in milliseconds for the controller; its done listener then leads to
        // scheduleSlotsDone.
        long[] stopDelays = new long[]{2000, 3000, 4000};
        slotController.stopSlots(stopDelays);
    }

    /**
     * Pushes all three balances to the top bar; BalanceEvent updates always animate.
     */
    public void updateCurrency(int token, int chip, Integer ticket, boolean animation) {
        topBar.setToken(token, animation);
        topBar.setChip(chip, animation);
        topBar.setTicket(ticket, animation);
    }

    /**
     * Shows the after-spin dialog and waits for its fragment result under the key ACTION_RESULT;
     * passing this activity as the lifecycle owner ties the listener to the activity's lifecycle.
     */
    public void showWatchVideoDialog() {
        try {
            AppLogger.info("showWatchVideo");
            androidx.fragment.app.DialogFragment dlgFrag = AfterDailySpinDialog.Companion.newInstance();
            getSupportFragmentManager().setFragmentResultListener("ACTION_RESULT", this, new FragmentResultListener() {
                @Override
                public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                    AppLogger.info("onFragmentResult requestKey:"+requestKey);
                    if (requestKey.equals("ACTION_RESULT")) {
                        // Action 0 closes the screen, action 1 finishes with the watch-video
                        // result, and any other value leaves the screen open.
                        int action = result.getInt("action");
                        if (action == 0) { // close dialog
                            exitActivity();
                        } else if (action == 1) { // Go to watch video
                            finishWithWatchVideoResult();
                        }
                    }
                }
            });
            dlgFrag.show(getSupportFragmentManager(), "AfterDailySpinDialog");
        } catch (Exception ex) {
            // A failure to build or show the dialog is only printed, so the activity stays open
            // with no dialog.
            ex.printStackTrace();
        }
    }
}
