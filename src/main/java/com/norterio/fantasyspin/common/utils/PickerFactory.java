/*
 * Creates a titled AlertDialog builder and a number picker with white text on a transparent
 * background, no focusability and a wrapping selector wheel; the two are separate, and the caller
 * places the picker in the dialog.
 */
package com.norterio.fantasyspin.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

public class PickerFactory {

    public static AlertDialog.Builder createAlertDialog(Context context, String title) {
        return new AlertDialog.Builder(context)
                .setTitle(title);
    }

    public static MaterialNumberPicker createNumberPicker(final Context context, int minValue, int maxValue, int defaultValue, NumberPicker.Formatter formatter) {

        MaterialNumberPicker.Builder builder = new MaterialNumberPicker.Builder(context)
                .minValue(minValue)
                .maxValue(maxValue)
                .defaultValue(defaultValue)
                .backgroundColor(Color.TRANSPARENT)
                .separatorColor(0)
                .textColor(Color.WHITE)
                .textSize(20f)
                .enableFocusability(false)
                .wrapSelectorWheel(true);

        // A null formatter leaves the builder's default value display in place.
        if (formatter != null) {
            builder.formatter(formatter);
        }
        return builder.build();
    }

}
