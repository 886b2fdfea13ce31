/*
 * Shows a confirmation dialog for locking a picked player at a cost, and on confirm hands that
 * cost back to the target fragment. newInstance stores the arguments, and onCreateView reads them
 * back, binds the views, fills in the player's name, number and a jersey bitmap taken from a
 * sticky EventBus event, and wires throttled click streams that route through onClick to
 * handleButtonClick. When ads are enabled for this spot, a banner view is added in onCreateView,
 * loaded in every onResume and destroyed in onDestroyView. The click subscriptions live until
 * onDestroy.
 */
package com.norterio.fantasyspin.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ads.AdLoader;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.event.JerseyBitmapEvent;
import com.norterio.fantasyspin.model.AdLocale;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.reactivex.disposables.CompositeDisposable;

import com.jakewharton.rxbinding2.view.RxView;

import java.lang.ref.Reference;
import java.util.concurrent.TimeUnit;

public class ConfirmLockDialog extends DialogFragment {

    /**
     * Read from the "DATA" argument, which newInstance fills with its title parameter.
     */
    private int dataIndex;

    /**
     * Read from the "DATA2" argument, so the dataIndex passed to newInstance is the value shown in
     * tvCost, shown on the confirm button as "- cost" and sent back in the result extras.
     */
    private int cost;

