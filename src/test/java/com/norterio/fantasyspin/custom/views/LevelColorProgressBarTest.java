/*
 * Tests LevelColorProgressBar through levelUp calls and its curValues, maxValues and bAnim fields,
 * idling the main looper by hand so animation frames run. Every test starts from a bar whose
 * attributes give a colour array, current 10 and max 50. The first levelUp jumps straight to its
 * value and max even when asked to animate; later animated calls either move the value within the
 * same level or sweep each crossed level before settling on the new value and max.
 */
package com.norterio.fantasyspin.custom.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norterio.fantasyspin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The level bar jumps on its first value, then animates within a level or across level-ups. */
@RunWith(RobolectricTestRunner.class)
public class LevelColorProgressBarTest {
    private LevelColorProgressBar bar;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attributes are passed as an AttributeSet, so the constructor reads them as it would from
        // a layout; they give the starting 10 and 50 checked below.
        bar = new LevelColorProgressBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lcpColors, "@array/level_progress_colors")
                .addAttribute(R.attr.lcpCurrent, "10")
                .addAttribute(R.attr.lcpMax, "50")
                .build());
    }

    /**
     * Advances the looper's simulated clock so posted frames run without real waiting.
     */
    private void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void startsFromItsAttributesAndDrawsAFullBarPastTheMax() {
        assertEquals(10f, bar.curValues, 0f);
        assertEquals(50f, bar.maxValues, 0f);
        // The bar is measured 200 by 8 so draw has a size; 80 over a max of 50 is drawn with no
        // assertion, so the test only needs drawing past the max not to throw.
        bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8, View.MeasureSpec.EXACTLY));
        bar.levelUp(1, 80, 50, false);
        bar.draw(new Canvas(Bitmap.createBitmap(200, 8, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void firstValueJumpsEvenWhenAnimationIsAsked() {
        bar.levelUp(3, 40, 100, true);
        assertEquals(40f, bar.curValues, 0f);
        assertEquals(100f, bar.maxValues, 0f);
        assertFalse(bar.bAnim);
        // Repeating the same level, value and max leaves bAnim off, as there is nothing to move.
        bar.levelUp(3, 40, 100, true);
        assertFalse(bar.bAnim);
    }

    @Test
    public void withinALevelItAnimatesToTheNewValueUnderTheNewMax() {
        bar.levelUp(3, 40, 100, true);
        // Same level 3 with value 70 and max 120: the max is taken at once and only the value
        // animates up from 40.
        bar.levelUp(3, 70, 120, true);
        assertTrue(bar.bAnim);
        assertEquals(120f, bar.maxValues, 0f);
        // Two seconds of looper time is enough for the in-level animation to finish and clear
        // bAnim.
        run(2000);
        assertEquals(70f, bar.curValues, 0f);
        assertFalse(bar.bAnim);
    }

    @Test
    public void levelUpSweepsEachBoundaryThenSettlesOnTheNewMax() {
        bar.levelUp(1, 25, 100, false);
        bar.levelUp(3, 30, 200, true);
        assertTrue(bar.bAnim);
        // The first sweep fills the old level against the old max.
        assertEquals(100f, bar.maxValues, 0f);
        // Ten seconds covers every level boundary; the bar then rests on 30 of the new max 200
        // with bAnim off.
        run(10_000);
        assertFalse(bar.bAnim);
        assertEquals(30f, bar.curValues, 0f);
        assertEquals(200f, bar.maxValues, 0f);
    }
}
