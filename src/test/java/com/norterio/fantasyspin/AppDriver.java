package com.norterio.fantasyspin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norterio.fantasyspin.activitys.SplashActivity;
import com.norterio.fantasyspin.data.ModelManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;

/**
 * Drives the app under Robolectric the way its users start it: the stand-in server on loopback,
 * the app pointed at it through its backend setting, SplashActivity launched, and each activity the
 * app starts followed.
 */
public final class AppDriver {
    private static StandInServer server;

    private AppDriver() {
    }

    /** Starts the stand-in server once for the whole run and points the app at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("fantasyspin.backend.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; replies arrive from the network threads. */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time, letting animations and delayed posts run. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The paused looper's clock moves only when told: advance it with the time that passes.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As waitFor, with the looper's clock moving meanwhile, for animations and delayed posts. */
    public static void waitMoving(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            idleFor(50);
        }
    }

    /** Stores the seed user's id the way a returning user's install holds it. */
    public static String storeUser(String email) {
        String userId = login(email, "password").getAsJsonObject("user").get("userId").getAsString();
        ModelManager.get().getUserModel().putUserId(userId);
        return userId;
    }

    /**
     * Registers a new member on the server (password "password", email name@example.test) and
     * stores its id, for a test that changes a user's state. New members get the tutorials.
     */
    public static String storeNewMember(String name) {
        JsonObject reply = post("/fs/register_member", "name", name, "email", name + "@example.test",
                "password", "password", "platform", "android");
        String userId = reply.getAsJsonObject("user").get("userId").getAsString();
        ModelManager.get().getUserModel().putUserId(userId);
        return userId;
    }

    /** Logs in to the server directly (not through the app) and returns its reply. */
    public static JsonObject login(String email, String password) {
        return post("/fs/fs_login", "email", email, "password", password, "platform", "android");
    }

    /** Posts a form to the stand-in server and returns the JSON reply. */
    public static JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server().url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the server and gives the installed app what a device gives it (Robolectric's package
     * has no signing certificate, and it creates the manifest's providers only on first use, where a
     * device creates them at start).
     */
    public static void prepare() {
        server();
        // A new process starts with no animations; an earlier test's running ones would stall the
        // frame loop of the animation library the app uses (it runs only while its list was empty).
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // A new process also runs no jersey loader and has no team pictures. An earlier test's
        // loader, still running, would put a few of its league's jerseys in this test's new map,
        // and the spin screen would take them for the whole league's.
        long end = System.currentTimeMillis() + 20000;
        while (loadingJerseys() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ModelManager.get().getGameModel().putTeamPictures(null);
        // A new process starts ButterKnife's click debouncer enabled; a test that ends right after a
        // click leaves it off, since Robolectric drops the re-enabling post with the main queue.
        // A new process also starts with an empty event bus: Robolectric never destroys an earlier
        // test's activities, so on the same bus they would stay subscribed and answer every event.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "com.norterio.fantasyspin.FacebookInitProvider");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
    }

    private static boolean loadingJerseys() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(com.norterio.fantasyspin.common.utils.SpinHelper.class.getName())
                        && frame.getMethodName().equals("loadCacheJerseyBitmap")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Launches SplashActivity and follows the started activities until one of the class is up. */
    public static <T extends Activity> T startApp(Class<T> target) {
        prepare();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return follow(current, target, 60000);
    }

    /** Follows the activities that current starts, each created for real, until target is up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity current, Class<T> target, long timeoutMillis) {
        final Activity[] now = {current};
        waitFor(() -> {
            if (target.isInstance(now[0])) {
                return true;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                now[0] = open(next);
            }
            return target.isInstance(now[0]);
        }, timeoutMillis);
        return (T) now[0];
    }

    /** Waits for the next activity the app starts and opens it. */
    public static Activity next(long timeoutMillis) {
        final Activity[] opened = {null};
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                opened[0] = open(next);
            }
            return opened[0] != null;
        }, timeoutMillis);
        return opened[0];
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Once the activity finishes, hands its result to the one that started it, as the system does. */
    public static void returnResult(Activity finished, Activity opener) {
        waitFor(finished::isFinishing, 10000);
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The next activity the app has asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the views that show on the activity's screen, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of the dialogs that show now, the earliest shown first. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** The dialog fragment of the class that shows now in the activity or any of its fragments, or null. */
    public static <T extends androidx.fragment.app.DialogFragment> T shownDialog(androidx.fragment.app.FragmentActivity activity, Class<T> cls) {
        return shownDialog(activity.getSupportFragmentManager(), cls);
    }

    @SuppressWarnings("unchecked")
    private static <T extends androidx.fragment.app.DialogFragment> T shownDialog(androidx.fragment.app.FragmentManager manager, Class<T> cls) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (cls.isInstance(fragment) && ((T) fragment).getDialog() != null && ((T) fragment).getDialog().isShowing()) {
                return (T) fragment;
            }
            T child = fragment.isAdded() ? shownDialog(fragment.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
