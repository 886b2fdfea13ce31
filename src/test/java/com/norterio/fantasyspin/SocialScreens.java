package com.norterio.fantasyspin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Finding what a screen or dialog of the friends, crews and tourney pages shows, and its rows. */
public final class SocialScreens {
    private SocialScreens() {
    }

    /** The fragment a FragmentSwitchActivity shows. */
    public static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The user id of a seed user. */
    public static String idOf(String seedName) {
        return AppDriver.login(seedName + "@example.com", "password").getAsJsonObject("user").get("userId").getAsString();
    }

    /** Whether a JSON array of members, crews or invitations holds one with this value under key. */
    public static boolean holds(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits until a view under root (a screen, or the top dialog when root is null) shows the text,
     * letting layout passes run, and returns the row that holds it: the view whose parent is a
     * RecyclerView, or the text view itself outside a list.
     */
    public static View rowWith(View root, String text) {
        final View[] found = {null};
        try {
            AppDriver.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                found[0] = find(root != null ? root : topDialog(), text);
                return found[0] != null;
            }, 20000);
        } catch (AssertionError e) {
            java.util.List<String> texts = new java.util.ArrayList<>();
            texts(root != null ? root : topDialog(), texts);
            throw new AssertionError("\"" + text + "\" not shown; shown: " + texts + "; dialogs: " + AppDriver.dialogTexts(), e);
        }
        View row = found[0];
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.getParent() instanceof RecyclerView ? row : found[0];
    }

    /** The view with this id in the nearest of view's ancestors that holds one. */
    public static View near(View view, int id) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View hit = v.findViewById(id);
            if (hit != null) {
                return hit;
            }
        }
        throw new AssertionError("no view with id " + id + " near " + view);
    }

    /** Waits until the dialog shown last holds a view with this id, and returns it. */
    public static View inDialog(int id) {
        final View[] found = {null};
        AppDriver.waitFor(() -> {
            View top = topDialog();
            found[0] = top == null ? null : top.findViewById(id);
            return found[0] != null;
        }, 20000);
        return found[0];
    }

    /** Waits until no view under root shows the text. */
    public static void gone(View root, String text) {
        AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return find(root, text) == null;
        }, 20000);
    }

    /** The decor view of the dialog shown last that still shows. */
    public static View topDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    private static void texts(View view, java.util.List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
