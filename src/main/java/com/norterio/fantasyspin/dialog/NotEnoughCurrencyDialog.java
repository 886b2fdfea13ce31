/*
 * Offers two ways out of running short of chips: a video ad or the store. onViewCreated sets the
 * texts and buttons, then hands the arguments to the presenter. initWatchAd and updateWatchAd fill
 * in the chip count, the gift and the video counter. Closing a shown video asks the presenter for
 * the gift through watchAd.
 */
package com.norterio.fantasyspin.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.FragmentSwitchActivity;
import com.norterio.fantasyspin.activitys.StoreActivity;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.model.InitConfigs;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.fragments.FragmentScreen;
import app.presenter.WatchAdDialogPresenter;
import app.ui.binding.NotificationContent5Binding;

/**
 * Shown when the chips are too few for what the user asked (type "low_chips_tourn" for a
 * tournament entry, "low_chips_spin" for a spin): a video ad earns the configured gift of chips,
 * or the store sells more.
 */
@UsingPresenter(value = WatchAdDialogPresenter.class, singleton = false)
public class NotEnoughCurrencyDialog extends BaseWithPresenterDialogFragment<WatchAdDialogPresenter, NotificationContent5Binding> {

    public static NotEnoughCurrencyDialog newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        NotEnoughCurrencyDialog dialog = new NotEnoughCurrencyDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText("NOT ENOUGH CHIPS");
        binding.gotoStoreButton.setText("GET CHIPS");
        binding.closeIcon.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            dialogDismiss();
        });
        binding.gotoStoreButton.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            // The store opens only from a BaseActivity host, but the dialog is dismissed either
            // way.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).changeFragmentActivity(StoreActivity.class, FragmentSwitchActivity.buildArguments(FragmentScreen.Store, new Bundle()));
            }
            dialogDismiss();
        });
        binding.watchAdButton.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            // Each tap loads a fresh ad before showing it.
            showVideoAd();
        });
        // The presenter gets the arguments, TYPE included, only after the texts and listeners are
        // in place.
        getPresenter().onDialogCreateView(getArguments());
    }

    public void initWatchAd(int chip, InitConfigs.CostDetail watchAdGift, LoginResponse.WatchAd watchAd) {
        // For 120 chips this reads "You have 120 chips."
        binding.mainText.setText("You have " + chip + " chips.");
        // With no gift, the action text keeps what the layout gives it.
        if (watchAdGift != null) {
            binding.actionText.setText("Watch a video to get " + watchAdGift.getChip() + " free chips.");
        }
        updateWatchAd(watchAd);
    }

    /**
     * The watch-ad button counts the videos left today, e.g. "WATCH VIDEO (2/3)", and is disabled
     * once none are left.
     */
    public void updateWatchAd(LoginResponse.WatchAd watchAd) {
        // Without watch-ad data the button is hidden instead of showing a counter.
        if (watchAd == null) {
            binding.watchAdButton.setVisibility(View.GONE);
            return;
        }
        binding.watchAdButton.setText(String.format("WATCH VIDEO (%d/%d)", watchAd.getAvailable(), watchAd.getLimitation()));
        // The counter shows the available count first, then the limit. A later call with an
        // available count above 0 enables the button again.
        binding.watchAdButton.setEnabled(watchAd.getAvailable() > 0);
    }

    /**
     * The gift is asked for once the video has been watched to its end.
     */
    private void showVideoAd() {
        // The ad unit comes from the ad_unit_id string resource. The load needs the dialog
        // attached, since requireContext throws otherwise.
        InterstitialAd.load(requireContext(), getString(R.string.ad_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The gift request runs in onAdDismissedFullScreenContent, so it is sent
                        // when the ad is closed.
                        getPresenter().watchAd();
                    }
                });
                // If the dialog was detached while the ad loaded, the loaded ad is never shown and
                // earns no gift.
                if (getActivity() != null) {
                    ad.show(getActivity());
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppLogger.info("onAdFailedToLoad:" + loadAdError);
                // The toast is skipped when the dialog was closed during the load.
                if (isAdded()) {
                    toast("No video is available right now.");
                }
            }
        });
    }
}
