/*
 * Checks how FormattingUtils renders countdowns, compact and first-prize amounts, version
 * comparisons and ordinal suffixes. It also covers location names looked up in country data held
 * by ModelManager, and the crew menu note built as a styled Spannable.
 */
package com.norterio.fantasyspin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spannable;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norterio.fantasyspin.custom.jsons.Countrys;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.response.InvitationStatusResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Counters, amounts, dates and notes as the screens show them. */
@RunWith(RobolectricTestRunner.class)
public class FormattingUtilsTest {

    @Test
    public void countdownShowsDaysOnlyWhenAFullDayRemains() {
        // 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second; seconds are dropped, and hours
        // and minutes are zero-padded.
        assertEquals("1D 01H 01M", FormattingUtils.formatStartInDate(90_061_000L, null));
        // The custom format applies only with a day left; an expired time clamps to zero.
        assertEquals("01H 01M", FormattingUtils.formatStartInDate(3_660_000L, "%d days %s:%s"));
        assertEquals("00H 00M", FormattingUtils.formatStartInDate(-61_000L, null));
        // With the flag set, the output is three capital letters, a dot and a 12-hour time; only
        // the pattern is checked, since the value depends on the clock.
        assertTrue(FormattingUtils.formatStartInDate(90_061_000L, null, true, 0L).matches("[A-Z]{3}\\. \\d{1,2}:\\d{2}(AM|PM)"));
        // Hours here are not split into days: 90,000,000 ms is 25 hours, and minutes and seconds
        // are not padded.
        assertEquals("25H 0M 0S", FormattingUtils.formatStartInTime(90_000_000L));
    }

    @Test
    public void compactAmountsTruncate() {
        assertEquals("999", FormattingUtils.formatNumbersForApp(999));
        // 1999 gives 1.9K rather than 2.0K, so the fraction is cut off, not rounded.
        assertEquals("1.9K", FormattingUtils.formatNumbersForApp(1999));
        assertEquals("1.5M", FormattingUtils.formatNumbersForApp(1_500_000));
        // The second argument sets the decimal places; with 0, 1452 becomes 1K.
        assertEquals("1K", FormattingUtils.formatNumbersForApp(1452, 0));
    }

    @Test
    public void firstPayAmountsGroupThenUseKThenM() {
        assertEquals("54,321", FormattingUtils.formatNumbersFor1stPay(54_321));
        // Whole thousands drop the decimal part entirely.
        assertEquals("250K", FormattingUtils.formatNumbersFor1stPay(250_000));
        // Decimals shrink as the integer part grows: two for 12.34M, one for 123.4M, and none for
        // Integer.MAX_VALUE at 2147M.
        assertEquals("12.34M", FormattingUtils.formatNumbersFor1stPay(12_345_678));
        assertEquals("123.4M", FormattingUtils.formatNumbersFor1stPay(123_456_789));
        assertEquals("2147M", FormattingUtils.formatNumbersFor1stPay(Integer.MAX_VALUE));
    }

    @Test
    public void updateStrategyAgainstThisVersion() {
        // The given version is compared with the app's own: 2, 1 and 0 come from ever lower
        // versions, and -1 from a different major number, a non-numeric part or an empty string.
        assertEquals(2, FormattingUtils.getUpdateStrategy("3.3.0"));
        assertEquals(1, FormattingUtils.getUpdateStrategy("3.2.1"));
        assertEquals(0, FormattingUtils.getUpdateStrategy("3.1.9"));
        assertEquals(-1, FormattingUtils.getUpdateStrategy("4.0"));
        assertEquals(-1, FormattingUtils.getUpdateStrategy("3.x.0"));
        assertEquals(-1, FormattingUtils.getUpdateStrategy(""));
    }

    @Test
    public void ordinalSuffixes() {
        assertEquals("rd", FormattingUtils.ordinal(3, 1000));
        // 112 gets "th", while 21 takes "st" from its last digit.
        assertEquals("th", FormattingUtils.ordinal(112, 1000));
        assertEquals("st", FormattingUtils.ordinal(21, 1000));
        // A number above the second argument gets an empty suffix.
        assertEquals("", FormattingUtils.ordinal(21, 20));
        try {
            // Negative input must throw IllegalArgumentException; reaching the next line fails the
            // test.
            FormattingUtils.ordinal(-1, 10);
            throw new AssertionError("a negative number has no ordinal");
        } catch (IllegalArgumentException expectedError) {
            // refused
        }
    }

    @Test
    public void locationByStateCodeOrNameWithinAStoredCountry() {
        List<Countrys.Country> countries = new Gson().fromJson(
                "[{code:'US',name:'USA',states:[{code:'NY',name:'New York'}]}]",
                new TypeToken<ArrayList<Countrys.Country>>() {
                }.getType());
        // formatLocation reads countries from the shared ModelManager, so they are stored first.
        ModelManager.get().putCountries(new ArrayList<>(countries));
        assertEquals("New York, USA", FormattingUtils.formatLocation("NY", "US"));
        assertEquals("New York, USA", FormattingUtils.formatLocation("New York", "USA"));
        // An unknown state in a known country leaves only the country name.
        assertEquals("USA", FormattingUtils.formatLocation("Ohio", "US"));
        // When neither value is known, both are returned as given, joined by a comma.
        assertEquals("Kent, GB", FormattingUtils.formatLocation("Kent", "GB"));
        assertEquals("", FormattingUtils.formatLocation(null, "US"));
    }

    @Test
    public void crewNoteTakesOnePiecePerNoteTextBeforeBoldBeforeIcon() {
        // Arguments are text, icon name and bold text; each note adds only its first present piece
        // in the order text, bold, icon, so "ignored" never appears.
        List<InvitationStatusResponse.Note> notes = Arrays.asList(
                new InvitationStatusResponse.Note("Win ", null, "ignored"),
                new InvitationStatusResponse.Note(null, null, "500"),
                new InvitationStatusResponse.Note(null, "chip", null),
                new InvitationStatusResponse.Note(" today", null, null));
        Spannable note = FormattingUtils.getCrewMenuNote(RuntimeEnvironment.getApplication(), notes);
        String text = note.toString();
        assertTrue(text, text.startsWith("Win 500") && text.endsWith(" today"));
        List<Object> bold = new ArrayList<>();
        // ReplacementSpan is itself a MetricAffectingSpan, so the icon span is excluded to count
        // only the bold styling.
        for (MetricAffectingSpan span : note.getSpans(0, note.length(), MetricAffectingSpan.class)) {
            if (!(span instanceof ReplacementSpan)) bold.add(span);
        }
        assertEquals(1, bold.size());
        // The bold run covers "500", from offset 4 right after "Win " to 7.
        assertEquals(4, note.getSpanStart(bold.get(0)));
        assertEquals(7, note.getSpanEnd(bold.get(0)));
        ReplacementSpan[] icon = note.getSpans(0, note.length(), ReplacementSpan.class);
        assertEquals(1, icon.length);
        assertEquals(7, note.getSpanStart(icon[0]));
        // The icon span runs from 7 to where " today" begins, so the test does not fix how many
        // characters the icon takes.
        assertEquals(text.length() - " today".length(), note.getSpanEnd(icon[0]));
    }
}
