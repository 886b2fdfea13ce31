/*
 * A splash screen that starts app initialization, shows a spinning loader and a progress bar, and
 * then sends the user to the main or login screen. A SplashPresenter, created for each activity
 * (singleton = false), drives the flow by calling back into the public methods here: progress
 * updates, the update prompt, navigation, notification handling and failures. initViews marks the
 * application not ready and starts its initialization, and onCreate forwards push-notification
 * extras to the presenter. The navigationStarted flag lets only the first navigation request
 * launch a screen. The updateAvailable flag stays set while an update prompt waits for a choice.
 */
package com.norterio.fantasyspin.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import app.presenter.SplashPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.utils.AlarmUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@UsingPresenter(value = SplashPresenter.class, singleton = false)
public class SplashActivity extends BaseActivity<SplashPresenter> {
    @BindView(R.id.tv_version)
    FSTextView tvVersion;

    Bitmap splashBitmap;
    boolean updateAvailable = false;
    ProgressBar progressBar;
    Animation loadingAnimation;

    private void openStore() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(i);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(i);
        }
    }

    @Override
    public boolean disableBMG() {
        return true;
    }

    /**
     * A non-forced prompt offers Update and Skip. A forced prompt offers only Update, which opens
     * the store and finishes this screen, so the user cannot continue into the app.
     */
    public void showUpdateDialog(boolean forceUpdate) {
        // Each button handler clears this flag again, so it is true only while a prompt is waiting
        // for a choice.
        updateAvailable = true;
        if (!forceUpdate) {
            AlarmUtils.alert(this, getString(R.string.alert_new_version), R.string.btn_update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateAvailable = false;
                            openStore();
                            finish();
                        }
                    },
                    R.string.skip, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateAvailable = false;
                            // Skip resumes the normal start-up path through the presenter's
                            // autoLogin instead of leaving the screen.
                            getPresenter().autoLogin();
                        }
                    }, false);

        } else {
            AlarmUtils.alert(this, getString(R.string.alert_new_version), R.string.btn_update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateAvailable = false;
                            openStore();
                            finish();
                        }
                    },
                    false);
        }
    }

    public void showUnknownError() {
        alert(getString(R.string.alert_unknow));
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up tv_version in
        // the inflated views and throws if it is not found.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The application is marked not ready before initialize() runs, so readiness is reset on
        // every splash start.
        FantasySpinApplication.getInstance().setReady(false);
        FantasySpinApplication.getInstance().initialize();
        AppLogger.logInfo("Device Info:\n" +
                "Device:" + Build.DEVICE + "\n" +
                "MODEL:" + Build.MODEL + "\n" +
                "PRODUCT:" + Build.PRODUCT + "\n" +
                "BRAND:" + Build.BRAND + "\n");
        tvVersion.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Starts at 0 of 100 until updateProgressInInit replaces the maximum with the real total.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The animation is loaded only once and then reused; INFINITE repeat keeps the loader
        // rotating until onDestroy cancels it.
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_center);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
        }
        findViewById(R.id.ivLoading).startAnimation(loadingAnimation);
        debugGetHashKeyFromSigningCertificate();
    }

    @Override
    public boolean isNeedCheckTaskRoot() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.log("Splash onCreate");
        super.onCreate(savedInstanceState);
        AppLogger.log("Scheme:" + getIntent().getScheme());
        // Either extra alone is enough to report the click. The missing one reaches sendClickPush
        // as null, because getStringExtra returns null for an absent key.
        if (getIntent() != null && (getIntent().hasExtra("type") || getIntent().hasExtra("dialog"))) {
            getPresenter().sendClickPush(getIntent().getStringExtra("type"), getIntent().getStringExtra("dialog"));
        }
        if ("fantasyspin".equals(getIntent().getScheme())) {
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before super.onDestroy, and only when one exists.
        if (getPresenter() != null) {
            getPresenter().dispose();
        }
        super.onDestroy();
        if (loadingAnimation != null)
            loadingAnimation.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestFailed(String message) {
        // The passed message is not shown; a fixed init-failed text appears, and pressing OK
        // finishes the splash.
        alert(getString(R.string.alert_init_failed), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLogger.log("Splash onResume");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "Splash", "Splash");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Always takes the auto-login branch, so this call leads to MainActivity.
     */
    public void navigateToMain(boolean cached) {
        navigateToNext(true, cached);
    }

    /**
     * Set once and never reset, so only the first navigateToNext call on this instance starts an
     * activity; later calls return at once.
     */
    boolean navigationStarted = false;

    public void navigateToNext(boolean isAutoLogin, boolean cached) {
        if (isDestroyed() || isFinishing() || navigationStarted)
            return;
        navigationStarted = true;
        // For example, isAutoLogin true opens MainActivity and false opens LoginActivity. The
        // splash then finishes in both cases.
        changeActivity(isAutoLogin ? MainActivity.class : LoginActivity.class, null);
        // If a splash bitmap is held, its pixels are released and the reference is dropped before
        // finishing.
        if (splashBitmap != null) {
            splashBitmap.recycle();
            splashBitmap = null;
            System.gc();
        }
        finish();
    }

    @Override
    public void updateProgressInInit(int total, int done, boolean isLoadFromCache) {
        super.updateProgressInInit(total, done, isLoadFromCache);
        progressBar.setMax(total);
        progressBar.setProgress(done);
    }

    /**
     * A non-empty message must be acknowledged before LoginActivity opens, while an empty or null
     * one opens it at once. Unlike navigateToNext, this path neither finishes the splash nor
     * checks navigationStarted.
     */
    public void showMessageThenLogin(String message) {
        if (Utility.isNotEmptyOrNull(message)) {
            alert(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    changeActivity(LoginActivity.class, null);
                }
            });
        } else
            changeActivity(LoginActivity.class, null);
    }

    public void closeScreen() {
        finish();
    }

    /**
     * dialog must be non-null because equals is called on it. "fantasyspin.Home" brings a running
     * MainActivity forward with CLEAR_TOP|SINGLE_TOP, so screens above it are dropped and it
     * is not recreated. If none is running, MainActivity starts. Splash then finishes. Any other
     * value sends actionParam to analytics init.
     */
    public void handleNotification(String dialog, Bundle actionParam) {
        if (dialog.equals("fantasyspin.Home")) {
            // actionParam must also be non-null on this branch, because toString is called on it.
            AppLogger.log(actionParam.toString());
            if (FantasySpinApplication.getInstance().isActivityRunning(MainActivity.class)) {
                changeActivity(MainActivity.class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                changeActivity(MainActivity.class, null);
            }
            finish();
            return;
        }
        getPresenter().initAnalytics(actionParam);
    }

    /**
     * For each signing signature of this package, a SHA digest ("SHA" is the SHA-1 alias in
     * MessageDigest) is Base64-encoded and logged with the tag "KeyHash:". A failed package lookup
     * or a missing algorithm is caught, so initViews still completes.
     */
    private void debugGetHashKeyFromSigningCertificate() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }
}
