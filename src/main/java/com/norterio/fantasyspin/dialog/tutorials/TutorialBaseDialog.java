/*
 * Base for tutorial dialogs: it turns off the open animation and provides an optional close button
 * that plays a click sound and dismisses the dialog.
 */
package com.norterio.fantasyspin.dialog.tutorials;

import butterknife.OnClick;
import butterknife.Optional;

import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;

import app.presenter.TutorialDialogPresenter;
import com.norterio.fantasyspin.R;

public abstract class TutorialBaseDialog<P extends TutorialDialogPresenter> extends BaseWithPresenterDialogFragment<P, androidx.viewbinding.ViewBinding> {

    @Override
    public boolean runAnimator() {
        return false;
    }

    @OnClick(R.id.iv_dlg_close)
    @Optional
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }
}
