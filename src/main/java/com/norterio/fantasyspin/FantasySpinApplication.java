package com.norterio.fantasyspin;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.grasea.grandroid.app.GrandroidApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.norterio.fantasyspin.data.ModelManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application. It gives the app context to code without one, loads the fonts from the assets
 * once, records which activity classes are alive, and keeps the flags of the current session.
 */
public class FantasySpinApplication extends GrandroidApplication {
    private static FantasySpinApplication instance;

    /**
     * Fonts by asset path. The default font is the light one (R.string.font_Lt).
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();
    private static Typeface defaultTypeface;

    /**
     * One entry per live activity, so a class with two instances stays running until both end.
     */
    private final List<Class<?>> runningActivities = new ArrayList<>();

    private boolean ready;
    private boolean videoAdShowing;

    // Flags of the current session, set by the screens as the user moves through the app. A new
    // login or a return to the login page clears them.
    private boolean restarting;
    private boolean returnFromForgotPassword;
    private boolean returnToMain;
    private boolean goHome;
    private boolean goingToSpin;
    private boolean spinAgain;
    private boolean spinGameLaunched;
    private boolean finishCreateLoop;
    private boolean lineupJoined;
    private boolean lineupJoinedRequested;
    private boolean dailySpinPending;
    private boolean dailySpinFinished;
    private boolean redeemTokenPending;
    private boolean tokenBoardingShown;

    public static FantasySpinApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initialize();
    }

    /**
     * Sets up the shared services the screens use: the preferences behind ModelManager and the
     * two image loaders. Safe to call again; what is already set up is kept.
     */
    public void initialize() {
        ModelManager.get();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // Picasso was set up before; that instance stays.
        }
        setReady(true);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void addActivity(Class<?> activity) {
        synchronized (runningActivities) {
            runningActivities.add(activity);
        }
    }

    public void removeActivity(Class<?> activity) {
        synchronized (runningActivities) {
            runningActivities.remove(activity);
        }
    }

    public boolean isActivityRunning(Class<?> activity) {
        synchronized (runningActivities) {
            return runningActivities.contains(activity);
        }
    }

    /**
     * The light font, loaded once. Typeface.DEFAULT before the application exists.
     */
    public static Typeface getDefaultTypeface() {
        if (defaultTypeface == null) {
            if (instance == null) {
                return Typeface.DEFAULT;
            }
            String assetPath = instance.getString(R.string.font_Lt);
            Typeface typeface = TextUtils.isEmpty(assetPath) ? null : createFromAsset(instance, assetPath);
            defaultTypeface = typeface != null ? typeface : Typeface.DEFAULT;
        }
        return defaultTypeface;
    }

    public static Typeface getTypeface(Context context, String assetPath) {
        return getTypeface(context, assetPath, false);
    }

    /**
     * Loads the font at the given asset path, e.g. a font_* string. Each font is loaded once and
     * then reused; in the layout editor (isInEditMode) it is loaded afresh from the given context.
     * A null or empty path, or one with no font behind it, gives the default font.
     */
    public static Typeface getTypeface(Context context, String assetPath, boolean isInEditMode) {
        if (isInEditMode) {
            Typeface typeface = TextUtils.isEmpty(assetPath) ? null : createFromAsset(context, assetPath);
            return typeface != null ? typeface : Typeface.DEFAULT;
        }
        if (TextUtils.isEmpty(assetPath)) {
            return getDefaultTypeface();
        }
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(assetPath);
            if (typeface == null) {
                typeface = createFromAsset(context, assetPath);
                if (typeface == null) {
                    typeface = getDefaultTypeface();
                }
                typefaces.put(assetPath, typeface);
            }
            return typeface;
        }
    }

    private static Typeface createFromAsset(Context context, String assetPath) {
        try {
            return Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            AppLogger.info("Font not found: " + assetPath);
            return null;
        }
    }

    public void onLoginPageResumed() {
        clearSessionFlags();
    }

    public void onUserLogin() {
        clearSessionFlags();
    }

    private void clearSessionFlags() {
        restarting = false;
        returnFromForgotPassword = false;
        returnToMain = false;
        goHome = false;
        goingToSpin = false;
        spinAgain = false;
        spinGameLaunched = false;
        finishCreateLoop = false;
        lineupJoined = false;
        lineupJoinedRequested = false;
        dailySpinPending = false;
        dailySpinFinished = false;
        redeemTokenPending = false;
        tokenBoardingShown = false;
    }

    public void onVideoAdOpened() {
        videoAdShowing = true;
    }

    public void onVideoAdClosed() {
        videoAdShowing = false;
    }

    public void setRestarting(boolean restarting) {
        this.restarting = restarting;
    }

    public void setReturnFromForgotPassword(boolean returnFromForgotPassword) {
        this.returnFromForgotPassword = returnFromForgotPassword;
    }

    public void setReturnToMain(boolean returnToMain) {
        this.returnToMain = returnToMain;
    }

    public void setGoHome(boolean goHome) {
        this.goHome = goHome;
    }

    public void setGoingToSpin(boolean goingToSpin) {
        this.goingToSpin = goingToSpin;
    }

    public void setSpinAgain(boolean spinAgain) {
        this.spinAgain = spinAgain;
    }

    public void setSpinGameLaunched(boolean spinGameLaunched) {
        this.spinGameLaunched = spinGameLaunched;
    }

    public void setFinishCreateLoop(boolean finishCreateLoop) {
        this.finishCreateLoop = finishCreateLoop;
    }

    public void setLineupJoined(boolean lineupJoined) {
        this.lineupJoined = lineupJoined;
    }

    public void setLineupJoinedRequested(boolean lineupJoinedRequested) {
        this.lineupJoinedRequested = lineupJoinedRequested;
    }

    public void setDailySpinPending(boolean dailySpinPending) {
        this.dailySpinPending = dailySpinPending;
    }

    public void setDailySpinFinished(boolean dailySpinFinished) {
        this.dailySpinFinished = dailySpinFinished;
    }

    public void setRedeemTokenPending(boolean redeemTokenPending) {
        this.redeemTokenPending = redeemTokenPending;
    }

    public void setTokenBoardingShown(boolean tokenBoardingShown) {
        this.tokenBoardingShown = tokenBoardingShown;
    }
}