    @BindView(R.id.tv_cost)
    TextView tvCost;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.FSspinlockconfirm)
    FSTextView tvYes;

    @BindView(R.id.FSspincancel)
    FSTextView tvNo;

    @BindView(R.id.ivPlayer)
    ImageView ivPlayer;

    @BindView(R.id.tv_name)
    FSATextView tvName;

    @BindView(R.id.tv_number)
    FSTextView tvNumber;


    private Window dialogWindow;

    @BindView(R.id.dialogLayout)
    LinearLayout dialogLayout;

    AdManagerAdView adView;

    /**
     * Holds the two click subscriptions made in onCreateView and is disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Passes tvYes rather than the clicked parent view, so that handleButtonClick's switch on the
     * view id matches the confirm case.
     */
    private void clickYes(Object data) throws Exception {
        onClick(tvYes);
    }

    private void clickNo(Object data) throws Exception {
        onClick(tvNo);
    }

    LeagueType leagueType;

    /**
     * Packs the arguments under fixed keys. onCreateView reads "DATA" into dataIndex, "DATA2" into
     * cost, "DATA3" as the player and "DATA4" as the league type.
     */
    public static ConfirmLockDialog newInstance(int title, int dataIndex, LeagueType leagueType, PickedPlayer item) {
        Bundle args = new Bundle();
        args.putInt("DATA", title);
        args.putInt("DATA2", dataIndex);
        args.putSerializable("DATA3", item);
        args.putSerializable("DATA4", leagueType);
        ConfirmLockDialog fragment = new ConfirmLockDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The confirm path dismisses first and then calls the target fragment's onActivityResult
     * directly, with RESULT_OK and extras holding BOOLEAN true and DATA set to the cost. The
     * cancel path only dismisses, so the target receives no result at all, and any other id does
     * nothing.
     */
    private void handleButtonClick(View v) {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putBoolean("BOOLEAN", true);
        extras.putInt("DATA", cost);
        intent.putExtras(extras);
        switch (v.getId()) {
            case R.id.FSspinlockconfirm:
                this.dismiss();
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                break;
            case R.id.FSspincancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * A null bitmap leaves whatever image the layout already shows, and a null player leaves the
     * name and number untouched. A role containing "D/" shows the letter D instead of the uniform
     * number; for example, role "D/ST" gives "D".
     */
    public void showPlayer(PickedPlayer player, Bitmap cache) {
        if (cache != null) {
            ivPlayer.setScaleType(ImageView.ScaleType.FIT_XY);
            ivPlayer.setImageBitmap(cache);
        }

        if (player != null) {
            tvName.setText(player.getName());

            if (player.getRole().contains("D/")) {
                tvNumber.setText("D");
            } else {
                tvNumber.setText(player.getUniform());
            }
        }
    }

    /**
     * Plays the click sound before acting, so it sounds even for a view id that the switch
     * ignores.
     */
    public void onClick(View v) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        handleButtonClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle now = getArguments();
        dataIndex = now.getInt("DATA");
        cost = now.getInt("DATA2", 0);
        leagueType = (LeagueType) now.getSerializable("DATA4");
        getDialog().requestWindowFeature(1);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.dialog_window_background)));
        View rootView = inflater.inflate(R.layout.dlg_confirm_lock_new, container);
        ButterKnife.bind(this, rootView);

        tvCost.setText(String.valueOf(cost));
        tvYes.setText("- " + String.valueOf(cost));

        PickedPlayer pickedplayer = (PickedPlayer) now.getSerializable("DATA3");
        // The jersey bitmap is held through a Reference on the sticky event, so it may already be
        // cleared. cache stays null when there is no event, no reference or no referent.
        JerseyBitmapEvent jerseyBitmapEvent = EventBus.getDefault().getStickyEvent(JerseyBitmapEvent.class);
        Bitmap cache = null;
        if (jerseyBitmapEvent != null) {
            Reference<Bitmap> bitmap = jerseyBitmapEvent.getBitmapRef();
            if (bitmap != null) {
                cache = bitmap.get();
            }
        }

        showPlayer(pickedplayer, cache);

        // Confirm clicks are observed on the button's parent view, so the whole parent area acts
        // as the button. throttleFirst passes the first click and drops further clicks for two
        // seconds, so a quick double tap cannot dismiss and report twice.
        disposables.add(RxView.clicks((ViewGroup) tvYes.getParent()).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::clickYes));

        disposables.add(RxView.clicks(tvNo).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::clickNo));

        // Sets the dialog layout width to the larger of the dp_320 dimension and 320 dp converted
        // through Utility.dpToPixel.
        dialogLayout.getLayoutParams().width = Math.max(getResources().getDimensionPixelOffset(R.dimen.dp_320), (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 320));

        // The banner is created only when ads are enabled for the lock-player spot. Otherwise
        // adView stays null, and onResume and onDestroyView skip it.
        if (ModelManager.get().enableAd(AdLocale.LOCK_PLAYER)) {
            adView = new AdManagerAdView(FantasySpinApplication.getAppContext());

            // Gives the banner a 320 by 50 dp slot with an 8 dp top margin, appended after the
            // dialog layout's existing children.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 320), (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 50));
            params.topMargin = (int) Utility.dpToPixel(FantasySpinApplication.getAppContext(), 8);
            dialogLayout.addView(adView, params);

            // Turns off clipping on the window's decor view and zeroes its left and right padding.
            // Its top and bottom padding are set to the view's current top and bottom coordinates.
            View view = getDialog().getWindow().getDecorView();
            if (view != null) {
                ViewGroup decorView = (ViewGroup) view;
                decorView.setClipChildren(false);
                decorView.setClipToPadding(false);
                decorView.setPadding(0, decorView.getTop(), 0, decorView.getBottom());
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Ends both throttled click subscriptions, so no click reaches onClick after the fragment
        // is destroyed.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaches the banner from its parent before destroying it, and nulls adView so a later
        // onResume does not load into a destroyed view. Any exception is printed, and
        // super.onDestroyView still runs.
        try {
            if (adView != null) {
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a banner on every resume, not only the first, as long as the ad view exists.
        if (adView != null) {
            AdLoader.INSTANCE.loadAd(adView, new AdLoader.AdRequestConfig("ca-app-pub-0000000000000000/0000000000", AdSize.BANNER, 5, AdLoader.AdRequestConfig.Companion.createDefault()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretches the dialog window to match its parent in both directions each time the
        // fragment starts. The visible card width comes from dialogLayout's width, set in
        // onCreateView.
        dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
