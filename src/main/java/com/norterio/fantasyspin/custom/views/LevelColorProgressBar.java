/*
 * Draws a pill-shaped progress bar whose filled part reveals a multi-color horizontal gradient,
 * and animates changes in progress, including rolling over one or more levels. levelUp is the
 * entry point: it either sets curValues and maxValues directly or starts a chain of ValueAnimators
 * through setLevelUpAnimation and the two progress animate helpers. The animators only write
 * curValues, and onDraw keeps redrawing while bAnim is true, so bAnim must stay set until the last
 * animator's end listener clears it. Sizes come from onMeasure; colors and starting values come
 * from styled attributes read in initConfig.
 */
package com.norterio.fantasyspin.custom.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.AttrIdTable;

public class LevelColorProgressBar extends View {
    @NonNull
    Paint paint;
    @NonNull
    Paint progressPaint;

    /**
     * Sizes are taken from the measure specs in onMeasure; onDraw uses them for the track, the
     * corner radii and the gradient span.
     */
    int parentWidth;
    int parentHeight;
    float maxValues = 100;
    float curValues = 0;
    private int baseColor = Color.GRAY;
    int currentLevel = 0;
    /**
     * Gradient colors are loaded from an integer array resource, and onDraw spreads them evenly
     * across the full width.
     */
    int[] colorValues;

    /**
     * Together these make only the first levelUp call that gets past the early return skip
     * animation, so the starting value appears at once.
     */
    boolean firstSkipProgressAnimate = true;
    boolean skiped = false;

    public LevelColorProgressBar(Context context) {
        super(context);
        initConfig(context, null);
    }

