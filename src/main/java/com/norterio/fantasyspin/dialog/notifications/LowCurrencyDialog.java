/*
 * Shows a low-currency notification that offers two ways forward: watching an interstitial ad or
 * going to the store. getContentView binds the layout and passes the arguments to the presenter.
 * populate fills the texts and decides whether the ad button is shown; when it is, populate starts
 * the first ad load. The load callback, the watch-ad click and the dismissal callback share the
 * flags adShown, showAdWhenLoaded and adLoadFailed. So a click made before the ad arrives is
 * queued as a show, and only the first dismissal of a shown ad reloads and reports to the
 * presenter.
 */
package com.norterio.fantasyspin.dialog.notifications;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.StoreActivity;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.log.FSEvent;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import ads.AdConfig;


import app.fragments.FragmentScreen;

import presenter.LowCurrencyPresenter;

@UsingPresenter(value = LowCurrencyPresenter.class, singleton = false)
public class LowCurrencyDialog extends BaseNotificationDialog<LowCurrencyPresenter> {

    @BindView(R.id.tv_title)
    FSTextView tvTitle;
    @BindView(R.id.tv_content_main)
    FSTextView tvContentMain;
    @BindView(R.id.tv_content_action)
    FSTextView tvContentAction;
    @BindView(R.id.btn_watch_ad)
    Button btnWatchAd;

    /**
     * Holds which currency ran short. It starts empty so the equals check in the store branch
     * works even before populate runs.
     */
    String lowCurrency = "";
    /**
     * Holds the latest loaded ad. It is null until a load succeeds, after a failed load, and after
     * each dismissal.
     */
    InterstitialAd interstitialAd;
    /**
     * Set by the first dismissal of a shown ad. Once it is true, watch-ad clicks are ignored and
     * later dismissals do nothing.
     */
    boolean adShown = false;
    /**
     * Set when the user asks for the ad before it is ready. onAdLoaded then shows the ad at once
     * and clears the flag.
     */
    boolean showAdWhenLoaded = false;
    boolean adLoadFailed = false;
    /**
     * Created with the dialog on the constructing thread's looper; showInterstitialAd posts
     * through it.
     */
    Handler handler = new Handler();

    public static LowCurrencyDialog newInstance(APINotification apiNotification) {
        Bundle args = createArguments(apiNotification);
        LowCurrencyDialog dialog = new LowCurrencyDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Any incoming notification closes this dialog after the base class has handled it.
     */
    @Override
    public void onNotificationReceived(APINotification apiNotification) {
        super.onNotificationReceived(apiNotification);
        dialogDismiss();
    }

    public void populate(APINotification apiNotification, LoginResponse.WatchAd watchAd) {
        lowCurrency = apiNotification.getLowCurrency();
        // Clears any earlier show request, so a repopulated dialog does not pop an ad on its next
        // load.
        showAdWhenLoaded = false;
        if (apiNotification.getBanner() != null) {
            tvTitle.setText(apiNotification.getBanner().toUpperCase());
        }
        tvContentMain.setText(apiNotification.getHeader());
        tvContentAction.setText(apiNotification.getMessage());
        // The ad button is hidden when the init config or its offerwall setting is missing, or
        // when an offerwall or survey provider can be used instead. Only otherwise is an ad
        // loaded.
        if (ModelManager.get().getInitConfig() == null ||
                ModelManager.get().getInitConfig().getEnableOfferwalls() == null ||
                AdConfig.Offerwall.provider.isEnabled() ||
                AdConfig.Survey.provider.isAvailable()) {
            btnWatchAd.setVisibility(View.GONE);
        } else {
            // Appends the available and total counts to the current label; for example, available
            // 2 and limitation 5 add " (2/5)". With available 0 the button is disabled.
            btnWatchAd.setText(btnWatchAd.getText().toString() + String.format(" (%d/%d)", watchAd.getAvailable(), watchAd.getLimitation()));
            btnWatchAd.setEnabled(!(watchAd.getAvailable() == 0));

            loadInterstitialAd();
        }
    }

    /**
     * Starts an asynchronous interstitial load. The callbacks below store the result and show it
     * at once if a click is waiting.
     */
    void loadInterstitialAd() {
        // Cleared first so a reload after a failure is not treated as failed while it is in
        // flight.
        adLoadFailed = false;

        String adUnitId = getString(R.string.ad_unit_id);

        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // A shown interstitial is not reused, so the reference is dropped.
                        interstitialAd = null;

                        // Only the first dismissal reloads and notifies the presenter
                        if (adShown) {
                            return;
                        } else {
                            adShown = true;
                        }

                        // Fetches a fresh ad and tells the presenter the ad was closed; the
                        // adShown guard above limits this to once per dialog instance.
                        loadInterstitialAd();
                        getPresenter().onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
                // Serves a click that arrived while no ad was loaded. The flag is cleared after
                // showing so the next load does not show again.
                if (showAdWhenLoaded) {
                    showInterstitialAd();
                    showAdWhenLoaded = false;
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppLogger.info("onAdFailedToLoad:" + loadAdError);
                // Marks the failure so the next watch-ad click starts a new load instead of trying
                // to show.
                adLoadFailed = true;
                interstitialAd = null;
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireContext(), adUnitId, adRequest, interstitialAdLoadCallback);
    }

    /**
     * Reports the watched ad by moving the presenter on through onContinue.
     */
    public void onAdWatched(LoginResponse.WatchAd watchAd) {
        getPresenter().onContinue();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null container, inflate attaches the layout and returns the container, so
        // binding searches from there.
        View view = inflater.inflate(R.layout.dlg_notification_content_5, container);
        ButterKnife.bind(this, view);
        // Runs after binding so the presenter's setup can reach the bound views.
        getPresenter().onDialogCreateView(getArguments());
        return view;
    }

    /**
     * The close icon plays the click sound and then dismisses.
     */
    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }

    @OnClick({R.id.btn_watch_ad, R.id.btn_goto_store})
    public void onClick(View view) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        switch (view.getId()) {
            case R.id.btn_watch_ad:
                // After the first ad has been dismissed, further clicks do nothing.
                if (adShown) return;

                // With no usable ad, the request is remembered and a load is started; onAdLoaded
                // will then show the ad.
                if (interstitialAd == null || adLoadFailed) {
                    showAdWhenLoaded = true;
                    loadInterstitialAd();
                    return;
                }
                showInterstitialAd();
                break;
            case R.id.btn_goto_store:
                // Only a "chip" shortage opens the store screen, and only while a context is
                // attached. That context must be a BaseActivity for the cast. Every case then
                // continues through the presenter.
                if (lowCurrency.equals("chip") && getContext() != null) {
                    ((BaseActivity) getContext()).changeFragmentActivity(StoreActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.Store, new Bundle()));
                }
                getPresenter().onContinue();
                break;
        }
    }

    public void showInterstitialAd() {
        // Logs the watch-ad analytics event with no parameters before showing.
        Bundle bundle = null;
        FirebaseAnalytics.getInstance(getContext()).logEvent(FSEvent.WATCH_AD, bundle);
        // Showing is posted to the handler and rechecks the ad, because a dismissal or a failed
        // load may clear it in the meantime.
        handler.post(new Runnable() {
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.show(requireActivity());
                }
            }
        });
    }
}
