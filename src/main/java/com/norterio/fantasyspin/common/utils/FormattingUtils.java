/*
 * Turns raw values into display text: millisecond durations into countdowns, integers into compact
 * K and M forms, date ranges, locations from state and country codes, note lists into styled
 * spans, and version strings into an update code. The number formatters are layered:
 * formatNumbersForApp and formatNumbersFor1stPay pick a divider and suffix from the amount's size,
 * then delegate to formatNumbers or the three-argument formatNumbersFor1stPay, which divide with
 * truncation and print through DecimalFormat. All methods are static; the only shared state is the
 * format constants.
 */
package com.norterio.fantasyspin.common.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Spannable;

import androidx.annotation.NonNull;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.TextStyles;
import com.norterio.fantasyspin.custom.jsons.Countrys;
import com.norterio.fantasyspin.custom.jsons.States;
import com.norterio.fantasyspin.model.response.InvitationStatusResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import spannable.SpannableBuilder;
import app.overlay.ImageOverlay;
import app.overlay.TextOverlay;

/**
 * Contains formatting utilities methods, i.e. dates formatting
 */
public class FormattingUtils {

    /**
     * Holds the text "N/A", not an empty string.
     */
    public static final String EMPTY_STRING = "N/A";

    /**
     * Grouping pattern used by formatNumbersFor1stPay(int) for amounts under 100,000, such as
     * 45678 printed as "45,678" where the default locale groups with commas.
     */
    private static final DecimalFormat dfT = createDecimalFormat("#,###");

    /**
     * The Constant dfCurrency.
     */
    public static final DecimalFormat dfCurrency = new DecimalFormat("#,###,###,###");

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used from several
     * threads at once without synchronization; it uses the default locale and time zone.
     */
    public static final SimpleDateFormat TRACKER_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static DecimalFormat createDecimalFormat(String format) {
        return new DecimalFormat(format);
    }


    /**
     * Shorthand for the four-argument form with isNeedShowTime false, so the result is always a
     * countdown, never a weekday and clock time.
     */
    public static String formatStartInDate(@NonNull Long timeTo, String timeFormat) {

        return formatStartInDate(timeTo, timeFormat, false, null);

    }

