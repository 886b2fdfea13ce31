/*
 * Shows the player in a slot tapped in lock mode, with the jersey, name, number and the lock's
 * cost, then answers the target fragment. newInstance packs the arguments and hands the jersey
 * bitmap to EventBusHelper. getContentView binds the ButterKnife fields and passes the whole
 * bundle to the presenter. initViews fills the views, reading the jersey back as a sticky
 * JerseyBitmapEvent. Both buttons go through answer, and onDismiss releases the jersey however the
 * dialog closes.
 */
package com.norterio.fantasyspin.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import app.presenter.InitViewsDialogPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.custom.EventBusHelper;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.event.JerseyBitmapEvent;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.lang.ref.Reference;

/**
 * Asks whether to lock a player tapped in lock mode on the spin screen, showing the player and what
 * the lock costs. Both buttons answer the target fragment with the slot under "INDEX": RESULT_OK to
 * lock it, RESULT_CANCELED to leave it.
 */
@UsingPresenter(value = InitViewsDialogPresenter.class, singleton = false)
public class ConfirmLockOnSpinDialog extends BaseWithPresenterDialogFragment<InitViewsDialogPresenter, ViewBinding> {

    /**
     * ButterKnife.bind in getContentView fills these fields, and the unbinder in onDestroyView
     * clears them, so they are only usable between those two calls.
     */
    TextView tvCost;
    TextView tvTitle;
    FSTextView tvYes;
    FSTextView tvNo;
    ImageView ivPlayer;
    FSATextView tvName;
    FSTextView tvNumber;
    LinearLayout dialogLayout;

    private Unbinder unbinder;

    /**
     * The jersey goes through EventBusHelper, not the bundle, and is released on dismiss. INDEX is
     * the slot, DATA the locks already held, DATA2 the lockable slots, DATA3 the cost of this lock.
     */
    public static ConfirmLockOnSpinDialog newInstance(int index, int lockCount, int lockSlots, int cost, LeagueType leagueType, PickedPlayer player, Bitmap jersey) {
        // A null jersey submits nothing here.
        if (jersey != null) {
            EventBusHelper.submitCurrentJerseyBitmap(jersey);
        }
        Bundle args = new Bundle();
        args.putInt("INDEX", index);
        args.putInt("DATA", lockCount);
        args.putInt("DATA2", lockSlots);
        args.putInt("DATA3", cost);
        args.putSerializable("DATA4", leagueType);
        args.putSerializable("DATA5", player);
        ConfirmLockOnSpinDialog dialog = new ConfirmLockOnSpinDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_confirm_lock_spin, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter receives the full bundle, including the lock counts and league type, which
        // initViews itself does not read.
        getPresenter().onDialogCreateView(getArguments());
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle args = getArguments();
        int cost = args.getInt("DATA3");
        tvCost.setText(String.valueOf(cost));
        // For a cost of 50 the cost text reads "50" and the yes button reads "- 50".
        tvYes.setText("- " + cost);

        JerseyBitmapEvent jerseyEvent = EventBus.getDefault().getStickyEvent(JerseyBitmapEvent.class);
        // The event may be absent, and its Reference may already be cleared, so both are checked
        // before the bitmap is used. Otherwise ivPlayer keeps the layout's image and scale type.
        Reference<Bitmap> jersey = jerseyEvent == null ? null : jerseyEvent.getBitmapRef();
        if (jersey != null && jersey.get() != null) {
            ivPlayer.setScaleType(ImageView.ScaleType.FIT_XY);
            ivPlayer.setImageBitmap(jersey.get());
        }
        PickedPlayer player = (PickedPlayer) args.getSerializable("DATA5");
        // Without a player in the arguments, the name and number keep the layout's text.
        if (player != null) {
            tvName.setText(player.getName());
            // Roles containing "D/" show the letter D instead of a uniform number.
            tvNumber.setText(player.getRole() != null && player.getRole().contains("D/") ? "D" : player.getUniform());
        }

        tvYes.setOnClickListener(v -> answer(Activity.RESULT_OK));
        tvNo.setOnClickListener(v -> answer(Activity.RESULT_CANCELED));
    }

    private void answer(int resultCode) {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        // The slot index is echoed back so the target knows which slot the answer is for.
        extras.putInt("INDEX", getArguments().getInt("INDEX"));
        intent.putExtras(extras);
        // Dismissal comes first, so the target handles the answer while the dialog is already
        // closing.
        dialogDismiss();
        // Without a target fragment the answer reaches no one, and the dialog just closes.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a repeated onDestroyView does not unbind the same fields twice.
            unbinder = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog closes, whether by either button or by back, and releases the
        // jersey submitted in newInstance.
        EventBusHelper.clearSurrentJerseyBitmap();
    }
}
