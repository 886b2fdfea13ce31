package com.norterio.fantasyspin.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.norterio.fantasyspin.R;

/**
 * Contains utilities methods to show alerts and notifications.
 */
public class AlarmUtils {

    /**
     * Displays alert with the specified message
     */
    public static void alert(Context context, CharSequence message) {
        // A null listener still closes the dialog when the button is tapped. The context must be
        // able to host a window, such as an Activity.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, null)
                .show();
    }

    /**
     * Displays alert with the specified button and default button text
     */
    public static void alert(Context context, CharSequence message,
                             DialogInterface.OnClickListener listener) {
        // The listener runs on tap, and the dialog is dismissed either way. Back and outside taps
        // also close it, because cancelable is left at its default.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, listener)
                .show();
    }

    /**
     * Displays alert with the specified both buttons and the given button texts.
     *
     * @param positiveListener - positive button click listener
     * @param negativeListener - negative button click listener
     */
    public static void alert(Context context, CharSequence message,
                             DialogInterface.OnClickListener positiveListener,
                             DialogInterface.OnClickListener negativeListener) {
        // Button labels are always the shared yes/no strings. A null listener still lets that
        // button dismiss the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, positiveListener)
                .setNegativeButton(R.string.btn_no, negativeListener)
                .show();
    }

    /**
     * Displays alert with the specified both buttons and a custom view
     *
     * @param positiveListener - positive button click listener
     * @param negativeListener - negative button click listener
     */
    public static void alertWithView(Context context, View view, String title, CharSequence message,
                                     DialogInterface.OnClickListener positiveListener,
                                     DialogInterface.OnClickListener negativeListener) {
        // Title, message and the custom view are all shown together. The view must not already
        // have a parent, or adding it to the dialog fails.
        new AlertDialog.Builder(context)
                .setView(view)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, positiveListener)
                .setNegativeButton(R.string.btn_no, negativeListener)
                .show();
    }

    /**
     * Displays alert with the specified button
     */
    public static void alert(Context context, CharSequence message,
                             int buttonName) {
        // buttonName is a string resource id, not literal text.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonName, null)
                .show();
    }

    /**
     * Displays alert with the specified button
     */
    public static void alert(Context context, CharSequence message,
                             int buttonName, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonName, listener)
                .show();
    }

    /**
     * Displays alert with the specified button and cancelable option
     */
    public static void alert(Context context, CharSequence message,
                             int buttonName,
                             DialogInterface.OnClickListener listener, boolean isCancelable) {
        // With isCancelable false, back and outside taps are ignored, so the positive button is
        // the only way to close the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonName, listener)
                .setCancelable(isCancelable)
                .show();
    }

    /**
     * Displays alert with the specified both buttons and a custom view
     *
     * @param positiveListener - positive button click listener
     * @param negativeListener - negative button click listener
     */
    public static void alertWithView(Context context, View view, String title, CharSequence message,
                                     int positiveText, DialogInterface.OnClickListener positiveListener,
                                     int negativeText, DialogInterface.OnClickListener negativeListener) {
        // Both button texts are string resource ids.
        new AlertDialog.Builder(context)
                .setView(view)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Displays alert with the specified both buttons and the given button texts.
     *
     * @param positiveListener - positive button click listener
     * @param negativeListener - negative button click listener
     */
    public static void alert(Context context,
                             CharSequence message,
                             String positiveButtonText,
                             DialogInterface.OnClickListener positiveListener,
                             String negativeButtonText,
                             DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .show();
    }

    /**
     * Displays alert with the specified both buttons and button texts.
     *
     * @param positiveListener - positive button click listener
     * @param negativeListener - negative button click listener
     */
    public static void alert(Context context,
                             CharSequence message,
                             int positiveButtonText,
                             DialogInterface.OnClickListener positiveListener,
                             int negativeButtonText,
                             DialogInterface.OnClickListener negativeListener,
                             boolean isCancelable) {
        // Both button texts are string resource ids. isCancelable false leaves only the two
        // buttons as ways to close the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .setCancelable(isCancelable)
                .show();
    }

    /**
     * Shows notification in notification bar
     */
    public static void fireNotification(Context context, String title, String message, Intent intent) {
        // Posts straight to the system notification service.
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 a notification shows only on a channel: one, named after the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(context.getPackageName(), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, context.getPackageName());
        b.setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis());
        b.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));

        b.setSmallIcon(R.mipmap.ic_launcher);
        // The launcher mipmap is decoded to a full bitmap on every call.
        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        b.setAutoCancel(false);
        // The LED blinks blue, 500 ms on and 500 ms off.
        b.setLights(Color.BLUE, 500, 500);
        // Vibration pattern: wait 0 ms, vibrate 100, pause 200, vibrate 300.
        b.setVibrate(new long[]{0, 100, 200, 300});
        b.setDefaults(Notification.DEFAULT_SOUND);
        // A tap on the notification starts the given intent.
        b.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        // Every call uses notification id 1, so a new notification replaces the previous one
        // instead of stacking.
        nm.notify(1, b.build());
    }

    public static void toast(Context context, String message) {
        // The toast is short-lived. It must be called on a thread with a Looper, normally the main
        // thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every picker created here has the same fixed styling. Only the three int arguments change
     * between calls.
     */
    public static MaterialNumberPicker createNumberPicker(final Context context, int minValue, int maxValue, int defaultValue) {

        MaterialNumberPicker.Builder builder = new MaterialNumberPicker.Builder(context)
                .minValue(minValue)
                .maxValue(maxValue)
                .defaultValue(defaultValue)
                .backgroundColor(Color.WHITE)
                .separatorColor(0)
                .textColor(Color.BLACK)
                .textSize(20f)
                .enableFocusability(false)
                .wrapSelectorWheel(true);
        return builder.build();
    }
}
