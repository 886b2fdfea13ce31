/*
 * Drives SpinScoreView inside a Robolectric activity: startCountingUp(target, stars) animates the
 * score, setCount(score, stars) sets it directly, and saved state carries both through a Parcel.
 * The listener attached in view() records onCountingStart and onCountingEnd into events, so tests
 * can check that exactly one start and one end fire. Star visibility is read from the view's
 * ivStartFullList, and the main looper is idled by hand to run the count.
 */
package com.norterio.fantasyspin.custom.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The spin score counts up to its target, pulsing at milestones, then shows its stars. */
@RunWith(RobolectricTestRunner.class)
public class SpinScoreViewTest {
    private Activity activity;
    /**
     * Filled by the listener set in view(); JUnit makes a new test instance per test, so it starts
     * empty each time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private SpinScoreView view() {
        SpinScoreView view = new SpinScoreView(activity);
        // An id is needed for the framework to save and restore this view's state, and setting it
        // as content attaches the view so its animations can run.
        view.setId(View.generateViewId());
        activity.setContentView(view);
        view.setOnCountingListener(new SpinScoreView.OnCountingListener() {
            @Override
            public void onCountingEnd() {
                events.add("end");
            }

            @Override
            public void onCountingStart() {
                events.add("start");
            }
        });
        return view;
    }

    /**
     * Counts the full-star views currently visible, which is how the tests read the star count.
     */
    private static int visibleStars(SpinScoreView view) {
        int n = 0;
        for (View star : view.ivStartFullList) if (star.getVisibility() == View.VISIBLE) n++;
        return n;
    }

    @Test
    public void countsUpThroughMilestonesToTheTargetThenShowsStars() {
        SpinScoreView view = view();
        List<String> shown = new ArrayList<>();
        // Records every text tvScore shows, so the test can check the values on the way and not
        // just the last one.
        view.tvScore.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        view.startCountingUp(127, 2);
        assertTrue(view.isCounting());
        // Idles 10 ms at a time until counting has stopped and both stars are visible, capped at
        // 30 seconds of looper time; the star condition keeps the loop going if stars appear after
        // counting ends.
        for (int ms = 0; ms < 30_000 && (view.isCounting() || visibleStars(view) < 2); ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(List.of("start", "end"), events);
        assertEquals("127.0", view.getDisplayScore());
        // Both milestone texts 50.0 and 100.0 must appear on the way to 127, and no shown value
        // may pass the target.
        assertTrue(shown.toString(), shown.contains("50.0") && shown.contains("100.0"));
        for (String s : shown) assertTrue(s, Double.parseDouble(s) <= 127);
        assertEquals(2, visibleStars(view));
    }

    @Test
    public void setCountStopsARunningCountAndShowsItsStars() {
        SpinScoreView view = view();
        view.startCountingUp(300, 3);
        // setCount during a running count stops it: the listener still sees one start and one end,
        // and the score shows 42.5 rather than a value on the way to 300.
        view.setCount(42.5, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("start", "end"), events);
        assertEquals("42.5", view.getDisplayScore());
        assertEquals(2, visibleStars(view));
    }

    @Test
    public void savedStateComesBackShowingTheScoreAndStars() {
        SpinScoreView view = view();
        view.setCount(88.8, 3);
        // The state is written to a Parcel and read back through SavedState's CREATOR with a class
        // loader, as the framework does when an activity is recreated.
        Parcelable state = view.onSaveInstanceState();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable restored = SpinScoreView.SavedState.CREATOR.createFromParcel(parcel, getClass().getClassLoader());
        parcel.recycle();
        // A second view takes the restored state; idling lets anything posted on restore run
        // before the score and stars are checked.
        SpinScoreView again = view();
        again.onRestoreInstanceState(restored);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("88.8", again.getDisplayScore());
        assertEquals(3, visibleStars(again));
    }
}
