/*
 * Builds the watch-ad notification card and hands its actions to WatchAdPresenter. getContentView
 * inflates the layout, wires the close and watch buttons, then lets the presenter read the
 * notification arguments; setupViews and updateWatchAdState are the calls that fill the card and
 * refresh the count.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.presenter.WatchAdPresenter;
import app.ui.binding.NotificationContent5Binding;

import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.dialog.notifications.BaseNotificationDialog;
import com.norterio.fantasyspin.model.notifications.APINotification;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.grasea.grandroid.mvp.UsingPresenter;

/**
 * Card of a low-currency notification that pays the user for watching an ad; the button counts
 * the views left, for example "WATCH AD (2/5)", and is off once none are left.
 */
@UsingPresenter(value = WatchAdPresenter.class, singleton = false)
public class WatchAdView extends BaseNotificationDialog<WatchAdPresenter> {

    NotificationContent5Binding views;
    private CharSequence watchAdLabel;

    public static WatchAdView newInstance(APINotification notification) {
        WatchAdView view = new WatchAdView();
        view.setArguments(createArguments(notification));
        return view;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        views = NotificationContent5Binding.inflate(inflater, container, false);
        // Keeps the layout's own label before any count is added, so each update rebuilds the text
        // from it instead of appending a second count.
        watchAdLabel = views.watchAdButton.getText();
        views.closeIcon.setOnClickListener(v -> dialogDismiss());
        views.watchAdButton.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            getPresenter().watchAd();
        });
        // Runs after views is assigned, since setupViews and updateWatchAdState write to views.
        getPresenter().onDialogCreateView(getArguments());
        return views.getRoot();
    }

    public void setupViews(APINotification notification, LoginResponse.WatchAd watchAd) {
        // Without a banner the title keeps the layout's text.
        if (notification.getBanner() != null) {
            views.titleText.setText(notification.getBanner().toUpperCase());
        }
        views.mainText.setText(notification.getHeader());
        views.actionText.setText(notification.getMessage());
        updateWatchAdState(watchAd);
    }

    public void updateWatchAdState(LoginResponse.WatchAd watchAd) {
        // No watch-ad data hides the button entirely.
        if (watchAd == null) {
            views.watchAdButton.setVisibility(View.GONE);
            return;
        }
        views.watchAdButton.setText(watchAdLabel + String.format(" (%d/%d)", watchAd.getAvailable(), watchAd.getLimitation()));
        // The limit only appears in the label; enabling depends on the available count alone.
        views.watchAdButton.setEnabled(watchAd.getAvailable() > 0);
    }
}
