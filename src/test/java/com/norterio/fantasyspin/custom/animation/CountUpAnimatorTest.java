package com.norterio.fantasyspin.custom.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.time.Duration;

/** A counter text counts whole numbers up to its end value, in its format when it has one. */
@RunWith(RobolectricTestRunner.class)
public class CountUpAnimatorTest {

    @org.junit.Before
    public void noAnimationsLeftFromEarlierTests() {
        // The animation library runs its frame loop only while its list of animations was empty.
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    private TextView text() {
        return new TextView(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void endsOnTheEndValueInTheGivenFormat() {
        TextView text = text();
        new CountUpAnimator(text, new DecimalFormat("#,###")).startCountUp(0, 12345, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("12,345", text.getText().toString());
    }

    @Test
    public void inBetweenValuesRoundToWholeNumbers() {
        TextView text = text();
        CountUpAnimator animator = new CountUpAnimator(text, null);
        animator.startCountUp(0, 100, 1000);
        // A quarter of the time, eased in: 100 * (cos(1.25 pi) / 2 + 0.5) = 14.6, shown as 15.
        animator.setCurrentPlayTime(250);
        assertEquals("15", text.getText().toString());
    }
}
