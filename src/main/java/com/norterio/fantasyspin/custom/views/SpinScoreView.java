/*
 * Shows a score that counts up to a target and then reveals up to three stars. startCountingUp
 * sizes the run and starts a 20 ms tick loop on the shared handler, and each tick raises
 * currentValue. When the value enters a new milestone tier, the loop pauses for a pop animation
 * whose end restarts it. Near the target a final pop plays, a slow 0.1 step count finishes the
 * number, and a shrink animation clears counting, notifies the listener and chains the star
 * animations. The counting flag is the stop signal every tick checks, and setCount or a state
 * restore jumps straight to the final score and stars.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.animation.ViewAnimatorCompat;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All counting state lives in these fields, and ticks, animation callbacks and posted visibility
 * changes read and write them on the handler's looper thread.
 */
public class SpinScoreView extends FrameLayout {


    public static final long SCALE_UP_TIME = 500;
    public static final long SCALE_DOWN_TIME = 300;
    /**
     * Milliseconds per counting step used to size countPer; the tick loop splits each step into
     * five 20 ms ticks.
     */
    public static final long COUNTING_SPACE = 100;
    /**
     * Bound on the star index in animateStar, matching the three full-star views collected in
     * init.
     */
    public static final int START_LIMIT = 3;
    /**
     * DecimalFormat follows the default locale, so the decimal separator may be a comma.
     */
    DecimalFormat df = new DecimalFormat("0.0");
    View rootLayout;
    Double startFrom = 0D;
    Double currentValue = 0D;
    /**
     * Target score; 127 only until startCountingUp or setCount assigns one.
     */
    Double stopAt = 127D;
    /**
     * Bound to the looper of the thread that builds the view, so every posted runnable runs there
     * in posting order.
     */
    Handler handler = new Handler();
    OnCountingListener onCountingListener;
    TextView tvScore;
    ImageView ivBg;
    /**
     * Optional overlay supplied through setFlareView rather than taken from the inflated layout;
     * each use is guarded by a null check.
     */
    View ivFlare;
    ViewGroup childViewsContainer;
    ImageView ivStart1;
    ImageView ivStart2;
    ImageView ivStart3;
    java.util.List<ImageView> ivStartFullList;
    /**
     * Milestone tier last shown: value/50 below 300, otherwise 6 plus one per full 100 above 300.
     */
    int scaleCount = 0;
    int stars = 0;
    /**
     * Set once the final pop starts so later ticks cannot start another pop.
     */
    boolean lastScaled = false;
    /**
     * Shared stop flag: every tick returns at once when it is false.
     */
    boolean counting = false;
    /**
     * Requested total run time; startCountingUp may enlarge it and keeps the larger value.
     */
    long duration = 5000;//milli second

    /**
     * Part of duration left for plain counting after all pop animations are budgeted.
     */
    long countingDuration = 0;
    /**
     * Score added per COUNTING_SPACE milliseconds, applied as one fifth per 20 ms tick.
     */
    double countPer = 1d;
    private boolean isEnableCounting = true;

    public SpinScoreView(Context context) {
        super(context);
        init();
    }

