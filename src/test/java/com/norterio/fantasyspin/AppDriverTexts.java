package com.norterio.fantasyspin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AppDriverTexts {
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        c(v, out);
        return out;
    }

    static void c(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) c(((ViewGroup) v).getChildAt(i), out);
    }
}
