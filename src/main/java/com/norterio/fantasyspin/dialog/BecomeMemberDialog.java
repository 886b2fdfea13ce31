/*
 * Offers a guest membership: the become button opens the sign-up screen and closes the dialog,
 * while the close icon only closes it.
 */
package com.norterio.fantasyspin.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.BecomeMemberDialogBinding;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.activitys.SignUpActivity;
import com.norterio.fantasyspin.common.BaseActivity;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;

/**
 * Asks a guest to become a member; "become" opens the sign-up flow, as home's alert does.
 */
public class BecomeMemberDialog extends BaseDialogFragment<BecomeMemberDialogBinding> {

    public static BecomeMemberDialog newInstance() {
        return new BecomeMemberDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The message comes from the alert_become_member string resource.
        binding.tvContent.setText(R.string.alert_become_member);
        // The click assumes a BaseActivity host, since the cast throws ClassCastException under
        // any other. SignUpActivity starts with the arguments from createArguments(true, true)
        // before the dialog is dismissed.
        binding.btnBecome.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            ((BaseActivity) getActivity()).changeActivity(SignUpActivity.class, SignUpActivity.createArguments(true, true));
            dialogDismiss();
        });
        binding.ivDlgClose.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            dialogDismiss();
        });
    }
}