    public SpinScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpinScoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view, so lookups through rootLayout search
        // the inflated children.
        rootLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_spin_scroe, this, true);
        ivBg = rootLayout.findViewById(R.id.iv_bg);
        tvScore = rootLayout.findViewById(R.id.tv_score);
        ivStart1 = rootLayout.findViewById(R.id.iv_start_1);
        ivStart2 = rootLayout.findViewById(R.id.iv_start_2);
        ivStart3 = rootLayout.findViewById(R.id.iv_start_3);
        childViewsContainer = rootLayout.findViewById(R.id.childViewsContainer);
        // List order is the star order: animateStar and setCount use the index as the star number.
        ivStartFullList = new ArrayList<>();
        ivStartFullList.add((ImageView) rootLayout.findViewById(R.id.iv_start_full_1));
        ivStartFullList.add((ImageView) rootLayout.findViewById(R.id.iv_start_full_2));
        ivStartFullList.add((ImageView) rootLayout.findViewById(R.id.iv_start_full_3));
    }

    private void restoreAllView() {
        setCount(stopAt, stars);
    }

    /**
     * Disabled mode shows the logo background and hides the score and stars; startCountingUp then
     * ends immediately.
     */
    private void updateViews() {
        if (!isEnableCounting()) {
            ivBg.setBackgroundResource(R.drawable.fs_logo);
            childViewsContainer.setVisibility(View.GONE);
        } else {
            ivBg.setBackgroundResource(R.drawable.bg_circle_spin_score);
            childViewsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Schedules one tick 20 ms later; the tick reposts itself while no tier change or final pop
     * interrupts it, and the pop animations call back here to resume.
     */
    public void animateCountingUp() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!counting) {
                    return;
                }
                // Example: countPer 28.125 gives 5.625 per 20 ms tick, so 28.125 per 100 ms.
                currentValue += (countPer / 5d);
                if (currentValue >= stopAt) {
                    // Overshoot is pulled back to 1.1 below the target, which makes the final pop
                    // condition below true on this same tick.
                    currentValue = stopAt - 1.1f;
                }
                // Rounds to one decimal; the comma is replaced so parseDouble accepts the text in
                // locales that use a comma separator.
                String s = df.format(currentValue).replace(",", ".");
                currentValue = Double.parseDouble(s);
                AppLogger.i("current:" + currentValue + ", scaleCount:" + scaleCount + ", lastScaled:" + lastScaled);
                AppLogger.i("stopAt - currentValue = " + Double.parseDouble(String.valueOf(stopAt - currentValue)) + ", (stopAt - currentValue <= 1.1) ? " + (Double.parseDouble(String.valueOf(stopAt - currentValue)) <= 1.1f));
                tvScore.setText(s);
                // Example: stopAt 450 and current 448.9 leave 1.1, which passes the comparison
                // with the float 1.1f, so the final pop and the slow 0.1 steps take over.
                if (!lastScaled && Double.parseDouble(String.valueOf(stopAt - currentValue)) <= 1.1f) {
                    animateLastScaleTextView();
                } else if (!lastScaled && currentValue < stopAt) {
                    // one scale step per 50 points below 300, per 100 points above
                    int v;
                    // Example: 120 gives tier 2, 299 gives tier 5, 300 gives tier 6 and 450 gives
                    // tier 7.
                    if (currentValue < 300) {
                        v = (int) (currentValue / 50);
                    } else {
                        v = 6 + ((int) Math.max(0, (currentValue - 300) / 100));
                    }
                    AppLogger.i("current:" + currentValue + ", scaleCount:" + scaleCount + ", v=" + v);
                    // A tier change ends this loop without reposting; animateScaleTextView's end
                    // callback restarts it.
                    if (v != scaleCount) {

                        scaleCount = v;
                        // Shows the tier's milestone value while it pops, e.g. tier 2 shows 100.0
                        // and tier 7 shows 300 + 100 = 400.0.
                        String s1 = scaleCount * 50 + ".0";
                        if (currentValue >= 300) {
                            s1 = 300 + ((scaleCount - 6) * 100) + ".0";
                        }
                        tvScore.setText(s1);
                        animateScaleTextView();
                    } else if (counting) {
                        handler.postDelayed(this, 20);
                    }
                } else {
                    // Reached once the final pop has started, so only the target is shown and no
                    // tick is reposted.
                    tvScore.setText(df.format(stopAt));
                }
            }
        }, 20);
    }


    /**
     * Final stretch after the last pop: adds 0.1 every 100 ms, about eleven steps from the clamped
     * value, then hands off to the shrink animation.
     */
    void animateCountingUpByOne() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!counting) {
                    return;
                }
                currentValue += 0.1;
                if (currentValue < stopAt) {
                    tvScore.setText(df.format(currentValue));
                    handler.postDelayed(this, 100);
                } else {
                    tvScore.setText(df.format(stopAt));
                    animateScaleDown();
                }
            }
        });
    }

    /**
     * Final pop: lastScaled is set first so pending ticks fall into the branch that only shows the
     * target.
     */
    void animateLastScaleTextView() {
        AppLogger.i("SpinScoreView_animateLastScaleTextView");
        lastScaled = true;
        // Rotates the flare 45 degrees about a point left of center and toward the top, showing it
        // only while the rotation runs.
        final RotateAnimation rotateAnimation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.45f, Animation.RELATIVE_TO_SELF, 0.3f);
        rotateAnimation.setDuration(SCALE_UP_TIME);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(ivFlare)) {
                    ivFlare.setLayerType(LAYER_TYPE_HARDWARE, null);
                }
                if (ivFlare != null)
                    ivFlare.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(ivFlare)) {
                    ivFlare.setLayerType(LAYER_TYPE_NONE, null);
                }
                if (ivFlare != null)
                    ivFlare.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (ivFlare != null)
            ivFlare.startAnimation(rotateAnimation);
        // Widens more than it heightens, and fillAfter keeps the enlarged size until
        // animateScaleDown replaces it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(SCALE_UP_TIME);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new DecelerateInterpolator(3f));
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(tvScore)) {
                    tvScore.setLayerType(LAYER_TYPE_HARDWARE, null);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(tvScore)) {
                    tvScore.setLayerType(LAYER_TYPE_NONE, null);
                }
                if (ivFlare != null)
                    ivFlare.setVisibility(INVISIBLE);
                // Starting the slow count only after the pop keeps the last digits changing at
                // normal size.
                animateCountingUpByOne();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvScore.clearAnimation();
        tvScore.startAnimation(scaleAnimation);
    }

    /**
     * Shrinks the score back to normal size and finishes the run when it ends.
     */
    void animateScaleDown() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(SCALE_DOWN_TIME);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(tvScore)) {
                    tvScore.setLayerType(LAYER_TYPE_HARDWARE, null);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // counting is cleared before the listener runs, so isCounting reports false inside
                // onCountingEnd.
                counting = false;
                if (onCountingListener != null)
                    onCountingListener.onCountingEnd();
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(tvScore)) {
                    tvScore.setLayerType(LAYER_TYPE_NONE, null);
                }

                // Stars animate only after the number settles, starting at index 0 and chaining
                // onward.
                if (stars > 0) {
                    animateStar(0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvScore.startAnimation(scaleAnimation);
    }

    /**
     * Milestone pop: enlarges the score, then on end resumes counting while a shrink from a wider
     * 1.8 back to normal plays at the same time.
     */
    void animateScaleTextView() {
        AppLogger.i("scale text view current:" + currentValue);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(SCALE_UP_TIME);
        scaleAnimation.setInterpolator(new DecelerateInterpolator(3f));
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(tvScore)) {
                    tvScore.setLayerType(LAYER_TYPE_HARDWARE, null);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ticks restart at the start of the shrink, so counting resumes without waiting
                // for the text to return to normal size.
                animateCountingUp();
                ScaleAnimation aniBack = new ScaleAnimation(1.8f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                aniBack.setDuration(SCALE_DOWN_TIME);
                aniBack.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (ViewUtils.INSTANCE.shouldRunOnHWLayer(tvScore)) {
                            tvScore.setLayerType(LAYER_TYPE_NONE, null);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tvScore.startAnimation(aniBack);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvScore.startAnimation(scaleAnimation);
    }

    /**
     * Two-phase star reveal: grows to 1.8x while tilted 72 degrees, then shrinks and rotates back
     * over 800 ms, and its end starts the next star while stars allows.
     */
    void animateStar(final int index) {
        if (index >= START_LIMIT)
            return;
        final ImageView imageView = ivStartFullList.get(index);

        // Static tilt so the first phase shows the star already rotated.
        ViewAnimatorCompat.setRotation(imageView, 72);
        ScaleAnimation sa = new ScaleAnimation(1, 1.8f, 1, 1.8f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        sa.setDuration(500);
        sa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (ViewUtils.INSTANCE.shouldRunOnHWLayer(imageView)) {
                    imageView.setLayerType(LAYER_TYPE_HARDWARE, null);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // true makes both animations share one interpolator so scale and rotation stay in
                // step.
                AnimationSet as = new AnimationSet(true);
                ScaleAnimation sa = new ScaleAnimation(1.8f, 1, 1.8f, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                RotateAnimation ra = new RotateAnimation(72, 0, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                as.addAnimation(sa);
                as.addAnimation(ra);
                as.setDuration(800);
                as.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The set now supplies the rotation, so the static 72 degrees is cleared
                        // to avoid adding it twice; the star becomes visible only here.
                        ViewAnimatorCompat.setRotation(imageView, 0);
                        imageView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (ViewUtils.INSTANCE.shouldRunOnHWLayer(imageView)) {
                            imageView.setLayerType(LAYER_TYPE_NONE, null);
                        }
                        // Example: stars 2 runs index 0, then index 1, and stops; START_LIMIT
                        // stops the chain after index 2.
                        if (stars > index + 1) {
                            animateStar(index + 1);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                imageView.startAnimation(as);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(sa);
    }

    /**
     * Switches to logo mode; a later startCountingUp only reports onCountingEnd.
     */
    public void disableCounting() {
        isEnableCounting = false;
        updateViews();
    }

    public void enableCounting() {
        isEnableCounting = true;
        updateViews();
    }

    /**
     * Returns the visible text, which can be a tier milestone value while a pop is playing.
     */
    public String getDisplayScore() {
        return tvScore.getText().toString();
    }

    public long getDuration() {
        return duration;
    }

    public OnCountingListener getOnCountingListener() {
        return onCountingListener;
    }

    public boolean isCounting() {
        return this.counting;
    }

    public boolean isEnableCounting() {
        return isEnableCounting;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState of this class; another Parcelable type
        // fails the cast.
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        startFrom = ss.startFrom;
        currentValue = ss.currentValue;
        stopAt = ss.stopAt;
        scaleCount = ss.scaleCount;
        stars = ss.stars;
        lastScaled = ss.lastScaled;
        counting = ss.counting;
        duration = ss.duration;
        countingDuration = ss.countingDuration;
        countPer = ss.countPer;

        // Each child looks up its own entry by view id in the single shared array.
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).restoreHierarchyState(ss.childrenStates);
        // Jumps to the final score and stars; if a run was saved mid-count, setCount clears
        // counting and reports onCountingEnd instead of resuming.
        restoreAllView();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.startFrom = startFrom;
        ss.currentValue = currentValue;
        ss.stopAt = stopAt;
        ss.scaleCount = scaleCount;
        ss.stars = stars;
        ss.lastScaled = lastScaled;
        ss.counting = counting;
        ss.duration = duration;
        ss.countingDuration = countingDuration;
        ss.countPer = countPer;

        // Children are saved into this view's own array so their state travels inside SavedState.
        ss.childrenStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).saveHierarchyState(ss.childrenStates);

        return ss;
    }

    /**
     * Drops the flare and listener references; later flare steps and listener calls are skipped by
     * their null checks.
     */
    public void recycle() {
        this.ivFlare = null;
        this.onCountingListener = null;
    }

    /**
     * Shows a final score and stars without animating, ending any active run so pending ticks
     * return on their next check.
     */
    public void setCount(double score, int stars) {
        if (this.counting) {
            this.counting = false;
            if (onCountingListener != null)
                onCountingListener.onCountingEnd();
        }
        this.stopAt = score;
        this.stars = stars;
        // Hides are posted before the shows below, and the handler runs posts in order, so the
        // first stars end up visible.
        for (ImageView imageView : ivStartFullList) {
            handler.post(() -> {
                imageView.clearAnimation();
                imageView.setVisibility(INVISIBLE);
            });
        }
        tvScore.setText(df.format(score));
        // Indexes the three-entry list directly, so stars must not exceed three here.
        for (int i = 0; i < stars; i++) {
            int finalI = i;
            handler.post(() -> {
                ivStartFullList.get(finalI).setVisibility(VISIBLE);
            });
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFlareView(View ivFlare) {
        this.ivFlare = ivFlare;
    }

    public void setOnCountingListener(OnCountingListener onCountingListener) {
        this.onCountingListener = onCountingListener;
    }

    /**
     * Counts from zero.
     */
    public void startCountingUp(double stopAt, int stars) {
        startCountingUp(0, stopAt, stars);
    }

    public void startCountingUp(double startFrom, double stopAt, int stars) {
        //check counting enable
        if (!isEnableCounting()) {
            // The listener gets an end without a matching start in this case.
            if (onCountingListener != null) {
                onCountingListener.onCountingEnd();
            }
            return;
        }

        this.stopAt = stopAt;
        this.stars = stars;
        for (ImageView imageView : ivStartFullList) {
            imageView.setVisibility(INVISIBLE);
        }
        this.startFrom = startFrom;
        this.currentValue = startFrom;
        // Starts at the tier of startFrom so the first tick does not pop tiers already passed.
        if (this.currentValue < 300) {
            scaleCount = (int) (currentValue / 50);
        } else {
            scaleCount = 6 + ((int) Math.max(0, (currentValue - 300) / 100));
        }
        lastScaled = false;
        // Number of tier pops to budget, from the distance to cover: 450 gives 6 + 150/100 = 7.
        int scaleTime = (int) ((stopAt - startFrom) / 50);
        if (stopAt - startFrom >= 300) {
            scaleTime = 6 + (int) ((stopAt - startFrom - 300) / 100);
        }
        // Each pop, plus the final one, takes 500 + 300 ms, plus 1000 ms: 7 pops gives 8 * 800 +
        // 1000 = 7400 ms.
        long scaleAnimateTime = ((scaleTime + 1) * (SCALE_UP_TIME + SCALE_DOWN_TIME)) + 1000;

        // Example: duration 5000 is below 7400, so it becomes 9000, leaving 1600 ms for counting.
        if (duration <= scaleAnimateTime) {
            duration = scaleAnimateTime + 1600;
        }

        this.countingDuration = duration - scaleAnimateTime;
        // The long division truncates: 1600 / 100 = 16, so countPer = 450 / 16 = 28.125; the rate
        // uses stopAt itself, not the distance from startFrom.
        countPer = stopAt / (countingDuration / COUNTING_SPACE);
        AppLogger.i("SpinScoreView_==============================");
        AppLogger.i("SpinScoreView_" + "startFrom:" + startFrom);
        AppLogger.i("SpinScoreView_" + "stopAt:" + stopAt);
        AppLogger.i("SpinScoreView_" + "currentValue:" + currentValue);
        AppLogger.i("SpinScoreView_" + "scaleCount:" + scaleCount);
        AppLogger.i("SpinScoreView_" + "duration:" + duration);
        AppLogger.i("SpinScoreView_" + "scaleTime:" + scaleTime);
        AppLogger.i("SpinScoreView_" + "scaleAnimateTime:" + scaleAnimateTime);
        AppLogger.i("SpinScoreView_" + "countingDuration:" + countingDuration);
        AppLogger.i("SpinScoreView_" + "countPer:" + countPer);
        AppLogger.i("SpinScoreView_==============================");

        // Cancels ticks and posted star changes from an earlier run before counting turns true, so
        // two tick loops cannot run at once.
        handler.removeCallbacksAndMessages(null);
        counting = true;
        if (onCountingListener != null) {
            onCountingListener.onCountingStart();
        }
        animateCountingUp();
    }

    /**
     * Start fires when a run begins; end fires after the final shrink, on early stop by setCount
     * or restore, or at once when counting is disabled.
     */
    public interface OnCountingListener {

        void onCountingEnd();

        void onCountingStart();
    }

    /**
     * Parcelable snapshot of the counting fields and the children's states.
     */
    static class SavedState extends BaseSavedState {
        /**
         * The loader-aware path lets readSparseArray rebuild child states; the plain path passes a
         * null loader.
         */
        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return createFromParcel(source, null);
            }
        };
        Double startFrom = 0D;
        Double currentValue = 0D;
        Double stopAt = 127D;
        int scaleCount = 0;
        int stars = 0;
        boolean lastScaled = false;
        boolean counting = false;
        long duration = 5000;//milli second

        long countingDuration = 0;
        double countPer = 1d;
        SparseArray childrenStates;

        SavedState(Parcelable p) {
            super(p);
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them.
         */
        private SavedState(Parcel in, ClassLoader loader) {
            super(in);
            startFrom = in.readDouble();
            currentValue = in.readDouble();
            stopAt = in.readDouble();
            scaleCount = in.readInt();
            stars = in.readInt();
            // Booleans travel as ints, 1 for true and 0 for false.
            lastScaled = in.readInt() == 1 ? true : false;
            counting = in.readInt() == 1 ? true : false;
            duration = in.readLong();
            countingDuration = in.readLong();
            countPer = in.readDouble();
            childrenStates = in.readSparseArray(loader);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeDouble(startFrom);
            out.writeDouble(currentValue);
            out.writeDouble(stopAt);
            out.writeInt(scaleCount);
            out.writeInt(stars);
            out.writeInt(lastScaled ? 1 : 0);
            out.writeInt(counting ? 1 : 0);
            out.writeLong(duration);
            out.writeLong(countingDuration);
            out.writeDouble(countPer);
            out.writeSparseArray(childrenStates);
        }
    }
}