    /**
     * timeTo is a remaining duration in milliseconds. With at least one whole day left and
     * isNeedShowTime true, the result is the start moment as an upper-case weekday and 12-hour
     * time in US locale, taken from startDate if given and otherwise from now plus timeTo; in
     * every other case it is a zero-padded countdown.
     */
    public static String formatStartInDate(@NonNull Long timeTo, String timeFormat, Boolean isNeedShowTime, Long startDate) {

        if (timeFormat == null || timeFormat.isEmpty()) {
            // Days fill a %d slot while hours and minutes fill %s slots, because they arrive as
            // strings already padded by the "00" formatter; a custom timeFormat must keep that
            // order and those types.
            timeFormat = "%dD %sH %sM";
        }

        // 86,400,000 ms per day; integer division truncates, so 23h59m still counts as zero days.
        int days = (int) (timeTo / (24 * 3600000L));
        String txtTime;
        if (days > 0 && isNeedShowTime) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE. h:mma", Locale.US);
            if (startDate != null) {
                txtTime = simpleDateFormat.format(startDate).toUpperCase();
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MILLISECOND, timeTo.intValue());
                txtTime = simpleDateFormat.format(calendar.getTime()).toUpperCase();
            }
        } else {
            // Worked example: timeTo 93,780,000 gives days 1, remainder 7,380,000, hours 2, then
            // 180,000 left for minutes 3, printed as "1D 02H 03M" with the default format.
            int hours = (int) ((timeTo - days * 24 * 3600000L) / 3600000L);
            int minutes = (int) ((timeTo - days * 24 * 3600000L - hours * 3600000L) / 60000L);


            NumberFormat formatter = new DecimalFormat("00");

            if (days > 0) {
                txtTime = String.format(timeFormat, Math.max(0, days), formatter.format(Math.max(0, hours)), formatter.format(Math.max(0, minutes)));
            } else {
                // Under one day the caller's timeFormat is ignored and only hours and minutes
                // show; a timeTo slightly below zero clamps to "00H 00M".
                txtTime = String.format("%sH %sM", formatter.format(Math.max(0, hours)), formatter.format(Math.max(0, minutes)));
            }
        }
        return txtTime;
    }

    public static String formatStartInTime(long epochTime) {
        return formatStartInTime(epochTime, "%dH %dM %dS");
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with no day part, so hours can pass 23:
     * 3,723,000 gives "1H 2M 3S" and 90,000,000 gives "25H 0M 0S". All three values are ints, so
     * timeFormat needs three %d-compatible slots in that order.
     */
    public static String formatStartInTime(long epochTime, String timeFormat) {
        if (timeFormat == null || timeFormat.isEmpty()) {
            timeFormat = "%dH %dM %dS";
        }
        int hours = (int) (epochTime / 3600000L);
        int minutes = (int) ((epochTime - hours * 3600000L) / 60000L);
        int seconds = (int) ((epochTime - hours * 3600000L - minutes * 60000L) / 1000L);

        return String.format(timeFormat, hours, minutes, seconds);
    }

    public static String formatStartInTimeWithDay(long epochTime) {
        // Same split as formatStartInDate but with no padding or clamping: 93,780,000 gives "1D 2H
        // 3M".
        int days = (int) (epochTime / (24 * 3600000L));


        int hours = (int) ((epochTime - days * 24 * 3600000L) / 3600000L);
        int minutes = (int) ((epochTime - days * 24 * 3600000L - hours * 3600000L) / 60000L);

        return String.format("%dD %dH %dM", days, hours, minutes);
    }

    /**
     * formates big numeric values into more compact view mixing different orders of data
     */
    public static String formatNumbers(int amount, int divider, int presize, String prefix) {
        // Only the magnitude is compared with divider, while the division keeps the sign, so
        // negatives get the same suffix.
        int absAmount = Math.abs(amount);
        if (absAmount >= divider) {
            // presize sets the maximum number of decimals: presize 3 builds "0.###", presize 0
            // builds "0" with no point, and each "#" drops a trailing zero.
            String decimalPattern = "0";
            if (presize > 0) {
                decimalPattern = decimalPattern.concat(".");
            }
            for (int i = 0; i < presize; i++) {
                decimalPattern = decimalPattern.concat("#");
            }
            DecimalFormat df = createDecimalFormat(decimalPattern);
            // RoundingMode.DOWN truncates toward zero instead of rounding: 1452 with divider 1000
            // gives "1.4K" at presize 1 and "1.452K" at presize 3, and 2000 gives "2K".
            BigDecimal bigDecimal = new BigDecimal(amount).divide(
                    new BigDecimal(divider), presize, RoundingMode.DOWN
            );
            return df.format(bigDecimal.doubleValue()) + prefix;
        } else {
            // Below divider the raw integer is returned, with no grouping and no suffix.
            return String.valueOf(amount);
        }
    }

    public static String formatNumbersForApp(int amount) {
        // Keeps one decimal: 1,500,000 gives "1.5M" and 2,345 gives "2.3K".
        return formatNumbersForApp(amount, 1);
    }

    public static String formatNumbersFor1stPay(int amount) {
        // Routes through the shared "#,###" format, so amounts under 100,000 keep their grouping.
        return formatNumbersFor1stPay(amount, dfT);
    }

    public static String formatNumbersFor1stPay(int amount, DecimalFormat df) {
        // The thresholds use the magnitude: one million or more divides by a million and adds "M",
        // from 100,000 divides by a thousand and adds "K", and anything smaller goes through df.
        if (amount >= 1000000 || amount <= -1000000) {
            return formatNumbersFor1stPay(amount, 1000000, "M");
        } else if (amount >= 100000 || amount <= -100000) {
            return formatNumbersFor1stPay(amount, 1000, "K");
        } else {
            return df.format(amount);
        }
    }

    /**
     * formates big numeric values into text view which is easier to perceive for human being
     */
    public static String formatNumbersForApp(int amount, int presize) {
        // A positive amount reaches the M branch only when it is at least a million and a multiple
        // of 1000; 1,500,001 fails that test and falls to the K branch, giving "1500K" at presize
        // 1.
        if ((amount >= 1000000 && amount % 1000 == 0) || amount <= -100000) {
            return formatNumbers(amount, 1000000, presize, "M");
        } else if (amount >= 1000 || amount <= -1000) {
            return formatNumbers(amount, 1000, presize, "K");
        }
        return String.valueOf(amount);
    }

    /**
     * Same thresholds as the presize overload, but always with three decimals, and small values go
     * through df instead of String.valueOf.
     */
    public static String formatNumbersForApp(int amount, DecimalFormat df) {
        if ((amount >= 1000000 && amount % 1000 == 0) || amount <= -100000) {
            return formatNumbers(amount, 1000000, 3, "M");
        } else if (amount >= 1000 || amount <= -1000) { /*1452 -> 1.452K */
            return formatNumbers(amount, 1000, 3, "K");
        }
        return df.format(amount);
    }

    /**
     * The quotient is first truncated to three decimals and then cut to fewer by magnitude; the
     * "0.##" pattern hides trailing zeros.
     */
    public static String formatNumbersFor1stPay(int amount, int divider, String prefix) {
        if (Math.abs(amount) >= divider) {
            String decimalPattern = "0.##";
            DecimalFormat df = createDecimalFormat(decimalPattern);
            BigDecimal bigDecimal = new BigDecimal(amount).divide(
                    new BigDecimal(divider), 3, BigDecimal.ROUND_DOWN
            );
            // From one billion up no decimals remain: 2,000,000,000 gives "2000M".
            if (amount / 1000000 >= 1000) {
                bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN);
            } else if (amount / 1000000 >= 100 || ((amount / 1000000 < 1) && (amount / 1000 >= 100))) {
                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);
            } else {
                // Everything else keeps two decimals: 1,234,567 gives "1.23M".
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
            }
            return df.format(bigDecimal.doubleValue()) + prefix;
        } else {
            return String.valueOf(amount);
        }
    }

    /**
     * Joins a pair as "from - to". When to is missing or equal to from, only from is shown; when
     * from is missing, only to; when both are missing, the result is an empty string.
     */
    public static String formatDate(String from, String to) {
        StringBuilder activeDate = new StringBuilder();
        if (Utility.isNotEmptyOrNull(from)) {
            activeDate.append(from);
            if (Utility.isNotEmptyOrNull(to) && !to.equals(from)) {
                activeDate.append(" - ").append(to);
            }

        } else if (Utility.isNotEmptyOrNull(to)) {
            activeDate.append(to);
        }
        return activeDate.toString();
    }
  /**
   * Same as the two-argument form, except that a present from with a missing or identical to
   * returns forToday in place of from.
   */
  public static String formatDate(String from, String to,String forToday) {
        StringBuilder activeDate = new StringBuilder();
        if (Utility.isNotEmptyOrNull(from)) {
            activeDate.append(from);
            if (Utility.isNotEmptyOrNull(to) && !to.equals(from)) {
                activeDate.append(" - ").append(to);
            }else {
                return forToday;
            }

        } else if (Utility.isNotEmptyOrNull(to)) {
            activeDate.append(to);
        }
        return activeDate.toString();
    }
    public static String formatLocation(String state, String countryCode) {
        // Both state and countryCode are required, or the result is an empty string. Each lookup
        // step is logged to Crashlytics and AppLogger, so the logs show which branch was taken.
        if (state != null && Utility.isNotEmptyOrNull(countryCode)) {
            String location;
            FirebaseCrashlytics.getInstance().log("format:" + state + "," + countryCode);
            AppLogger.info("format:" + state + "," + countryCode);
            Countrys.Country country = Countrys.getCountry(countryCode);
            FirebaseCrashlytics.getInstance().log("getCountry:" + country);
            AppLogger.info("getCountry:" + country);
            States.State stateObj = null;
            if (country != null) {
                AppLogger.info("current Country:" + country.getName());
                FirebaseCrashlytics.getInstance().log("current Country:" + country.getName());
                for (States.State state1 : country.getStates()) {
                    // state may hold either a state code or a full name; the first state matching
                    // either one wins.
                    if (state1.getCode().equals(state) || state1.getName().equals(state)) {
                        stateObj = state1;
                        AppLogger.info("current State:" + stateObj.getName());
                        FirebaseCrashlytics.getInstance().log("current State:" + stateObj.getName());
                        break;
                    }
                }
                // A matched state gives "State, Country" with both names resolved; no match falls
                // back to the country name alone.
                if (stateObj != null) {
                    location = stateObj.getName() + ", " + country.getName();
                } else {
                    location = country.getName();
                }
            } else {
                // An unknown country code echoes the raw inputs as "state, countryCode".
                location = state + ", " + countryCode;
            }
            return location;
        } else {
            return "";
        }
    }

    /**
     * Each note adds at most one piece, checked in the order text, bold, icon; a note with all
     * three null adds nothing. Bold text gets the bold typeface, and any non-null icon is drawn as
     * the chip drawable sized from the dp_17 and dp_16 dimensions with padding 2.
     */
    public static Spannable getCrewMenuNote(Context context, @NotNull List<InvitationStatusResponse.Note> notes) {
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        for (int i = 0; i < notes.size(); i++) {
            InvitationStatusResponse.Note roomNote = notes.get(i);

            if (roomNote.getText() != null) {
                spannableBuilder.appendText(roomNote.getText());
            } else if (roomNote.getBold() != null) {
                spannableBuilder.appendSpan(new TextOverlay(roomNote.getBold()).withTypeface(TextStyles.FontLoader.getBoldTypeface()));
            } else if (roomNote.getIcon() != null) {
                spannableBuilder.appendSpan(new ImageOverlay(FantasySpinApplication.getInstance(), BitmapFactory.decodeResource(context.getResources(), (R.drawable.chip)),
                        context.getResources().getDimensionPixelOffset(R.dimen.dp_17), context.getResources().getDimensionPixelOffset(R.dimen.dp_16)).withPadding(2));
            }

        }

        return spannableBuilder.build();
    }


    /**
     * Subtracts the calendar years, then takes one off when first falls later in its year than
     * last does; day 200 of one year to day 150 twenty years on gives 19.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.DAY_OF_YEAR) > b.get(Calendar.DAY_OF_YEAR)) {
            diff--;
        }
        return diff;
    }

    public static Calendar getCalendar(Date date) {
        // US locale fixes the calendar rules; the time zone stays the device default.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }


    /**
     * lastActive is in epoch milliseconds and the elapsed time is truncated to whole hours. 48
     * hours or more shows days, so 50 hours becomes "Active 2 days ago"; 2 to 47 shows hours;
     * exactly 1 uses the singular "hour"; under one hour, including a lastActive in the future,
     * shows "Active now".
     */
    public static String getActiveText(Long lastActive) {
        StringBuilder result = new StringBuilder();
        int currentTimeMillis = (int) ((System.currentTimeMillis() - lastActive) / (3600000L));
        result.append("Active ");
        if (currentTimeMillis >= 48) {
            result.append(String.valueOf(currentTimeMillis / 24));
            result.append(" ");
            result.append("days");
            result.append(" ");
            result.append("ago");
        } else if (currentTimeMillis > 1) {
            result.append(String.valueOf(currentTimeMillis));
            result.append(" ");
            result.append("hours");
            result.append(" ");
            result.append("ago");
        } else if (currentTimeMillis == 1) {
            result.append(String.valueOf(currentTimeMillis));
            result.append(" ");
            result.append("hour");
            result.append(" ");
            result.append("ago");
        } else {
            result.append("now");
        }
        System.out.println("result: " + result.toString());
        return result.toString();
    }

    /**
     * Compares a dotted three-part version with the hard-coded current version "3.2.0", part by
     * part. Returns 2 when the major or minor part is newer, 1 when only the patch part is newer,
     * and 0 when the version is equal or older. Returns -1 for an empty string, a part count other
     * than three, or a non-numeric part met before a decision. For example, "3.3.0" gives 2,
     * "3.2.5" gives 1 and "3.2" gives -1.
     */
    public static int getUpdateStrategy(String newVersion) {
        if (Utility.isNotEmptyOrNull(newVersion)) {
            String[] newVersionArr = newVersion.split("[.]");
            // current app version name
            String[] currentVersionArr = "3.2.0".split("[.]");
            if (newVersionArr.length == 3) {
                int i = 0;
                while (i < newVersionArr.length) {
                    Integer newVersionInt;
                    Integer currentVersionInt;
                    String newVersionStr = newVersionArr[i];
                    String currentVersionStr = currentVersionArr[i];
                    // A patch part containing "debug" is cut to its first character before
                    // parsing.
                    if (i == 2 && currentVersionStr.contains("debug")) {
                        currentVersionStr = currentVersionStr.substring(0, 1);
                    }
                    try {
                        newVersionInt = Integer.valueOf(newVersionStr);
                        currentVersionInt = Integer.valueOf(currentVersionStr);
                    } catch (Exception e) {
                        // Leaving the loop on a parse error ends at the -1 return.
                        break;
                    }
                    boolean needUpdate;
                    switch (i) {
                        case 0: {
                            needUpdate = newVersionInt > currentVersionInt;
                            if (needUpdate) {
                                return 2;
                            }
                            needUpdate = newVersionInt < currentVersionInt;
                            if (needUpdate) {
                                return 0;
                            }
                        }
                        // Equal parts fall through to the next index; this break leaves only the
                        // switch, not the loop.
                        break;
                        case 1: {
                            needUpdate = newVersionInt > currentVersionInt;
                            if (needUpdate) {
                                return 2;
                            }
                            needUpdate = newVersionInt < currentVersionInt;
                            if (needUpdate) {
                                return 0;
                            }

                        }
                        break;
                        default: {
                            needUpdate = newVersionInt > currentVersionInt;
                            if (needUpdate) {
                                return 1;
                            }
                            // The patch part always returns, so the loop never goes past index 2.
                            return 0;
                        }
                    }
                    i++;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset as 32 lowercase
     * hex characters, or null when the MD5 algorithm is unavailable.
     */
    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit bytes: 0x0A prints as "a" and becomes "0a", so every byte
                // takes two characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * Returns only the English suffix, not the number: 1 gives "st", 22 gives "nd" and 101 gives
     * "st". Negative input throws, and any value above thresholdNumber gives an empty string.
     */
    public static String ordinal(int i, int thresholdNumber) {
        if (i < 0) {
            throw new IllegalArgumentException("Only +ve integers (cardinals) have an ordinal but " + i + " was supplied");
        }
        if (i > thresholdNumber) {
            return "";
        }
        String[] sufixes = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        // Checking i % 100 first sends 11, 12, 13 and also 111, 112, 113 to "th" before the
        // last-digit table is used.
        switch (i % 100) {
            case 11:
            case 12:
            case 13:
                return "th";
            default:
                return sufixes[i % 10];

        }
    }

}
