// Stand-in for ironSource's IronSource: rewarded video whose availability and outcome are set by the two test fields below (default: no video).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    /** Stand-in setting: whether a rewarded video is ready. Only tests set it; false by default. */
    public static volatile boolean testRewardedVideoAvailable = false;
    /** Stand-in setting: whether showing an available video fails. Only tests set it; false by default. */
    public static volatile boolean testRewardedVideoShowFails = false;

    private static RewardedVideoListener rewardedVideoListener;

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setUserId(String userId) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return testRewardedVideoAvailable;
    }

    /** The stand-in has no offer wall: nothing is shown. */
    public static void showOfferwall() {
    }

    /** The stand-in has no offer wall: nothing is shown. */
    public static void showOfferwall(String placementName) {
    }

    /** Plays the video at once (on the main thread): opened, started, ended, rewarded, closed; or show-failed. */
    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) {
            return;
        }
        boolean fails = !testRewardedVideoAvailable || testRewardedVideoShowFails;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"));
                return;
            }
            Placement placement = new Placement(placementName);
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(placement);
            listener.onRewardedVideoAdClosed();
        });
    }
}
