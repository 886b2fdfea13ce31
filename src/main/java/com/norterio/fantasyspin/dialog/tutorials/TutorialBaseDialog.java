package com.norterio.fantasyspin.dialog.tutorials;

import butterknife.OnClick;
import butterknife.Optional;

import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;

import presenter.TutorialPresenter;

/**
 * Shared base for tutorial dialogs: no opening animation, and a close handler that plays a click
 * and dismisses.
 */
public abstract class TutorialBaseDialog<P extends TutorialPresenter> extends BaseWithPresenterDialogFragment<P> {

    @Override
    public boolean runAnimator() {
        return false;
    }

    @OnClick
    @Optional
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }
}
