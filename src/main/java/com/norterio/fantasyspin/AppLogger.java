package com.norterio.fantasyspin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's log helper. Everything goes to logcat under one tag; the analytics helpers also send
 * a Firebase event. It also holds the resource of the default user avatar, shown wherever a user
 * has no photo.
 */
public class AppLogger {
    private static final String TAG = "FantasySpin";

    /**
     * Debug-only views and toasts are shown when this is true.
     */
    public static boolean debugEnabled = false;

    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int DEFAULT_AVATAR = defaultAvatar;
    public static final int defaultAvatarRes = defaultAvatar;
    public static final int defaultImage = defaultAvatar;

    private AppLogger() {
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(Throwable e) {
        Log.w(TAG, String.valueOf(e), e);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    /**
     * Logs how long has passed since startMillis, a System.currentTimeMillis() value.
     */
    public static void logDuration(String label, long startMillis) {
        Log.d(TAG, label + " took " + (System.currentTimeMillis() - startMillis) + " ms");
    }

    /**
     * Logs an analytics event with one numeric value, e.g. the cost of a lock.
     */
    public static void logEvent(Context context, String event, int value) {
        Log.i(TAG, "event " + event + ": " + value);
        Bundle params = new Bundle();
        params.putInt("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    /**
     * The spin status ("spin", "respin" or "respin_injured") is the event name and the cost its
     * value.
     */
    public static void trackSpinCost(Context context, String spinStatus, int spinCost) {
        logEvent(context, spinStatus, spinCost);
    }

    public static void showEarnedChips(Activity activity, double chips) {
        showEarned(activity, chips, "chips");
    }

    public static void showEarnedTokens(Activity activity, double tokens) {
        showEarned(activity, tokens, "tokens");
    }

    /**
     * Logs an amount won by a spin; in debug builds it is also toasted.
     */
    private static void showEarned(Activity activity, double amount, String currency) {
        String text = "Earned " + (long) amount + " " + currency;
        Log.i(TAG, text);
        if (debugEnabled && activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