    public LevelColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context, attrs);
    }

    public LevelColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context, attrs);
    }

    public LevelColorProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initConfig(context, attrs);
    }

    /**
     * Attribute indices 2 and 3 give the starting value and the maximum (defaults 0 and 100),
     * index 0 gives the track color, and index 1 gives the color array resource, falling back to
     * R.array.level_progress_colors.
     */
    private void initConfig(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIdTable.levelColorProgressBar);
        this.curValues = a.getFloat(2,0);
        this.maxValues = a.getFloat(3, 100);
        this.baseColor = a.getColor(0, Color.GRAY);

        TypedArray colorArray = context.obtainStyledAttributes(attrs, AttrIdTable.levelColorProgressBar);
        int resourceId = colorArray.getResourceId(1, R.array.level_progress_colors);
        if (resourceId != 0)
            this.colorValues = getResources().getIntArray(resourceId);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        colorArray.recycle();
        a.recycle();
    }

    /**
     * This is true while an animation chain runs, and onDraw keeps invalidating while it is set.
     */
    boolean bAnim = false;
    /**
     * Returns early when the level, value and max are all unchanged. upLevel is the number of
     * levels gained; zero or less means the animation stays within one level and runs for 800 ms
     * from 0 to newValue.
     */
    public synchronized void levelUp(final int currentLevel, final int newValue, final int newMax, boolean bAnim) {
        if(currentLevel == this.currentLevel && newValue == curValues && this.maxValues == newMax)
            return;

        final int upLevel = currentLevel - this.currentLevel;
        this.currentLevel = currentLevel;
        this.bAnim = bAnim;

        if(firstSkipProgressAnimate && skiped == false) {
            this.bAnim = false;
            skiped = true;
        }

        if(this.bAnim) {
            // Resets the countdown so that setLevelUpAnimation starts a new chain from upLevel.
            tempUpLevel = -1;
            if(upLevel <= 0) {
                progressCurrentLevelAnimate(newValue, newMax, 800, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        invalidate();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        LevelColorProgressBar.this.bAnim = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {
                // Split the total animation time over the remaining part of the current level and each full level passed
                float levelSpan = (upLevel - 1) + ((maxValues - curValues) / maxValues);
                // Example: at value 40 of 100, gaining 2 levels gives levelSpan = 1 + 0.6 = 1.6,
                // so each leg lasts 2000 / 1.6 = 1250 ms. A span of zero (one level gained from a
                // full bar) falls back to 2000 ms instead of dividing by zero.
                long duration = levelSpan == 0 ? 2000 : (long)Math.abs(2000 / levelSpan);
                setLevelUpAnimation(newValue, newMax, upLevel, duration);
            }
        } else {
            // Without animation the bar jumps straight to the new value and max.
            this.curValues = newValue;
            this.maxValues = newMax;
            invalidate();
        }
    }

    /**
     * Holds the number of level-ups still to animate in the current chain; -1 means no chain is
     * counting down.
     */
    int tempUpLevel = -1;
    /**
     * Runs one leg from curValues to maxValues. Its end listener then runs more full-bar legs from
     * 0 to maxValues while levels remain, and finally a leg from 0 to the new value under the new
     * max. Every leg uses the same duration; for example, a countdown of 2 from 40 of 100 runs
     * 40→100, then 0→100, then 0→newValue.
     */
    private synchronized void setLevelUpAnimation(final float currentValueAfterLevelUp,
                                                  final float maxAfterLevelUp,
                                                  final int upLevel, final long duration) {
        if(tempUpLevel == -1)
            tempUpLevel = upLevel;

        if(tempUpLevel > 0) {
            progressLevelUpAnimate(this.curValues, this.maxValues, duration, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    invalidate();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The same listener is passed again for each full-level leg, so the countdown
                    // goes on until it reaches zero.
                    tempUpLevel--;

                    if(tempUpLevel > 0)
                        progressLevelUpAnimate(0, LevelColorProgressBar.this.maxValues, duration, this);
                    else
                        progressCurrentLevelAnimate(currentValueAfterLevelUp, maxAfterLevelUp, duration, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Ending the last leg stops the redraw loop in onDraw.
                                bAnim = false;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        } else {
            // With no levels left to count, the countdown is reset and the bar animates straight
            // to the new value.
            tempUpLevel = -1;
            progressCurrentLevelAnimate(currentValueAfterLevelUp, maxAfterLevelUp, duration, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    bAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is drawn first in the base color across the full width, and the filled part is
        // drawn over it.
        this.paint.setColor(this.baseColor);
        paint.setStrokeWidth(this.parentHeight);
        progressPaint.setStrokeWidth(this.parentHeight);

        canvas.drawRoundRect(0, 0, this.parentWidth, this.parentHeight,
                this.parentHeight, this.parentHeight,
                this.paint);

        Shader shader;
        int numberOfColors = this.colorValues.length;
        float progress;

        float[] positions = new float[numberOfColors];
        // Example: with 4 colors, eachLength is 0.25, giving stops 0, 0.25 and 0.5, and then 1 for
        // the last color so that it sits at the right edge.
        double eachLength = 1.0 / colorValues.length;

        progress = ((this.curValues) / this.maxValues);
        progress = Math.min(progress, 1); //curValues 가 maxValues 보다 크지 않아야 한다.
        progress = progress * this.parentWidth;

        for (int i = 0; i < numberOfColors; i++) {
            positions[i] = i * (float) eachLength;

            if (i == numberOfColors - 1) {
                positions[i] = 1.f;
            }
        }

        // The gradient always spans the whole width, so a partly filled bar shows only the colors
        // on its left side rather than a squeezed gradient.
        shader = new LinearGradient(0, 0, this.parentWidth, 0, // point 0 , point 1
                this.colorValues, positions, Shader.TileMode.REPEAT);

        progressPaint.setShader(shader);
        // Any positive progress is drawn at least as wide as the bar is tall, so the rounded ends
        // keep a full pill shape; for example, a height of 20 and progress of 5 px gives a width
        // of 20. Zero progress draws nothing visible.
        float fillWidth = progress > 0 ? Math.max(this.parentHeight, progress) : progress;
        canvas.drawRoundRect(0, 0, fillWidth, this.parentHeight,
                this.parentHeight, this.parentHeight, this.progressPaint);

        // The animators only change curValues, so this keeps requesting frames until bAnim is
        // cleared.
        if(bAnim)
            invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the spec sizes as given, whatever the spec mode, before the default measurement
        // runs.
        this.parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the new max at once and animates curValues up to progress starting from 0, not from its
     * current value.
     */
    synchronized void progressCurrentLevelAnimate(float progress,
                                                         float maxVaule,
                                                         long animDuration,
                                                         final Animator.AnimatorListener animatorListener) {
        AppLogger.i("progressCurrentLevelAnimate:"+progress+", max:"+maxVaule+", duration:"+animDuration);
        this.maxValues = maxVaule;
        ValueAnimator anim = ValueAnimator.ofFloat(0, progress);
        anim.setDuration(animDuration);
        anim.setTarget(curValues);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                curValues = (float) animation.getAnimatedValue();
            }
        });

        anim.addListener(animatorListener);
        anim.start();
    }

    /**
     * Animates curValues between the given bounds and leaves maxValues unchanged.
     */
    synchronized void progressLevelUpAnimate(float start, float end,
                                             long animDuration,
                                             final Animator.AnimatorListener animatorListener) {
        ValueAnimator anim = ValueAnimator.ofFloat(start, end);
        anim.setDuration(animDuration);
        anim.setTarget(curValues);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                curValues = (float) animation.getAnimatedValue();
            }
        });

        anim.addListener(animatorListener);
        anim.start();
    }
}
