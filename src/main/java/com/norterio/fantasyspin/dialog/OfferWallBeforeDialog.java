/*
 * A dialog shown before an offer wall: the player can opt into notifications and see or change the
 * system notification setting before continuing. newInstance stores the wall type and key.
 * getContentView reads the type, binds the views and starts the presenter. setupClickListeners
 * must be called before any of the rows or the continue button respond. On continue, the first
 * checkbox's choice is saved, the optional callback runs, and the wall matching the type is shown
 * before the dialog dismisses. onResume reloads the real notification permission into the second
 * checkbox, so it is correct after returning from system settings.
 */
package com.norterio.fantasyspin.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.concurrent.TimeUnit;

import ads.offerwall.ActivityOfferWall;
import ads.offerwall.DefaultOfferWall;
import ads.offerwall.KeyedOfferWall;
import presenter.OfferWallPresenter;
import io.reactivex.disposables.CompositeDisposable;
import com.jakewharton.rxbinding2.view.RxView;

@UsingPresenter(singleton = false, value = OfferWallPresenter.class)
public class OfferWallBeforeDialog extends BaseWithPresenterDialogFragment<OfferWallPresenter, androidx.viewbinding.ViewBinding> {


    /**
     * The type values come from the offer wall objects themselves, so the number passed to
     * newInstance matches what handleContinue compares against.
     */
    public static final int TYPE_WITH_KEY = KeyedOfferWall.INSTANCE.getType();
    public static final int TYPE_DEFAULT = DefaultOfferWall.INSTANCE.getType();

    public static final int TYPE_NOTIFICATIONS = ActivityOfferWall.INSTANCE.getType();

    @BindView(R.id.tv_watch)
    FSTextView tvWatch;
    @BindView(R.id.cb1)
    AppCompatCheckBox cb1;
    @BindView(R.id.cbLayout1)
    LinearLayout cbLayout1;
    @BindView(R.id.cb2)
    AppCompatCheckBox cb2;
    @BindView(R.id.cbLayout2)
    LinearLayout cbLayout2;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    OfferWallCallback callback;
    Unbinder unbinder;

    /**
     * Replaced in getContentView by the TYPE argument, or by 0 if it is missing.
     */
    private int type = TYPE_WITH_KEY;


    /**
     * The key is only read when type equals TYPE_WITH_KEY.
     */
    public static OfferWallBeforeDialog newInstance(int type, String key) {
        OfferWallBeforeDialog dialog = new OfferWallBeforeDialog();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putString("KEY", key);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If no TYPE was stored, 0 is used; when 0 matches none of the three constants, continue
        // shows no wall but still dismisses.
        type = getArguments().getInt("TYPE", 0);
        View view = inflater.inflate(R.layout.dlg_offerwall_before_chips, container);
        unbinder = ButterKnife.bind(this, view);
        getPresenter().onDialogCreateView(getArguments());

        return view;
    }

    /**
     * Optional; when it is null, continue skips the confirm notice.
     */
    public void setCallback(OfferWallCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is unbound and the continue subscription disposed, so no throttled click
        // reaches views that are gone.
        unbinder.unbind();
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    CompositeDisposable disposables = new CompositeDisposable();

    public void setupClickListeners(Boolean isForOneBtn) {
        // With a single row, the notification-settings row is hidden, but its listeners below are
        // still attached.
        if (isForOneBtn) cbLayout2.setVisibility(View.GONE);

        // Tapping the second row is routed through cb2's own click, so the row and the box both
        // open settings.
        cbLayout2.setOnClickListener(this::onLayout2Click);
        cbLayout1.setOnClickListener(this::onLayout1Click);
        cb2.setOnClickListener(this::onOpenSettingsClick);

        // Ignore repeated taps on continue within two seconds.
        disposables.add(RxView.clicks(btnContinue)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onContinueClicked));
    }

    /**
     * The choice is saved before handleContinue, because handleContinue dismisses the dialog.
     */
    private void onContinueClicked(Object obj) throws Exception {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        getPresenter().saveNotificationChoice(cb1.isChecked());
        handleContinue();
    }

    private void onOpenSettingsClick(View v) {
        openNotificationSettings();
    }

    private void onLayout1Click(View v) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // The whole row acts as the checkbox, so it flips cb1 by hand.
        cb1.setChecked(!cb1.isChecked());
    }

    private void onLayout2Click(View v) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        // callOnClick runs cb2's click listener, which opens notification settings.
        cb2.callOnClick();
    }

    private void handleContinue() {
        // The caller is notified before the wall opens and the dialog dismisses.
        if (callback != null)
            callback.onConfirm();
        // An if/else chain is used instead of a switch because these constants are read at runtime
        // and are not compile-time constants.
        if (type == TYPE_WITH_KEY) {
            String key = getArguments().getString("KEY", null);
            KeyedOfferWall.INSTANCE.show(key);
        } else if (type == TYPE_DEFAULT) {
            DefaultOfferWall.INSTANCE.show();
        } else if (type == TYPE_NOTIFICATIONS) {
            ActivityOfferWall.INSTANCE.show(requireActivity());
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean status = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        // The box mirrors the actual system state, so any change made in settings shows up when
        // the player returns.
        cb2.setChecked(status);
    }

    public void openNotificationSettings() {
        // The package is passed under both the older "app_package"/"app_uid" extras and the
        // android.provider extra, so the app notification settings page can find the app on both
        // older and newer Android versions.
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", getContext().getPackageName());
        intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getContext().getPackageName());
        startActivity(intent);
    }

    /**
     * Implemented by the caller of setCallback; onConfirm runs once when continue is accepted.
     */
    public interface OfferWallCallback {
        void onConfirm();
    }


}
